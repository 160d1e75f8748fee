/*
 * Shows the user's shares in list_commnet_item rows: the sharer's nickname and avatar, the share
 * text, the post content, and both times. The post's publish time is shown as relative text and
 * the share time as a plain date.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.quanevan.qkldka.entity.ShareData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyShareAdapter extends BaseQuickAdapter<ShareData, BaseViewHolder> {


    /**
     * Date-only formatter for the share time, using the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public MyShareAdapter(@Nullable List<ShareData> data) {
        super(R.layout.list_commnet_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareData item) {

        holder.setText(R.id.tv_name, item.getNickName());
        // The shared text gets a "# " prefix; for example, "news" shows as "# news".
        holder.setText(R.id.tv_comment, "# "+item.getShareContent());
        // Title and content views both receive the same content text.
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.tv_content,  item.getContent());
        // Eight hours (28,800,000 ms) are subtracted from the publish time before TimeUtil formats
        // it; the share time below goes straight through sdf.
        holder.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime() - 3600 * 1000 * 8));
        holder.setText(R.id.tv_all_time, sdf.format(item.getShareTime()));

        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
