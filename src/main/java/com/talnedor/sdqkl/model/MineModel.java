/*
 * Fetches a user's profile and deletes an account through ApiManager, passing each outcome to an
 * OnLoadListener. Both calls follow the same Rx path: the shared RxSchedulers transformer, then a
 * BaseObserver whose getData forwards the data, and an error override that reports the message.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

public class MineModel implements IMineModel {
    @Override
    public void loadUser(long uid, final OnLoadListener<UserInfo> loadListener) {
        ApiManager.getUserInfoById(uid).compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // The base observer's error handling runs before the listener sees the
                        // message, in both methods.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void cancelAccount(long userId, final OnLoadListener<Boolean> loadListener) {
        // The server's Boolean goes to the listener as is.
        ApiManager.deleteByUserId(userId).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // On failure no Boolean is delivered; only onError fires.
                        loadListener.onError(msg);
                    }
                });
    }
}
