package com.qh.scrblibrary.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.util.IntentUtil;

/**
 * Base activity that creates and attaches the presenter in onCreate. Subclasses call
 * setContentView, ButterKnife.bind and initView themselves after super.onCreate, so the bound views
 * exist by the time initView runs. Subclasses that create a presenter must implement IBaseView,
 * because onCreate casts this to it.
 */
public abstract class BaseActivity<P extends BasePresenter, V extends IBaseView> extends AppCompatActivity {
    protected P presenter;
    private final BaseDialogs dialogs=new BaseDialogs(this);
    protected abstract P createPresenter();
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses use presenter right after super.onCreate, so it is attached here. A null
        // presenter is allowed for screens without one.
        presenter=createPresenter();
        if (presenter!=null){
            presenter.attach((IBaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling into a screen that is gone.
        if (presenter!=null){
            presenter.detach();
        }
    }

    /**
     * The logged-in user's id, or -1 when no user info is stored. It cannot be called getUserId
     * like the fragments' one: Context already has a (hidden) int getUserId() for the Android user.
     */
    public long getUserId_2(){
        if (UserInfoManager.getInstance().getUserInfo()!=null){
            return UserInfoManager.getInstance().getUserInfo().getId();
        }
        return -1;
    }

    /**
     * Each call builds a new dialog. Confirm clears the logged-out flag and opens the login screen
     * for result code 102.
     */
    public void showLoginDialog(){
        dialogs.showLoginDialog();
    }

    /**
     * 判断登录状态
     */
    public boolean isLogin() {
        return UserInfoManager.getInstance().IsLogin();
    }

    /**
     * 显示加载数据进度条
     * @param msg
     */
    public void showProgressDialog(String msg){
        dialogs.showProgressDialog(msg);
    }

    /**
     * 显示加载数据进度条
     */
    public void showProgressDialog(){
        showProgressDialog("");
    }

    /**
     * 隐藏加载数据进度条
     */
    public void dismissDialog(){
        dialogs.dismissDialog();
    }

    public void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转界面
     *
     * @param cla
     */
    public void gotoActivity(Class<?> cla) {
        IntentUtil.getInstance().showActivity(this, cla);
    }

    /**
     * 跳转界面
     *
     * @param cla
     * @param bundle
     */
    public void gotoActivity(Class<?> cla, Bundle bundle) {
        // A null bundle falls back to the overload without extras.
        if (null == bundle) {
            gotoActivity(cla);
        } else {
            IntentUtil.getInstance().showActivity(this, cla, bundle);
        }
    }
}
