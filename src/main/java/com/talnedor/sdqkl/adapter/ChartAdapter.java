/*
 * Binds market rows for a chart list: symbol pair, symbol name, rounded price and daily change
 * over a rise or fall background.
 */
package com.talnedor.sdqkl.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.entity.MarketInfo;

import java.math.BigDecimal;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<MarketInfo.ListBean, BaseViewHolder> {

    public ChartAdapter(List<MarketInfo.ListBean> data) {
        super(R.layout.chart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfo.ListBean item) {
        helper.setText(R.id.tv_type,item.getSymbol_pair());
        helper.setText(R.id.tv_name,item.getSymbol_name());
        // change_daily is a fraction; times 100, rounded half-up to two places and printed through
        // Double, so 0.05 shows as 5.0% and 0.012345 as 1.23%.
        double rose = item.getChange_daily() * 100;
        Double roundedRose = new BigDecimal(rose).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Double price = new BigDecimal(item.getLast()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        helper.setText(R.id.tv_price,""+price);
        TextView tvRose =  helper.getView(R.id.tv_rose);
        tvRose.setText(roundedRose+"%");
        // Only a positive change gets the gains background; zero and negative changes both show
        // drop.
        if(item.getChange_daily() > 0){
            tvRose.setBackgroundResource(R.mipmap.gains);
        }else {
            tvRose.setBackgroundResource(R.mipmap.drop);
        }
    }
}
