/*
 * Builds one shared OkHttp client and Retrofit instance in static fields, then hands out Retrofit
 * service proxies from them. initHttp must run before getInstance, because retrofit stays null
 * until then. Each later initHttp call replaces both the client and the Retrofit object. The
 * client adds WebViewCookiesInterceptor, then a body-level logger gated by LogUtils, and a 100 MiB
 * disk cache.
 */
package com.talnedor.sdqkl.http;

import android.content.Context;

import com.qh.scrblibrary.http.WebViewCookiesInterceptor;
import com.qh.scrblibrary.util.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网路请求
 */

public class ApiClient {

    /**
     * Milliseconds, so 30 seconds. It is applied only as the connect timeout, so read and write
     * timeouts keep OkHttp's defaults.
     */
    private static final int TIME_OUT = 30000;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Context contexts;

    /**
     * 服务器地址：系统属性 sdqkl.base_url，未设置时为正式地址
     */
    public static String getBaseUrl() {
        return System.getProperty("sdqkl.base_url", "http://203.0.113.10:81/");
    }

    public static <T> T getInstance(Class<T> clazz) {
        // Each call creates a new service proxy from the current retrofit. It throws
        // NullPointerException if initHttp has not run yet.
        return retrofit.create(clazz);
    }

    public ApiClient(Context context) {
        // This writes a static field, so every instance shares it and the most recently
        // constructed context replaces the earlier one.
        this.contexts = context;
    }

    public static void initHttp(Context context, String base_url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        //cookie持久化
        builder.addInterceptor(new WebViewCookiesInterceptor());

        //log拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (LogUtils.isEnabled()) {
                    LogUtils.d(ApiClient.class, "message = " + message);
                }
            }
        });
        // BODY logs the headers and full bodies of every request and response, but the lines reach
        // LogUtils only while it is enabled.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after WebViewCookiesInterceptor, so it logs the request as that interceptor passed
        // it on.
        builder.addInterceptor(logging);

        //缓存（外部存储不可用时放在应用自己的缓存目录）
        File cacheFile = new File((context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getPath());
        if(!cacheFile.exists()){
            cacheFile.mkdirs();
        }

        // 100 * 1024 * 1024 = 104,857,600 bytes, which fits easily in an int.
        int cacheSize = 100 * 1024 * 1024;
        builder.cache(new Cache(cacheFile, cacheSize));

        //创建okhttp对象
        okHttpClient = builder.build();
        LogUtils.d(ApiClient.class, "init api client:" + base_url);

        //创建Retrofit
        retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(base_url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
