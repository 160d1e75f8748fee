/*
 * Assigns StoreOneHolder's view fields from views found by id in the item layout, and clears them
 * on unbind. Each lookup throws an exception naming the field if the id is missing or the view has
 * another type. The binding keeps its target until unbind, which succeeds only once.
 */
package com.talnedor.sdqkl.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;

public class StoreOneHolder_ViewBinding implements Unbinder {
  private StoreOneHolder target;

  public StoreOneHolder_ViewBinding(StoreOneHolder target, View source) {
    this.target = target;

    // Lookups search under source, the row's root view, so each id resolves within this row only.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoreOneHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used before the holder's fields are reset.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvCommentNum = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.item = null;
  }
}
