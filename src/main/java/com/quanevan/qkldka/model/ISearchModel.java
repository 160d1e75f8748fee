/*
 * Contract for loading a MineTalk result for a user id and a RequestTalkList, matching the
 * arguments of ApiManager.getTalkListById.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;

public interface ISearchModel {
    void load(long userId, RequestTalkList requestTalkList, OnLoadListener<MineTalk> loadListener);
}
