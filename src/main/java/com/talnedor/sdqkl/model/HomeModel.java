/*
 * Supplies a market chart load and a project talk list load. loadChart enqueues a Retrofit Call
 * and checks the response itself, while loadTalk subscribes to an Observable through
 * RxSchedulers.compose() with BaseObserver. Both report a fixed failure text on error.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.ResultMarket;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel implements IHomeModel {

    @Override
    public void loadChart(Map<String, Object> map, final OnLoadListener<MarketInfo> loadListener) {
        ApiManager.getMarketDatas(map).enqueue(new Callback<ResultMarket<MarketInfo>>() {
            @Override
            public void onResponse(Call<ResultMarket<MarketInfo>> call, Response<ResultMarket<MarketInfo>> response) {
                // A non-2xx reply reaches onResponse with a null body, so it is reported as a
                // failure rather than passed on.
                if(response!=null && response.body()!=null){
                    loadListener.onComplete(response.body().getData());
                } else {
                    loadListener.onError("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResultMarket<MarketInfo>> call, Throwable t) {
                // Network or conversion failures give the same text as a bad reply, as in
                // ChartModel.
                loadListener.onError("加载失败");
            }
        });
    }

    @Override
    public void loadTalk(Map<String, Object> map, final OnLoadListener<MineTalk> loadListener) {
        ApiManager.getTalkListByProject(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // The observer's message is replaced by the fixed text, so the listener
                        // cannot tell failures apart.
                        loadListener.onError("加载失败！");
                    }
                });
    }
}
