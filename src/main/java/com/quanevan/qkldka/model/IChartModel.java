/*
 * Contract for loading chart data; ChartModel reports the list or a failure through the listener.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.KChartBean;

import java.util.List;

public interface IChartModel {
    void load(OnLoadListener<List<KChartBean>> loadListener);
}
