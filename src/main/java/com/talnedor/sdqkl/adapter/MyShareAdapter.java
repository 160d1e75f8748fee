/*
 * Binds each ShareData to a list_commnet_item row. It fills the nickname, the share text, the same
 * content in both the title and body views, two time labels, and an avatar. The avatar is
 * circle-cropped when a head URL is present and is the ic_user icon otherwise.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.entity.ShareData;
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的速递 分享
 */
public class MyShareAdapter extends BaseQuickAdapter<ShareData, BaseViewHolder> {

    /**
     * One formatter is shared by every row this adapter binds. It gives year-month-day with no
     * time of day, and it feeds tv_all_time only.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public MyShareAdapter(List<ShareData> data) {
        super(R.layout.list_commnet_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareData item) {
        helper.setText(R.id.tv_name, item.getNickName());
        // The "# " prefix marks the share text, so a share of "hi" shows as "# hi".
        helper.setText(R.id.tv_comment, "# " + item.getShareContent());
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime()));

        //设置all的时间
        helper.setText(R.id.tv_all_time, sdf.format(item.getShareTime()));

        // A non-empty head URL is loaded circle-cropped, with ic_user shown while loading and on
        // error.
        if(!TextUtils.isEmpty(item.getHead())){
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);

            Glide.with(mContext).load(item.getHead())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            // Clearing cancels any Glide load still aimed at this recycled view, so an earlier
            // row's avatar cannot land after the placeholder is set.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

    }
}
