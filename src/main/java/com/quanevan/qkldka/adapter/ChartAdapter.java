/*
 * Shows market entries in chart_item rows, with base, symbol, rounded close price and change
 * percentage. The percentage's background marks a rise or a fall.
 */
package com.quanevan.qkldka.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanevan.qkldka.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.KChartBean;

import java.math.BigDecimal;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<KChartBean, BaseViewHolder> {

    public ChartAdapter(@Nullable List<KChartBean> data) {
        super(R.layout.chart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,  KChartBean chartBean) {
        baseViewHolder.setText(R.id.tv_type, chartBean.getBase());
        baseViewHolder.setText(R.id.tv_name, chartBean.getSymbol());

        // Rounds the close to two decimals, half-up, before display. As a double, trailing zeros
        // drop: 3.14159 shows as "3.14" and 3.10 shows as "3.1".
        double price = new BigDecimal(chartBean.getClose()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        baseViewHolder.setText(R.id.tv_price, price + "");
        TextView textView = baseViewHolder.getView(R.id.tv_rose);
        textView.setText(chartBean.getDegree() + "%");
        // Only a strictly positive degree gets the gains background; zero falls into the drop
        // branch along with negative values.
        if (chartBean.getDegree() > 0) {
            textView.setBackgroundResource(R.mipmap.gains);
        } else {
            textView.setBackgroundResource(R.mipmap.drop);
        }
    }
}
