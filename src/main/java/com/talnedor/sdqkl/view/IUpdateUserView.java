/*
 * Profile-edit contract. It supplies an image URL, a RequestUserInfo and the user id, and receives
 * an update success flag, an image URL and the current UserInfo.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;

public interface IUpdateUserView extends IBaseView {
    String getImageUrl();

    RequestUserInfo getRequest();

    long userId();

    void isUpOk(Boolean ok);

    void resultImageUrl(String url);

    void showUserInfo(UserInfo userInfo);
}
