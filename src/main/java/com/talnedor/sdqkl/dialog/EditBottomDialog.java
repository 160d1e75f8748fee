/*
 * Shows a full-width comment box pinned to the bottom of the screen. It focuses the text field,
 * opens the soft keyboard and hands the typed text to the subclass's onSend when send is pressed.
 * Views are found in the constructor. onCreate runs on first show and applies the window layout,
 * the cancel flags and the listeners, so those flags must be set before showing.
 */
package com.talnedor.sdqkl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.talnedor.sdqkl.R;

public abstract class EditBottomDialog extends Dialog {

    private EditText et_comment;
    private ImageButton btn_send;
    private boolean isCancelable=false;
    private boolean isBackCancelable=false;
    private View view;

    public EditBottomDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view= LayoutInflater.from(context).inflate(R.layout.edit_comment_dialog,null);
        et_comment=view.findViewById(R.id.et_comment);
        btn_send=view.findViewById(R.id.btn_send);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        // Focus is requested first, and the keyboard toggle is posted so it runs after onCreate
        // has finished. Toggling flips the keyboard, which opens it when it is closed.
        et_comment.requestFocus();
        et_comment.post(new Runnable(){
            public void run() {
                InputMethodManager imm =(InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        btn_send.setOnClickListener(view -> {
            // The text is passed as is and may be empty. The dialog stays open, so closing it is
            // left to onSend.
            onSend(view, et_comment.getText().toString());

        });

    }


    public abstract void onSend(View view,String comment);

    public  void setcancelable(boolean cancelable){
        this.isCancelable=cancelable;
    }

    public  void setBackCancelable(boolean cancelable){
        this.isBackCancelable=cancelable;
    }
}
