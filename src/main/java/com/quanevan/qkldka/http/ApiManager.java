/*
 * Static facade over one lazily built NewsApiService. Every method calls getNewsApiService() and
 * returns the service's Observable or Call unchanged, so no network traffic starts until the
 * caller subscribes, enqueues or executes. Observable results arrive wrapped in Result. Most Call
 * methods return bare bodies (a List, an Article or a ResponseBody) that the caller handles
 * itself. The model classes in this package are the callers shown, for example ChartModel
 * enqueuing getMarketData and DetailModel subscribing to commentTalk.
 */
package com.quanevan.qkldka.http;

import com.quanevan.qkldka.MyApplication;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.entity.AffairsData;
import com.qh.scrblibrary.entity.Article;
import com.qh.scrblibrary.entity.BannerInfo;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.HotNews;
import com.qh.scrblibrary.entity.KChartBean;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.MsgInfo;
import com.qh.scrblibrary.entity.MyTalk;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.entity.NewQuick;
import com.qh.scrblibrary.entity.QuickNews;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.http.entity.RequestTalkList;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.http.entity.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 接口管理
 */

public class ApiManager {
    /**
     * Holds the service proxy after the first request; it stays null until getNewsApiService first
     * runs.
     */
    private static NewsApiService newsApiService;

    /**
     * On the first call, initializes ApiClient with the application context and the base URL
     * currently held by UrlInfoManager, then caches the proxy. Later calls return the cached
     * proxy, so a base URL changed after the first request is not picked up here.
     */
    public static NewsApiService getNewsApiService() {
        if (newsApiService == null) {
            // Must precede getInstance, since getInstance uses the Retrofit instance built by
            // initHttp.
            ApiClient.initHttp(MyApplication.getInstance(), UrlInfoManager.getInstance().getBaseUrl());
            newsApiService = ApiClient.getInstance(NewsApiService.class);
        }
        return newsApiService;
    }


    /**
     * 获取mobile验证码
     */
    public static Observable<Result<String>> sendVerify() {
        // Takes no arguments; the payload is a String inside Result.
        return getNewsApiService().sendVerify();
    }


    /**
     * Returns a Call of the raw Result type, so the payload comes back untyped and the caller must
     * cast it.
     */
    public static Call<Result> sendCode(Map<String, Object> map) {
        return getNewsApiService().sendCode(map);
    }

    public static Observable<Result<UserInfo>> login(Map<String, Object> map) {
        return getNewsApiService().login(map);
    }

    public static Observable<Result<Boolean>> resetPassword(Map<String, Object> map) {
        return getNewsApiService().resetPassword(map);
    }

    public static Observable<Result<UserInfo>> register(Map<String, Object> map) {
        return getNewsApiService().register(map);
    }

    public static Observable<Result<UserInfo>> getUserInfoById(long userId) {
        return getNewsApiService().getUserInfoById(userId);
    }

    public static Observable<Result<Boolean>> deleteByUserId(long userId) {
        return getNewsApiService().deleteByUserId(userId);
    }

    public static Observable<Result<Boolean>> updateUserInfo(RequestUserInfo requestUserInfo) {
        return getNewsApiService().updateUserInfo(requestUserInfo);
    }

    public static Observable<Result<List<SignInfo>>> getSignList(long userId) {
        return getNewsApiService().getSignList(userId);
    }

    public static Observable<Result<Boolean>> hasSign(long userId) {
        return getNewsApiService().hasSign(userId);
    }

    public static Observable<Result<Boolean>> signNow(long userId) {
        return getNewsApiService().signNow(userId);
    }

    public static Observable<Result<MyTalk>> putOutTalk(Map<String, Object> map) {
        // Named putOutTalk here but delegates to publishTalk; the map is passed through as given.
        return getNewsApiService().publishTalk(map);
    }

    public static Observable<Result<Boolean>> deleteTalkById(Map<String, Object> map) {
        return getNewsApiService().deleteTalkById(map);
    }

    /**
     * Returns the raw ResponseBody, which the caller must read and close itself.
     */
    public static Call<ResponseBody> deleteTalk(long userId) {
        return getNewsApiService().deleteTalk(userId);
    }

    public static Observable<Result<Boolean>> block(Map<String, Object> map) {
        return getNewsApiService().block(map);
    }

    /**
     * Exposed as getTalkListById but calls getTalkList, sending both the user id and the
     * RequestTalkList object.
     */
    public static Observable<Result<MineTalk>> getTalkListById(long userId, RequestTalkList requestTalkList) {
        return getNewsApiService().getTalkList(userId, requestTalkList);
    }

