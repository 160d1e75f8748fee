/*
 * Finds the feedback screen's header, toolbar, phone and message views under a root view and
 * stores them in the activity's fields. unbind nulls those fields again and can run once. No
 * listeners are installed here; the activity sets its own.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the root, so the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, so the
    // layout must contain all six views.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etMsg = null;
  }
}
