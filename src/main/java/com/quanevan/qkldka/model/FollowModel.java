/*
 * Loads the follow list and checks or changes a follow, each through an ApiManager Observable
 * composed with RxSchedulers.compose() and observed by a BaseObserver. Payloads pass to onComplete
 * unchanged. Errors run BaseObserver's handling first and then hand the same message to onError.
 * Each call is independent, so a caller wanting the follow state after attention must call
 * isAttention itself.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.http.ApiManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class FollowModel implements IFollowModel {


    @Override
    public void loadFollow(Map<String, Object> params, final OnLoadListener<FansInfo> loadListener) {
        // The params map is forwarded as given, so every query key must already be in it.
        ApiManager.getUserFollowList(params)
                .compose(RxSchedulers.<FansInfo>compose())
                .subscribe(new BaseObserver<FansInfo>() {
                    @Override
                    protected void getData(FansInfo info) {
                        loadListener.onComplete(info);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void attention(long userId, long toUserId, boolean type, final OnLoadListener<Boolean> loadListener) {
        // Same request and handling as FindModel.attention and DetailModel.attention.
        ApiManager.attention(userId, toUserId, type)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void isAttention(long userId, long toUserId, int fansId, final OnLoadListener<Boolean> loadListener) {
        // The request carries only userId and toUserId.
        ApiManager.isAttention(userId, toUserId)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }
                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }
}
