/*
 * Turns debug logs on or off by the system log level of one fixed tag, then writes each message
 * under the caller's simple class name.
 */
package com.qh.scrblibrary.util;

import android.util.Log;

/**
 * 调试日志。默认关闭，打开：adb shell setprop log.tag.sdqkl DEBUG
 */
public class LogUtils {

    private static final String TAG = "sdqkl";

    /**
     * 是否输出调试日志
     */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * 输出调试日志，以类名为 tag
     */
    public static void d(Class<?> tag, String msg) {
        // The switch is the fixed sdqkl tag, while the output tag is the class name, so filtering
        // output by sdqkl shows nothing.
        if (isEnabled()) {
            Log.d(tag.getSimpleName(), msg);
        }
    }
}
