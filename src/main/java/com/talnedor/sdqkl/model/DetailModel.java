/*
 * Wraps five ApiManager calls covering comments, posting a comment, follow checks and changes, and
 * a typed talk operation. Each method passes its Observable through RxSchedulers.compose(),
 * subscribes with a library observer and relays the outcome to the given OnLoadListener. A payload
 * goes to onComplete, and an error message goes to onError once the base observer's own error
 * handling has run.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.BaseObserverTwo;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public class DetailModel implements IDetailModel {
    @Override
    public void loadComment(Map<String, Object> map, OnLoadListener<TalkComment> loadListener) {
        // getData receives the TalkComment payload itself, not the Result wrapper, as the
        // BaseObserver override's signature shows.
        ApiManager.getTalkCommentByUserId(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<TalkComment>() {
                    @Override
                    protected void getData(TalkComment talkComment) {
                        loadListener.onComplete(talkComment);
                    }
                    @Override
                    public void error(String msg) {
                        // super.error runs first, so the base observer still handles the message
                        // before the listener receives the same text.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void commentTalk(Map<String, Object> map, final OnLoadListener<Result> loadListener) {
        // commentTalk yields an untyped Result, so BaseObserverTwo is used and the listener gets
        // that whole Result rather than an inner payload.
        ApiManager.commentTalk(map).compose(RxSchedulers.compose()).subscribe(new BaseObserverTwo<Result>() {
            @Override
            protected void getData(Result result) {
                loadListener.onComplete(result);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                loadListener.onError(msg);
            }
        });
    }

    @Override
    public void isAttention(long userId, long targetId, final OnLoadListener<Boolean> loadListener) {
            // Same request and reporting as FollowModel.isAttention, which takes an extra position
            // argument.
            ApiManager.isAttention(userId,targetId).compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void getData(Boolean aBoolean) {
                            loadListener.onComplete(aBoolean);
                        }

                        @Override
                        public void error(String msg) {
                            super.error(msg);
                            loadListener.onError(msg);
                        }
                    });
    }

    @Override
    public void attention(long userId, long targetId, boolean type, final OnLoadListener<Boolean> loadListener) {
        ApiManager.attention(userId,targetId,type).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void userTalkOperation(Map<String, Object> map, final int type, final OnLoadListener<String> loadListener) {
        ApiManager.userTalkOperation(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void getData(String data) {
                        // Only type 2 forwards the data. For type 1, for example, a successful
                        // reply calls neither onComplete nor onError, while a failure still
                        // reaches onError for every type.
                        switch (type){
                            case 2:
                                loadListener.onComplete(data);
                                break;
                        }
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}
