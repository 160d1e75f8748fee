/*
 * Builds a centred, full-width prompt from one layout: the constructor fills in the message and
 * confirm text, and onCreate, which runs on the first show, attaches the view, applies the two
 * close flags and routes both buttons to the subclass callbacks.
 */
package com.qh.scrblibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnedor.sdqkl.R;

/**
 * A prompt with one message and cancel / confirm buttons. Confirm and cancel are left to subclasses and do not dismiss it.
 */
public abstract class ConfirmDialog extends Dialog {

    private TextView tv_confirm;
    private TextView tv_cancel;
    private boolean isCancelable=false;
    private boolean isBackCancelable=false;
    private View view;

    /**
     * The message label is set only here and has no setter, so a different prompt text needs a new
     * instance or subclass.
     */
    public ConfirmDialog(Context context, String message, String confirmText) {
        super(context, R.style.DialogBackgroundNull);
        view= LayoutInflater.from(context).inflate(R.layout.lib_dialog_confirm,null);
        ((TextView) view.findViewById(R.id.lib_tv_message)).setText(message);
        tv_confirm=view.findViewById(R.id.lib_tv_confirm);
        tv_cancel=view.findViewById(R.id.lib_tv_cancel);
        tv_confirm.setText(confirmText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Both flags are read only here, so setcancelable and setBackCancelable take effect only
        // if called before the first show.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The lambda's view is the tapped button, not the inflated content view held in the field.
        tv_confirm.setOnClickListener(view -> onClickConfirm(view));
        tv_cancel.setOnClickListener(view -> onClickCancel(view));
    }

    public abstract void onClickConfirm(View view);
    public abstract void onClickCancel(View view);

    /**
     * Whether the back key closes the dialog.
     */
    public void setcancelable(boolean cancelable){
        this.isCancelable=cancelable;
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public void setBackCancelable(boolean cancelable){
        this.isBackCancelable=cancelable;
    }
}
