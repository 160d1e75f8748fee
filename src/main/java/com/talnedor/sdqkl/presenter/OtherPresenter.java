/*
 * Shows another user's profile page: their user info and the posts they have published. Both
 * methods take the user id from the IOtherView, make one OtherModel call and return the result or
 * error to the view if it is still attached.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.IOtherModel;
import com.talnedor.sdqkl.model.OtherModel;
import com.talnedor.sdqkl.view.IOtherView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

public class OtherPresenter<T extends IOtherView> extends BasePresenter {
    private IOtherModel iOtherModel;

    public OtherPresenter() {
        this.iOtherModel = new OtherModel();
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iOtherModel) {
            return;
        }
        // The id comes from the view rather than a parameter, so the view must know whose page it
        // shows before this is called.
        iOtherModel.loadUserInfo(((IOtherView) baseView.get()).userId(), new OnLoadListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo userInfo) {
                // A detached view makes the callback return without effect, so a late reply never
                // touches a closed screen.
                if (baseView.get() == null) return;
                ((IOtherView) baseView.get()).showUserInfo(userInfo);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IOtherView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 加载用户发布的动态
     */
    public void loadTalk() {
        if (null == baseView.get()) {
            return;
        }
        if (null == iOtherModel) {
            return;
        }
        // Reuses the same view-supplied id, so both loads refer to the same user as long as the
        // view keeps returning it.
        iOtherModel.loadTalk(((IOtherView) baseView.get()).userId(), new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk mineTalk) {
                if (baseView.get() == null) return;
                ((IOtherView) baseView.get()).showTalk(mineTalk);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IOtherView) baseView.get()).showError(error);
            }
        });
    }
}
