/*
 * Binds a NewInfo entry into a row whose title starts with an inline image icon followed by the
 * title text, with the source shown separately. ButterKnife fills the view fields in the
 * constructor, so bind must come after construction.
 */
package com.talnedor.sdqkl.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.base.BaseViewHolder;
import com.qh.scrblibrary.entity.NewInfo;

public class StoreTwoHolder extends BaseViewHolder<NewInfo.ListBean> {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.btn_look)
  public Button item;

  public StoreTwoHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(NewInfo.ListBean newInfo) {
    tvName.setText(newInfo.getSource());
    // The bitmap is decoded from resources again on every bind, once per row shown.
    Bitmap bitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), R.mipmap.pic_hot_fy);
    ImageSpan imageSpan = new ImageSpan(itemView.getContext(), bitmap);
    // Four placeholder characters; the span over positions 0 to 4 covers all of "icon", so the
    // image is drawn in place of the word.
    SpannableString spannableString = new SpannableString(
            "icon");
    spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvTitle.setText(spannableString);
    // append keeps the image span set above and adds a space, then the title, after the icon.
    tvTitle.append(" " + newInfo.getTitle());
  }
}
