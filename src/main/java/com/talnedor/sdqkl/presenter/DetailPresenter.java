/*
 * Backs an article detail screen: loading an article's comments, posting a comment, reading and
 * changing whether one user follows another, and like or favourite actions on the article. Each
 * public method checks for an attached view and the DetailModel, starts exactly one model call,
 * and routes its success value to a matching IDetailView method while every failure goes to
 * showError. The lifecycle hooks forward to BasePresenter and then record in isFinish whether the
 * owner has been destroyed.
 */
package com.talnedor.sdqkl.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.model.DetailModel;
import com.talnedor.sdqkl.model.IDetailModel;
import com.talnedor.sdqkl.view.IDetailView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public class DetailPresenter<T extends IDetailView> extends BasePresenter {
    private IDetailModel iDetailModel;
    /**
     * False from onCreate until onDestroy, true afterwards; it starts false so a presenter used
     * before onCreate counts as live.
     */
    private boolean isFinish = false;

    public DetailPresenter() {
        this.iDetailModel = new DetailModel();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // super runs first so the base presenter handles creation before the flag is reset, which
        // also covers a presenter reused after an earlier destroy.
        isFinish = false;
    }

    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }

    /**
     * 加载资讯评论
     *
     * @param params
     */
    public void loadComment(Map<String, Object> params) {
        // Like every method here, returns silently without a view or model, so the caller gets no
        // error callback in that case.
        if (null == baseView.get()) {
            return;
        }
        if (null == iDetailModel) {
            return;
        }
        iDetailModel.loadComment(params, new OnLoadListener<TalkComment>() {
            @Override
            public void onComplete(TalkComment res) {
                // The view is fetched again inside the callback because it may have been detached
                // during the request; a null view discards the comment page.
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showResult(res);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * 提交评论
     *
     * @param params
     */
    public void commentTalk(Map<String, Object> params) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iDetailModel) {
            return;
        }
        // The Result from the model goes to commentState unchanged, so deciding whether the post
        // succeeded is left to the view.
        iDetailModel.commentTalk(params, new OnLoadListener<Result>() {
            @Override
            public void onComplete(Result res) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).commentState(res);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * 是否关注
     *
     * @param userId
     * @param targetId
     */
    public void isAttention(long userId, long targetId) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iDetailModel) {
            return;
        }
        // userId and targetId are passed straight through; the Boolean answer says whether userId
        // currently follows targetId and reaches the view's isAttention.
        iDetailModel.isAttention(userId, targetId, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).isAttention(state);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showError(err);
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
        if (null == iDetailModel) {
            return;
        }
        // attention is the wanted new state, true to follow and false to unfollow; the model's
        // Boolean reply goes to attentionState.
        iDetailModel.attention(userId, targetId, attention, new OnLoadListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).attentionState(state);
            }

            @Override
            public void onError(String err) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * 用户对资讯操作(点赞,收藏)
     *
     * @param params
     * @param which
     */
    public void userTalkOperation(Map<String, Object> params, int which) {
        if (null == baseView.get()) {
            return;
        }
        if (null == iDetailModel) {
            return;
        }
        // which selects the operation (like or favourite per the doc comment) and is forwarded
        // untouched; the String reply always goes to like, whichever operation was chosen.
        iDetailModel.userTalkOperation(params, which, new OnLoadListener<String>() {
            @Override
            public void onComplete(String result) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).like(result);
            }

            @Override
            public void onError(String error) {
                if (baseView.get() == null) return;
                ((IDetailView) baseView.get()).showError(error);
            }
        });
    }

}
