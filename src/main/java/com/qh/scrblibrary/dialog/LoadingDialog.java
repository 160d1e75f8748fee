package com.qh.scrblibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnedor.sdqkl.R;

/**
 * Progress dialog: a spinner with a message. The message can be changed before or while it is
 * shown.
 */
public class LoadingDialog extends Dialog {

    private TextView tv_message;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        View view= LayoutInflater.from(context).inflate(R.layout.lib_dialog_loading,null);
        tv_message=view.findViewById(R.id.lib_tv_message);
        setContentView(view);
    }

    public void setMessage(String message){
        tv_message.setText(message);
    }
}
