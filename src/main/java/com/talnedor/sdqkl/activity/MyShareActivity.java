/*
 * Lists the share records stored in the local LitePal database, newest first, and opens a detail
 * screen for a tapped record. onCreate binds the views. initView then builds the adapter over the
 * list field, and initData fills that list and notifies the adapter. initData must run after
 * initView because it uses the adapter. The tapped ShareData goes to MyShareDetailActivity under
 * that screen's TALK_INFO key.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.MyShareAdapter;
import com.talnedor.sdqkl.entity.ShareData;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MyShareActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    private MyShareAdapter myShareAdapter;
    /**
     * The adapter keeps this same list object, so the list is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<ShareData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(view -> onBackPressed());
        tvHeaderTitle.setText("我的转发");

        myShareAdapter = new MyShareAdapter(list);
        rvShare.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvShare.setAdapter(myShareAdapter);
        // The adapter shows this view while the list has no items; it is inflated without a parent
        // because the adapter attaches it.
        View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyview.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也！");
        myShareAdapter.setEmptyView(emptyview);
        myShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(MyShareDetailActivity.TALK_INFO, list.get(position));
            gotoActivity(MyShareDetailActivity.class, bundle);
        });
    }

    private void initData() {
        list.clear();
        // Ordering by id descending puts the latest saved rows first: ids 1, 2, 3 display as 3, 2,
        // 1. This query runs only from onCreate, so rows saved later appear only when the screen
        // is created again.
        List<ShareData> dataList = LitePal.order("id desc").find(ShareData.class);
        list.addAll(dataList);
        myShareAdapter.notifyDataSetChanged();

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all data here comes from the local database.
        return null;
    }
}
