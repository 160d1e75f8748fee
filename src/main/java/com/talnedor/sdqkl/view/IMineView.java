/*
 * Profile screen contract that supplies the user id and receives user info and an account-cancel
 * outcome.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;

public interface IMineView extends IBaseView {
    long getUser();

    void showResult(UserInfo userInfo);

    void cancelAccount(Boolean isCancel);
}
