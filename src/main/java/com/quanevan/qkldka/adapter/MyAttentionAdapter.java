/*
 * Shows followed users in my_attention_item rows with nickname, talk and fan counts, and a round
 * avatar. The unfollow button and the avatar are child click targets for the hosting screen.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<FansInfo.ListBean, BaseViewHolder> {

    public MyAttentionAdapter(@Nullable List<FansInfo.ListBean> data) {
        super(R.layout.my_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo.ListBean item) {
        holder.addOnClickListener(R.id.tv_yi_attention).addOnClickListener(R.id.iv_avatar);

        holder.setText(R.id.tv_name, item.getNickName());
        // Talk and fan counts are joined with five spaces between them; for example, 3 talks and
        // 12 fans give "动态3     粉丝12".
        holder.setText(R.id.tv_num, "动态" + item.getTalkCount() + "     粉丝" + item.getFansCount());

        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Cancels any pending Glide request on this recycled view, so the default icon set
            // next is not replaced by a previous row's avatar.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
