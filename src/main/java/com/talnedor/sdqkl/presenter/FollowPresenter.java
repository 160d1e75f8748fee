/*
 * Runs a fans/following list screen: loading the list, following or unfollowing a user, and
 * checking follow state for a single row. Requests go through a FollowModel built in the
 * constructor and results return to the IFollowView, with a blocking dialog shown or dismissed
 * around some calls.
 */
package com.talnedor.sdqkl.presenter;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.FollowModel;
import com.talnedor.sdqkl.model.IFollowModel;
import com.talnedor.sdqkl.view.IFollowView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.Map;

public class FollowPresenter<T extends IFollowView> extends BasePresenter {
    private IFollowModel followModel;

    public FollowPresenter() {
        this.followModel = new FollowModel();
    }

    /**
     * 粉丝/关注
     *
     * @param params
     */
    public void loadFollow(Map<String, Object> params) {
        // No dialog is opened here, yet both callbacks below dismiss one, so a caller that opens
        // it before calling loadFollow gets it closed when the list arrives or fails.
        if (null == baseView.get()) {
            return;
        }
        if (null == followModel) {
            return;
        }
        followModel.loadFollow(params, new OnLoadListener<FansInfo>() {
            @Override
            public void onComplete(FansInfo fansInfo) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).dismissDialogView();
                ((IFollowView) baseView.get()).fansData(fansInfo);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).dismissDialogView();
                ((IFollowView) baseView.get()).showError(error);
            }
        });
    }

    /**
     * 关注/取消关注
     *
     * @param userId
     * @param targetId
     * @param flag
     */
    public void attention(long userId, long targetId, boolean flag) {
        if (null == baseView.get()) {
            return;
        }
        if (null == followModel) {
            return;
        }
        ((IFollowView) baseView.get()).showDialogView();
        // showDialogView was called just above, so both callbacks dismiss it before reporting the
        // new state or the error; a detached view skips both steps.
        followModel.attention(userId, targetId, flag, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).dismissDialogView();
                ((IFollowView) baseView.get()).attentionState(state);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).dismissDialogView();
                ((IFollowView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * 是否关注此人
     *
     * @param userId
     * @param targetId
     * @param position
     */
    public void isAttention(long userId, long targetId, int position) {
        if (null == baseView.get()) {
            return;
        }
        if (null == followModel) {
            return;
        }
        // position is passed to the model and captured by the callback so the answer can be
        // matched to its list row, e.g. position 3 leads to isAttention(result, 3) on the view.
        followModel.isAttention(userId, targetId, position, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean result) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).isAttention(result, position);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IFollowView) baseView.get()).showError(error);
            }
        });
    }

}
