/*
 * Loads news flashes: load passes the caller's parameters to a QuickModel and hands the Article
 * result or the error text to the IQuickView.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IQuickModel;
import com.talnedor.sdqkl.model.QuickModel;
import com.talnedor.sdqkl.view.IQuickView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.Article;

import java.util.Map;

public class QuickPresenter<T extends IQuickView> extends BasePresenter {
    private IQuickModel quickModel;

    public QuickPresenter() {
        this.quickModel = new QuickModel();
    }

    /**
     * 加载快讯信息
     *
     * @param params
     */
    public void load(Map<String, Object> params) {
        if (null == baseView.get()) {
            return;
        }
        if (null == quickModel) {
            return;
        }
        // The params map goes to the model unchanged, so paging keys are set by the caller.
        quickModel.load(params, new OnLoadListener<Article>() {
            @Override
            public void onComplete(Article result) {
                // A reply arriving after the view is detached is ignored instead of being shown.
                if (baseView.get() == null) return;
                ((IQuickView) baseView.get()).showResult(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IQuickView) baseView.get()).showError(error);
            }
        });
    }
}
