/*
 * Shares cookies between OkHttp and WebView through the CookieManager singleton. Before the
 * request goes on it copies the cookies stored for that URL into a Cookie header; after the
 * response it saves each Set-Cookie value under the same URL and flushes the store, so pages and
 * API calls see one session.
 */
package com.qh.scrblibrary.http;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 与 WebView 共用 Cookie：请求时带上 CookieManager 中该地址的 Cookie，响应的 Set-Cookie 存回 CookieManager。
 */
public class WebViewCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        CookieManager cookieManager = CookieManager.getInstance();

        String cookie = cookieManager.getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            // header() replaces any Cookie header the request already had instead of merging with
            // it.
            request = request.newBuilder().header("Cookie", cookie).build();
        }

        Response response = chain.proceed(request);
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            for (String setCookie : cookies) {
                // Each value is stored under the original request URL, one call per header.
                cookieManager.setCookie(url, setCookie);
            }
            // Flushes only when at least one cookie was saved, so requests that set none cause no
            // write to storage.
            cookieManager.flush();
        }
        return response;
    }
}
