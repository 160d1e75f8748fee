/*
 * Binds an IShareView presenter to a ShareModel that the constructor creates and keeps in a
 * private field.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.model.IShareModel;
import com.talnedor.sdqkl.model.ShareModel;
import com.talnedor.sdqkl.view.IShareView;
import com.qh.scrblibrary.base.BasePresenter;

public class SharePresenter<T extends IShareView> extends BasePresenter<T>{
    private IShareModel iShareModel;

    public SharePresenter() {
        iShareModel = new ShareModel();
    }

    public void load(){
    }
}
