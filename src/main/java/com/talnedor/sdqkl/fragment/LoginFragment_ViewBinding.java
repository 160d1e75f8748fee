/*
 * ButterKnife binding for LoginFragment: the constructor resolves the four annotated views by id
 * from the inflated layout, and unbind clears them.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field from the quoted
    // description.
    target.flLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'flLogin'", FrameLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", RadioButton.class);
    target.tvCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_code_login, "field 'tvCodeLogin'", RadioButton.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.flLogin = null;
    target.tvLogin = null;
    target.tvCodeLogin = null;
    target.rgBtn = null;
  }
}
