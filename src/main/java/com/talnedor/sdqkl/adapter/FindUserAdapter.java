/*
 * Binds users to rows with nickname, signature and a circular avatar, falling back to the default
 * icon when no head URL is set. Taps on the follow view and the avatar are reported through the
 * owner's child click listener.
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
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public class FindUserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    public FindUserAdapter(List<UserInfo> data) {
        super(R.layout.find_user_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        helper.addOnClickListener(R.id.tv_attention)
                .addOnClickListener(R.id.iv_avatar);

        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_signature,item.getSignature());
        if(!TextUtils.isEmpty(item.getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(mContext)
                    .load(item.getHead())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            // Clearing cancels a pending load on the recycled view so an older avatar cannot
            // replace the default icon.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
