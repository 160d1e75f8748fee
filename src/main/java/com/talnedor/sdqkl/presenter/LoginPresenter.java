/*
 * Handles sign-in, loading a user profile by id, and requesting a verification code for a phone
 * number. Each method checks for an attached view and the LoginModel, then issues one model call;
 * the login request reads its parameters from the view and shows a dialog that both callbacks
 * dismiss before reporting.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.ILoginModel;
import com.talnedor.sdqkl.model.LoginModel;
import com.talnedor.sdqkl.view.ILoginView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter<T extends ILoginView> extends BasePresenter {
    private ILoginModel iLoginModel;

    public LoginPresenter() {
        this.iLoginModel = new LoginModel();
    }

    /**
     * showDialogView runs before the request, so every outcome path that still has a view must
     * call dismissDialogView, as both callbacks do.
     */
    public void login() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iLoginModel) {
            return;
        }
        ((ILoginView) baseView.get()).showDialogView();
        // The login parameters come from the view's getMap at call time, so the form must be
        // filled in before login is called.
        iLoginModel.load(((ILoginView) baseView.get()).getMap(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo result) {
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).dismissDialogView();
                ((ILoginView) baseView.get()).showResult(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).dismissDialogView();
                ((ILoginView) baseView.get()).showError(error);
            }
        });
    }

    public void loadUser(long id) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iLoginModel) {
            return;
        }
        // Unlike login, no dialog is shown, and the result goes to resultData rather than
        // showResult, so the view can tell a profile load from a sign-in.
        iLoginModel.loadUser(id, new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo user) {
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).resultData(user);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iLoginModel) {
            return;
        }
        // The request carries the phone number from the view plus fixed type, name and project
        // values; ModifyPresenter.sendCode sends the same keys with type 2 instead of 3.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ((ILoginView) baseView.get()).phone());
        map.put("type", 3);
        map.put("name", "kubi");
        map.put("project", "SD");
        iLoginModel.getCode(map, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean res) {
                // The Boolean only reports whether the code request succeeded; the code itself is
                // not returned here.
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).resultSendCode(res);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((ILoginView) baseView.get()).showError(error);
            }
        });

    }

}
