/*
 * Binds followed users to rows with nickname, a line of talk and fan counts, and a circular avatar
 * or the default icon. Taps on the followed marker and the avatar go to the owner's child click
 * listener.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<FansInfo.ListBean, BaseViewHolder> {

    public MyAttentionAdapter(List<FansInfo.ListBean> data) {
        super(R.layout.my_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo.ListBean item) {
        helper.addOnClickListener(R.id.tv_yi_attention)
                .addOnClickListener(R.id.iv_avatar);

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
            // Clearing cancels a pending load on the recycled view before the default icon is set.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
