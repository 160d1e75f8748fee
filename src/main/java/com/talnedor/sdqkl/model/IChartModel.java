/*
 * Contract for loading MarketInfo from a parameter map, with the result reported through
 * OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MarketInfo;

import java.util.Map;

public interface IChartModel {

    void load(Map<String, Object> map, OnLoadListener<MarketInfo> loadListener);
}
