/*
 * Shows talk posts in find_talk_item rows: author, relative publish time, text, counts of
 * comments, likes and views, a round avatar and the post's pictures. The picture field is a
 * comma-separated list. One picture goes into a single rounded image view, and several go into a
 * nested two-column grid backed by a new ImageAdapter for that row. Taps on the avatar and on the
 * whole item are reported as child clicks.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.qkldka.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FindTalkAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds only the ImageAdapter created for the most recently bound multi-picture row.
     */
    private ImageAdapter imageAdapter;

    public FindTalkAdapter(@Nullable List<MineTalk.ListBean> data) {
        super(R.layout.find_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineTalk.ListBean item) {
        holder.addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.item);

        holder.setText(R.id.tv_name, item.getUser().getNickName());
        // Eight hours (3600 * 1000 * 8 = 28,800,000 ms, which still fits in an int) are subtracted
        // from the publish time before TimeUtil turns it into display text.
        holder.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime() - 3600 * 1000 * 8));
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_comment_num, item.getCommentCount() + "");
        holder.setText(R.id.tv_like_num, item.getZanCount() + "");
        holder.setText(R.id.tv_look_num, item.getBrowserCount() + "");


        ImageView ivInfo = holder.getView(R.id.iv_info);
        RecyclerView rvList = holder.getView(R.id.rv_info);

        if (!TextUtils.isEmpty(item.getUser().getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getUser().getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getPicture())) {
            // Splitting on commas turns "a,b,c" into three URLs; String.split drops trailing empty
            // pieces.
            String[] str = item.getPicture().split(",");

            for (int i = 0; i < str.length; i++) {
                urls.add(str[i]);
            }
        } else {
            ivInfo.setVisibility(View.GONE);
        }

        // With two or more URLs, the single view is hidden and the grid shows them all. For
        // example, three pictures fill two cells in the first grid row and one below.
        if (urls.size() > 1) {
            ivInfo.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new
                    GridLayoutManager(mContext, 2);
            rvList.setLayoutManager(layoutManager);
            imageAdapter = new ImageAdapter(urls);
            rvList.setAdapter(imageAdapter);
        } else {
            // keep the single image view hidden when the talk has no picture
            ivInfo.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
            rvList.setVisibility(View.GONE);

            // The single picture is loaded from the whole picture string, downscaled to 300 by 300
            // with 10-pixel rounded corners.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
            Glide.with(mContext).load(item.getPicture()).apply(options).into(ivInfo);
        }
    }
}
