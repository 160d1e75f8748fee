/*
 * Switches between a login fragment and a register fragment inside one container, driven by two
 * radio buttons. showFragment hides whichever fragments exist, then shows the chosen one, adding
 * it on first use, all in one transaction. Each fragment is therefore created once and keeps its
 * state while hidden. The login choice also shows the forgot-password link, which opens
 * ModifyPasswordActivity; the register choice hides it.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.fragment.LoginFragment;
import com.talnedor.sdqkl.fragment.RegisterFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

/**
 * @desc 登录、注册
 */
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Values passed to showFragment; any other value leaves both fragments hidden.
     */
    private static final int FRAGMENT_ONE = 1;
    private static final int FRAGMENT_TWO = 2;

    @BindView(R.id.rb_login)
    RadioButton rbLogin;
    @BindView(R.id.rb_register)
    RadioButton rbRegister;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.fl_login)
    FrameLayout flLogin;
    @BindView(R.id.tv_forget_ps)
    TextView tvForgetPs;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until first shown or until found again by tag in showFragment.
     */
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .init();
        btnBack.setOnClickListener(v -> onBackPressed());
        // Runs before the check listener is attached, so setChecked does not trigger
        // onCheckedChanged; the login fragment is shown once, by the explicit call.
        showDefaultShow();
        rgBtn.setOnCheckedChangeListener(this);
        tvForgetPs.setOnClickListener(v -> gotoActivity(ModifyPasswordActivity.class));
    }

    private void showDefaultShow() {
        rbLogin.setChecked(true);
        showFragment(FRAGMENT_ONE);
    }

    private void showFragment(int flag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has put back the fragments added before; they are reused.
        if (loginFragment == null) loginFragment = (LoginFragment) fragmentManager.findFragmentByTag("login");
        if (registerFragment == null) registerFragment = (RegisterFragment) fragmentManager.findFragmentByTag("register");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first means the fragment shown by the previous call is hidden in the same commit
        // that shows the new one.
        hideFragment(transaction);
        switch (flag) {
            case FRAGMENT_ONE:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    // The tag is what findFragmentByTag uses above to find this fragment again
                    // after recreation.
                    transaction.add(R.id.fl_login, loginFragment, "login");
                } else {
                    transaction.show(loginFragment);
                }
                break;
            case FRAGMENT_TWO:
                if (registerFragment == null) {
                    registerFragment = new RegisterFragment();
                    transaction.add(R.id.fl_login, registerFragment, "register");
                } else {
                    transaction.show(registerFragment);
                }
                break;
        }

        // commit is asynchronous, so the hide and show are applied on a later pass of the main
        // thread.
        transaction.commit();

    }


    private void hideFragment(FragmentTransaction ft) {
        if (loginFragment != null) {
            ft.hide(loginFragment);
        }
        if (registerFragment != null) {
            ft.hide(registerFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than the two radio buttons are ignored.
        if (checkedId == R.id.rb_login) {
            showFragment(FRAGMENT_ONE);
            tvForgetPs.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_register) {
            showFragment(FRAGMENT_TWO);
            tvForgetPs.setVisibility(View.GONE);
        }
    }
}
