/*
 * Finds the forwarding screen's header, toolbar, comment field, image, post text and send button
 * under a root view and stores each in the activity's field of the same name. unbind clears all
 * eight fields and may run only once. No listeners are attached here.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class ForwardingActivity_ViewBinding implements Unbinder {
  private ForwardingActivity target;

  public ForwardingActivity_ViewBinding(ForwardingActivity target) {
    // The decor view is the root, so the ids are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardingActivity_ViewBinding(ForwardingActivity target, View source) {
    this.target = target;

    // Each call throws if its id is missing under source or the found view is not the given class,
    // so a layout lacking one of these views fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    ForwardingActivity target = this.target;
    // Rejects a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etMsg = null;
    target.ivImage = null;
    target.tvNewsContent = null;
    target.btnSend = null;
  }
}
