/*
 * Builds one shared OkHttp client and Retrofit instance in static fields, and creates Retrofit
 * service proxies from them. initHttp must run before getInstance, because getInstance
 * dereferences the retrofit field, which stays null until initHttp assigns it. Every request made
 * through these proxies passes through a body-level logging interceptor and a disk response cache.
 * A later initHttp call replaces both fields, so only proxies created after it use the new base
 * URL.
 */
package com.quanevan.qkldka.http;

import android.content.Context;

import com.qh.scrblibrary.util.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Context contexts;
    /**
     * Milliseconds, matching the TimeUnit passed in initHttp. It sets only the connect timeout, so
     * read and write timeouts keep OkHttp's defaults.
     */
    private static final int TIME_OUT = 30000; //timeout  30 seconds
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;


    public static <T> T getInstance(Class<T> clz) {
        // Creates a new proxy on each call, so callers that want one instance must cache it, as
        // ApiManager does.
        return retrofit.create(clz);
    }

    public ApiClient(Context context) {
        contexts = context;
    }

    public static void initHttp(Context context, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Checked first so the message string is only concatenated when logging is on.
                if(LogUtils.isEnabled())
                    LogUtils.d(ApiClient.class,"message = " + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        File cacheFile = new File((context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getPath());
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // The cache limit is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), stored in the
        // external cache directory, or the app's own one while external storage is unavailable.
        okHttpClient = builder.cache(new Cache(cacheFile, 1024 * 1024 * 100)).build();
        LogUtils.d(ApiClient.class,"init api client:" + baseUrl);
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
