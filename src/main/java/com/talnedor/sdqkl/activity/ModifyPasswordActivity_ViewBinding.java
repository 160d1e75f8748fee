/*
 * Connects ModifyPasswordActivity's package-visible fields to the views of its layout and wires
 * its click handler. The constructor looks up each id under the source view and requires that the
 * view exists and has the expected type. The get-code and confirm buttons also get click listeners
 * that forward to setBtnConfirm. Those two views are kept in fields so that unbind can detach
 * their listeners as well as null every bound field.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.util.CountDownTimerView;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View view7f09006f;
    private View view7f09006b;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity window.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // same instance is stored in the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'setBtnConfirm'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerView.class);
        // The view is kept so unbind can remove the listener later.
        view7f09006f = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBtnConfirm(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'setBtnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f09006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBtnConfirm(v);
            }
        });
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // The target is cleared before anything else, so a second call to unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.etPassword = null;
        target.btnConfirm = null;
        target.btnBack = null;
        target.btnHeaderRight = null;
        target.tvHeaderTitle = null;
        target.toolbar = null;

        // Removing the listeners drops the anonymous classes' hold on the activity once the
        // bindings are cleared.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f09006b.setOnClickListener(null);
        view7f09006b = null;
    }
}
