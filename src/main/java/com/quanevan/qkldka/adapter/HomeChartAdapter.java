/*
 * Shows market entries in home_chart_item rows, with symbol, base, rounded close price and change
 * percentage. An arrow image and a percentage background both switch between a rising and a
 * falling pair.
 */
package com.quanevan.qkldka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.KChartBean;

import java.math.BigDecimal;
import java.util.List;

public class HomeChartAdapter extends BaseQuickAdapter<KChartBean, BaseViewHolder> {

    public HomeChartAdapter(@Nullable List<KChartBean> data) {
        super(R.layout.home_chart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KChartBean chartBean) {

        baseViewHolder.setText(R.id.tv_name, chartBean.getSymbol());
        baseViewHolder.setText(R.id.tv_type, chartBean.getBase());
        ImageView ivState = baseViewHolder.getView(R.id.iv_state);

        // Half-up rounding to two decimals, then shown as a double; for example, 3.14159 becomes
        // "3.14" and 2.50 becomes "2.5".
        double price = new BigDecimal(chartBean.getClose()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        baseViewHolder.setText(R.id.tv_price, price + "");
        TextView textView = baseViewHolder.getView(R.id.tv_rose);
        textView.setText(chartBean.getDegree() + "%");
        // A strictly positive degree picks the rising arrow and background; zero and negative
        // values both pick the falling pair.
        if (chartBean.getDegree() > 0) {
            ivState.setImageResource(R.mipmap.pic_zhang);
            textView.setBackgroundResource(R.mipmap.pic_zhangfu);
        } else {
            ivState.setImageResource(R.mipmap.pic_die);
            textView.setBackgroundResource(R.mipmap.pic_diefu);
        }
    }
}
