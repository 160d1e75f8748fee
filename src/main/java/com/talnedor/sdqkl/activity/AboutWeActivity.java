/*
 * Shows a fixed page with a back button, a title and the installed version name read from the
 * package manager. onCreate sets the layout, binds the views and then calls initView, which sets
 * up the status bar, the back action and both texts.
 */
package com.talnedor.sdqkl.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

/**
 * Static page with the app name and the installed version.
 */
public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for each id.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(view -> onBackPressed());
        tvHeaderTitle.setText("关于我们");
        tvVersion.setText("版本号：" + getVersionName());
    }

    /**
     * The versionName of the manifest.
     */
    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package data; only versionName is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The version label then shows its prefix with nothing after it.
            return "";
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, as this page makes no requests.
        return null;
    }
}
