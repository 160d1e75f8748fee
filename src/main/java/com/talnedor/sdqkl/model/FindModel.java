/*
 * Loads recommended users and project talks, and changes follows. Each method passes an ApiManager
 * Observable through RxSchedulers.compose(), subscribes with BaseObserver and reports to an
 * OnLoadListener. Errors from loadUser and attention pass the observer's message through
 * unchanged, while loadTalk replaces it with a fixed failure text.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.talnedor.sdqkl.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

public class FindModel implements IFindModel {

    @Override
    public void loadUser(long userId, final OnLoadListener<List<UserInfo>> loadListener) {
        // The listener receives the List<UserInfo> payload itself rather than the Result around
        // it.
        ApiManager.getRecommandUserList(userId).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<UserInfo>>() {
                    @Override
                    protected void getData(List<UserInfo> userInfos) {
                        loadListener.onComplete(userInfos);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void loadTalk(Map<String, Object> map, final OnLoadListener<MineTalk> loadListener) {
        ApiManager.getTalkListByProject(map).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk mineTalk) {
                        loadListener.onComplete(mineTalk);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // The server's message is discarded here, so the listener sees the same
                        // text whatever went wrong; HomeModel.loadTalk does the same.
                        loadListener.onError("加载失败！");
                    }
                });
    }

    @Override
    public void attention(long userId, long targetId, boolean type, final OnLoadListener<Boolean> loadListener) {
        // Same request and reporting as the attention methods in DetailModel and FollowModel.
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
}
