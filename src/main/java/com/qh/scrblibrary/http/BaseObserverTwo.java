/*
 * Passes each emitted object, such as WebURLCXX, straight to getData without checking any success
 * flag; errors the stream signals are logged and turned into the shared NETWORK_ERROR text given
 * to error.
 */
package com.qh.scrblibrary.http;

import com.qh.scrblibrary.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调：把整个返回对象交给 getData，是否成功由调用者自己判断
 */
public abstract class BaseObserverTwo<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // No unwrapping, so the caller must check the reply's own code or status fields.
        getData(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d(BaseObserverTwo.class, "onError: " + e);
        error(BaseObserver.NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 收到返回对象
     */
    protected abstract void getData(T data);

    /**
     * 网络异常，默认什么都不做
     *
     * @param msg 失败原因
     */
    public void error(String msg) {
    }
}
