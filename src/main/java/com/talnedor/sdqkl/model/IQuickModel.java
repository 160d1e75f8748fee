/*
 * Declares loading an Article from a parameter map, reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

public interface IQuickModel {

    void load(Map<String, Object> map, OnLoadListener<Article> loadListener);
}
