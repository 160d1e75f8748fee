/*
 * Runs a talk search with the caller's parameters through ApiManager's Rx stream and passes the
 * MineTalk reply or the error text to an OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class SearchModel implements ISearchModel {
    @Override
    public void load(Map<String, Object> map, final OnLoadListener<MineTalk> loadListener) {
        ApiManager.getTalkListByProject(map).compose(RxSchedulers.<MineTalk>compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        // The base observer handles the error first, and the listener then gets
                        // the same message unchanged.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
