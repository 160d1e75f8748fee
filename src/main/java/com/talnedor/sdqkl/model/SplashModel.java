/*
 * Implements the splash load with an empty body, so no BaseUrlInfo is ever delivered.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public class SplashModel implements ISplashModel {
    @Override
    public void load(OnLoadListener<BaseUrlInfo> listener) {
    }
}
