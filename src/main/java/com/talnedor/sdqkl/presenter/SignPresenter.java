/*
 * Handles daily sign-in for an ISignView. It can load a user's sign-in history, sign in now, or
 * check whether the user has already signed in, each through a SignModel keyed by user id. Every
 * method calls the model asynchronously and forwards the result or error text to the view.
 * Delivery depends on isFinish, which onCreate clears and onDestroy sets, rather than on a fresh
 * check of the view.
 */
package com.talnedor.sdqkl.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.ISignModel;
import com.talnedor.sdqkl.model.SignModel;
import com.talnedor.sdqkl.view.ISignView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;

public class SignPresenter<T extends ISignView> extends BasePresenter<T> {

    private ISignModel iSignModel;
    // Set once the owner is destroyed so late callbacks don't reach the view
    private boolean isFinish = false;

    public SignPresenter() {
        iSignModel = new SignModel();
    }

    /**
     * Loads the sign-in records for userId and passes the list to showResult.
     */
    public void loadSignList(long userId){
        if (baseView.get() != null && iSignModel!=null){
            iSignModel.loadSignList(userId, new OnLoadListener<List<SignInfo>>() {
                @Override
                public void onComplete(List<SignInfo> signInfos) {
                    if (!isFinish){
                        baseView.get().showResult(signInfos);
                    }

                }

                @Override
                public void onError(String error) {
                    if (!isFinish){
                        baseView.get().showError(error);
                    }

                }
            });

        }
    }


    /**
     * Submits a sign-in for userId; the returned Result goes to signState.
     */
    public void signNow(long userId){
        if (baseView.get() != null && iSignModel!=null){
            iSignModel.signNow(userId, new OnLoadListener<Result>() {
                @Override
                public void onComplete(Result result) {
                    if (!isFinish){
                        baseView.get().signState(result);
                    }
                }

                @Override
                public void onError(String error) {
                    if (!isFinish){
                        baseView.get().showError(error);
                    }
                }
            });
        }
    }


    /**
     * Asks whether userId has already signed in; the Result goes to showIsSign and is not
     * interpreted here.
     */
    public void hasSign(long userId){
        if (baseView.get() != null && iSignModel!=null){
            iSignModel.hasSign(userId, new OnLoadListener<Result>() {
                @Override
                public void onComplete(Result result) {
                    if (!isFinish){
                        baseView.get().showIsSign(result);
                    }

                }

                @Override
                public void onError(String error) {
                    if (!isFinish){
                        baseView.get().showError(error);
                    }

                }
            });
        }
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Set after super.onDestroy so that any model callback arriving later is dropped.
        isFinish = true;
    }
}
