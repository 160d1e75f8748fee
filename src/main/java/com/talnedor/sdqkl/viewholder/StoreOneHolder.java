/*
 * Binds one NewInfo list entry into a row showing title, content, source, formatted publish time
 * and hot count. ButterKnife fills the annotated view fields in the constructor. After that, bind
 * can be called again each time the holder is reused for another entry.
 */
package com.talnedor.sdqkl.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.base.BaseViewHolder;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;

public class StoreOneHolder extends BaseViewHolder<NewInfo.ListBean> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Public, unlike the other bound views, so code outside the holder can reach the row
     * container.
     */
    @BindView(R.id.item)
    public ConstraintLayout item;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    public StoreOneHolder(View view) {
        super(view);
        // Must run before bind; until it does, every annotated view field is still null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(NewInfo.ListBean newInfo) {
        tvTitle.setText(newInfo.getTitle());
        tvContent.setText(newInfo.getContent());
        tvName.setText(newInfo.getSource());
        // The publish time is formatted by TimeUtil before display rather than shown as stored.
        tvTime.setText(TimeUtil.getTime(newInfo.getPublishTime()));
        tvCommentNum.setText(newInfo.getHot());
    }
}
