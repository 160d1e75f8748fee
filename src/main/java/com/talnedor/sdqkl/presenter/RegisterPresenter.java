/*
 * Drives the phone sign-up screen. Each public method reads input from the attached view, adds
 * fixed fields, passes the request to a RegisterModel built in the constructor, and routes the
 * asynchronous result or error text back to the view. Callbacks look up the view again before
 * using it, because it may have gone away by the time the model answers. Sending a code,
 * registering, logging in and loading a user are independent calls, and the presenter keeps no
 * state between them beyond the model.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IRegisterModel;
import com.talnedor.sdqkl.model.RegisterModel;
import com.talnedor.sdqkl.view.IRegisterView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter<T extends IRegisterView> extends BasePresenter<T> {

    private IRegisterModel iRegisterModel;

    public RegisterPresenter() {
        iRegisterModel = new RegisterModel();
    }

    /**
     * Requests a verification code for the view's phone number; the boolean outcome goes to
     * resultSendCode and a failure message goes to showError.
     */
    public void getCode() {
        if ((baseView.get() != null) && (iRegisterModel != null)) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", baseView.get().getPhone());
            // Type 1 and the project and name tags are fixed fields sent with every code request.
            map.put("type", 1);
            map.put("project", "SD");
            map.put("name","kubi");
            iRegisterModel.getCode(map, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    if (baseView.get() == null) return;
                    baseView.get().resultSendCode(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().showError(error);
                }
            });
        }
    }

    /**
     * Shows the progress dialog before sending. Only the error path dismisses it here, while
     * success hands the UserInfo to the view's register method.
     */
    public void register() {
        if ((baseView.get() != null) && (iRegisterModel != null)) {
            baseView.get().showDialogView();
            Map<String, Object> map = new HashMap<>();
            map.put("phone", baseView.get().getPhone());
            map.put("password", baseView.get().getPassword());
            // confirmPassword is filled from the same getPassword call, so it always equals
            // password.
            map.put("confirmPassword", baseView.get().getPassword());
            map.put("code", baseView.get().getCode());
            map.put("type", 1);
            // The project tag here is SDNews, not the SD tag used when requesting a code.
            map.put("project", "SDNews");
            iRegisterModel.register(map, new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    baseView.get().register(userInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().dismissDialogView();
                    baseView.get().showError(error);
                }
            });
        }
    }


    /**
     * Sends the view's own prepared map as the login parameters, and both outcomes dismiss the
     * dialog before reporting.
     */
    public void login(){
        if ((baseView.get() != null) && (iRegisterModel != null)) {
            iRegisterModel.login(baseView.get().getMap(), new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    baseView.get().dismissDialogView();
                    baseView.get().loginResult(userInfo);

                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    baseView.get().dismissDialogView();
                    baseView.get().showError(error);
                }
            });
        }
    }

    /**
     * Fetches the user with the given id and passes the result to resultData.
     */
    public void loadUser(long userId) {
        if ((baseView.get() != null) && (iRegisterModel != null)) {
            iRegisterModel.loadUser(userId, new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    baseView.get().resultData(userInfo);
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
