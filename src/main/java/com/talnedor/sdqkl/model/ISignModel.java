/*
 * Declares sign-in calls by user id: load the sign list, sign now, and check whether the user has
 * signed, each through a listener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;

public interface ISignModel {
    void loadSignList(long userId, OnLoadListener<List<SignInfo>> loadListener);

    void signNow(long userId, OnLoadListener<Result> loadListener);

    void hasSign(long userId, OnLoadListener<Result> loadListener);
}
