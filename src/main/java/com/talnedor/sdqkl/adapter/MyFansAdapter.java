/*
 * Binds fans to rows with nickname, talk and fan counts, a circular avatar, and a follow or
 * unfollow button. When a user is signed in, each bind asks ApiManager.isAttention about that user
 * and the fan and switches the buttons on the answer; with nobody signed in the follow button is
 * shown. Taps on both buttons and the avatar go to the owner's child click listener.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<FansInfo.ListBean,BaseViewHolder> {

    public MyFansAdapter(List<FansInfo.ListBean> data) {
        super(R.layout.fans_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo.ListBean item) {
        helper.addOnClickListener(R.id.tv_attention)
                .addOnClickListener(R.id.tv_yi_attention)
                .addOnClickListener(R.id.iv_avatar);

        // Exactly one of these two buttons is visible once the follow state is known.
        ImageButton attention = helper.getView(R.id.tv_attention);
        ImageButton cancelAttention = helper.getView(R.id.tv_yi_attention);
        helper.setText(R.id.tv_name,item.getNickName());
        // Both counts share one text view, each after its label and separated by five spaces.
        helper.setText(R.id.tv_num,"动态"+item.getTalkCount()+"     粉丝"+item.getFansCount());



        if(!TextUtils.isEmpty(item.getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(mContext)
                    .load(item.getHead())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
        // 关注状态
        if(UserInfoManager.getInstance().getUserInfo() != null){
            // One request per bind. The buttons only change when the answer arrives: true shows
            // the unfollow button, false shows the follow button. The row keeps its fan as a tag,
            // so an answer for a fan whose row has since been recycled is dropped.
            attention.setTag(item);
            // Passes the signed-in user's id first and the fan's id second, and applies
            // RxSchedulers.compose() before subscribing.
            ApiManager.isAttention(UserInfoManager.getInstance().getUserInfo().getId(),item.getId())
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void getData(Boolean bool) {
                            // The tag check compares references, so only the fan object bound last
                            // to this row can change its buttons.
                            if (attention.getTag() != item) return;
                            if(bool){
                                cancelAttention.setVisibility(View.VISIBLE);
                                attention.setVisibility(View.GONE);
                            }else {
                                attention.setVisibility(View.VISIBLE);
                                cancelAttention.setVisibility(View.GONE);
                            }

                        }
                    });
        }
        else {
            // With nobody signed in no request is made and the row offers follow.
            attention.setVisibility(View.VISIBLE);
            cancelAttention.setVisibility(View.GONE);
        }




    }
}
