package com.qh.scrblibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.util.IntentUtil;

/**
 * Base fragment that inflates the layout, binds ButterKnife views and attaches a presenter before
 * handing off to initView; lazyLoadShow runs each time the fragment becomes visible. Subclasses
 * that create a presenter must implement IBaseView, because onViewCreated casts this to it.
 */
public abstract class BaseFragment<T extends BasePresenter ,V extends IBaseView> extends Fragment {
    private Unbinder unbinder;
    protected T presenter;
    public Context mContext;
    protected Activity mActivity;
    protected View rootView;
    private BaseDialogs dialogs;
    /**
     * True until lazyLoadShow has run once, so only the first onResume counts as a show.
     */
    private boolean isFirstShow=true;
    /**
     * Request code used when showLoginDialog opens the login screen for a result.
     */
    public static final int LOGIN=102;
    protected abstract int getLayoutID();
    protected abstract void initView();
    protected abstract T createPresenter();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to the previous container, and a View with a parent
        // cannot be added to another one. Detach it before returning it.
        if (rootView==null){
            rootView=inflater.inflate(getLayoutID(),container,false);
        }else {
            ViewGroup parent=(ViewGroup) rootView.getParent();
            if (parent!=null){
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind before initView so that bound fields are already populated when subclasses use
        // them.
        unbinder=ButterKnife.bind(this,view);
        // A new presenter is created every time the view is created. The cast to IBaseView throws
        // ClassCastException if the subclass does not implement it.
        presenter=createPresenter();
        if (presenter!=null){
            presenter.attach((IBaseView) this);
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume while not hidden is the first show. Later shows arrive through
        // onHiddenChanged, because add/show/hide hosts do not resume the fragment again.
        if (isFirstShow&&!isHidden()){
            isFirstShow=false;
            lazyLoadShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            isFirstShow=false;
            lazyLoadShow();
        }
    }

    /**
     * Called each time the fragment becomes visible; subclasses start their loads here.
     */
    protected void lazyLoadShow(){
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must be an Activity, or this cast throws. mActivity is null until this
        // runs, and navigation and toasts depend on it.
        mActivity=(Activity) context;
        dialogs=new BaseDialogs(mActivity);
        mContext=context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes the next onCreateView inflate a fresh layout. Detaching the
        // presenter stops it from calling into a view that is gone.
        rootView=null;
        if (presenter!=null){
            presenter.detach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This relies on onViewCreated having run; otherwise unbinder is still null.
        unbinder.unbind();
    }



    /**
     * Returns -1 when no user info is stored.
     */
    public long getUserId(){
        if (UserInfoManager.getInstance().getUserInfo()!=null){
            return UserInfoManager.getInstance().getUserInfo().getId();
        }
        return -1;
    }

    /**
     * Each call builds a new dialog. Confirm clears the logged-out flag and opens the login screen
     * for result code LOGIN.
     */
    public void showLoginDialog(){
        dialogs.showLoginDialog();
    }

    /**
     * 判断登录状态
     */
    public boolean isLogin() {
        if(UserInfoManager.getInstance().IsLogin()){
            return true;
        }else {
            return false;
        }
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
        Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转界面
     * @param cla
     */
    public void gotoActivity(Class<?> cla,boolean loginCheck){
        // With loginCheck set and no login, the login dialog is shown instead of navigating.
        if(loginCheck) {
            if(isLogin()){
                gotoActivity(cla);
            }else{
                showLoginDialog();
            }
        }else {
            gotoActivity(cla);
        }
    }
    /**
     * 跳转界面
     *
     * @param cla
     */
    public void gotoActivity(Class<?> cla) {
        IntentUtil.getInstance().showActivity(mActivity, cla);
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
            IntentUtil.getInstance().showActivity(mActivity, cla, bundle);
        }
    }

    /**
     * 跳转并接收返回数据界面
     *
     * @param cla
     * @param requestCode
     */
    public void gotoActivityForResult(Class<?> cla, int requestCode) {
        IntentUtil.getInstance().showActivityForResult(mActivity, cla, requestCode);
    }

    /**
     * 跳转并接收返回数据界面
     *
     * @param cla
     * @param bundle
     * @param requestCode
     */
    public void gotoActivityForResult(Class<?> cla, Bundle bundle, int requestCode) {
        // A null bundle falls back to the overload without extras.
        if (null == bundle) {
            gotoActivityForResult(cla, requestCode);
        } else {
            IntentUtil.getInstance().showActivityForResult(mActivity, cla, bundle, requestCode);
        }
    }

}
