/*
 * Search contract: the view supplies the user id and a RequestTalkList, and receives the matching
 * talks.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;

public interface ISearchView extends IBaseView {
    long userId();

    RequestTalkList getRequest();

    void showResult(MineTalk talkInfo);
}
