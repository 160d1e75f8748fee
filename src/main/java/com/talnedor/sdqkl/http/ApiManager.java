/*
 * Exposes each backend endpoint as a static method that forwards its arguments unchanged to one
 * lazily created NewsApiService. The first call to any of these methods runs getNewsApiService,
 * which builds the HTTP stack through ApiClient.initHttp with the application context and the base
 * URL, then keeps the service for all later calls. Methods returning Observable send nothing until
 * something subscribes. Methods returning Call must be enqueued or executed by the caller, and
 * each Call can run only once.
 */
package com.talnedor.sdqkl.http;

import com.talnedor.sdqkl.MyApplication;
import com.qh.scrblibrary.entity.AffairsData;
import com.qh.scrblibrary.entity.Article;
import com.qh.scrblibrary.entity.BannerInfo;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.HotNews;
import com.qh.scrblibrary.entity.KChartBean;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.MsgInfo;
import com.qh.scrblibrary.entity.MyTalk;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.entity.NewQuick;
import com.qh.scrblibrary.entity.QuickNews;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.entity.WebURLCXX;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.http.entity.ResultMarket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 统一管理网络
 */

public class ApiManager {

    /**
     * Null until the first getNewsApiService call and reused afterwards, so the base URL stays
     * fixed for the rest of the process.
     */
    private static NewsApiService newsApiService;

    public static NewsApiService getNewsApiService() {
        // The null check makes initHttp run once. For example, a login followed by getUserInfoById
        // builds the client during the login and reuses it for the second call. A later change to
        // the sdqkl.base_url property is therefore never picked up.
        if(newsApiService == null){
            ApiClient.initHttp(MyApplication.getInstance(), ApiClient.getBaseUrl());
            newsApiService = ApiClient.getInstance(NewsApiService.class);
        }
        return newsApiService;
    }

    /**
     * Passes the key through as given. The reply is a bare WebURLCXX rather than the Result
     * wrapper that the account methods use.
     */
    public static Observable<WebURLCXX> getSwitchSecond(String key){
        return getNewsApiService().getSwitchSecond(key);
    }

    public static Observable<Result<String>> sendVerify() {
        return getNewsApiService().sendVerify();
    }

    /**
     * Returns a raw Retrofit Call of an untyped Result instead of an Observable, so the caller
     * chooses enqueue or execute.
     */
    public static Call<Result> sendCode(Map<String, Object> map) {
        return getNewsApiService().sendCode(map);
    }

    /**
     * The map is sent as given; no fields are added or checked here.
     */
    public static Observable<Result<UserInfo>> login(Map<String, Object> map){
        return getNewsApiService().login(map);
    }

    public static Observable<Result> resetPassword(Map<String, Object> map){
        return getNewsApiService().resetPassword(map);
    }

    /**
     * 注册---账号密码
     * @param map
     * @return
     */
    public static Observable<Result<UserInfo>> register(Map<String, Object> map){
        // Returns UserInfo inside Result, the same shape as login.
        return getNewsApiService().register(map);
    }

    /**
     * 查询用户信息
     * @param id
     * @return
     */
    public static Observable<Result<UserInfo>> getUserInfoById(long id){
        return getNewsApiService().getUserInfoById(id);
    }

    /**
     * 注销
     * @param userId
     * @return
     */
    public static Observable<Result<Boolean>> deleteByUserId(long userId){
        // The Boolean inside Result is the server's answer; nothing is cleared locally here.
        return getNewsApiService().deleteByUserId(userId);
    }

    /**
     * 修改用户信息
     * @param userInfo
     * @return
     */
    public static Observable<Result<Boolean>> updateUserInfo(RequestUserInfo userInfo){
        return getNewsApiService().updateUserInfo(userInfo);
    }

