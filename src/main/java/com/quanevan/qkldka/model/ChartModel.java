/*
 * Loads market chart data by enqueuing the Call from ApiManager.getMarketData. It passes the body
 * list to onComplete, or a fixed failure message to onError.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.http.ApiManager;
import com.qh.scrblibrary.entity.KChartBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartModel implements IChartModel {
    @Override
    public void load(final OnLoadListener<List<KChartBean>> loadListener) {
        Call<List<KChartBean>> call = ApiManager.getMarketData();
        call.enqueue(new Callback<List<KChartBean>>() {
            @Override
            public void onResponse(Call<List<KChartBean>> call, Response<List<KChartBean>> response) {
                // Retrofit gives a missing body for non-2xx statuses. That case is reported as a
                // failed load.
                if (response == null || response.body() == null) {
                    // The same message is used here and in onFailure, so the listener cannot tell
                    // a bad status from a network error.
                    loadListener.onError("加载失败");
                    return;
                }
                // An empty list is still a non-null body and goes to onComplete.
                loadListener.onComplete(response.body());
            }

            @Override
            public void onFailure(Call<List<KChartBean>> call, Throwable t) {
                loadListener.onError("加载失败");
            }
        });
    }
}
