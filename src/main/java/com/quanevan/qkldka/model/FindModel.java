/*
 * Loads recommended users and recommended talks and changes follows. Each method subscribes a
 * BaseObserver to an ApiManager Observable after RxSchedulers.compose(). Successful payloads go
 * straight to onComplete. On error, loadUser and attention pass on the server message, while
 * loadTalk replaces it with a fixed message, so the listener cannot see the cause there.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

public class FindModel implements IFindModel {
    @Override
    public void loadUser(long userId, final OnLoadListener<List<UserInfo>> loadListener) {
        // Only the given user id is sent, and the returned list reaches the listener unchanged,
        // empty or not.
        ApiManager.getRecommandUserList(userId)
                .compose(RxSchedulers.<List<UserInfo>>compose())
                .subscribe(new BaseObserver<List<UserInfo>>() {
                    @Override
                    protected void getData(List<UserInfo> list) {
                        loadListener.onComplete(list);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void loadTalk(Map<String, Object> params, final OnLoadListener<MineTalk> loadListener) {
        // Same request and error handling as HomeModel.loadTalk.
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
                        // super.error still receives the real message, so the base class sees it
                        // even though the listener gets the fixed text.
                        loadListener.onError("加载失败！");
                    }
                });
    }

    @Override
    public void attention(long userId, long toUserId, boolean type, final OnLoadListener<Boolean> loadListener) {
        // The type flag goes to the server unchanged.
        ApiManager.attention(userId, toUserId, type)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }
}
