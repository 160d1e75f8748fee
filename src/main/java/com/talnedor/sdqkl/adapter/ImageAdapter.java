/*
 * Shows one picture per cell from a list of image URLs; FindTalkAdapter uses it for posts with
 * several pictures.
 */
package com.talnedor.sdqkl.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        super(R.layout.image_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each cell gets 10 px rounded corners and a 300 by 300 target size, with no placeholder
        // or error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .override(300,300);
        Glide.with(mContext)
                .load(item)
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
