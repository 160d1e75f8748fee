// Stand-in for the JPush Android client SDK (cn.jpush.android, not served by any registry here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** There is no push channel here: both calls do nothing. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
