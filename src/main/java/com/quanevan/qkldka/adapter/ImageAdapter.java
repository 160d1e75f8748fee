/*
 * Shows one picture URL per image_list row; FindTalkAdapter uses it as the grid for posts with
 * several pictures.
 */
package com.quanevan.qkldka.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Each image is downscaled to 300 by 300 with 10-pixel rounded corners, the same options
        // as FindTalkAdapter's single-picture view.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

        Glide.with(mContext).load(item).apply(options).into(((ImageView) holder.getView(R.id.iv_image)));
    }
}
