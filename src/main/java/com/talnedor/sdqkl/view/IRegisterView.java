/*
 * Registration contract. The view supplies phone, a parameter map, verification code and password.
 * It receives the code-sending outcome, user data, a login result and a register result, each as a
 * separate callback, plus dialog show and dismiss calls.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface IRegisterView extends IBaseView {
    String getPhone();

    Map<String, Object> getMap();

    String getCode();

    String getPassword();

    void resultSendCode(boolean send);

    void resultData(UserInfo userInfo);

    void loginResult(UserInfo userInfo);

    void register(UserInfo userInfo);

    void showDialogView();

    void dismissDialogView();
}
