/*
 * Loads talk content for an IStoreView: loadTalk passes the caller's parameter map to a StoreModel
 * and sends the NewInfo result or error text to the view, as long as a view is still attached when
 * the answer arrives.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IStoreModel;
import com.talnedor.sdqkl.model.StoreModel;
import com.talnedor.sdqkl.view.IStoreView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.Map;

public class StorePresenter<T extends IStoreView> extends BasePresenter<T> {

    private IStoreModel iStoreModel;

    public StorePresenter() {
        iStoreModel = new StoreModel();
    }

    /**
     * Nothing is sent if no view is attached at call time, and the map is forwarded as given.
     */
    public void loadTalk(Map<String, Object> map){
        if (baseView.get() != null && iStoreModel != null){
            iStoreModel.loadTalk(map, new OnLoadListener<NewInfo>() {
                @Override
                public void onComplete(NewInfo newInfo) {
                    if (baseView.get() == null) return;
                    baseView.get().showResult(newInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().showError(error);
                }
            });
        }
    }
}
