/*
 * Contract for viewing another user's page: it supplies that user id and receives their profile
 * and talks.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

public interface IOtherView extends IBaseView {
    long userId();

    void showUserInfo(UserInfo userInfo);

    void showTalk(MineTalk mineTalk);
}
