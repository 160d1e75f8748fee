/*
 * Contract implemented by HomeModel: chart data without arguments and recommended talks from a
 * params map, both delivered through listeners.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.KChartBean;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.List;
import java.util.Map;

public interface IHomeModel {
    void loadChart(OnLoadListener<List<KChartBean>> loadListener);
    void loadTalk(Map<String,Object> params, OnLoadListener<MineTalk> loadListener);
}
