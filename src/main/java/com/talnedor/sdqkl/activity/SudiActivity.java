/*
 * Lists MineTalk items ten per page in a pull-to-refresh RecyclerView, and opens DetailActivity
 * for a tapped item when the user is logged in. Refresh resets page to 1, while load-more derives
 * the next page from the number of rows held. Both then call initData, which sends the request
 * through SudiPresenter, and the presenter answers through resultTalk or showError. The list field
 * is shared with SudiAdapter, so changes to it appear after notifyDataSetChanged.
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
import com.talnedor.sdqkl.adapter.SudiAdapter;
import com.talnedor.sdqkl.presenter.SudiPresenter;
import com.talnedor.sdqkl.view.ISudiView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SudiActivity extends BaseActivity<SudiPresenter, ISudiView> implements ISudiView {

    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<MineTalk.ListBean> list = new ArrayList<>();
    private SudiAdapter sudiAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudi);
        ButterKnife.bind(this);
        initView();
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull. initView must run before it so that the listener is already set.
        refresh.autoRefresh();
    }

    @Override
    protected SudiPresenter createPresenter() {
        return new SudiPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();

        btnBack.setOnClickListener(v -> onBackPressed());
        tvHeaderTitle.setText("官方速递");

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a response reports more rows, as handled in resultTalk.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The load-more indicator is closed after 300 ms, whatever the result. page is the one
            // after the rows shown, so a page that failed is asked for again.
            refreshLayout.finishLoadMore(300);
            // With 20 rows held, page becomes 20 / 10 + 1 = 3.
            page = list.size() / 10 + 1;
            initData();
        });

        sudiAdapter = new SudiAdapter(list);
        rvTalk.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(sudiAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也！");
        sudiAdapter.setEmptyView(emptyView);

        sudiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter shows. The tapped row is passed as a
                // serializable extra under DetailActivity.TALK_INFO.
                bundle.putSerializable(DetailActivity.TALK_INFO, list.get(position));
                gotoActivity(DetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });
    }

    private void initData() {
        // The page size of 10 must stay in step with the divisor used in the load-more listener,
        // or the derived page number is off.
        Map<String, Object> val = new HashMap<>();
        val.put("project", "SDNews");
        val.put("pageNumber", page);
        val.put("pageSize", 10);
        presenter.loadTalk(val);
    }

    @Override
    public void resultTalk(MineTalk talk) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // A first-page answer replaces the list, and any other page is appended. page must
        // therefore be set before initData is called.
        if (page == 1) {
            list.clear();
        }
        // The response's hasMore flag turns load-more on or off for the next scroll.
        refresh.setEnableLoadMore(talk.isHasMore());
        list.addAll(talk.getList());
        sudiAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // On error only the refresh indicator closes. The list keeps its rows, and the load-more
        // indicator closes on its own 300 ms timer.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        showToast(msg);
    }
}
