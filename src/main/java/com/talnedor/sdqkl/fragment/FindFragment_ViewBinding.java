/*
 * Connects FindFragment's annotated fields and its click handler to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id with required
 * lookups and assigns it to the fragment field. For tv_title and btn_put it also keeps the view
 * and routes its clicks to setOnClickView. unbind may run only once, after which the fragment's
 * bound view fields are null.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

// Generated code from Butter Knife. Do not modify!
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvTitleView;

  private View btnPutView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    // The description is what the required lookup reports if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'setOnClickView'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Debounced, so a second click arriving too soon after the first is dropped before reaching
    // setOnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_put, "field 'btnPut' and method 'setOnClickView'");
    target.btnPut = Utils.castView(view, R.id.btn_put, "field 'btnPut'", ImageButton.class);
    btnPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.banner = null;
    target.refresh = null;
    target.rvUser = null;
    target.tvTitle = null;
    target.rvTalk = null;
    target.btnPut = null;

    // Listeners are detached so the views no longer call into the fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
