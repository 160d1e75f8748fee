/*
 * Binds StoreFragment's list, empty-state text, empty container and refresh layout by id, each
 * cast to its field type, with no click listeners. unbind nulls those four fields and throws
 * IllegalStateException if it is called again after the bindings were cleared.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmptyInfo = Utils.findRequiredViewAsType(source, R.id.ll_empty_info, "field 'llEmptyInfo'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // Because target is cleared before the fields, only the first unbind succeeds and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfo = null;
    target.tvEmpty = null;
    target.llEmptyInfo = null;
    target.refresh = null;
  }
}
