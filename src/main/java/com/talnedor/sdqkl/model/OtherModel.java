/*
 * Loads a user by id and a single talk by id through ApiManager's Rx streams, and each result goes
 * to an OnLoadListener. loadUserInfo uses BaseObserver and forwards its error messages; loadTalk
 * uses BaseObserverTwo, receives a wrapping Result and unwraps it with getData before delivery.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.BaseObserverTwo;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

/**
 * Model for another user's page: their profile and their talks.
 */
public class OtherModel implements IOtherModel {
    @Override
    public void loadUserInfo(long userId, final OnLoadListener<UserInfo> loadListener) {
        ApiManager.getUserInfoById(userId).compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // The base observer handles the error before the message reaches the
                        // listener.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void loadTalk(long id, final OnLoadListener<MineTalk> loadListener) {
        ApiManager.getTalkById(id).compose(RxSchedulers.<Result<MineTalk>>compose())
                .subscribe(new BaseObserverTwo<Result<MineTalk>>() {
                    @Override
                    protected void getData(Result<MineTalk> result) {
                        // The listener gets only the MineTalk inside the Result, not its status or
                        // message.
                        loadListener.onComplete(result.getData());
                    }
                });
    }
}
