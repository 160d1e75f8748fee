/*
 * Connects HomeFragment's annotated fields and its shared click handler setViewOnClick to the
 * views of an inflated layout, and undoes this in unbind. Nine views are assigned to fragment
 * fields and six get a debounced click listener. Four views (btn_chart, btn_su, btn_store and
 * btn_quick) are both fields and click targets, while tv_search and btn_sign are click targets
 * only. Each clickable view is also kept here so unbind can detach its listener. unbind may run
 * only once, and the fragment's bound fields are null afterwards.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these six views is kept only so unbind can remove its click listener.
   */
  private View btnChartView;

  private View btnSuView;

  private View btnStoreView;

  private View btnQuickView;

  private View tvSearchView;

  private View btnSignView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required lookup: if the layout has no btn_chart, binding fails with the description given
    // here.
    view = Utils.findRequiredView(source, R.id.btn_chart, "field 'btnChart' and method 'setViewOnClick'");
    target.btnChart = Utils.castView(view, R.id.btn_chart, "field 'btnChart'", ImageButton.class);
    btnChartView = view;
    // All six listeners call the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_su, "field 'btnSu' and method 'setViewOnClick'");
    target.btnSu = Utils.castView(view, R.id.btn_su, "field 'btnSu'", ImageButton.class);
    btnSuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btnStore' and method 'setViewOnClick'");
    target.btnStore = Utils.castView(view, R.id.btn_store, "field 'btnStore'", ImageButton.class);
    btnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick, "field 'btnQuick' and method 'setViewOnClick'");
    target.btnQuick = Utils.castView(view, R.id.btn_quick, "field 'btnQuick'", ImageButton.class);
    btnQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    // No field is bound for tv_search, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'setViewOnClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'setViewOnClick'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.appBar = null;
    target.toolbar = null;
    target.btnChart = null;
    target.btnSu = null;
    target.btnStore = null;
    target.btnQuick = null;
    target.rvChart = null;
    target.rvTalk = null;

    // Detaching listeners stops the retained views from calling into a fragment whose bound fields
    // are now null.
    btnChartView.setOnClickListener(null);
    btnChartView = null;
    btnSuView.setOnClickListener(null);
    btnSuView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
    btnQuickView.setOnClickListener(null);
    btnQuickView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
