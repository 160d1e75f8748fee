/*
 * Retrofit interface for the app's backend: each method maps one relative path to a GET with query
 * parameters or a POST with form fields, a JSON body or a multipart part. Most methods return an
 * RxJava Observable of Result<T>, meant to be used with RxSchedulers.compose and BaseObserver;
 * getSwitchSecond returns its own envelope for BaseObserverTwo, and methods that return a Retrofit
 * Call must be executed or enqueued by the caller. Paths are relative, so they resolve against the
 * Retrofit base URL.
 */
package com.qh.scrblibrary.http.apiservice;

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
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.http.entity.ResultMarket;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口定义：查询用 GET（参数在 query 中），修改用 POST（表单参数）
 */
public interface NewsApiService {

    /**
     * Returns the raw body so the caller can decrypt it with AESUtil and parse it into
     * RequestDataBean; every form field here is a string.
     */
    @FormUrlEncoded
    @POST("api/switch/sendTalk")
    Call<ResponseBody> sendTalk(@FieldMap Map<String, String> map);

    /**
     * The key goes in the query string; the reply has no Result wrapper, so it suits
     * BaseObserverTwo rather than BaseObserver.
     */
    @GET("api/switch/getSwitchSecond")
    Observable<WebURLCXX> getSwitchSecond(@Query("key") String key);

    /**
     * Takes no parameters; the Result's data is a String.
     */
    @GET("api/user/sendVerify")
    Observable<Result<String>> sendVerify();

    /**
     * A Call of raw Result, so data has no declared type and the call is not threaded through
     * RxSchedulers.
     */
    @FormUrlEncoded
    @POST("api/user/sendCode")
    Call<Result> sendCode(@FieldMap Map<String, Object> map);

    /**
     * Each map entry becomes one form field, its value converted to text; Retrofit throws if a map
     * value is null.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<Result<UserInfo>> login(@FieldMap Map<String, Object> map);

    /**
     * Raw Result: only success and msg are useful, data has no declared type.
     */
    @FormUrlEncoded
    @POST("api/user/resetPassword")
    Observable<Result> resetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/user/register")
    Observable<Result<UserInfo>> register(@FieldMap Map<String, Object> map);

    /**
     * A GET with the user id as the only query parameter.
     */
    @GET("api/user/getUserInfoById")
    Observable<Result<UserInfo>> getUserInfoById(@Query("id") long id);

    /**
     * A POST with the id in the query string and no body.
     */
    @POST("api/user/deleteByUserId")
    Observable<Result<Boolean>> deleteByUserId(@Query("userId") long userId);

    @POST("api/user/updateUserInfo")
    Observable<Result<Boolean>> updateUserInfo(@Body RequestUserInfo userInfo);

    /**
     * Each SignInfo carries its time in seconds.
     */
    @GET("api/sign/getSignList")
    Observable<Result<List<SignInfo>>> getSignList(@Query("userId") long userId);

    /**
     * Raw Result, so the answer comes from success and msg rather than from typed data.
     */
    @GET("api/sign/hasSign")
    Observable<Result> hasSign(@Query("userId") long userId);

    /**
     * A POST with the user id in the query string and no body.
     */
    @POST("api/sign/signNow")
    Observable<Result> signNow(@Query("userId") long userId);

    /**
     * Form POST whose data is the published talk.
     */
    @FormUrlEncoded
    @POST("api/talk/publishTalk")
    Observable<Result<MyTalk>> publishTalk(@FieldMap Map<String, Object> map);

    /**
     * Form POST returning Result<Boolean>, unlike deleteTalk below, which returns a raw body.
     */
    @FormUrlEncoded
    @POST("api/talk/deleteTalkById")
    Observable<Result<Boolean>> deleteTalkById(@FieldMap Map<String, Object> map);

    /**
     * The id goes in the query string; the caller reads and interprets the raw body itself.
     */
    @POST("api/talk/deleteTalk")
    Call<ResponseBody> deleteTalk(@Query("id") long id);

    @FormUrlEncoded
    @POST("api/user/block")
    Observable<Result<Boolean>> block(@FieldMap Map<String, Object> map);

    /**
     * Every map entry becomes a query parameter.
     */
    @GET("api/talk/getUserTalkListCount")
    Observable<Result<Long>> getUserTalkListCount(@QueryMap Map<String, Object> map);

