/*
 * Declares three void loads reporting through OnLoadListener: a Boolean result from a map, a
 * UserInfo from a map, and a UserInfo for a user id.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.Map;

public interface ILoginModel {
    
    void getCode(Map<String, Object> map, OnLoadListener<Boolean> loadListener);
    
    void load(Map<String, Object> map, OnLoadListener<UserInfo> loadListener);

    void loadUser(long userId, OnLoadListener<UserInfo> loadListener);
}
