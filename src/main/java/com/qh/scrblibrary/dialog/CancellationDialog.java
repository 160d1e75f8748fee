package com.qh.scrblibrary.dialog;

import android.content.Context;

/**
 * Asks the user to confirm cancelling the account. Confirm and cancel are left to subclasses and do not dismiss it.
 */
public abstract class CancellationDialog extends ConfirmDialog {

    public CancellationDialog(Context context) {
        super(context, "注销后账号将无法恢复，确定注销吗？", "确定注销");
    }
}
