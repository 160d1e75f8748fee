/*
 * Binds MineFragment's views from an inflated layout and sends their clicks to it, following the
 * ButterKnife Unbinder contract. The constructor looks up each view by id and stores fourteen of
 * them into the fragment's fields. It also installs a debouncing click listener on fourteen views,
 * and every one of them calls the fragment's single setViewClick handler with the clicked view. A
 * view that is both a field and a click source is looked up once and then cast, so the same
 * instance serves both roles. unbind undoes this once: it clears the fragment's fields, detaches
 * every listener and drops its own references.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Each View field from here down holds a click source only so that unbind can remove its
   * listener. The last nine, from btnEdit to tvMyShare, have no matching field on the fragment, so
   * these fields are the only references to them.
   */
  private View btnCancelAccount;

  private View tvName;

  private View llTalk;

  private View llFans;

  private View llAttention;

  private View btnEdit;

  private View btnUpPass;

  private View tvAboutWe;

  private View tvFeedBack;

  private View tvAgreement;

  private View tvPrivacy;

  private View btnOutLogin;

  private View btnChange;

  private View tvMyShare;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch reference. Each click source is found into it once, then cast into the
    // fragment field where there is one, and kept in the matching binding field.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. A layout that drops any of these ids therefore breaks at bind time
    // rather than at first use.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_account, "field 'btnCancelAccount' and method 'setViewClick'");
    target.btnCancelAccount = Utils.castView(view, R.id.btn_cancel_account, "field 'btnCancelAccount'", ImageButton.class);
    btnCancelAccount = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches setViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'setViewClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_talk, "field 'llTalk' and method 'setViewClick'");
    target.llTalk = Utils.castView(view, R.id.ll_talk, "field 'llTalk'", LinearLayout.class);
    llTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'setViewClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'setViewClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // From here on the views are click sources only and no fragment field receives them. Only
    // findRequiredView is used, with no cast.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'setViewClick'");
    btnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_pass, "method 'setViewClick'");
    btnUpPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_we, "method 'setViewClick'");
    tvAboutWe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'setViewClick'");
    tvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'setViewClick'");
    tvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'setViewClick'");
    tvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out_login, "method 'setViewClick'");
    btnOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'setViewClick'");
    btnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_share, "method 'setViewClick'");
    tvMyShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  /**
   * May run at most once: a second call throws because target is already null. target is nulled
   * before anything else, so the guard still holds if a later step throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.btnCancelAccount = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvTalkNum = null;
    target.llTalk = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvAttentionNum = null;
    target.llAttention = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // binding can no longer call into the fragment.
    btnCancelAccount.setOnClickListener(null);
    btnCancelAccount = null;
    tvName.setOnClickListener(null);
    tvName = null;
    llTalk.setOnClickListener(null);
    llTalk = null;
    llFans.setOnClickListener(null);
    llFans = null;
    llAttention.setOnClickListener(null);
    llAttention = null;
    btnEdit.setOnClickListener(null);
    btnEdit = null;
    btnUpPass.setOnClickListener(null);
    btnUpPass = null;
    tvAboutWe.setOnClickListener(null);
    tvAboutWe = null;
    tvFeedBack.setOnClickListener(null);
    tvFeedBack = null;
    tvAgreement.setOnClickListener(null);
    tvAgreement = null;
    tvPrivacy.setOnClickListener(null);
    tvPrivacy = null;
    btnOutLogin.setOnClickListener(null);
    btnOutLogin = null;
    btnChange.setOnClickListener(null);
    btnChange = null;
    tvMyShare.setOnClickListener(null);
    tvMyShare = null;
  }
}
