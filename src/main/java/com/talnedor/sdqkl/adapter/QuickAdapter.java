/*
 * Binds live news items to quick_item rows that can be expanded and collapsed. The content is
 * split at 】 into a title and a body. The title goes to the collapsed title and the detail title,
 * and the body appears only in the detail panel. created_at is in seconds and is scaled to
 * milliseconds for the formatters. The open and close buttons toggle the detail panel and switch
 * the day label between two date patterns.
 */
package com.talnedor.sdqkl.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.Article;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<Article.ListBean.LivesBean, BaseViewHolder> {

    /**
     * These three formatters give the collapsed day label, the time-only label, and the day label
     * with the weekday name shown while expanded.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat sdfWeekday = new SimpleDateFormat("yyyy.MM.dd EE");

    public QuickAdapter(List<Article.ListBean.LivesBean> data) {
        super(R.layout.quick_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article.ListBean.LivesBean item) {
        // content is expected as "title】body", so "【A】B" splits into "【A" and "B". With no text
        // after 】 the body is empty.
        String[] strings = item.getContent().split("】");
        // Text after a second 】 is dropped: "【A】B】C" gives title "【A" and body "B".
        String title = strings[0];
        String content = strings.length > 1 ? strings[1] : "";

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDay = helper.getView(R.id.tv_day);
        ImageButton btnOpen = helper.getView(R.id.btn_open);
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        ImageButton btnClose = helper.getView(R.id.btn_close);

        // created_at is in seconds. The 1000L literal makes the multiplication run in long
        // arithmetic, giving milliseconds.
        tvDay.setText(sdf.format(item.getCreated_at()*1000L));

        // split removes the 】, so it is appended back; a title of "【A" shows as "【A】".
        tvTitle.setText(title + "】");
        helper.setText(R.id.tv_time, sdfTime.format(item.getCreated_at()*1000L));
        helper.setText(R.id.tv_d_title, title + "】");
        helper.setText(R.id.tv_content, content);

        // Expanding switches tv_day to the date-with-weekday pattern and hides the one-line title.
        // Closing restores the collapsed pattern and views, which every bind starts from.
        llDetail.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        btnOpen.setVisibility(View.VISIBLE);
        // Both listeners capture this item and these views. They are set again on every bind, so a
        // recycled row acts on its current item.
        btnOpen.setOnClickListener(v -> {
            tvDay.setText(sdfWeekday.format(item.getCreated_at()*1000L));
            llDetail.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            btnOpen.setVisibility(View.GONE);
        });

        btnClose.setOnClickListener(v -> {
            tvDay.setText(sdf.format(item.getCreated_at()*1000L));
            llDetail.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            btnOpen.setVisibility(View.VISIBLE);
        });

    }
}
