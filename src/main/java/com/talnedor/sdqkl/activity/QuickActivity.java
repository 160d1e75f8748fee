/*
 * Shows a news flash list with pull-to-refresh and load-more, and both call initData. onCreate
 * binds the views, builds the list in initView and then calls autoRefresh, which runs the refresh
 * listener for the first request. The listener uses quickAdapter, so initView has to run before
 * autoRefresh. The presenter answers through showResult or showError, and both stop the refresh
 * animation.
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
import com.talnedor.sdqkl.adapter.QuickAdapter;
import com.talnedor.sdqkl.presenter.QuickPresenter;
import com.talnedor.sdqkl.view.IQuickView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.Article;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News flash list. Every request asks for the newest 40 items more than are shown, and the answer
 * replaces the list.
 */
public class QuickActivity extends BaseActivity<QuickPresenter, IQuickView> implements IQuickView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_quick)
    RecyclerView rvQuick;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    private QuickAdapter quickAdapter;
    /**
     * Backs quickAdapter directly; it is cleared and refilled in place, so the adapter always
     * holds this same list object.
     */
    private List<Article.ListBean.LivesBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick);
        ButterKnife.bind(this);
        initView();
        refresh.autoRefresh();
    }

    @Override
    protected QuickPresenter createPresenter() {
        return new QuickPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();

        tvHeaderTitle.setText("快讯");
        btnBack.setOnClickListener(v -> onBackPressed());

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request makes the limit 0 + 40 = 40, so a refresh starts over
            // from the newest 40 items.
            list.clear();
            quickAdapter.notifyDataSetChanged();
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 300 ms whatever the result. The request has no page or
            // offset: load-more asks for the newest 40 more than are shown.
            refresh.finishLoadMore(300);
            initData();
        });

        quickAdapter = new QuickAdapter(list);
        rvQuick.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvQuick.setAdapter(quickAdapter);

        // The adapter shows this view while list has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("空空如也！");
        quickAdapter.setEmptyView(view);
    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Example: with 40 rows shown, load-more asks for limit 80; after a pull-to-refresh the
        // list is empty, so the limit is 40.
        map.put("limit", list.size() + 40);
        presenter.load(map);
    }

    @Override
    public void showResult(Article news) {
        // refresh is null-checked because the binding's unbind sets it to null.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // The answer holds the newest items up to the limit, so it replaces the rows. Expects
        // news and its first list entry to be present.
        list.clear();
        list.addAll(news.getList().get(0).getLives());
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // An error keeps the current rows; a pull-to-refresh has already cleared them, so in that
        // case the list stays empty.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        showToast(message);
    }
}
