/*
 * Handles requests about a talk and its author: loading comments, posting a comment, checking and
 * changing a follow, and talk operations. Each method takes an Observable from ApiManager, applies
 * RxSchedulers.compose() and subscribes a BaseObserver. Its getData passes the payload to
 * onComplete, and its error passes the message to onError. super.error always runs before the
 * listener, so the base class's own error handling happens first.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.quanevan.qkldka.http.ApiManager;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.Map;

public class DetailModel implements IDetailModel {


    @Override
    public void loadComment(Map<String, Object> params, final OnLoadListener<TalkComment> loadListener) {
        // The type argument of compose is inferred here rather than written out as in the other
        // methods.
        ApiManager.getTalkCommentByUserId(params)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<TalkComment>() {
                    @Override
                    protected void getData(TalkComment talkComment) {
                        loadListener.onComplete(talkComment);
                    }
                    @Override
                    public void error(String errorMessage) {
                        // Calling super first keeps the BaseObserver's handling of the failure;
                        // the listener then receives the same text unchanged.
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void commentTalk(Map<String, Object> params, final OnLoadListener<Boolean> loadListener) {
        ApiManager.commentTalk(params)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        // The server's Boolean is forwarded as is, false included.
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void isAttention(long userId, long toUserId, final OnLoadListener<Boolean> loadListener) {
        ApiManager.isAttention(userId, toUserId)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }
                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void attention(long userId, long toUserId, boolean type, final OnLoadListener<Boolean> loadListener) {
        // type is passed straight to ApiManager.attention; this model does not interpret it.
        ApiManager.attention(userId, toUserId, type)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }

    @Override
    public void userTalkOperation(Map<String, Object> map, final int type, final OnLoadListener<Boolean> loadListener) {
        ApiManager.userTalkOperation(map)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        // Example: with type 1, a successful operation calls no listener method,
                        // so a caller waiting on onComplete hears nothing; with type 2 it receives
                        // the server's Boolean.
                        if (type == 2) {
                            loadListener.onComplete(aBoolean);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        super.error(errorMessage);
                        loadListener.onError(errorMessage);
                    }
                });
    }
}
