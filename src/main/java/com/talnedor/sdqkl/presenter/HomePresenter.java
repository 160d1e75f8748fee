/*
 * Feeds the home screen with market chart data and recommended articles. loadChart and loadTalk
 * each check for an attached view and the HomeModel, make one model call with the caller's params
 * and pass the reply to resultChart or resultTalk, with any error going to showError.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.HomeModel;
import com.talnedor.sdqkl.model.IHomeModel;
import com.talnedor.sdqkl.view.IHomeView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class HomePresenter<T extends IHomeView> extends BasePresenter {
    private IHomeModel iHomeModel;

    public HomePresenter() {
        this.iHomeModel = new HomeModel();
    }

    /**
     * 请求数据
     *
     * @param params
     */
    public void loadChart(Map<String, Object> params) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iHomeModel) {
            return;
        }
        // The MarketInfo result is forwarded whole; a detached view makes the callback return
        // without effect.
        iHomeModel.loadChart(params, new OnLoadListener<MarketInfo>() {
            @Override
            public void onComplete(MarketInfo list) {
                if (baseView.get() == null) return;
                ((IHomeView) baseView.get()).resultChart(list);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IHomeView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 获取推荐资讯
     *
     * @param params
     */
    public void loadTalk(Map<String, Object> params) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iHomeModel) {
            return;
        }
        // Parameters pass through unchanged, and the MineTalk reply reaches the view only if it is
        // still attached.
        iHomeModel.loadTalk(params, new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk mineTalk) {
                if (baseView.get() == null) return;
                ((IHomeView) baseView.get()).resultTalk(mineTalk);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IHomeView) baseView.get()).showError(error);
            }
        });
    }

}
