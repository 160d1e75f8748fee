package com.qh.scrblibrary.dialog;

import android.content.Context;

/**
 * Asks the user to confirm logging out. Confirm and cancel are left to subclasses and do not dismiss it.
 */
public abstract class OutLoginDialog extends ConfirmDialog {

    public OutLoginDialog(Context context) {
        super(context, "确定退出登录吗？", "确定");
    }
}
