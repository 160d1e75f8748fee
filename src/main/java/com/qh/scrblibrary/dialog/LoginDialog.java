package com.qh.scrblibrary.dialog;

import android.content.Context;

/**
 * Asks a logged-out user whether to go to the login screen. Confirm and cancel are left to subclasses and do not dismiss it.
 */
public abstract class LoginDialog extends ConfirmDialog {

    public LoginDialog(Context context) {
        super(context, "您还未登录，是否去登录？", "去登录");
    }
}
