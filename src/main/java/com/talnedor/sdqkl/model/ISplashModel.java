/*
 * Declares one parameterless load that answers with a BaseUrlInfo through a listener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public interface ISplashModel {

    void load(OnLoadListener<BaseUrlInfo> listener);
}
