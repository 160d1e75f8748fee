/*
 * Shows a titled header over a two-button radio group that swaps two child fragments inside one
 * frame. initView sets up the header, attaches the group listener and selects the first button.
 * After that, every check change runs setUI to move the underline drawable and showFragment to
 * reveal the chosen child. Children are created on first use and afterwards only hidden and shown,
 * so both stay alive under the child fragment manager.
 */
package com.talnedor.sdqkl.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talnedor.sdqkl.R;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.base.BasePresenter;

public class InfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Indexes for showFragment; any other value commits a transaction that only hides the
     * children.
     */
    private static final int FRAGMENT_ONE = 1;
    private static final int FRAGMENT_TWO = 2;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_quick)
    RadioButton rbQuick;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.fl_info)
    FrameLayout flInfo;
    private QuickFragment quickFragment;
    private StoreFragment storeFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_info;
    }

    @Override
    protected void lazyLoadShow() {

    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(mActivity, toolbar);
        btnBack.setVisibility(View.GONE);
        btnHeaderRight.setVisibility(View.GONE);
        tvHeaderTitle.setText("资讯");
        // The listener is attached before showDefaultShow, so if rbStore was not already checked,
        // checking it there also fires onCheckedChanged, which adds the store child first; the
        // explicit calls that follow find it set and just hide and show it again.
        rgBtn.setOnCheckedChangeListener(this);
        showDefaultShow();

    }

    private void showDefaultShow() {
        rbStore.setChecked(true);
        showFragment(FRAGMENT_ONE);
        setUI();
    }

    private void showFragment(int index) {
        // After a recreation the manager has put back the children added before; they are reused.
        if (storeFragment == null) storeFragment = (StoreFragment) getChildFragmentManager().findFragmentByTag("store");
        if (quickFragment == null) quickFragment = (QuickFragment) getChildFragmentManager().findFragmentByTag("quick");
        // One transaction hides every existing child and then adds or shows the chosen one, so at
        // most one is visible after commit. The tags given to add must match the lookups above, or
        // a recreated child is not found and a second instance gets added.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case FRAGMENT_ONE:
                // On first use the child is created and added under its tag into fl_info;
                // hideFragment skipped it because it was still null.
                if (storeFragment == null) {
                    storeFragment = new StoreFragment();
                    ft.add(R.id.fl_info, storeFragment, "store");
                } else {
                    ft.show(storeFragment);
                }
                break;

            case FRAGMENT_TWO:
                if (quickFragment == null) {
                    quickFragment = new QuickFragment();
                    ft.add(R.id.fl_info, quickFragment, "quick");
                } else {
                    ft.show(quickFragment);
                }
                break;
            default:
                break;
        }

        ft.commit();
    }

    /**
     * Hides only children that exist; on the very first call both are null and nothing is hidden.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (storeFragment != null) {
            ft.hide(storeFragment);
        }
        if (quickFragment != null) {
            ft.hide(quickFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This runs after the group has updated its checked button, so setUI reads the new state;
        // ids other than the two buttons are ignored.
        switch (checkedId) {
            case R.id.rb_store:
                setUI();
                showFragment(FRAGMENT_ONE);
                break;

            case R.id.rb_quick:
                setUI();
                showFragment(FRAGMENT_TWO);
                break;

        }
    }

    /**
     * Puts the selected mipmap under the checked button and the plain line under the other as the
     * bottom compound drawable; both drawables are loaded again on every call.
     */
    private void setUI() {
        Drawable selectedDrawable = getResources().getDrawable(R.mipmap.xuanzhong);
        Drawable unselectedDrawable = getResources().getDrawable(R.mipmap.line_white);
        if (rbStore.isChecked()) {
            rbStore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedDrawable);
        } else {
            rbStore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, unselectedDrawable);
        }

        if (rbQuick.isChecked()) {
            rbQuick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedDrawable);
        } else {
            rbQuick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, unselectedDrawable);
        }

    }
}
