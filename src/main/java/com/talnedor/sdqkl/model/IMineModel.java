/*
 * Declares loading a UserInfo and an account cancellation with a Boolean result, each for a user
 * id and reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

public interface IMineModel {

    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);

    void cancelAccount(long userId, OnLoadListener<Boolean> loadListener);
}
