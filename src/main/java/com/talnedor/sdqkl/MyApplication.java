package com.talnedor.sdqkl;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.common.UserInfoManager;

import org.litepal.LitePal;

/**
 * Sets up the managers, the local database and, after the first-run agreement has been accepted,
 * push. On the very first launch SplashActivity starts push itself once the user agrees.
 */
public class MyApplication extends Application {

    /**
     * Channel name sent as "name" with sendTalk.
     */
    private static final String CHANNEL_FIRST = "sdqkl";
    /**
     * Key of the second switch lookup (getSwitchSecond).
     */
    private static final String CHANNEL_SECOND = "sdqkl_second";

    private static MyApplication instance;

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static String getChannelFirst() {
        return CHANNEL_FIRST;
    }

    public static String getChannelSecond() {
        return CHANNEL_SECOND;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserInfoManager.getInstance().init(this);
        UrlInfoManager.getInstance().init(this);
        LitePal.initialize(this);
        if (!UserInfoManager.getInstance().isFirstCome()) {
            JPushInterface.init(this);
        }
    }
}
