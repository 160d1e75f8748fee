/*
 * Contract that FindModel fulfils: loading users by id, loading talks from a map and changing a
 * follow, each reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;
import java.util.Map;

public interface IFindModel {

    void loadUser(long userId, OnLoadListener<List<UserInfo>> loadListener);

    void loadTalk(Map<String, Object> map, OnLoadListener<MineTalk> loadListener);

    void attention(long userId, long targetId, boolean type, OnLoadListener<Boolean> loadListener);
}
