/*
 * Shows a centred, full-width notice with a number and a confirm button, and forwards the confirm
 * click to the subclass. The views are found in the constructor, so setNum works before or after
 * showing. onCreate runs on first show: it sizes the window, applies the two cancel flags and
 * wires the button.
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
import android.widget.TextView;

import com.talnedor.sdqkl.R;

public abstract class SignSuccessDialog extends Dialog {

    private TextView tv_confirm,tvNum;
    private boolean isCancelable=false;
    private boolean isBackCancelable=false;
    private View view;

    public SignSuccessDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view= LayoutInflater.from(context).inflate(R.layout.sign_dialog,null);
        tvNum=view.findViewById(R.id.num);
        tv_confirm=view.findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The dialog does not dismiss itself; onClickConfirm decides whether to close it.
        tv_confirm.setOnClickListener(view -> {onClickConfirm(view);});
    }

    public void setNum(String num){
        tvNum.setText(num);
    }
    public abstract void onClickConfirm(View view);

    /**
     * Both setters are read only in onCreate, so call them before the first show. They default to
     * false, which leaves the back key and outside touches inert.
     */
    public void setcancelable(boolean cancelable){
        this.isCancelable=cancelable;
    }

    public void setBackCancelable(boolean cancelable){
        this.isBackCancelable=cancelable;
    }
}
