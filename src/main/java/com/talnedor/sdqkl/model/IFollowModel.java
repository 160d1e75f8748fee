/*
 * Contract that FollowModel fulfils: loading a follow list from a map, changing a follow and
 * checking one, all reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.Map;

public interface IFollowModel {

    void loadFollow(Map<String, Object> map, OnLoadListener<FansInfo> loadListener);

    void attention(long userId, long targetId, boolean type, OnLoadListener<Boolean> loadListener);

    void isAttention(long userId, long targetId, int position, OnLoadListener<Boolean> loadListener);
}
