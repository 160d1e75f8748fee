/*
 * Binds posts for the home screen with author, content, and view and comment counts; the like
 * count is filled in and then hidden. The title repeats the content, led by a new badge on the
 * first row and a hot badge on the second.
 */
package com.talnedor.sdqkl.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.List;

public class HomeTalkAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {
    public HomeTalkAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.home_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.setText(R.id.tv_name,item.getUser().getNickName());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_zan_count,""+item.getZanCount());
        helper.setText(R.id.tv_look_count,""+item.getBrowserCount());
        helper.setText(R.id.tv_comment_count,""+item.getCommentCount());
        helper.getView(R.id.tv_zan_count).setVisibility(View.GONE);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // Positions are counted in the RecyclerView layout, so a header view in this adapter would
        // take position 0 and move the badges down one row. The span covers all four placeholder
        // characters, and append adds a space and the content after the badge.
        if(helper.getLayoutPosition() == 0){
            // Each bind of the first two rows decodes the badge bitmap again.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.pic_new);//用资源文件中的图片初始化出来一个图片对象
            ImageSpan imageSpan = new ImageSpan(mContext,bitmap);
            SpannableString spanString = new SpannableString("icon");
            spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spanString);
            tvTitle.append(" "+item.getContent());
        }else if(helper.getLayoutPosition() == 1){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.pic_hot);//用资源文件中的图片初始化出来一个图片对象
            ImageSpan imageSpan = new ImageSpan(mContext,bitmap);
            SpannableString spanString = new SpannableString("icon");
            spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spanString);
            tvTitle.append(" "+item.getContent());
        }else {
            tvTitle.setText(item.getContent());
        }



    }
}
