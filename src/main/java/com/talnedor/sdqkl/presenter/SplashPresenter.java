/*
 * Pairs an ISplashView with a SplashModel that the constructor creates and keeps in a private
 * field.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.model.ISplashModel;
import com.talnedor.sdqkl.model.SplashModel;
import com.talnedor.sdqkl.view.ISplashView;
import com.qh.scrblibrary.base.BasePresenter;

public class SplashPresenter <T extends ISplashView> extends BasePresenter<T>{

    private ISplashModel iSplashModel;

    public SplashPresenter() {
        iSplashModel = new SplashModel();
    }

    public void load(){
    }

}
