/*
 * Looks up StoreTwoHolder's title, source and button views in the item layout and sets them to
 * null on unbind. A missing or mistyped view throws an exception naming the field.
 */
package com.talnedor.sdqkl.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class StoreTwoHolder_ViewBinding implements Unbinder {
  private StoreTwoHolder target;

  public StoreTwoHolder_ViewBinding(StoreTwoHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id btn_look goes into the holder field named item.
    target.item = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'item'", Button.class);
  }

  @Override
  public void unbind() {
    StoreTwoHolder target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.item = null;
  }
}