    /**
     * Paging is sent as separate pageNumber and pageSize query parameters.
     */
    @GET("api/talk/getTalkList")
    Observable<Result<MineTalk>> getTalkList(@Query("userId") long userId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("api/talk/getTalkCount")
    Observable<Result<Long>> getTalkCount(@Query("userId") long userId);

    /**
     * A GET with the user id in the query string.
     */
    @GET("api/user/getRecommandUserList")
    Observable<Result<List<UserInfo>>> getRecommandUserList(@Query("userId") long userId);

    /**
     * The data is one TalkComment page; its hasMore text tells whether to ask again.
     */
    @GET("api/talk/getTalkCommentByUserId")
    Observable<Result<TalkComment>> getTalkCommentByUserId(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/talk/commentTalk")
    Observable<Result> commentTalk(@FieldMap Map<String, Object> map);

    /**
     * A GET with the user id in the query string.
     */
    @GET("api/user/getUserMessage")
    Observable<Result<MsgInfo>> getUserMessage(@Query("userId") long userId);

    @FormUrlEncoded
    @POST("api/talk/userTalkOperation")
    Observable<Result<String>> userTalkOperation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/talk/reportTalk")
    Observable<Result<Boolean>> reportTalk(@FieldMap Map<String, Object> map);

    /**
     * Both ids go in the query string; data is the answer as a Boolean.
     */
    @GET("api/follow/isAttention")
    Observable<Result<Boolean>> isAttention(@Query("userId") long userId, @Query("targetId") long targetId);

    /**
     * type is sent as the text true or false in the query string.
     */
    @POST("api/follow/attention")
    Observable<Result<Boolean>> attention(@Query("userId") long userId, @Query("targetId") long targetId, @Query("type") boolean type);

    @GET("api/follow/getUserFollowList")
    Observable<Result<FansInfo>> getUserFollowList(@QueryMap Map<String, Object> map);

    @GET("api/news/getFinanceTalk")
    Observable<Result<List<QuickNews>>> getFinanceTalk(@QueryMap Map<String, Object> map);

    @GET("api/talk/getTalkListByProject")
    Observable<Result<MineTalk>> getTalkListByProject(@QueryMap Map<String, Object> map);

    @GET("api/news/getNewListByProject")
    Observable<Result<NewInfo>> getNewListByProject(@QueryMap Map<String, Object> map);

    @GET("api/talk/getRecommandTalk")
    Observable<Result<MineTalk>> getRecommandTalk(@QueryMap Map<String, Object> map);

    @GET("api/news/getBlockChainNews")
    Observable<Result<HotNews>> getBlockChainNews(@QueryMap Map<String, Object> map);

    /**
     * A multipart POST with one part; the caller builds the part, including its form name and file
     * name.
     */
    @Multipart
    @POST("api/upload/uploadPicture")
    Call<ResponseBody> uploadPicture(@Part MultipartBody.Part file);

    /**
     * type is a string query parameter.
     */
    @GET("api/news/getBannerList")
    Observable<Result<List<BannerInfo>>> getBannerList(@Query("type") String type);

    @GET("api/news/getFinanceCalender")
    Observable<Result<List<CalenderData>>> getFinanceCalender(@QueryMap Map<String, Object> map);

    /**
     * Returns a bare list with no Result envelope.
     */
    @GET("api/news/getAllCountry")
    Call<List<CountryData>> getAllCountry();

    @GET("api/news/getFinanceAffairs")
    Observable<Result<List<AffairsData>>> getFinanceAffairs(@QueryMap Map<String, Object> map);

    /**
     * Bare list, no Result envelope.
     */
    @GET("api/news/gettopic")
    Call<List<NewQuick>> gettopic(@QueryMap Map<String, Object> map);

    /**
     * Bare Article, no Result envelope.
     */
    @GET("api/news/getArticle")
    Call<Article> getArticle(@QueryMap Map<String, Object> map);

    /**
     * Bare list with no parameters and no envelope.
     */
    @GET("api/market/getMarketData")
    Call<List<KChartBean>> getMarketData();

    /**
     * Uses ResultMarket, which has no success flag or msg, so callers read getData directly.
     */
    @GET("api/market/getMarketDatas")
    Call<ResultMarket<MarketInfo>> getMarketDatas(@QueryMap Map<String, Object> map);
}
