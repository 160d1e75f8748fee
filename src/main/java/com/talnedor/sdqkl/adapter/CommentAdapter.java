/*
 * Binds comments to rows: author nickname, publish time to the minute, text, and a circular avatar
 * or the default icon. Each item must carry a non-null user, since the name and avatar are read
 * from it.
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
import com.qh.scrblibrary.entity.TalkComment;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TalkComment.ListBean, BaseViewHolder> {

    /**
     * One formatter serves every row and uses the device's default locale and time zone.
     */
    private SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentAdapter(List<TalkComment.ListBean> data) {
        super(R.layout.comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkComment.ListBean item) {
        helper.setText(R.id.tv_name,item.getUser().getNickName());
        // DateFormat.format(Object) accepts a Date or a millisecond Number and throws
        // IllegalArgumentException for any other type.
        helper.setText(R.id.tv_time, sdf.format(item.getPublishTime()));
        helper.setText(R.id.tv_content,item.getContent());

        if(!TextUtils.isEmpty(item.getUser().getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(mContext)
                    .load(item.getUser().getHead())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }else {
            // Clearing cancels a pending load left on this recycled view before the default icon
            // is shown.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
    }
}
