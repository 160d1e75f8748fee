/*
 * Wraps three sign-in requests on one SignModel: loading the sign history, signing now, and
 * checking whether the user has signed. Each takes the user id from the caller and routes its
 * reply to a different view method: the list goes to showResult, the sign outcome to signState,
 * and the check to showIsSign. Errors from all three go to showError, and none of them shows a
 * dialog.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.ISignModel;
import com.quanevan.qkldka.model.SignModel;
import com.quanevan.qkldka.view.ISignView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.SignInfo;

import java.util.List;

public class SignPresenter<T extends ISignView> extends BasePresenter {
    private ISignModel iSignModel = new SignModel();
    /**
     * Does nothing if no view is attached, so the request is not sent at all.
     */
    public void loadSignList(long userId){
        if (baseView.get() != null && iSignModel != null){
            iSignModel.loadSignList(userId, new OnLoadListener<List<SignInfo>>() {
                @Override
                public void onComplete(List<SignInfo> signInfos) {
                    // Re-checks the view, since it may have been detached while the request ran.
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).showResult(signInfos);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).showError(error);
                }
            });
        }
    }

    /**
     * The Boolean reply goes to signState, kept apart from hasSign's showIsSign so the view can
     * tell a fresh sign-in from a status check.
     */
    public void signNow(long userId){
        if (baseView.get() != null && iSignModel != null){
            iSignModel.signNow(userId, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).signState(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).showError(error);
                }
            });
        }
    }

    /**
     * Only queries the status; unlike signNow, its reply is passed to showIsSign.
     */
    public void hasSign(long userId){
        if (baseView.get() != null && iSignModel != null){
            iSignModel.hasSign(userId, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).showIsSign(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((ISignView) baseView.get()).showError(error);
                }
            });
        }
    }
}
