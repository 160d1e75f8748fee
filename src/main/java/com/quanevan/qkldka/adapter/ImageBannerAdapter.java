/*
 * Feeds a banner carousel from a list of integers that Glide loads as images. Each item lives in
 * an ImageHolder built from banner_item.
 */
package com.quanevan.qkldka.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.qkldka.R;
import com.quanevan.qkldka.viewholder.ImageHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<Integer, ImageHolder> {

    public ImageBannerAdapter(List<Integer> mDatas) {
        //设置数据，也可以调用banner提供的方法
        super(mDatas);
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_item);
        //通过裁剪实现圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // Glide is scoped to the item view itself here, not to an adapter context.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);

    }

}
