/*
 * Binds QuickFragment's list and refresh layout by id, and fails at once if either is missing or
 * has the wrong type. unbind nulls both fields and throws if called twice.
 */
package com.talnedor.sdqkl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class QuickFragment_ViewBinding implements Unbinder {
  private QuickFragment target;

  public QuickFragment_ViewBinding(QuickFragment target, View source) {
    this.target = target;

    target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rvQuick'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuick = null;
    // Nulling refresh here is what the null checks in QuickFragment's showResult and showError
    // rely on.
    target.refresh = null;
  }
}
