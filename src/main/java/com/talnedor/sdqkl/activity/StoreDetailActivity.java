/*
 * Shows one item, passed in by the starting activity as a serializable NewInfo.ListBean under the
 * INFO key, as a title, body text and an optional picture loaded with Glide. onCreate sets the
 * layout, binds the views and then fills them. No presenter is created, since createPresenter
 * returns null.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnedor.sdqkl.R;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.NewInfo;

public class StoreDetailActivity extends BaseActivity {

    /**
     * Extras key under which a caller must put the item. The value must be a NewInfo.ListBean, or
     * the cast in initView throws.
     */
    public static final String INFO = "info";
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_info)
    ImageView ivInfo;

    private NewInfo.ListBean newQuick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("详情");
        btnBack.setOnClickListener(v -> onBackPressed());

        // With no extras, or no item under the key, initView returns early. The screen then keeps
        // only its header and back button, and the title view is never made visible.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newQuick = (NewInfo.ListBean) bundle.getSerializable(INFO);
        }
        if (newQuick == null) {
            return;
        }

        tvTitle.setVisibility(View.VISIBLE);
        tvContent.setText(newQuick.getContent());
        tvTitle.setText(newQuick.getTitle());
        // A null or empty picture skips the Glide load, leaving ivInfo as the layout defines it.
        if (!TextUtils.isEmpty(newQuick.getPicture())) {
            Glide.with(this)
                    .load(newQuick.getPicture())
                    .into(ivInfo);
        }
    }
}
