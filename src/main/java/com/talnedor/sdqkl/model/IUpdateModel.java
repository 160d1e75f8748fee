/*
 * Declares profile calls: send updated user info, load a user by id and upload an image file by
 * path, each through a listener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;

public interface IUpdateModel {
    void updateInfo(RequestUserInfo info, OnLoadListener<Boolean> loadListener);

    void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener);

    void uploadImage(String filePath, OnLoadListener<String> loadListener);
}
