/*
 * Keeps one progress dialog per instance, made on first use and then reused, and builds a new
 * login prompt on every request; both belong to the activity given at construction, and
 * dismissDialog closes only the progress dialog this instance showed.
 */
package com.qh.scrblibrary.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.dialog.LoadingDialog;
import com.qh.scrblibrary.dialog.LoginDialog;
import com.qh.scrblibrary.util.IntentUtil;

/**
 * The login and progress dialogs of one screen, shared by BaseActivity and BaseFragment.
 */
class BaseDialogs {
    private final Activity activity;
    private LoadingDialog progressDialog;
    private LoginDialog loginDialog;

    BaseDialogs(Activity activity) {
        this.activity = activity;
    }

    void showLoginDialog(){
        // Each call puts a new prompt in the field; an earlier prompt still on screen is not
        // closed here.
        loginDialog=new LoginDialog(activity) {
            @Override
            public void onClickConfirm(View view) {
                // Clears the logged-out flag before leaving for the login screen; if the login
                // class cannot be loaded, the trace is printed and the prompt still closes without
                // navigating.
                UserInfoManager.getInstance().saveIsOut(false);
                try {
                    IntentUtil.getInstance().showActivityForResult(activity, Class.forName("com.talnedor.sdqkl.activity.LoginActivity"),BaseFragment.LOGIN);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void onClickCancel(View view) {
                dismiss();
            }
        };
        loginDialog.setBackCancelable(true);
        loginDialog.setcancelable(true);
        if(!loginDialog.isShowing())
            loginDialog.show();
    }

    /**
     * 显示加载数据进度条
     * @param msg
     */
    void showProgressDialog(String msg){
        // Created once and not cancelable, so the back key cannot close it; later calls only
        // change the message and show it again.
        if(progressDialog==null) {
            progressDialog = new LoadingDialog(activity);
            progressDialog.setCancelable(false);
        }
        // For example, an empty or null msg shows the R.string.loading text instead.
        if (TextUtils.isEmpty(msg)){
            progressDialog.setMessage(activity.getString(R.string.loading));
        }else{
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    /**
     * 隐藏加载数据进度条
     */
    void dismissDialog(){
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }
}
