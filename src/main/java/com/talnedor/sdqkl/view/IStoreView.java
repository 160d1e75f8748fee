/*
 * Single callback that passes a NewInfo page to the store screen.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.NewInfo;

public interface IStoreView extends IBaseView {
    void showResult(NewInfo newInfo);
}
