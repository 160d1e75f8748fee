/*
 * Loads a news list with the caller's parameters through ApiManager's Rx stream and passes the
 * NewInfo reply to an OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class StoreModel implements IStoreModel {
    @Override
    public void loadTalk(Map<String, Object> map, final OnLoadListener<NewInfo> listener) {
        ApiManager.getNewListByProject(map).compose(RxSchedulers.<NewInfo>compose())
                .subscribe(new BaseObserver<NewInfo>() {
                    @Override
                    protected void getData(NewInfo newInfo) {
                        listener.onComplete(newInfo);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // The server's message is dropped after the base observer handles it, and
                        // the listener always gets the same fixed failure text.
                        listener.onError("加载失败");
                    }
                });
    }
}
