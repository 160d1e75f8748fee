/*
 * Login screen contract. The view supplies a phone number and a parameter map, and receives the
 * code-sending outcome, user data through two callbacks, and dialog show and dismiss calls.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface ILoginView extends IBaseView {
    String phone();

    Map<String, Object> getMap();

    void resultSendCode(boolean send);

    void resultData(UserInfo userInfo);

    void showResult(UserInfo userInfo);

    void dismissDialogView();

    void showDialogView();
}