    /**
     * 签到列表
     * @param userId
     * @return
     */
    public static Observable<Result<List<SignInfo>>> getSignList(long userId){
        // Yields a list of SignInfo wrapped in Result for the given user id.
        return getNewsApiService().getSignList(userId);
    }

    /**
     * 是否签到
     * @param userId
     * @return
     */
    public static Observable<Result> hasSign(long userId){
        // hasSign and signNow both return an untyped Result, so callers read the outcome from the
        // wrapper rather than from a typed payload.
        return getNewsApiService().hasSign(userId);
    }

    /**
     * 立即签到
     * @param userId
     * @return
     */
    public static Observable<Result> signNow(long userId){
        return getNewsApiService().signNow(userId);
    }

    /**
     * 发布说说
     * @param map
     * @return
     */
    public static Observable<Result<MyTalk>> putOutTalk(Map<String, Object> map){
        // Forwards to publishTalk; only the name differs.
        return getNewsApiService().publishTalk(map);
    }

    /**
     * 删除评论
     * @param map
     * @return
     */
    public static Observable<Result<Boolean>> deleteTalkById(Map<String, Object> map){
        return getNewsApiService().deleteTalkById(map);
    }

    /**
     * 删除说说
     * @param id 说说id
     * @return
     */
    public static Call<ResponseBody> deleteTalk(long id){
        // Unlike deleteTalkById, which takes a map and yields Result<Boolean>, this takes only the
        // id and returns the unparsed ResponseBody in a Call.
        return getNewsApiService().deleteTalk(id);
    }

    /**
     * 隐藏
     * @param map
     * @return
     */
    public static Observable<Result<Boolean>> block(Map<String, Object> map){
        return getNewsApiService().block(map);
    }

    /**
     * 发帖列表就这数量
     * @param map
     * @return
     */
    public static Observable<Result<Long>> getUserTalkListCount(Map<String, Object> map){
        // Yields a Long count inside Result, computed from whatever the map carries.
        return getNewsApiService().getUserTalkListCount(map);
    }

    /**
     * 个人发布的说说
     * @param userId
     * @return
     */
    public static Observable<Result<MineTalk>> getTalkById(long userId){
        // Always passes the constants 1 and 20 after the user id, so callers of this method cannot
        // choose other values.
        return getNewsApiService().getTalkList(userId, 1, 20);
    }

    /**
     * 评论量
     * @param userId
     * @return
     */
    public static Observable<Result<Long>> getTalkCount(long userId){
        return getNewsApiService().getTalkCount(userId);
    }

    /**
     * 获取推荐用户列表
     * @param userId
     * @return
     */
    public static Observable<Result<List<UserInfo>>> getRecommandUserList(long userId){
        return getNewsApiService().getRecommandUserList(userId);
    }

    /**
     * 说说评论列表
     * @param map
     * @return
     */
    public static Observable<Result<TalkComment>> getTalkCommentByUserId(Map<String, Object> map){
        return getNewsApiService().getTalkCommentByUserId(map);
    }

    /**
     * 说说评论
     * @param map
     * @return
     */
    public static Observable<Result> commentTalk(Map<String, Object> map){
        return getNewsApiService().commentTalk(map);
    }

    public static Observable<Result<MsgInfo>> getUserMessage(long userId){
        // Fetches the MsgInfo for one user id, wrapped in Result.
        return getNewsApiService().getUserMessage(userId);
    }

    /**
     * 收藏评论
     * @param map
     * @return
     */
    public static Observable<Result<String>> userTalkOperation(Map<String, Object> map){
        // Everything the server needs must be in the map; the String data comes back inside
        // Result.
        return getNewsApiService().userTalkOperation(map);
    }

    /**
     * 举报说说
     * @param map
     * @return
     */
    public static Observable<Result<Boolean>> reportTalk(Map<String, Object> map){
       return getNewsApiService().reportTalk(map);
    }

