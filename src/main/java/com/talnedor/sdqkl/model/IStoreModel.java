/*
 * Declares one call that takes request parameters and answers with a NewInfo.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.NewInfo;

import java.util.Map;

public interface IStoreModel {

    void loadTalk(Map<String, Object> map, OnLoadListener<NewInfo> listener);
}
