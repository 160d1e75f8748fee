/*
 * Shows user search results in find_user_item rows with nickname, signature and a round avatar.
 * The follow button and the avatar are child click targets, handled by the hosting screen.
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
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public class FindUserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public FindUserAdapter(@Nullable List<UserInfo> data) {
        super(R.layout.find_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        holder.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_signature, item.getSignature());

        // An empty or null head URL skips loading and shows the default user icon. Otherwise the
        // picture is circle-cropped, with the same icon shown while loading and on error.
        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Cancels any pending Glide request on this recycled view, so a previous row's avatar
            // cannot later overwrite the default icon.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
