/*
 * Supplies a transformer that subscribes upstream on the io scheduler and delivers on the Android
 * main thread, so requests run off the UI thread and observers can touch views.
 */
package com.qh.scrblibrary.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程执行，结果回到主线程（回调里要操作界面）
 */
public class RxSchedulers {

    /**
     * 原样转发数据，只切换线程。返回原始类型，以便任何 Observable 都能 compose
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer compose() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn sets where the request runs; observeOn moves every later onNext,
                // onError and onComplete onto the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
