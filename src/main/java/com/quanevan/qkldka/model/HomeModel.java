/*
 * Supplies chart data through an enqueued Retrofit Call, and recommended talks through an RxJava
 * Observable wrapped in Result. Both paths report failure with the same fixed message, so the
 * listener never sees a server or network error text.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.http.ApiManager;
import com.qh.scrblibrary.entity.KChartBean;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel implements IHomeModel {
    @Override
    public void loadChart(final OnLoadListener<List<KChartBean>> loadListener) {
        // Same request as ChartModel.load. A missing body is likewise reported as a failed load.
        Call<List<KChartBean>> call = ApiManager.getMarketData();
        call.enqueue(new Callback<List<KChartBean>>() {
            @Override
            public void onResponse(Call<List<KChartBean>> call, Response<List<KChartBean>> response) {
                if (response == null || response.body() == null) {
                    // A null response and a null body both land here; onFailure below sends the
                    // identical message.
                    loadListener.onError("加载失败！");
                    return;
                }
                loadListener.onComplete(response.body());
            }

            @Override
            public void onFailure(Call<List<KChartBean>> call, Throwable t) {
                loadListener.onError("加载失败！");
            }
        });
    }

    @Override
    public void loadTalk(Map<String, Object> params, final OnLoadListener<MineTalk> loadListener) {
        // Same request as FindModel.loadTalk; the params map is forwarded unchanged.
        ApiManager.getRecommandTalk(params)
                .compose(RxSchedulers.<MineTalk>compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        // The real message still goes to super.error first; only the listener gets
                        // the fixed text.
                        loadListener.onError("加载失败！");
                    }
                });
    }
}
