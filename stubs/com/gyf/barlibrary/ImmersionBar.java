// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by any registry here): a thin facade over the
// served ImmersionBar 3.x (com.gyf.immersionbar); only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(@NonNull Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static void setTitleBar(Activity activity, View... views) {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(activity, views);
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        bar.titleBar(viewId);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        bar.transparentStatusBar();
        return this;
    }

    public ImmersionBar autoStatusBarDarkModeEnable(boolean isEnable, float tintAlpha) {
        bar.autoStatusBarDarkModeEnable(isEnable, tintAlpha);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public void init() {
        bar.init();
    }
}
