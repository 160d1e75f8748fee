/*
 * Shows the user agreement text under a toolbar with a back button and a title. onCreate sets the
 * layout, binds the views through ButterKnife and calls initView to fill them.
 */
package com.talnedor.sdqkl.activity;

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
 * Static page showing the user agreement from the user_agreement string resource.
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Must come after setContentView, since the views are looked up in the window's content.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        // Back behaves like the system back key, closing this page.
        btnBack.setOnClickListener(view -> onBackPressed());
        tvHeaderTitle.setText("用户协议");
        // The text lives in resources, so changes belong in that string, not here.
        tvInfo.setText(R.string.user_agreement);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, as nothing here talks to the server.
        return null;
    }
}
