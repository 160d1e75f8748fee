/*
 * Forwards a parameter map built by the caller to a SudiModel and delivers the MineTalk reply to
 * resultTalk, or the error text to showError, on the attached ISudiView.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.ISudiModel;
import com.quanevan.qkldka.model.SudiModel;
import com.quanevan.qkldka.view.ISudiView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class SudiPresenter<T extends ISudiView> extends BasePresenter {
    private ISudiModel iSudiModel = new SudiModel();

    /**
     * Nothing is added to the map or checked in it; with no view attached, the request is not
     * made.
     */
    public void loadTalk(Map<String , Object> map){
        if (baseView.get() != null && iSudiModel != null){
            iSudiModel.loadTalk(map, new OnLoadListener<MineTalk>() {
                @Override
                public void onComplete(MineTalk mineTalk) {
                    // The view is read again here, since it may have been detached before the
                    // reply came.
                    if (baseView.get() == null) return;
                    ((ISudiView) baseView.get()).resultTalk(mineTalk);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISudiView) baseView.get()).showError(error);
                }
            });
        }
    }
}
