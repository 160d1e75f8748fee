/*
 * A lazily created singleton that starts activities, with optional extras and optionally for a
 * result; every overload passes through one intent builder.
 */
package com.qh.scrblibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {

    private static IntentUtil instance;

    private IntentUtil() {
    }

    /**
     * synchronized so two threads cannot each create an instance; the object holds no state, so it
     * only serves as a shared entry point.
     */
    public static synchronized IntentUtil getInstance() {
        if (instance == null) {
            instance = new IntentUtil();
        }
        return instance;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        showActivity(activity, cls, null);
    }

    public void showActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle));
    }

    /**
     * requestCode comes back to the calling activity's onActivityResult.
     */
    public void showActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        showActivityForResult(activity, cls, null, requestCode);
    }

    public void showActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    /**
     * A null bundle adds no extras; otherwise its entries are added to the intent.
     */
    private static Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
