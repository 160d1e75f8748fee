/*
 * Runs the password-reset screen, where the user enters a phone number, an SMS code and a new
 * password. onCreate inflates the layout, binds the annotated fields with ButterKnife and then
 * calls initView for the status bar and the back button. Both the get-code and confirm buttons
 * lead to setBtnConfirm, which checks the input before calling presenter.sendCode or
 * presenter.resetPost. Neither call takes arguments, and the getters below expose the entered text
 * through IModifyView. Replies come back through resultCode, modify, showError and the dialog
 * callbacks.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.presenter.ModifyPresenter;
import com.talnedor.sdqkl.view.IModifyView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.util.CountDownTimerView;
import com.qh.scrblibrary.util.StringUtil;

public class ModifyPasswordActivity extends BaseActivity<ModifyPresenter, IModifyView> implements IModifyView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerView btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // The bind must follow setContentView, because it looks views up in the inflated layout.
        // initView must follow the bind, because it uses btnBack, which is null until then.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected ModifyPresenter createPresenter() {
        return new ModifyPresenter();
    }

    @Override
    protected void initView() {
        // titleBar(R.id.toolbar) lets ImmersionBar adjust the toolbar so it sits below the status
        // bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * One handler serves both buttons, and the clicked view's id picks the action.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    protected void setBtnConfirm(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // checkData toasts the first empty field and returns false, so a reset is posted
                // only when phone, code and password are all non-empty.
                if (checkData()) {
                    presenter.resetPost();
                }
                break;
            case R.id.btn_get_code:
                // The phone is first checked for emptiness and then for format with
                // StringUtil.isMobile, and a code is requested only when both pass. An empty field
                // gets the first toast, and text that isMobile rejects gets the second.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (!StringUtil.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else {
                    presenter.sendCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The fields are checked in the order phone, code, password, and only the first missing one is
     * reported. TextUtils.isEmpty tests only for null or zero length, so text made only of spaces
     * counts as filled.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void modify(Result result) {
        if (result.isSuccess()) {
            showToast("修改成功");
            finish();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void resultCode(Boolean result) {
        // The 60-second countdown on the code button starts only on true. A false reply leaves the
        // button as it is and shows no toast.
        if (result) {
            btnGetCode.startCount(60);
            showToast("验证码已发送，请注意查收！");
        }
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
    public void showError(String msg) {
        showToast(msg);
    }
}
