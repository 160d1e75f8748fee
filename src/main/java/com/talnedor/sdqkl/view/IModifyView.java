/*
 * Password-change contract. The view supplies phone, password, confirmation password and
 * verification code, and receives the outcome of sending the code, the modify Result and dialog
 * toggles.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.http.entity.Result;

public interface IModifyView extends IBaseView {
    String getPhone();

    String getPassword();

    String getConfirmPassword();

    String getCode();

    void resultCode(Boolean result);

    void modify(Result result);

    void showDialogView();

    void dismissDialogView();
}
