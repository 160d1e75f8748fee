/*
 * Password-login screen that validates the phone and password fields and asks LoginPresenter to
 * log in. On success it asks the presenter for the full user record and finishes the hosting
 * activity. The presenter reports back through the ILoginView callbacks, so the flow runs
 * setBtnLogin, then showResult, then resultData. resultData keeps a local LitePal list of past
 * logins, stores the user in UserInfoManager and posts a RefreshEvent. A flag read when the view
 * is created decides whether the screen then opens MainActivity or returns RESULT_OK.
 */
package com.talnedor.sdqkl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnedor.sdqkl.MainActivity;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.entity.UserLoginInfo;
import com.talnedor.sdqkl.presenter.LoginPresenter;
import com.talnedor.sdqkl.view.ILoginView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 密码登录
 */
public class PsdLoginFragment extends BaseFragment<LoginPresenter, ILoginView> implements ILoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Read from UserInfoManager each time the view is created, and used only in resultData.
     */
    private boolean isOutLogin = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isOutLogin = UserInfoManager.getInstance().getIsOut();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_psd_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoadShow() {

    }

    /**
     * A click with an empty field stops here with a toast and never reaches the presenter.
     */
    @OnClick(R.id.btn_login)
    protected void setBtnLogin(){
        if (checkData()) {
            presenter.login();
        }
    }

    /**
     * Checks the phone before the password, so only the first empty field is reported.
     * TextUtils.isEmpty tests length only, so a field holding only spaces passes.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入账号");
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Request fields for a password login. Only phone and password come from the form; type 1,
     * code and project are the same on every call.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("type", 1);
        map.put("code", "000000");
        map.put("project", "SDNews");
        return map;
    }

    @Override
    public String phone() {
        return etPhone.getText().toString();
    }

    /**
     * A null user ends the flow with no message. Otherwise its id starts a second load, whose
     * answer arrives in resultData.
     */
    @Override
    public void showResult(UserInfo user) {
        if (user!= null){
            presenter.loadUser(user.getId());
        }
    }

    @Override
    public void resultSendCode(boolean result) {

    }

    /**
     * Every saved login with the same uuid is checked. A matching password means the account is
     * already stored; a different password deletes that stale record. For example, with u/p1
     * saved, a login as u/p2 deletes the u/p1 row and saves u/p2, and logging in again as u/p2
     * saves nothing.
     */
    @Override
    public void resultData(UserInfo info) {
        boolean isSave = true;
        List<UserLoginInfo> loginInfoList = LitePal.order("id desc").find(UserLoginInfo.class);
        if (loginInfoList != null && loginInfoList.size() > 0) {
            for (UserLoginInfo loginInfo : loginInfoList) {
                if (loginInfo.getUuid().equals(info.getUuid()) && loginInfo.getPassword().equals(info.getPassword())) {
                    isSave = false;
                } else if (loginInfo.getUuid().equals(info.getUuid()) && !loginInfo.getPassword().equals(info.getPassword())) {
                    LitePal.delete(UserLoginInfo.class, loginInfo.getId());
                }
            }
        }
        if (isSave) saveInfo(info);
        UserInfoManager.getInstance().savaUserInfo(info);
        EventBus.getDefault().post(new RefreshEvent(true));
        // With the flag set, MainActivity is started; otherwise the caller receives RESULT_OK.
        // Either way the current activity is finished.
        if (isOutLogin){
            gotoActivity(MainActivity.class);
        }else {
            getActivity().setResult(Activity.RESULT_OK);
        }
        getActivity().finish();
    }

    private void saveInfo(UserInfo info) {
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setHead(info.getHead());
        loginInfo.setNickName(info.getNickName());
        loginInfo.setPassword(info.getPassword());
        loginInfo.setPhone(info.getPhone());
        loginInfo.setUuid(info.getUuid());
        loginInfo.save();
    }

    @Override
    public void showDialogView() {
        showProgressDialog();
    }

    @Override
    public void dismissDialogView() {
        dismissDialog();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }
}
