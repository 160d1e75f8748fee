/*
 * Binds PutOutActivity's views by id and wires the publish button to setViewClick. It also keeps
 * the button view, so unbind can detach the click listener that would otherwise still call into
 * the activity after its fields are cleared.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class PutOutActivity_ViewBinding implements Unbinder {
  private PutOutActivity target;

  private View btnHeaderRightView;

  @UiThread
  public PutOutActivity_ViewBinding(PutOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOutActivity_ViewBinding(final PutOutActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    // The button is looked up once, cast for the field and kept in btnHeaderRightView, so the same
    // view gets the listener now and loses it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight' and method 'setViewClick'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    btnHeaderRightView = view;
    // DebouncingOnClickListener hands the click on through doClick and drops rapid repeat taps, so
    // a burst of taps does not start several upload rounds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutOutActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etInfo = null;
    target.rvImage = null;

    // Removes the listener before dropping the reference, so the view no longer calls setViewClick
    // on the unbound activity.
    btnHeaderRightView.setOnClickListener(null);
    btnHeaderRightView = null;
  }
}