    /**
     * 是否关注
     * @param userId
     * @param targetId
     * @return
     */
    public static Observable<Result<Boolean>> isAttention(long userId, long targetId){
        return getNewsApiService().isAttention(userId, targetId);
    }

    /**
     * 关注
     * @param userId 关注用户id
     * @param targetId 被关注用户id
     * @param type 是否关注
     * @return
     */
    public static Observable<Result<Boolean>> attention(long userId, long targetId, boolean type){
        return getNewsApiService().attention(userId, targetId, type);
    }

    /**
     * 关注或粉丝列表
     * @param map
     * @return
     */
    public static Observable<Result<FansInfo>> getUserFollowList(Map<String, Object> map){
        return getNewsApiService().getUserFollowList(map);
    }

    /**
     * 获取财经速报信息列表
     */
    public static Observable<Result<List<QuickNews>>> getFinanceTalk(Map<String, Object> map) {
        return getNewsApiService().getFinanceTalk(map);
    }

    /**
     * 模块说说列表
     */
    public static Observable<Result<MineTalk>> getTalkListByProject(Map<String, Object> map) {
        return getNewsApiService().getTalkListByProject(map);
    }

    /**
     * 模块新闻列表
     */
    public static Observable<Result<NewInfo>> getNewListByProject(Map<String, Object> map) {
        return getNewsApiService().getNewListByProject(map);
    }

    /**
     * 模块推荐区说说列表
     */
    public static Observable<Result<MineTalk>> getRecommandTalk(Map<String, Object> map) {
        return getNewsApiService().getRecommandTalk(map);
    }

    /**
     * 获取区块链头条
     * @param map
     * @return
     */
    public static Observable<Result<HotNews>> getBlockChainNews(Map<String, Object> map){return getNewsApiService().getBlockChainNews(map);}

    /**
     * 图片上传
     *
     * @param parts
     * @return
     */
    public static Call<ResponseBody> uploadPicture(MultipartBody.Part parts) {
        // Takes a single multipart part that the caller builds, including its body and form name.
        return getNewsApiService().uploadPicture(parts);
    }

    /*
     * 获取广告列表
     */
    public static Observable<Result<List<BannerInfo>>> getBannerList(String type) {
        // The type string is sent unchanged.
        return getNewsApiService().getBannerList(type);
    }

    /**
     * 获取所有财经日历信息
     */
    public static Observable<Result<List<CalenderData>>> getFinanceCalender(Map<String, Object> map) {
        return getNewsApiService().getFinanceCalender(map);
    }

    /**
     * 获取所有国家简称,国家名以及星级
     * @return
     */
    public static Call<List<CountryData>> getAllCountry() {
        // Returns a bare list in a Call with no Result wrapper, so the HTTP response is the only
        // status the caller can check.
        return getNewsApiService().getAllCountry();
    }

    /**
     * 模块动态展示
     */
    public static Observable<Result<List<AffairsData>>> getFinanceAffairs(Map<String, Object> map) {
        return getNewsApiService().getFinanceAffairs(map);
    }

    /**
     * Like getArticle below, this returns a bare Retrofit Call with no Result wrapper and forwards
     * the map as given.
     */
    public static Call<List<NewQuick>> gettopic(Map<String, Object> map) {
        return getNewsApiService().gettopic(map);
    }

    public static Call<Article> getArticle(Map<String, Object> map) {
        return getNewsApiService().getArticle(map);
    }

    /**
     * 获取行情 k线
     * @return
     */
    public static Call<List<KChartBean>> getMarketData() {
        // Takes no arguments and yields the KChartBean list directly.
        return getNewsApiService().getMarketData();
    }

    /**
     * 获取实时行情
     */
    public static Call<ResultMarket<MarketInfo>> getMarketDatas(Map<String, Object> map) {
        // Wraps its data in ResultMarket rather than Result; ChartModel and HomeModel.loadChart
        // read it with getData().
        return getNewsApiService().getMarketDatas(map);
    }
}
