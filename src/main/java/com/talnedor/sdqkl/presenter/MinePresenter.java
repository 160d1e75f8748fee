/*
 * Loads the signed-in user's profile and cancels that user's account. Both methods read the user
 * from the view's getUser, make one MineModel call, and pass the result or error back to the
 * IMineView when it is still attached.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IMineModel;
import com.talnedor.sdqkl.model.MineModel;
import com.talnedor.sdqkl.view.IMineView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

public class MinePresenter<T extends IMineView> extends BasePresenter {

    private IMineModel iMineModel;

    public MinePresenter() {
        this.iMineModel = new MineModel();
    }

    // 加载用户信息
    public void loadUser() {
        if (baseView.get() == null) {
            return;
        }
        if (iMineModel == null) {
            return;
        }
        // The user object is taken from the view each time, so the view decides which account is
        // loaded.
        iMineModel.loadUser(((IMineView) baseView.get()).getUser(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo results) {
                if (baseView.get() == null) return;
                ((IMineView) baseView.get()).showResult(results);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IMineView) baseView.get()).showError(error);
            }
        });

    }

    // 注销账户
    public void cancelAccount() {
        if (baseView.get() == null) {
            return;
        }
        if (iMineModel == null) {
            return;
        }
        // The model's Boolean reports whether cancellation succeeded and is forwarded as is; error
        // text goes to showError instead.
        iMineModel.cancelAccount(((IMineView) baseView.get()).getUser(), new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                // A null view here means the screen left before the answer came back, so the
                // outcome is dropped.
                if (baseView.get() == null) return;
                ((IMineView) baseView.get()).cancelAccount(state);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IMineView) baseView.get()).showError(error);
            }
        });
    }
}
