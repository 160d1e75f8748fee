/*
 * Binds a MineTalk.ListBean to a search_item row. The row shows the content as the title, the
 * author's nickname, the browse count with its label, and a thumbnail of the first picture.
 */
package com.talnedor.sdqkl.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    public SearchAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_author, item.getUser().getNickName());
        // The browse count is joined to the label, so a count of 12 shows as "12人浏览".
        helper.setText(R.id.tv_look_num, item.getBrowserCount() + "人浏览");

        List<String> list = new ArrayList<>();
        // Only the first comma-separated URL is shown, so "a,b" loads a. It is scaled to 300x300
        // with 10px rounded corners. An empty picture clears iv_info.
        if (!TextUtils.isEmpty(item.getPicture())) {
            String[] imgs = item.getPicture().split(",");
            for (int i = 0; i < imgs.length; i++) {
                list.add(imgs[i]);
            }

            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10))
                    .override(300, 300);

            Glide.with(mContext).load(list.get(0))
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_info));
        } else {
            // Clearing cancels any load from an earlier item bound to this recycled view and
            // empties it, so no stale thumbnail stays.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_info));
        }
    }
}
