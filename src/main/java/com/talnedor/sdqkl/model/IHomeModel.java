/*
 * Contract that HomeModel fulfils: a MarketInfo load and a MineTalk load, both driven by parameter
 * maps and reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public interface IHomeModel {
    
    void loadChart(Map<String, Object> map, OnLoadListener<MarketInfo> loadListener);
    
    void loadTalk(Map<String, Object> map, OnLoadListener<MineTalk> loadListener);
}
