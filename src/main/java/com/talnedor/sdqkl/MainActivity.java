package com.talnedor.sdqkl;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talnedor.sdqkl.fragment.ChartFragment;
import com.talnedor.sdqkl.fragment.FindFragment;
import com.talnedor.sdqkl.fragment.HomeFragment;
import com.talnedor.sdqkl.fragment.InfoFragment;
import com.talnedor.sdqkl.fragment.MineFragment;

/**
 * Main screen: five tabs (首页, 发现, 行情, 资讯, 我的) switched by rg_main. Each tab's fragment is
 * added to fl_main on its first selection and after that only hidden or shown, never replaced:
 * MineFragment registers with EventBus each time its view is created, and the tabs start their
 * loads in lazyLoadShow, which the base fragment runs on show.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int TAB_HOME = 0;
    private static final int TAB_FIND = 1;
    private static final int TAB_CHART = 2;
    private static final int TAB_INFO = 3;
    private static final int TAB_MINE = 4;
    private static final String TAG_TAB = "main_tab_";

    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_find)
    RadioButton rbFind;
    @BindView(R.id.rb_chart)
    RadioButton rbChart;
    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    /**
     * One slot per tab; null until that tab has been added.
     */
    private final Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().init();
        if (savedInstanceState != null) {
            // The fragment manager has put back the tabs added before; reuse them instead of
            // adding a second copy.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAG_TAB + i);
            }
        }
        rgMain.setOnCheckedChangeListener(this);
        // No button is checked in the layout, so this reaches the listener and opens the first tab.
        rgMain.check(R.id.rb_home);
    }

    private void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            ft.add(R.id.fl_main, fragments[index], TAG_TAB + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_FIND:
                return new FindFragment();
            case TAB_CHART:
                return new ChartFragment();
            case TAB_INFO:
                return new InfoFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                showFragment(TAB_HOME);
                break;
            case R.id.rb_find:
                showFragment(TAB_FIND);
                break;
            case R.id.rb_chart:
                showFragment(TAB_CHART);
                break;
            case R.id.rb_info:
                showFragment(TAB_INFO);
                break;
            case R.id.rb_mine:
                showFragment(TAB_MINE);
                break;
        }
        setUI();
    }

    /**
     * Colours the checked tab's text with the accent colour and the others grey.
     */
    private void setUI() {
        int checked = ContextCompat.getColor(this, R.color.accent);
        int normal = ContextCompat.getColor(this, R.color.text_gray);
        RadioButton[] buttons = {rbHome, rbFind, rbChart, rbInfo, rbMine};
        for (RadioButton button : buttons) {
            button.setTextColor(button.isChecked() ? checked : normal);
        }
    }
}
