/*
 * Looks up the login screen's radio buttons, radio group, fragment container, header, toolbar and
 * forgot-password link under a root view. It stores each in the activity's field of the same name.
 * unbind clears all nine fields and can run once. No listeners are set here; the activity installs
 * them itself in initView.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With the decor view as root, the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each call throws if its id is missing under source or the view is not the given class, so
    // binding fails at once when the layout and these fields diverge.
    target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
    target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.flLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'flLogin'", FrameLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvForgetPs = Utils.findRequiredViewAsType(source, R.id.tv_forget_ps, "field 'tvForgetPs'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Rejects a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; the listeners the activity set stay on the views.
    target.rbLogin = null;
    target.rbRegister = null;
    target.rgBtn = null;
    target.flLogin = null;
    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.tvForgetPs = null;
  }
}
