/*
 * Keeps three URL strings in a private SharedPreferences file through one shared instance. init
 * must run before any save or get, because each of them goes through prefs(), which reads the
 * stored context. Saves write with apply, and each getter returns "" when its key was never saved.
 */
package com.qh.scrblibrary.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 地址信息：开关网页地址、域名池、接口地址，保存在 SharedPreferences 中。使用前由 Application 调用 init(Context)
 */
public class UrlInfoManager {

    private static final String PREFS_NAME = "scrb_url_info";
    /**
     * 开关网页地址（saveUrl / getSwitchUrl）
     */
    private static final String KEY_SWITCH_URL = "switch_url";
    /**
     * 域名池，逗号分隔（savePdUrl / getSwitchPdUrl）
     */
    private static final String KEY_SWITCH_PD_URL = "switch_pd_url";
    /**
     * 接口地址
     */
    private static final String KEY_BASE_URL = "base_url";

    private static UrlInfoManager instance;

    private Context context;

    private UrlInfoManager() {
    }

    /**
     * Synchronized so that two threads calling it at once cannot each create an instance; the
     * first call creates it and later calls return that same one.
     */
    public static synchronized UrlInfoManager getInstance() {
        if (instance == null) {
            instance = new UrlInfoManager();
        }
        return instance;
    }

    /**
     * 设置 Context（每次调用替换之前的）
     */
    public void init(Context context) {
        // The application context is kept so the stored context does not hold on to an activity;
        // the passed context is used only when getApplicationContext returns null.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveUrl(String url) {
        prefs().edit().putString(KEY_SWITCH_URL, url).apply();
    }

    /**
     * 开关网页地址，没有时为 ""
     */
    public String getSwitchUrl() {
        return prefs().getString(KEY_SWITCH_URL, "");
    }

    public void savePdUrl(String pdUrl) {
        prefs().edit().putString(KEY_SWITCH_PD_URL, pdUrl).apply();
    }

    /**
     * 域名池（逗号分隔），没有时为 ""
     */
    public String getSwitchPdUrl() {
        return prefs().getString(KEY_SWITCH_PD_URL, "");
    }

    public void saveBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /**
     * 接口地址（启动页保存的），没有时为 ""
     */
    public String getBaseUrl() {
        return prefs().getString(KEY_BASE_URL, "");
    }
}
