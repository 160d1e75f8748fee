/*
 * Fetches a BaseUrlInfo through a SplashModel with no arguments and hands it, or the error text,
 * to the attached ISplashView.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.ISplashModel;
import com.quanevan.qkldka.model.SplashModel;
import com.quanevan.qkldka.view.ISplashView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public class SplashPresenter<T extends ISplashView> extends BasePresenter {
    private ISplashModel iSplashModel = new SplashModel();
    /**
     * Skips the request entirely when no view is attached.
     */
    public void load(){
        if (baseView.get() != null && iSplashModel != null){
            iSplashModel.load(new OnLoadListener<BaseUrlInfo>() {
                @Override
                public void onComplete(BaseUrlInfo baseUrlInfo) {
                    // The view is fetched again because the reply may come after it has been
                    // detached, in which case nothing is delivered.
                    if (baseView.get() == null) return;
                    ((ISplashView) baseView.get()).showResult(baseUrlInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISplashView) baseView.get()).showError(error);
                }
            });
        }
    }
}
