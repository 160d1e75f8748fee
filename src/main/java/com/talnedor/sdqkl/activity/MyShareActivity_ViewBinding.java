/*
 * Connects MyShareActivity's annotated view fields to the views in its layout and clears them
 * again. The constructors look every id up under a root view, and unbind drops the references;
 * unbind may be called only once.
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

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.rvShare = null;
  }
}
