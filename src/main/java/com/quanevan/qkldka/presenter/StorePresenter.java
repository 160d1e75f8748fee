/*
 * Passes a parameter map built by the caller to a StoreModel and delivers the NewInfo result, or
 * the error text, to the attached IStoreView.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.IStoreModel;
import com.quanevan.qkldka.model.StoreModel;
import com.quanevan.qkldka.view.IStoreView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.Map;

public class StorePresenter<T extends IStoreView> extends BasePresenter {
    private IStoreModel iStoreModel = new StoreModel();

    /**
     * The map is forwarded as is; this presenter adds no keys and does not check the contents, so
     * the caller decides what is sent.
     */
    public void loadTalk(Map<String , Object> map){
        if (baseView.get() != null && iStoreModel != null){
            iStoreModel.loadTalk(map, new OnLoadListener<NewInfo>() {
                @Override
                public void onComplete(NewInfo newInfo) {
                    // Re-checked in the callback because the view may be gone once the reply
                    // arrives.
                    if (baseView.get() == null) return;
                    ((IStoreView) baseView.get()).showResult(newInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IStoreView) baseView.get()).showError(error);
                }
            });
        }
    }
}
