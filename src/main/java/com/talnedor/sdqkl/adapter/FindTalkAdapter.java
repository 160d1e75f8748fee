/*
 * Binds feed posts: author, time from TimeUtil.getTime, content, comment, like and view counts, a
 * circular avatar and the post's pictures. The picture field is a comma-separated URL string that
 * picks the layout: two or more URLs fill a two-column grid backed by ImageAdapter, one URL fills
 * a single rounded image, and none hides both. Taps on the avatar and on the whole item go to the
 * owner's child click listener.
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
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FindTalkAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    private SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds only the grid adapter from the latest bind; each multi-picture bind replaces it.
     */
    private  ImageAdapter imageAdapter;

    public FindTalkAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.find_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.item);
        helper.setText(R.id.tv_name,item.getUser().getNickName());
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime()));
        helper.setText(R.id.tv_content,item.getContent());
        // Counts are turned into strings first, because BaseViewHolder.setText with an int
        // argument treats it as a string resource id.
        helper.setText(R.id.tv_comment_num,""+item.getCommentCount());
        helper.setText(R.id.tv_like_num,""+item.getZanCount());
        helper.setText(R.id.tv_look_num,""+item.getBrowserCount());

        ImageView iv_info = helper.getView(R.id.iv_info);
        RecyclerView rv_info = helper.getView(R.id.rv_info);

        if(!TextUtils.isEmpty(item.getUser().getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(mContext)
                    .load(item.getUser().getHead())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }


         // For "a.jpg,b.jpg" the list gets two entries and the grid is used; "a.jpg" gives one
         // entry and the single image view.
         List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(item.getPicture())){
            String[] split = item.getPicture().split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }else {
            iv_info.setVisibility(View.GONE);
        }

        // More than one URL gets a new grid adapter on every bind. Otherwise the raw picture
        // string is loaded into the single image view, which stays hidden without a picture.
        if(list.size()>1){
            iv_info.setVisibility(View.GONE);
            rv_info.setVisibility(View.VISIBLE);
            // A new two-column layout manager is set on every bind, replacing whatever a recycled
            // row had.
            rv_info.setLayoutManager(new GridLayoutManager(mContext,2));
            imageAdapter = new ImageAdapter(list);
            rv_info.setAdapter(imageAdapter);
        }else {
            iv_info.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            rv_info.setVisibility(View.GONE);
            // The single picture gets 10 px rounded corners and a 300 by 300 target size, the same
            // options ImageAdapter uses for grid cells.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .override(300,300);
            Glide.with(mContext)
                    .load(item.getPicture())
                    .apply(options)
                    .into(iv_info);
        }


    }
}
