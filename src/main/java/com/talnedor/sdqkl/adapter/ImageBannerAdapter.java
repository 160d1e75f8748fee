/*
 * Feeds a banner with drawable resource ids, each shown in a rounded ImageView held by an
 * ImageHolder.
 */
package com.talnedor.sdqkl.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<Integer, ImageHolder> {
    public ImageBannerAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_item);
        // Rounding is applied only from Lollipop up; older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // Glide.with(itemView) ties the load to whatever hosts the view, and the Integer is loaded
        // as a resource id.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView)
        ;
    }
}
