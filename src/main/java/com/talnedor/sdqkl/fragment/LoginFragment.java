/*
 * Switches one frame between a password-login child and a code-login child from a two-button radio
 * group. initView checks the first button and shows the password child before attaching the
 * listener, so that first selection runs showFragment only once. Later check changes pick which
 * child to show. Children are made on first use and kept under tags, then only hidden and shown,
 * so each stays alive with its state.
 */
package com.talnedor.sdqkl.fragment;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talnedor.sdqkl.R;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.base.BasePresenter;

public class LoginFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fl_login)
    FrameLayout flLogin;
    @BindView(R.id.tv_login)
    RadioButton tvLogin;
    @BindView(R.id.tv_code_login)
    RadioButton tvCodeLogin;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    private static final int FRAGMENT_ONE = 1;
    private static final int FRAGMENT_TWO = 2;
    private PsdLoginFragment psdLoginFragment;
    private CodeLoginFragment codeLoginFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void lazyLoadShow() {

    }

    @Override
    protected void initView() {
        // Order matters here: with the listener not yet attached, setChecked does not reach
        // onCheckedChanged, so the first child is added by the single explicit showFragment call.
        showDefaultShow();
        rgBtn.setOnCheckedChangeListener(this);

    }

    private void showDefaultShow() {
        tvLogin.setChecked(true);
        showFragment(FRAGMENT_ONE);
    }

    private void showFragment(int index) {
        // After a recreation the manager has put back the children added before; they are reused.
        if (psdLoginFragment == null) psdLoginFragment = (PsdLoginFragment) getChildFragmentManager().findFragmentByTag("psd");
        if (codeLoginFragment == null) codeLoginFragment = (CodeLoginFragment) getChildFragmentManager().findFragmentByTag("code");
        // Every existing child is hidden in the same transaction before the chosen one is added or
        // shown, so at most one is visible. "psd" and "code" must match the tags used in add for
        // the lookups above to find recreated children.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case FRAGMENT_ONE:
                if (psdLoginFragment == null) {
                    psdLoginFragment = new PsdLoginFragment();
                    ft.add(R.id.fl_login, psdLoginFragment, "psd");
                } else {
                    ft.show(psdLoginFragment);
                }
                break;

            case FRAGMENT_TWO:
                if (codeLoginFragment == null) {
                    codeLoginFragment = new CodeLoginFragment();
                    ft.add(R.id.fl_login, codeLoginFragment, "code");
                } else {
                    ft.show(codeLoginFragment);
                }
                break;
            default:
                break;
        }

        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (psdLoginFragment != null) {
            ft.hide(psdLoginFragment);
        }
        if (codeLoginFragment != null) {
            ft.hide(codeLoginFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons fall through and leave the frame unchanged.
        switch (checkedId) {
            case R.id.tv_login:
                showFragment(FRAGMENT_ONE);
                break;

            case R.id.tv_code_login:
                showFragment(FRAGMENT_TWO);
                break;

        }
    }
}
