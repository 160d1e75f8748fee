/*
 * Drives the register screen by reading form values from the attached IRegisterView, handing them
 * to a RegisterModel, and pushing each outcome back to the view. It offers four independent
 * requests: sending a verification code, registering, logging in and loading a user by id. Each
 * method checks that baseView yields a view before doing anything, and each callback checks again
 * before touching it. register() is the only method that shows a progress dialog, while login()
 * and the register error path dismiss it.
 */
package com.quanevan.qkldka.presenter;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.model.IRegisterModel;
import com.quanevan.qkldka.model.RegisterModel;
import com.quanevan.qkldka.view.IRegisterView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter<T extends IRegisterView> extends BasePresenter {
    /**
     * Set once at declaration and never reassigned in this class, so every request goes through
     * the same model instance.
     */
    private IRegisterModel  iRegisterModel = new RegisterModel();
    public void getCode(){
        // Returns silently when no view is attached, so a call made before attachment is dropped
        // rather than queued.
        if (baseView.get()!=null && iRegisterModel != null){
            Map<String , Object> map = new HashMap<>();
            // Key names and constant values are handed to the model unchanged; type is fixed at 1
            // and project at "qkldk" for the code request.
            map.put("phone",((IRegisterView) baseView.get()).getPhone());
            map.put("type" , 1);
            map.put("project" , "qkldk");
            iRegisterModel.getCode(map, new OnLoadListener<Boolean>() {
                @Override
                public void onComplete(Boolean aBoolean) {
                    // The view is looked up again rather than captured, because the reply may
                    // arrive after the view has been detached, and then nothing is delivered.
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).resultSendCode(aBoolean);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).showError(error);
                }
            });
        }
    }
    public void register(){
        if (baseView.get()!=null && iRegisterModel != null){
            ((IRegisterView) baseView.get()).showDialogView();
            Map<String , Object> map = new HashMap<>();
            map.put("phone",((IRegisterView) baseView.get()).getPhone());
            map.put("password" , ((IRegisterView) baseView.get()).getPassword());
            map.put("confirmPassword" ,((IRegisterView) baseView.get()).getPassword());
            map.put("code" , ((IRegisterView) baseView.get()).getCode());
            map.put("type" , 1);
            map.put("project" , "BTC");
            iRegisterModel.register(map, new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).register(userInfo);
                }

                @Override
                public void onError(String error) {
                    // Closes the dialog opened at the start of register() before the error is
                    // reported.
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).dismissDialogView();
                    ((IRegisterView) baseView.get()).showError(error);
                }
            });

        }
    }

    /**
     * Unlike register(), this never calls showDialogView(), yet it dismisses on both outcomes;
     * because a successful register() leaves its dialog open, a login that follows it closes that
     * dialog.
     */
    public void login(){
        if (baseView.get() != null && iRegisterModel != null){
            // The login parameters come ready-made from the view's getMap() instead of being
            // assembled here.
            iRegisterModel.login(((IRegisterView) baseView.get()).getMap(), new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).dismissDialogView();
                    ((IRegisterView) baseView.get()).loginResult(userInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).dismissDialogView();
                    ((IRegisterView) baseView.get()).showError(error);
                }
            });
        }
    }

    /**
     * The id comes from the caller, not the view, and the loaded user is delivered through
     * resultData().
     */
    public void loadUser(long id){
        if (baseView.get()!=null && iRegisterModel != null){
            iRegisterModel.loadUser(id, new OnLoadListener<UserInfo>() {
                @Override
                public void onComplete(UserInfo userInfo) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).resultData(userInfo);
                }

                @Override
                public void onError(String error) {
                    if (baseView.get() == null) return;
                    ((IRegisterView) baseView.get()).showError(error);
                }
            });
        }
    }

}
