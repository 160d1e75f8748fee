/*
 * Contract for loading a user by id, requesting a code, registering and logging in; the last two
 * both deliver a UserInfo through the listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface IRegisterModel {
    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
    void getCode(Map<String, Object> params, OnLoadListener<Boolean> loadListener);
    void register(Map<String, Object> params, OnLoadListener<UserInfo> loadListener);
    void login(Map<String, Object> params, OnLoadListener<UserInfo> loadListener);
}
