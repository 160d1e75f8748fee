/*
 * Fills QuickActivity's header, list and refresh-layout fields by id, and nulls them again on
 * unbind. No listener is set here, so unbind only has to clear the fields.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class QuickActivity_ViewBinding implements Unbinder {
  private QuickActivity target;

  @UiThread
  public QuickActivity_ViewBinding(QuickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickActivity_ViewBinding(QuickActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rvQuick'", RecyclerView.class);
    // refresh is bound through the RefreshLayout interface, so the view with this id must
    // implement it or the cast fails.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.rvQuick = null;
    target.refresh = null;
  }
}
