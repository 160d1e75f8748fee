/*
 * Contract implemented by FindModel: recommended users for a user id, recommended talks from a
 * params map, and a follow change between two users, each answered through a listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;
import java.util.Map;

public interface IFindModel {
    void loadUser(long userId, OnLoadListener<List<UserInfo>> loadListener);
    void loadTalk(Map<String,Object> params, OnLoadListener<MineTalk> loadListener);
    void attention(long userId, long toUserId, boolean type, OnLoadListener<Boolean> loadListener);
}
