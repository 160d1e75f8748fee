/*
 * Loads a follow or fan list and checks or changes follow state. Each method passes an ApiManager
 * Observable through RxSchedulers.compose(), subscribes with BaseObserver and hands the payload or
 * error message to an OnLoadListener. All three methods pass the observer's error message through
 * unchanged, after calling super.error.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class FollowModel implements IFollowModel {
    @Override
    public void loadFollow(Map<String, Object> map, final OnLoadListener<FansInfo> loadListener) {
        // The map is forwarded as given; the listener receives the FansInfo payload taken from
        // inside the Result.
        ApiManager.getUserFollowList(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<FansInfo>() {
                    @Override
                    protected void getData(FansInfo fansInfo) {
                        loadListener.onComplete(fansInfo);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void attention(long userId, long targetId, boolean type, final OnLoadListener<Boolean> loadListener) {
        // Forwards the boolean flag unchanged with both ids; the listener gets the Boolean payload
        // from the reply.
        ApiManager.attention(userId,targetId,type).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void isAttention(long userId, long targetId, int position, final OnLoadListener<Boolean> loadListener) {
        ApiManager.isAttention(userId,targetId).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }
                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // super.error runs before the listener is told, matching the other error
                        // overrides.
                        loadListener.onError(msg);
                    }
    });
    }
}
