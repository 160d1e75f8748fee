/*
 * Logs a user in with a phone number and SMS code. The button handler validates input and asks the
 * presenter either to send a code or to log in, and getMap and phone supply the request fields. On
 * success the user record is stored locally, saved as the session and announced with a
 * RefreshEvent, and then the host activity is closed. The logout flag, read once in onCreateView,
 * decides between starting the main screen and returning RESULT_OK.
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
import com.qh.scrblibrary.util.CountDownTimerView;
import com.qh.scrblibrary.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class CodeLoginFragment extends BaseFragment<LoginPresenter, ILoginView> implements ILoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerView btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Read before the view is built; when true, finishing starts the main screen instead of
     * setting a result.
     */
    private boolean isOutLogin=false;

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
        return R.layout.fragment_code_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoadShow() {

    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    protected void setBtnLogin(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (checkData()) {
                    presenter.login();
                }
                break;
            case R.id.btn_get_code:
                // Sending a code needs a non-empty phone number that passes StringUtil.isMobile;
                // each failure shows its own toast and sends no request.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (!StringUtil.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else {
                    presenter.getCode();
                }
                break;
        }
    }

    /**
     * Returns true only when both phone and code are filled in; only the first missing field is
     * reported, and the code's format is not checked.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // The entered code is sent both as password and as code, along with login type 2 and a
        // fixed project tag.
        map.put("password", etCode.getText().toString());
        map.put("type", 2);
        map.put("code", etCode.getText().toString());

        map.put("project","SDNews");
        return map;
    }

    @Override
    public String phone() {
        return etPhone.getText().toString();
    }

    @Override
    public void showResult(UserInfo userInfo) {
        if (userInfo != null) {
            // Only a non-null result loads the full user record by its id.
            presenter.loadUser(userInfo.getId());
        }
    }

    @Override
    public void resultSendCode(boolean result) {
        if (result) {
            // Starts a 60-second countdown on the button only after the send succeeds; a failed
            // send leaves the button usable.
            btnGetCode.startCount(60);
            showToast("验证码已发送，请注意查收！");
        }
    }

    @Override
    public void resultData(UserInfo bean) {
        // Stored logins, newest first by descending id.
        List<UserLoginInfo> infoList = LitePal.order("id desc").find(UserLoginInfo.class);
        boolean isAdd = true;
        if (infoList != null && infoList.size() > 0) {
            //先在列表中移除原有的重复数据 ，更新密码
            for (UserLoginInfo info : infoList) {
                // For entries with the same uuid, a matching password means the stored entry is
                // current and nothing new is saved; a different password deletes that entry so a
                // fresh one is added below.
                if (info.getUuid().equals(bean.getUuid())) {
                    if (info.getPassword().equals(bean.getPassword())) {
                        isAdd = false;
                    } else {
                        LitePal.delete(UserLoginInfo.class, info.getId());
                    }
                }
            }
        }
        if (isAdd) {
            saveInfo(bean);
        }

        UserInfoManager.getInstance().savaUserInfo(bean);
        //触发用户数据更新
        EventBus.getDefault().post(new RefreshEvent(true));
        //关闭页面
        if(isOutLogin){
            gotoActivity(MainActivity.class);
        }else {
            getActivity().setResult(Activity.RESULT_OK);
        }
        getActivity().finish();

    }

    /**
     * Copies the display and credential fields of the user into a new local login record and saves
     * it with LitePal.
     */
    private void saveInfo(UserInfo bean) {
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setHead(bean.getHead());
        loginInfo.setNickName(bean.getNickName());
        loginInfo.setPassword(bean.getPassword());
        loginInfo.setPhone(bean.getPhone());
        loginInfo.setUuid(bean.getUuid());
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
    public void showError(String s) {
        showToast(s);
    }
}
