/*
 * Declares two map-driven requests reported through OnLoadListener: one with a Boolean result and
 * one with the untyped Result.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public interface IModifyModel {
    
    void sendCode(Map<String, Object> map, OnLoadListener<Boolean> loadListener);
    
    void resetPost(Map<String, Object> map, OnLoadListener<Result> loadListener);
}
