/*
 * Contract for logging in from a params map, loading a user by id and requesting a code, each
 * answered through its listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface ILoginModel {
    void load(Map<String, Object> params, OnLoadListener<UserInfo> loadListener);
    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
    void getCode(Map<String, Object> params, OnLoadListener<Boolean> loadListener);
}
