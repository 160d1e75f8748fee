/*
 * Reads a user's sign-in list, signs the user in and asks whether they have signed, each by user
 * id, and reports to an OnLoadListener. loadSignList uses BaseObserver and delivers the parsed
 * list. signNow and hasSign use BaseObserverTwo and deliver the whole Result, so the caller reads
 * its status. All three pass errors on after the base observer's own handling.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.BaseObserverTwo;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;

public class SignModel implements ISignModel {
    @Override
    public void loadSignList(long userId, final OnLoadListener<List<SignInfo>> loadListener) {
        // The list is delivered as received.
        ApiManager.getSignList(userId).compose(RxSchedulers.<List<SignInfo>>compose())
                .subscribe(new BaseObserver<List<SignInfo>>() {
                    @Override
                    protected void getData(List<SignInfo> list) {
                        loadListener.onComplete(list);
                    }

                    @Override
                    public void error(String msg) {
                        // The base observer sees the error before the listener does.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void signNow(long userId, final OnLoadListener<Result> loadListener) {
        ApiManager.signNow(userId).compose(RxSchedulers.<Result>compose())
                .subscribe(new BaseObserverTwo<Result>() {
                    @Override
                    protected void getData(Result result) {
                        loadListener.onComplete(result);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void hasSign(long userId, final OnLoadListener<Result> loadListener) {
        // This follows the same path as signNow but against the hasSign endpoint; the Result is
        // not read here.
        ApiManager.hasSign(userId).compose(RxSchedulers.<Result>compose())
                .subscribe(new BaseObserverTwo<Result>() {
                    @Override
                    protected void getData(Result result) {
                        loadListener.onComplete(result);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
