/*
 * Looks up OtherMainActivity's fifteen annotated views, including the refresh layout, and assigns
 * them to its fields; unbind releases them. Lookups run under a root view, and unbind works once
 * per binding.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OtherMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private OtherMainActivity target;

  @UiThread
  public OtherMainActivity_ViewBinding(OtherMainActivity target) {
    // Roots the lookups at the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMainActivity_ViewBinding(OtherMainActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an error naming the
    // field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    target.llTalk = Utils.findRequiredViewAsType(source, R.id.ll_talk, "field 'llTalk'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    // The refresh view is requested as the RefreshLayout type, so the view with this id in the
    // layout must be of that type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherMainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no view references, and code that touches these fields
    // afterward sees null.
    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvTalkNum = null;
    target.llTalk = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvAttentionNum = null;
    target.llAttention = null;
    target.rvTalk = null;
    target.refresh = null;
  }
}
