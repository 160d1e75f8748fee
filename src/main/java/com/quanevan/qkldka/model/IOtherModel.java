/*
 * Contract for loading one user's info and their talk list by id; the list type matches what
 * ApiManager.getTalkById returns.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IOtherModel {
    void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener);
    void loadTalk(long requestUserId, OnLoadListener<List<MineTalk.ListBean>> loadListener);
}
