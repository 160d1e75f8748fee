/*
 * Home screen contract receiving two separate results: a page of talks and market chart data.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;

public interface IHomeView extends IBaseView {
    void resultTalk(MineTalk mineTalk);

    void resultChart(MarketInfo marketInfo);
}
