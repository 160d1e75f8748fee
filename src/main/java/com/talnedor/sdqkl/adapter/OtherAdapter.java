/*
 * Binds a MineTalk.ListBean to an other_talk_item row: the author's nickname and avatar, publish
 * time, content, comment and like counts, and the post's pictures. The picture field is a
 * comma-separated URL string. Two or more URLs go into a two-column grid backed by a fresh
 * ImageAdapter. Zero or one URL uses a single rounded ImageView. Each bind sets the visibility of
 * both picture views again because rows are recycled.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MineTalk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 他人中心话题
 */
public class OtherAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    /**
     * Shared formatter with date and minutes, used for every row's publish time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds only the grid adapter of the most recently bound multi-picture row, since each such
     * bind replaces it.
     */
    private ImageAdapter imageAdapter;

    public OtherAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.other_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.setText(R.id.tv_name, item.getUser().getNickName());

        // An empty head clears the view and shows ic_user, so a recycled row never keeps another
        // user's avatar.
        if (!TextUtils.isEmpty(item.getUser().getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);

            Glide.with(mContext).load(item.getUser().getHead())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

        helper.setText(R.id.tv_time, sdf.format(item.getPublishTime()));
        helper.setText(R.id.tv_content, item.getContent());
        // The counts are turned into strings with + "" because BaseViewHolder.setText with an int
        // argument treats it as a string resource id.
        helper.setText(R.id.tv_comment_num, item.getCommentCount() + "");
        helper.setText(R.id.tv_like_num, item.getZanCount() + "");

        ImageView imageView = helper.getView(R.id.iv_info);
        RecyclerView recyclerView = helper.getView(R.id.rv_info);

        List<String> list = new ArrayList<>();
        //不为空
        if (!TextUtils.isEmpty(item.getPicture())) {
            // Splitting "a,b,c" gives three URLs. A picture with no comma gives a one-entry list
            // and takes the single-image branch.
            String[] imgs = item.getPicture().split(",");
            for (int i = 0; i < imgs.length; i++) {
                list.add(imgs[i]);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Two or more pictures go into a two-column grid and the single ImageView is hidden.
        // Otherwise the grid is hidden and the ImageView shown if there is a picture.
        if (list.size() > 1) {
            imageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new GridLayoutManager and ImageAdapter are set on every bind, so the grid shows
            // only this row's list.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            imageAdapter = new ImageAdapter(list);
            recyclerView.setAdapter(imageAdapter);

        } else {
            imageView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10))
                    .override(300, 300);

            // With one picture the raw field equals its only URL, so it is loaded directly, scaled
            // to 300x300 with 10px rounded corners.
            Glide.with(mContext).load(item.getPicture())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
