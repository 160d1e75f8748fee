/*
 * Single callback that hands an Article to the view for display.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.Article;

public interface IQuickView extends IBaseView {
    void showResult(Article article);
}
