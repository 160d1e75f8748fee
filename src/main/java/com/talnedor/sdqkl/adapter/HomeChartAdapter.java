/*
 * Binds market rows for the home screen: symbol pair into tv_name, symbol name into tv_type,
 * rounded price, rounded percentage change, and a matching pair of rise or fall images.
 */
package com.talnedor.sdqkl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MarketInfo;

import java.math.BigDecimal;
import java.util.List;

public class HomeChartAdapter extends BaseQuickAdapter<MarketInfo.ListBean, BaseViewHolder> {
    public HomeChartAdapter(List<MarketInfo.ListBean> data) {
        super(R.layout.home_chart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfo.ListBean item) {
        helper.setText(R.id.tv_name,item.getSymbol_pair());
        helper.setText(R.id.tv_type,item.getSymbol_name());
        ImageView  ivState = helper.getView(R.id.iv_state);
        // Same rounding as the chart list: a change_daily of 0.012345 shows as 1.23%.
        double rose = item.getChange_daily() * 100;
        Double roundedRose = new BigDecimal(rose).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double price = new BigDecimal(item.getLast()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        helper.setText(R.id.tv_price,""+price);
        TextView tvRose = helper.getView(R.id.tv_rose);
        tvRose.setText(roundedRose+"%");
        // A zero change counts as a fall, so both the state icon and the change background use the
        // fall images.
        if(item.getChange_daily() > 0){
            ivState.setImageResource(R.mipmap.pic_zhang);
            tvRose.setBackgroundResource(R.mipmap.pic_zhangfu);
        }else {
            ivState.setImageResource(R.mipmap.pic_die);
            tvRose.setBackgroundResource(R.mipmap.pic_diefu);
        }
    }
}
