/*
 * Binds UpdateUserActivity's eight views by resource id. It routes clicks on four of them, the
 * save button, camera button, nickname and signature, to setViewClick. Each clickable view is kept
 * in its own field so that unbind can remove its listener as well as null the activity's fields.
 * The one-argument constructor searches the decor view and so needs the content view set first,
 * and unbind works only once.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class UpdateUserActivity_ViewBinding implements Unbinder {
  private UpdateUserActivity target;

  /**
   * These references let unbind detach the listeners, because the activity's own fields are nulled
   * before that step and can no longer reach the views.
   */
  private View headerRightClickView;
  private View cameraClickView;
  private View nickNameClickView;
  private View signatureClickView;

  @UiThread
  public UpdateUserActivity_ViewBinding(UpdateUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserActivity_ViewBinding(final UpdateUserActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found, cast into the field,
    // stored for unbind and given a listener.
    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    // The description names both the field and the method, so the exception for a missing id says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight' and method 'setViewClick'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    headerRightClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset. A quick double tap therefore does not call setViewClick twice, for example starting
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'setViewClick'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName' and method 'setViewClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    nickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'setViewClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    signatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.btnCamera = null;
    target.tvNickName = null;
    target.tvSignature = null;

    // Clearing the listeners means the views no longer hold the anonymous classes, which reach the
    // activity through target.
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    signatureClickView.setOnClickListener(null);
    signatureClickView = null;
  }
}
