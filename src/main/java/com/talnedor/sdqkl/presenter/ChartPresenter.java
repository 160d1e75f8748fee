/*
 * Fetches market data for a chart screen: loadData passes the caller's parameters to a ChartModel
 * created in the constructor. When the model answers, the presenter hides the view's loading
 * indicator and then hands the view either the MarketInfo result or the error text, so the view
 * must already be attached through BasePresenter when loadData is called.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.ChartModel;
import com.talnedor.sdqkl.model.IChartModel;
import com.talnedor.sdqkl.view.IChartView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MarketInfo;

import java.util.Map;

public class ChartPresenter<T extends IChartView> extends BasePresenter {
    private IChartModel iChartModel;

    public ChartPresenter() {
        this.iChartModel = new ChartModel();
    }

    public void loadData(Map<String, Object> params) {
        // With no attached view the request is skipped entirely, so nothing is fetched that could
        // never be shown.
        if (null == baseView.get()) {
            return;
        }
        if (null == iChartModel) {
            return;
        }
        iChartModel.load(params, new OnLoadListener<MarketInfo>() {
            @Override
            public void onComplete(MarketInfo result) {
                // The view can be gone by the time the answer arrives, so each callback re-reads
                // baseView and drops the outcome if it yields null; the cast only works when the
                // attached view implements IChartView.
                if (baseView.get() == null) return;
                ((IChartView) baseView.get()).hideLoading();
                ((IChartView) baseView.get()).showData(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IChartView) baseView.get()).hideLoading();
                ((IChartView) baseView.get()).showError(error);
            }
        });
    }


}
