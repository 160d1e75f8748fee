/*
 * Callback contract for a detail screen. It receives a comment list, the Result of posting a
 * comment, two separate follow-state callbacks (isAttention and attentionState) and a message
 * string for a like.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.entity.Result;

public interface IDetailView extends IBaseView {
    void showResult(TalkComment talkList);

    void commentState(Result result);

    void isAttention(boolean isAttention);

    void attentionState(boolean isAttention);

    void like(String msg);
}