    /**
     * Unlike getTalkListById, the list comes back without a Result wrapper, as a Call to enqueue
     * or execute.
     */
    public static Call<List<MineTalk.ListBean>> getTalkById(long requestUserId) {
        return getNewsApiService().getTalkById(requestUserId);
    }

    public static Observable<Result<Long>> getTalkCount(long userId) {
        return getNewsApiService().getTalkCount(userId);
    }

    public static Observable<Result<List<UserInfo>>> getRecommandUserList(long userId) {
        return getNewsApiService().getRecommandUserList(userId);
    }

    public static Observable<Result<TalkComment>> getTalkCommentByUserId(Map<String, Object> map) {
        return getNewsApiService().getTalkCommentByUserId(map);
    }

    public static Observable<Result<Boolean>> commentTalk(Map<String, Object> map) {
        return getNewsApiService().commentTalk(map);
    }

    public static Observable<Result<MsgInfo>> getUserMessage(long userId) {
        return getNewsApiService().getUserMessage(userId);
    }

    public static Observable<Result<Boolean>> userTalkOperation(Map<String, Object> map) {
        return getNewsApiService().userTalkOperation(map);
    }

    public static Observable<Result<Long>> getUserTalkListCount(Map<String, Object> map) {
        return getNewsApiService().getUserTalkListCount(map);
    }

    public static Observable<Result<Boolean>> reportTalk(Map<String, Object> map) {
        return getNewsApiService().reportTalk(map);
    }

    //判断是否关注
    public static Observable<Result<Boolean>> isAttention(final long userId, final long toUserId) {
        return getNewsApiService().isAttention(userId, toUserId);
    }

    //关注
    public static Observable<Result<Boolean>> attention(final long userId, final long toUserId, boolean type) {
        // The type flag is forwarded unchanged alongside both user ids; FindModel, FollowModel and
        // DetailModel all reach the server through this method.
        return getNewsApiService().attention(userId, toUserId, type);
    }

    //获取关注列表
    public static Observable<Result<FansInfo>> getUserFollowList(Map<String, Object> map) {
        return getNewsApiService().getUserFollowList(map);
    }

    //获取用户关注咨讯
    public static Observable<Result<List<QuickNews>>> getFinanceTalk(Map<String, Object> map) {
        return getNewsApiService().getFinanceTalk(map);
    }

    //获取用户关注咨讯加帖子
    public static Observable<Result<MineTalk>> getTalkListByProject(Map<String, Object> map) {
        return getNewsApiService().getTalkListByProject(map);
    }

    public static Observable<Result<NewInfo>> getNewListByProject(Map<String, Object> map) {
        return getNewsApiService().getNewListByProject(map);
    }

    public static Observable<Result<MineTalk>> getRecommandTalk(Map<String, Object> map) {
        return getNewsApiService().getRecommandTalk(map);
    }

    public static Observable<Result<HotNews>> getBlockChainNews(Map<String, Object> map) {
        return getNewsApiService().getBlockChainNews(map);
    }

    /**
     * The multipart part is built by the caller, and the response comes back as an unparsed
     * ResponseBody.
     */
    public static Call<ResponseBody> uploadPicture(MultipartBody.Part fileBody) {
        return getNewsApiService().uploadPicture(fileBody);
    }

    /**
     * The app id string is the only parameter forwarded.
     */
    public static Observable<Result<List<BannerInfo>>> getBannerList(String appId) {
        return getNewsApiService().getBannerList(appId);
    }

    //财经日历
    public static Observable<Result<List<CalenderData>>> getFinanceCalender(Map<String, Object> map) {
        return getNewsApiService().getFinanceCalender(map);
    }

    //国家列表
    public static Call<List<CountryData>> getAllCountry() {
        // Takes no parameters and yields a bare list without a Result wrapper.
        return getNewsApiService().getAllCountry();
    }

    //财经大事
    public static Observable<Result<List<AffairsData>>> getFinanceAffairs(Map<String, Object> map) {
        return getNewsApiService().getFinanceAffairs(map);
    }

    //获取快讯  标签 列表    和那些文章关联
    public static Call<List<NewQuick>> gettopic(Map<String, Object> map) {
        // The query map is forwarded as is, and the list is returned unwrapped.
        return getNewsApiService().gettopic(map);
    }

    //快讯文章
    public static Call<Article> getArticle(Map<String, Object> map) {
        return getNewsApiService().getArticle(map);
    }

    /**
     * 获取Kchart//行情
     */
    public static Call<List<KChartBean>> getMarketData() {
        // Both ChartModel.load and HomeModel.loadChart enqueue this Call and treat a missing body
        // as failure.
        return getNewsApiService().getMarketData();
    }
}
