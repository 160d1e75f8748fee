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
 * CookieManager 不可用（如设备没有 WebView）时不带 Cookie，照常请求。
 */
public class WebViewCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        String cookie = getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            String old = request.header("Cookie");
            request = request.newBuilder()
                    .header("Cookie", TextUtils.isEmpty(old) ? cookie : old + "; " + cookie)
                    .build();
        }

        Response response = chain.proceed(request);
        saveCookies(url, response.headers("Set-Cookie"));
        return response;
    }

    private static String getCookie(String url) {
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable e) {
            return null;
        }
    }

    private static void saveCookies(String url, List<String> cookies) {
        if (cookies.isEmpty()) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            cookieManager.flush();
        } catch (Throwable e) {
            // 没有 WebView 时不保存
        }
    }
}
