/*
 * Shows saved login accounts in account_item rows, with nickname, phone and a round avatar. Each
 * row offers one of two buttons, chosen by whether the row is the account signed in now. Both
 * buttons are registered as child click targets, so the hosting screen gets their taps through the
 * base adapter's child-click listener.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.quanevan.qkldka.entity.UserLoginInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.common.UserInfoManager;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<UserLoginInfo, BaseViewHolder> {


    public AccountAdapter(@Nullable List<UserLoginInfo> data) {
        super(R.layout.account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserLoginInfo item) {
        holder.addOnClickListener(R.id.btn_now).addOnClickListener(R.id.btn_change);

        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_phone, item.getPhone());

        ImageButton now = holder.getView(R.id.btn_now);
        ImageButton change = holder.getView(R.id.btn_change);

        // Compares the signed-in user's uuid with the row's. A match shows btn_now and hides
        // btn_change, and any other row does the reverse, so exactly one button is visible per
        // row. A current user with a non-null uuid must exist before binding.
        if (UserInfoManager.getInstance().getUserInfo().getUuid().equals(item.getUuid())) {
            now.setVisibility(View.VISIBLE);
            change.setVisibility(View.GONE);
        } else {
            now.setVisibility(View.GONE);
            change.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so a late
            // image from an earlier row cannot replace the default icon set next.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

    }
}
