/*
 * Serves a discovery screen: recommended users, recommended articles and following or unfollowing
 * a user. Each method checks for an attached view and the FindModel, issues one model request and
 * forwards the reply to the matching IFindView method, with every failure sent to showError.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.FindModel;
import com.talnedor.sdqkl.model.IFindModel;
import com.talnedor.sdqkl.view.IFindView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;
import java.util.Map;

public class FindPresenter<T extends IFindView> extends BasePresenter {
    private IFindModel iFindModel;

    public FindPresenter() {
        this.iFindModel = new FindModel();
    }

    /**
     * 加载推荐用户
     */
    public void loadUser() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iFindModel) {
            return;
        }
        // The user id is read from the view at call time rather than passed in, so the view must
        // be able to supply it whenever loadUser runs.
        iFindModel.loadUser(((IFindView) baseView.get()).userId(), new OnLoadListener<List<UserInfo>>() {
            @Override
            public void onComplete(List<UserInfo> users) {
                // A callback arriving after the view is detached is dropped; otherwise the list is
                // handed over as received.
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).resultUser(users);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).showError(error);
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
        if (null == iFindModel) {
            return;
        }
        // The params map goes to the model unchanged, so paging or filter keys are entirely the
        // caller's choice.
        iFindModel.loadTalk(params, new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk mineTalk) {
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).resultTalk(mineTalk);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 关注
     *
     * @param userId
     * @param targetId
     * @param attention
     */
    public void attention(long userId, long targetId, boolean attention) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iFindModel) {
            return;
        }
        // attention carries the desired follow state; the Boolean from the model is shown as the
        // new state through attentionState.
        iFindModel.attention(userId, targetId, attention, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).attentionState(state);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IFindView) baseView.get()).showError(err);
            }
        });
    }

}
