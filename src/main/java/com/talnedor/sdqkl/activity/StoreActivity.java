/*
 * Shows a pull-to-refresh list of news items for the "SDNews" project, 30 per page. autoRefresh at
 * start fires the refresh listener, which resets page to 1 and asks the presenter. showResult
 * replaces the list on page 1, appends on later pages, and switches between the list and the empty
 * view. Tapping a row opens StoreDetailActivity for a logged-in user, or the login prompt
 * otherwise.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.StoreAdapter;
import com.talnedor.sdqkl.presenter.StorePresenter;
import com.talnedor.sdqkl.view.IStoreView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.NewInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreActivity extends BaseActivity<StorePresenter, IStoreView> implements IStoreView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_empty_info)
    LinearLayout llEmptyInfo;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * Shared by reference with StoreAdapter, so changes here appear after notifyDataSetChanged.
     */
    private List<NewInfo.ListBean> list = new ArrayList<>();
    private StoreAdapter storeAdapter;
    /**
     * 1-based page number, sent as pageNumber.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        initView();
        // Fires the refresh listener, which loads page 1; there is no separate first load.
        refresh.autoRefresh();
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(v -> onBackPressed());
        tvHeaderTitle.setText("行业风云");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // With load more off, the load-more listener below runs only if it is turned on again.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Ends the footer's loading state after 300 ms, whatever the request's outcome.
            refresh.finishLoadMore(300);
            // The page after the rows shown, so a page that failed is asked for again.
            page = list.size() / 30 + 1;
            initData();
        });

        storeAdapter = new StoreAdapter(list);
        rvInfo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvInfo.setAdapter(storeAdapter);
        storeAdapter.setListener((type, position) -> {
            // type 0: list item click
            if (type == 0) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // position indexes the same list the adapter shows.
                    bundle.putSerializable(StoreDetailActivity.INFO, list.get(position));
                    gotoActivity(StoreDetailActivity.class, bundle);
                } else {
                    showLoginDialog();
                }
            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("project", "SDNews");
        params.put("pageNumber", page);
        params.put("pageSize", 30);
        presenter.loadTalk(params);
    }

    @Override
    public void showResult(NewInfo data) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // Page 1 means a refresh, so the old rows are dropped; later pages add to the end.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data.getList());
        if (list != null && list.size() > 0) {
            llEmptyInfo.setVisibility(View.GONE);
            rvInfo.setVisibility(View.VISIBLE);
        } else {
            llEmptyInfo.setVisibility(View.VISIBLE);
            rvInfo.setVisibility(View.GONE);
        }
        // A full notify, since rows may have been cleared and replaced.
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // On error the list stays as it was; only the spinner stops and the message is shown.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        showToast(message);
    }
}
