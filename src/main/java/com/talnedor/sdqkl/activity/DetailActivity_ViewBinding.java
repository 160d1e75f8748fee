/*
 * Binds a detail screen's header, author, content, image, share and comment views into the
 * activity's fields, and sends taps on five of them to one handler. The constructor finds each
 * view under a root and assigns it to the matching field. For the attention, second attention,
 * share, comment input and send views, it also installs a debouncing listener that calls
 * target.setViewClick with the tapped view. unbind reverses this once: it clears the fields, then
 * detaches those five listeners through the views kept in this object.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and set to null by unbind, which uses that null to
   * reject a second call.
   */
  private DetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled;
   * the same holds for the four view fields below.
   */
  private View btnAttentionView;

  private View btnYiAttentionView;

  private View btnShareView;

  private View etCommentView;

  private View btnSendView;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // The window's decor view is the root, so every id is searched in the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped so the same reference
    // can receive the listener, then castView checks its type for the field.
    View view;
    // Each lookup throws if the id is absent under source or the view has another type, so a
    // layout that drops or retypes one of these views fails here at bind time rather than later
    // with a null field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'setViewClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", ImageButton.class);
    btnAttentionView = view;
    // The debouncing listener drops a click that comes before the main thread has run the reset
    // posted by the previous accepted click. The flag behind this is shared by all such listeners,
    // so a quick second tap on any of the five views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share setViewClick, which gets the tapped view as its only way to tell
        // them apart.
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yi_attention, "field 'btnYiAttention' and method 'setViewClick'");
    target.btnYiAttention = Utils.castView(view, R.id.btn_yi_attention, "field 'btnYiAttention'", ImageButton.class);
    btnYiAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'setViewClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'setViewClick'");
    // etComment is bound as a plain TextView and has a click listener, so taps on it also reach
    // setViewClick.
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", TextView.class);
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'setViewClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ImageButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so this binding no longer references the activity.
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.btnAttention = null;
    target.btnYiAttention = null;
    target.tvContent = null;
    target.ivInfo = null;
    target.rvInfo = null;
    target.llImage = null;
    target.btnShare = null;
    target.rvComment = null;
    target.refresh = null;
    target.etComment = null;
    target.btnSend = null;
    target.llComment = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // view references are dropped.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    btnYiAttentionView.setOnClickListener(null);
    btnYiAttentionView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
