/*
 * Contract for loading an Article from a params map through a listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

public interface IQuickModel {
    void load(Map<String, Object> params,OnLoadListener<Article> loadListener);
}
