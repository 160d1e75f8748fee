/*
 * Binds each saved login to an account row: nickname, phone, a circular avatar, and one of two
 * buttons chosen by whether the row is the signed-in user. Clicks on both buttons are reported
 * through the adapter's child click listener, set by whoever owns the list.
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
import com.talnedor.sdqkl.entity.UserLoginInfo;
import com.qh.scrblibrary.common.UserInfoManager;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<UserLoginInfo, BaseViewHolder> {

    public AccountAdapter(List<UserLoginInfo> data) {
        super(R.layout.account_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLoginInfo item) {
        helper.addOnClickListener(R.id.btn_now)
                .addOnClickListener(R.id.btn_change);

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_phone, item.getPhone());

        ImageButton btnNow = helper.getView(R.id.btn_now);
        ImageButton btnChange = helper.getView(R.id.btn_change);

        // Rows are matched by uuid against UserInfoManager's current user, whose info and uuid
        // must be non-null here; the matching row shows btn_now and every other row shows
        // btn_change.
        if(UserInfoManager.getInstance().getUserInfo().getUuid().equals(item.getUuid())){
            btnNow.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.GONE);
        }else {
            btnNow.setVisibility(View.GONE);
            btnChange.setVisibility(View.VISIBLE);
        }


        if(!TextUtils.isEmpty(item.getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(mContext)
                    .load(item.getHead())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            // Clearing cancels any avatar load still pending for this recycled view, so an earlier
            // row's picture cannot arrive after the default icon is set.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

    }
}
