/*
 * Shows talk comments in comment_item rows, with the commenter's nickname, the publish time as
 * year-month-day hour:minute, the content text and a circle-cropped avatar. The default user icon
 * stands in when there is no head URL, while loading and on error.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.TalkComment;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TalkComment.ListBean, BaseViewHolder> {

    /**
     * One formatter per adapter, reused on every bind; it formats in the device's default time
     * zone and locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentAdapter(@Nullable List<TalkComment.ListBean> data) {
        super(R.layout.comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkComment.ListBean item) {

        // Nickname and head are read from the nested user, so every comment must carry a non-null
        // user object.
        holder.setText(R.id.tv_name, item.getUser().getNickName());
        holder.setText(R.id.tv_time, sdf.format(item.getPublishTime()));
        holder.setText(R.id.tv_content, item.getContent());

        if (!TextUtils.isEmpty(item.getUser().getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getUser().getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Cancels any pending Glide request on this recycled view before the default icon is
            // set, so an older avatar cannot arrive over it.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
