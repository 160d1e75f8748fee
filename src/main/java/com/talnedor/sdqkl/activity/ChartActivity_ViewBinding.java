/*
 * Fills ChartActivity's @BindView fields by looking up each id in a view tree, and sets them all
 * back to null on unbind.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  public ChartActivity_ViewBinding(ChartActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBox = Utils.findRequiredViewAsType(source, R.id.k_chart_recycler_view_box, "field 'mRecyclerViewBox'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer keeps the activity
    // referenced.
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRecyclerViewBox = null;
    target.refresh = null;
  }
}
