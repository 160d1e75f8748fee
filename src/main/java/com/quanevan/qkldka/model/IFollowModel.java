/*
 * Contract implemented by FollowModel: load the follow list from a params map, change a follow,
 * and check the follow state between userId and toUserId.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.Map;

public interface IFollowModel {
    void loadFollow(Map<String, Object> params, OnLoadListener<FansInfo> loadListener);
    void attention(long userId, long toUserId, boolean type, OnLoadListener<Boolean> loadListener);
    void isAttention(long userId, long toUserId, int fansId, OnLoadListener<Boolean> loadListener);
}
