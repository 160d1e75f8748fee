// Stand-in for the JPush Android client SDK (cn.jpush.android, not served by any registry here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** Keeps the debug flag and the application context; there is no push channel here. */
public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
