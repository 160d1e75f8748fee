/*
 * Contract for loading a user by id and cancelling that account, each answered through a listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

public interface IMineModel {
    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
    void cancelAccount(long userId, OnLoadListener<Boolean> loadListener);
}
