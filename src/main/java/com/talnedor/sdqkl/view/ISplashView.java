/*
 * Splash screen contract with one callback that delivers base URL info.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.BaseUrlInfo;

public interface ISplashView extends IBaseView {
    void showResult(BaseUrlInfo urlInfo);
}
