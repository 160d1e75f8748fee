/*
 * Binds the phone and code inputs, the countdown button and the login button by id, and sends
 * clicks on both buttons to the fragment's single setBtnLogin handler, which tells them apart by
 * view id. Clicks go through a debouncing listener, which drops rapid repeat taps. The clicked
 * views are kept so that unbind can detach their listeners as well as clear the fields.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.util.CountDownTimerView;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  private CodeLoginFragment target;

  private View getCodeClickView;

  private View loginClickView;

  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found first as a plain View so the same view can be cast to the field type and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'setBtnLogin'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtnLogin(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtnLogin(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;

    // Removing the listeners stops clicks from reaching the fragment once its bindings are
    // cleared.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
