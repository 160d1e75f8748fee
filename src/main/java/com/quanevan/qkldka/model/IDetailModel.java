/*
 * Contract implemented by DetailModel for a talk's comments, posting a comment, checking and
 * changing a follow, and talk operations; all results arrive through listeners.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.TalkComment;

import java.util.Map;

public interface IDetailModel {
    void loadComment(Map<String,Object> params, OnLoadListener<TalkComment> loadListener);
    void commentTalk(Map<String,Object> params, OnLoadListener<Boolean> loadListener);
    void isAttention(long userId, long toUserId, OnLoadListener<Boolean> loadListener);
    void attention(long userId, long toUserId, boolean type, OnLoadListener<Boolean> loadListener);
    /**
     * In DetailModel, success is reported only when type is 2.
     */
    void userTalkOperation(Map<String, Object> map, int type, OnLoadListener<Boolean> loadListener);
}
