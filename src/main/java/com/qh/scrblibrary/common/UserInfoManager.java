/*
 * Stores the logged-in user as Gson JSON, plus two flags, in a private SharedPreferences file
 * reached through one shared instance. init must run first, since every method goes through
 * prefs(). Login state is derived from the stored user: saving a user logs in, and clearing it
 * logs out.
 */
package com.qh.scrblibrary.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qh.scrblibrary.entity.UserInfo;

/**
 * 当前登录用户及本地标记，保存在 SharedPreferences 中。使用前由 Application 调用 init(Context)
 */
public class UserInfoManager {

    private static final String PREFS_NAME = "scrb_user_info";
    /**
     * 当前用户（Gson JSON）
     */
    private static final String KEY_USER = "user_info";
    /**
     * 是否是主动退出登录
     */
    private static final String KEY_IS_OUT = "is_out";
    /**
     * 同意协议后写入的标记，没有值即首次进入
     */
    private static final String KEY_FIRST_COME = "first_come";

    private static UserInfoManager instance;

    private final Gson gson = new Gson();
    private Context context;

    private UserInfoManager() {
    }

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * 设置 Context（每次调用替换之前的）
     */
    public void init(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前登录用户，未登录时为 null
     */
    public UserInfo getUserInfo() {
        // Parses the stored JSON on each call, so each call returns a new object, and changes to
        // it are not stored until savaUserInfo runs. A missing or empty value gives null.
        String json = prefs().getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, UserInfo.class);
    }

    /**
     * 保存当前登录用户
     */
    public void savaUserInfo(UserInfo userInfo) {
        // Saving null removes the stored user, so IsLogin then returns false.
        if (userInfo == null) {
            clearUserInfo();
            return;
        }
        prefs().edit().putString(KEY_USER, gson.toJson(userInfo)).apply();
    }

    /**
     * 清除当前登录用户（退出登录、注销）
     */
    public void clearUserInfo() {
        prefs().edit().remove(KEY_USER).apply();
    }

    /**
     * 是否已登录
     */
    public boolean IsLogin() {
        return getUserInfo() != null;
    }

    /**
     * 保存“主动退出登录”标记
     */
    public void saveIsOut(boolean isOut) {
        prefs().edit().putBoolean(KEY_IS_OUT, isOut).apply();
    }

    public boolean getIsOut() {
        // Defaults to false when never saved.
        return prefs().getBoolean(KEY_IS_OUT, false);
    }

    /**
     * 是否首次进入（还没有同意过协议）
     */
    public boolean isFirstCome() {
        // True while the key is missing or holds an empty string.
        return TextUtils.isEmpty(prefs().getString(KEY_FIRST_COME, null));
    }

    /**
     * 记录已同意协议，之后 isFirstCome() 为 false
     *
     * @param first 写入的标记文字，如 "firstCome"
     */
    public void savaFirst(String first) {
        // An empty or null mark is replaced with "firstCome", so savaFirst("") still makes
        // isFirstCome() return false afterwards.
        prefs().edit().putString(KEY_FIRST_COME, TextUtils.isEmpty(first) ? "firstCome" : first).apply();
    }
}
