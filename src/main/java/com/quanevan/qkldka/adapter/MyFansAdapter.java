/*
 * Shows fans in fans_list_item rows with nickname, talk and fan counts, and a round avatar. It
 * then asks the server whether the signed-in user already follows each fan, and shows either the
 * follow or the unfollow button. Follow, unfollow and avatar taps are reported as child clicks for
 * the hosting screen. The visible button comes from an asynchronous answer, so it can lag behind
 * the bound data for a moment.
 */
package com.quanevan.qkldka.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.quanevan.qkldka.http.ApiManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<FansInfo.ListBean, BaseViewHolder> {


    public MyFansAdapter(@Nullable List<FansInfo.ListBean> data) {
        super(R.layout.fans_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo.ListBean item) {
        holder.addOnClickListener(R.id.tv_attention)
                .addOnClickListener(R.id.tv_yi_attention)
                .addOnClickListener(R.id.iv_avatar);

        ImageButton tvAttention = holder.getView(R.id.tv_attention);
        ImageButton tvCancelAttention = holder.getView(R.id.tv_yi_attention);

        holder.setText(R.id.tv_name, item.getNickName());
        // Talk and fan counts are joined with five spaces; for example, 4 talks and 20 fans give
        // "动态4     粉丝20".
        holder.setText(R.id.tv_num, "动态" + item.getTalkCount() + "     粉丝" + item.getFansCount());

        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_user);//图片加载失败后，显示的图片
            Glide.with(mContext).load(item.getHead()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Cancels any pending Glide request on this recycled view before the default icon is
            // set.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // One request is sent every time a row is bound; the buttons keep their earlier
            // visibility until the answer arrives. The row keeps its fan as a tag, so an answer
            // for a fan whose row has since been recycled is dropped.
            tvAttention.setTag(item);
            ApiManager.isAttention(UserInfoManager.getInstance().getUserInfo().getId(), item.getId())
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void getData(Boolean isAttention) {
                            // The check is by identity: the tag must be this exact item object, so
                            // an equal but distinct instance is ignored as well.
                            if (tvAttention.getTag() != item) return;
                            // True shows only the unfollow button and false only the follow
                            // button, so exactly one is visible once the answer arrives.
                            if (isAttention) {//已经关注
                                tvCancelAttention.setVisibility(View.VISIBLE);
                                tvAttention.setVisibility(View.GONE);
                            } else {
                                tvAttention.setVisibility(View.VISIBLE);
                                tvCancelAttention.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // Without a signed-in user no request is sent, and the follow button is shown by
            // default.
            tvAttention.setVisibility(View.VISIBLE);
            tvCancelAttention.setVisibility(View.GONE);
        }
    }
}
