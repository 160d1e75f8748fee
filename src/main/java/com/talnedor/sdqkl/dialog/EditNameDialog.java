/*
 * Shows a centred, full-width dialog with a title, one text field and confirm and cancel buttons,
 * and leaves both outcomes to the subclass. The constructor inflates the layout and finds the
 * views, so setTitles and setHint work before or after the dialog is shown. onCreate runs on first
 * show: it sizes the window, applies the two cancel flags and wires the buttons. Those flags must
 * therefore be set before showing.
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
import android.widget.EditText;
import android.widget.TextView;

import com.talnedor.sdqkl.R;

public abstract class EditNameDialog extends Dialog {

    private EditText et_info;
    private TextView tv_title;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private boolean isCancelable=false;
    private boolean isBackCancelable=false;
    private View view;

    public EditNameDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view= LayoutInflater.from(context).inflate(R.layout.edit_dialog,null);
        tv_confirm=view.findViewById(R.id.tv_confirm);
        tv_cancel=view.findViewById(R.id.tv_cancel);
        et_info=view.findViewById(R.id.et_info);
        tv_title=view.findViewById(R.id.tv_title);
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




        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field's text is read at the moment of the click and may be empty. The dialog
                // is not dismissed here.
                onClickConfirm(view,et_info.getText().toString());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancel(view);
            }
        });

    }

    public  void setTitles(String title){
        tv_title.setText(title);
    }

    public  void setHint(String hint){
       et_info.setHint(hint);
    }

    public abstract void onClickConfirm(View view,String name);
    public abstract  void onClickCancel(View view);
    /**
     * setcancelable controls the back key and setBackCancelable an outside touch; both default to
     * false.
     */
    public  void setcancelable(boolean cancelable){
        this.isCancelable=cancelable;
    }

    public  void setBackCancelable(boolean cancelable){
        this.isBackCancelable=cancelable;
    }
}
