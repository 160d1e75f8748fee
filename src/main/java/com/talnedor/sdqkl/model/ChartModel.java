/*
 * Loads market data by enqueueing ApiManager.getMarketDatas. It reports the MarketInfo, or a fixed
 * failure message, to the listener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.http.entity.ResultMarket;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartModel implements IChartModel {
    @Override
    public void load(Map<String, Object> map, OnLoadListener<MarketInfo> loadListener) {
        ApiManager.getMarketDatas(map).enqueue(new Callback<ResultMarket<MarketInfo>>() {
            @Override
            public void onResponse(Call<ResultMarket<MarketInfo>> call, Response<ResultMarket<MarketInfo>> response) {
                // Retrofit calls onResponse for error statuses too, with a null body. For example,
                // a 500 reply lands here and goes to onError.
                if(response!=null && response.body()!=null){
                    loadListener.onComplete(response.body().getData());
                } else {
                    loadListener.onError("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResultMarket<MarketInfo>> call, Throwable t) {
                // Network or conversion failures get the same message and the Throwable is
                // dropped, so the listener cannot tell the cases apart.
                loadListener.onError("加载失败");
            }
        });
    }
}
