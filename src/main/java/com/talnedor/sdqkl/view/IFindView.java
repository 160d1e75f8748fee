/*
 * Contract for a discovery screen. The view supplies the current user id, and receives a list of
 * users, a page of talks and follow-state updates.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public interface IFindView extends IBaseView {
    long userId();

    void resultUser(List<UserInfo> userInfo);

    void resultTalk(MineTalk mineTalk);

    void attentionState(boolean isAttention);
}
