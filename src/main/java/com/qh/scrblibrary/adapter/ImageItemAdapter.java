package com.qh.scrblibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;

import java.util.List;

/**
 * Grid of picked pictures. A null or empty entry is the "add picture" cell, which has no delete
 * button; any other entry is a local path shown with Glide. Both img and img_delete report
 * through the item child click listener.
 */
public class ImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageItemAdapter(List<String> data) {
        super(R.layout.lib_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        if (TextUtils.isEmpty(item)) {
            Glide.with(mContext).clear(img);
            img.setImageDrawable(null);
            helper.getView(R.id.lib_tv_add).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lib_tv_add).setVisibility(View.GONE);
            helper.getView(R.id.img_delete).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item)
                    .centerCrop()
                    .into(img);
        }
        helper.addOnClickListener(R.id.img, R.id.img_delete);
    }
}
