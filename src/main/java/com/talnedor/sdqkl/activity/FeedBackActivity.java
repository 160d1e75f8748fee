/*
 * Collects a feedback message and a phone number. The header's right button checks that both are
 * filled in, then shows a progress dialog. After one second it dismisses the dialog, shows a
 * thank-you toast and closes the screen. Views are bound in onCreate before initView wires the
 * header and the button.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied, and nothing on this screen calls one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .init();
        btnBack.setOnClickListener(v -> onBackPressed());
        tvHeaderTitle.setText("反馈");
        btnHeaderRight.setText("发送");
        btnHeaderRight.setOnClickListener(v -> {
            if(checkData()){
                showProgressDialog();
                // The handler is created on the main thread inside the click callback, so the
                // runnable runs there after 1000 ms; it does not read the input fields.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showToast("提交成功，感谢你的宝贵意见！");
                        finish();
                    }
                }, 1000);
            }
        });
    }


    /**
     * Returns true only when both fields are non-empty. The message is checked first, so with both
     * empty only the message prompt is shown. Text is not trimmed, so a field holding only spaces
     * passes.
     */
    private boolean checkData(){
        boolean flag = false;
        if(TextUtils.isEmpty(etMsg.getText().toString())){
            showToast("请输入反馈内容");
        }else if(TextUtils.isEmpty(etPhone.getText().toString())){
            showToast("请输入电话号码");
        }else{
            flag = true;
        }
        return flag;
    }

}
