/*
 * Callback contract for a screen that shows market chart data, plus calls to show and hide a
 * loading indicator.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MarketInfo;

public interface IChartView extends IBaseView {
    void showLoading();

    void hideLoading();

    void showData(MarketInfo marketInfo);
}
