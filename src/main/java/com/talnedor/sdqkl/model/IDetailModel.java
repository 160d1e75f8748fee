/*
 * Contract that DetailModel fulfils: void methods that report through OnLoadListener instead of
 * returning a value.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public interface IDetailModel {
    
    void loadComment(Map<String, Object> map, OnLoadListener<TalkComment> loadListener);
    
    void commentTalk(Map<String, Object> map, OnLoadListener<Result> loadListener);
    
    void isAttention(long userId, long targetId, OnLoadListener<Boolean> loadListener);
    
    void attention(long userId, long targetId, boolean type, OnLoadListener<Boolean> loadListener);
    
    /**
     * DetailModel forwards success data only when type is 2.
     */
    void userTalkOperation(Map<String, Object> map, int type, OnLoadListener<String> loadListener);
}
