/*
 * Declares loading a user's UserInfo and MineTalk by user id, with both results delivered through
 * OnLoadListener callbacks.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;

public interface IOtherModel {
    
    void loadUserInfo(long userId, OnLoadListener<UserInfo> loadListener);
    
    void loadTalk(long userId, OnLoadListener<MineTalk> loadListener);
}
