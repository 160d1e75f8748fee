/*
 * Declares one talk-list call that takes parameters and answers with a MineTalk.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public interface ISudiModel {

    void loadTalk(Map<String, Object> map, OnLoadListener<MineTalk> loadListener);
}
