/*
 * Shows talk posts in home_talk_item rows with author, content, and comment and view counts. It
 * builds a title in which the first two rows carry a leading badge image. The like counter is
 * filled but then hidden on every bind.
 */
package com.quanevan.qkldka.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.quanevan.qkldka.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.List;

public class HomeTalkAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    public HomeTalkAdapter(List<MineTalk.ListBean> data) {
        super(R.layout.home_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineTalk.ListBean item) {
        holder.setText(R.id.tv_name,item.getUser().getNickName());
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_zan_count,item.getZanCount()+"");
        holder.setText(R.id.tv_look_count,item.getBrowserCount()+"");
        holder.setText(R.id.tv_comment_count,item.getCommentCount()+"");

        TextView zan = holder.getView(R.id.tv_zan_count);
        // Hidden on every bind even though its text was set just above, so no row shows the like
        // count.
        zan.setVisibility(View.GONE);

        TextView title = holder.getView(R.id.tv_title);

        // Layout position 0 gets the pic_new badge, position 1 gets pic_hot, and all others get
        // plain content. Every branch resets the title, so a recycled row never keeps a badge from
        // an earlier position.
        if (holder.getLayoutPosition() == 0) {

            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.pic_new);
            ImageSpan imgSpan = new ImageSpan(mContext, bitmap);
            SpannableString spanStr = new SpannableString("icon");
            // The span covers all four placeholder characters of "icon" (0 to 4), so only the
            // bitmap is drawn; the content is appended after one space.
            spanStr.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(spanStr);
            title.append(" "+item.getContent());
        } else if (holder.getLayoutPosition() == 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.pic_hot);
            ImageSpan imgSpan = new ImageSpan(mContext, bitmap);
            SpannableString spanStr = new SpannableString("icon");
            spanStr.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(spanStr);
            title.append(" "+item.getContent());
        } else {
            title.setText(item.getContent());
        }
    }
}
