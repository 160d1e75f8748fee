/*
 * Loads a talk list with the caller's parameters through the same ApiManager endpoint that search
 * uses and passes the MineTalk reply to an OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class SudiModel implements ISudiModel {
    @Override
    public void loadTalk(Map<String, Object> map, final OnLoadListener<MineTalk> loadListener) {
        ApiManager.getTalkListByProject(map).compose(RxSchedulers.<MineTalk>compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // The base observer handles the error first, and the listener then gets a
                        // fixed failure text instead of the server's message.
                        loadListener.onError("加载失败！");
                    }
                });
    }
}
