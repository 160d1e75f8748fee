/*
 * Declares one search call that takes request parameters and answers with a MineTalk through a
 * listener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public interface ISearchModel {
    void load(Map<String, Object> map, OnLoadListener<MineTalk> loadListener);
}
