/*
 * Binds a MineTalk.ListBean to a sudi_item row with the content, the time text from TimeUtil, the
 * author's nickname, and an image block that holds the first picture.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SudiAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    public SudiAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.sudi_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime()));
        helper.setText(R.id.tv_name, item.getUser().getNickName());

        LinearLayout layout = helper.getView(R.id.ll_image);

        List<String> list = new ArrayList<>();
        // With a picture, ll_image is shown and the first comma-separated URL loads into iv_info
        // at 300x300 with 10px rounded corners; "a,b" loads a.
        if (!TextUtils.isEmpty(item.getPicture())) {
            String[] imgs = item.getPicture().split(",");
            for (int i = 0; i < imgs.length; i++) {
                list.add(imgs[i]);
            }
            layout.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10))
                    .override(300, 300);

            Glide.with(mContext).load(list.get(0))
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_info));
        } else {
            // Only the whole ll_image block is hidden here. iv_info itself is not cleared on this
            // path.
            layout.setVisibility(View.GONE);
        }

    }
}
