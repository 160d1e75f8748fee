/*
 * Unwraps each Result that an RxJava stream emits: when the success flag is true its data goes to
 * getData, otherwise its msg goes to error. Any error the stream signals is logged and reported to
 * error with the fixed NETWORK_ERROR text, so callers handle both kinds of failure in one place.
 * Subclasses must implement getData and may override error, which does nothing by default.
 */
package com.qh.scrblibrary.http;

import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调：拆开 Result，成功时把 data 交给 getData，失败时把 msg 交给 error
 */
public abstract class BaseObserver<T> implements Observer<Result<T>> {

    /**
     * 网络失败时的提示
     */
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // Only the success flag decides the path; code is not looked at, and a success with no
        // data still calls getData with null.
        if (result.isSuccess()) {
            getData(result.getData());
        } else {
            error(result.getMsg());
        }
    }

    /**
     * Errors the stream signals never carry a server msg, so error always receives NETWORK_ERROR
     * here.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.d(BaseObserver.class, "onError: " + e);
        error(NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求成功
     *
     * @param data Result 中的 data
     */
    protected abstract void getData(T data);

    /**
     * 请求失败（服务端返回失败或网络异常），默认什么都不做
     *
     * @param msg 失败原因
     */
    public void error(String msg) {
    }
}
