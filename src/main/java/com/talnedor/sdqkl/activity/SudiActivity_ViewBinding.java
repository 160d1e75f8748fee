/*
 * Binds SudiActivity's list, refresh layout and header views by resource id into the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor searches the decor
 * view, which holds these views only after setContentView. That is why SudiActivity.onCreate binds
 * right after setting its layout. A second unbind throws, because the first clears the stored
 * activity reference.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SudiActivity_ViewBinding implements Unbinder {
  private SudiActivity target;

  @UiThread
  public SudiActivity_ViewBinding(SudiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SudiActivity_ViewBinding(SudiActivity target, View source) {
    this.target = target;

    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    // The lookup is typed as the RefreshLayout interface, so the view at R.id.refresh must
    // implement it or binding throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SudiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTalk = null;
    target.refresh = null;
    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
  }
}
