/*
 * Declares the register screen's server calls: look up a user by id, request a code, log in and
 * register, each answering through an OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface IRegisterModel {
    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);

    void getCode(Map<String, Object> map, OnLoadListener<Boolean> loadListener);

    void login(Map<String, Object> map, OnLoadListener<UserInfo> loadListener);

    void register(Map<String, Object> map, OnLoadListener<UserInfo> loadListener);
}
