/*
 * Drives a phone-number sign-up screen: the user asks for an SMS code, then submits phone, code
 * and password. Each presenter callback triggers the next presenter call: register leads to login,
 * login leads to loadUser, and resultData ends the flow. resultData stores the account locally,
 * caches it in UserInfoManager and posts a RefreshEvent. The isOut flag read when the view is
 * created decides whether finishing opens MainActivity or returns RESULT_OK to the calling
 * activity.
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
import com.talnedor.sdqkl.presenter.RegisterPresenter;
import com.talnedor.sdqkl.view.IRegisterView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.util.CountDownTimerView;
import com.qh.scrblibrary.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class RegisterFragment extends BaseFragment<RegisterPresenter, IRegisterView> implements IRegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerView btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;


    /**
     * Captured once in onCreateView; when true, a finished sign-up launches MainActivity instead
     * of returning a result to the caller.
     */
    private boolean isOutLogin=false;
    public RegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView, so the flag stays fixed for this view's lifetime
        // whatever UserInfoManager holds later.
        isOutLogin=UserInfoManager.getInstance().getIsOut();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter<>();
    }

    /**
     * The code button needs only a phone number that passes StringUtil.isMobile. The register
     * button needs all three fields filled, but it does not check the phone format.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_login})
    protected void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                if(!StringUtil.isMobile(etPhone.getText().toString())){
                    showToast("请输入正确的手机号");
                    return;
                }
                presenter.getCode();
                break;

            case R.id.btn_login:

                if (checkData()) {
                    presenter.register();
                }
                break;
        }
    }

    /**
     * Checks the fields in the order phone, code, password and toasts only the first empty one.
     * Whitespace-only text counts as filled, because TextUtils.isEmpty checks only for null or
     * zero length.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入账号");
            return false;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
            return false;
        }

        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
            return false;
        }

        return true;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }
    /**
     * The registration request sends the single password field twice, as password and
     * confirmPassword; type and project are fixed values.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("confirmPassword", etPassword.getText().toString());
        map.put("code", etCode.getText().toString());
        map.put("type", 1);
        map.put("project", "SDNews");
        return map;
    }

    /**
     * A null info is ignored without any message; a non-null one starts an automatic login with no
     * further user action.
     */
    @Override
    public void register(UserInfo info) {
        if(info!=null){
            showToast("注册成功");
            presenter.login();
        }
    }

    @Override
    public void resultSendCode(boolean success) {
        if(success){
            btnGetCode.startCount(60);
            showToast("验证码已发送，请注意查收！");
        }
    }


    /**
     *显示加载
     */

    @Override
    public void showDialogView() {
        showProgressDialog();
    }
    /**
     *隐藏加载
     */

    @Override
    public void dismissDialogView() {
        dismissDialog();
    }

    /**
     * A successful login fetches the full user record by id, which arrives in resultData; a null
     * info stops the chain silently.
     */
    @Override
    public void loginResult(UserInfo info) {
        if(info!=null){

            presenter.loadUser(info.getId());


        }


    }

    @Override
    public void resultData(UserInfo info) {
        //保存用户信息
        boolean isSave = true;
        // Saved logins are read newest first. A row with the same uuid and the same password means
        // the account is already stored; a row with the same uuid and a different password is
        // deleted. Example: with rows A(u, p1) and B(u, p2) and info(u, p2), A is deleted, B is
        // kept and nothing new is saved.
        List<UserLoginInfo> userLoginList = LitePal.order("id desc").find(UserLoginInfo.class);
        if (userLoginList != null && userLoginList.size() > 0) {
            for (UserLoginInfo loginInfo : userLoginList) {
                if (loginInfo.getUuid().equals(info.getUuid()) && loginInfo.getPassword().equals(info.getPassword())) {
                    isSave = false;
                } else if (loginInfo.getUuid().equals(info.getUuid()) && !loginInfo.getPassword().equals(info.getPassword())) {
                    LitePal.delete(UserLoginInfo.class, loginInfo.getId());
                }
            }
        }
        if (isSave) {
            saveInfo(info);
        }
        // RefreshEvent(true) is posted only after the user is cached, so any subscriber that reads
        // UserInfoManager sees the new account.
        UserInfoManager.getInstance().savaUserInfo(info);
        EventBus.getDefault().post(new RefreshEvent(true));
        if(isOutLogin){
            gotoActivity(MainActivity.class);
        }else{
            getActivity().setResult(Activity.RESULT_OK);
        }
        // Both branches finish the hosting activity, so this screen closes after a successful
        // login.
        getActivity().finish();


    }

    /**
     * Builds a new local login record from the user's profile fields and inserts it with LitePal's
     * save.
     */
    private void saveInfo(UserInfo info) {
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setHead(info.getHead());
        loginInfo.setNickName(info.getNickName());
        loginInfo.setPassword(info.getPassword());
        loginInfo.setPhone(info.getPhone());
        loginInfo.setUuid(info.getUuid());
        loginInfo.save();
    }

    /**
     * 显示异常
     *
     * @param error
     */

    @Override
    public void showError(String error) {
        showToast(error);
    }
}
