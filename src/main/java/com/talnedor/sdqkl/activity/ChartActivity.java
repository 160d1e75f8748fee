/*
 * Shows a paged list of market quote rows in a RecyclerView that sits inside a FrameLayout, which
 * also hosts a loading overlay and an empty or error view. Pull-to-refresh resets to page 1 and
 * load-more advances the page; both clear or set isLoadMore and then call initData, which hands
 * the query map to the presenter. The IChartView callbacks implemented here update the screen, and
 * showData uses isLoadMore to decide whether to replace or append rows. Tapping a row opens the
 * K-line detail screen, or a login dialog when the user is not logged in.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.ChartAdapter;
import com.talnedor.sdqkl.presenter.ChartPresenter;
import com.talnedor.sdqkl.view.IChartView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MarketInfo;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartActivity
        extends BaseActivity<ChartPresenter, IChartView>
        implements IChartView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.k_chart_recycler_view_box)
    FrameLayout mRecyclerViewBox;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * The empty or error view and its parts are inflated on the first showEmptyView call and
     * reused afterwards.
     */
    private ImageView mEmptyImageView;
    private Button mEmptyRefreshBtn;
    private View mEmptyView;
    private TextView mEmptyTextView;
    private ViewGroup.LayoutParams mEmptyLayoutParams;

    /**
     * The loading overlay is inflated on the first showLoadingView call and re-added on later
     * calls.
     */
    private View mLoadingView;
    private ViewGroup.LayoutParams mLoadingLayoutParams;
    /**
     * chartAdapter is built over this list, so showData changes it in place with clear and addAll
     * and then notifies the adapter.
     */
    private List<MarketInfo.ListBean> mKChartBeanList = new ArrayList<>();
    private ChartAdapter chartAdapter;

    /**
     * The page number sent to the server starts at 1; for example, a refresh followed by two
     * load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * This records which gesture started the current request, so showData knows whether to replace
     * the rows or append to them.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        // Binding has to happen before initView, because initView uses the bound toolbar, refresh
        // layout and RecyclerView.
        ButterKnife.bind(this);
        initView();
        // autoRefresh fires the refresh listener set in initView, which loads page 1, so it must
        // come after initView.
        refresh.autoRefresh();

    }

    /**
     * Builds the query for the current page at 20 rows per page with fixed market and currency
     * values.
     */
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("market", "binance");
        params.put("currency", "USDT");
        params.put("page", page);
        params.put("size", 20);
        if (presenter != null) {
            presenter.loadData(params);
        }
    }

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter();
    }

    @Override
    protected void initView() {
        // The toolbar is registered as the title bar so that ImmersionBar can pad it below the
        // status bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("实时行情");
        btnBack.setOnClickListener(v -> onBackPressed());

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Refresh starts over: page 1 with isLoadMore false, so showData replaces the list.
        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            initData();
        });
        // Load-more asks for the next page with isLoadMore true, so showData appends the rows to
        // the list.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            page ++;
            initData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        chartAdapter = new ChartAdapter(mKChartBeanList);
        // The position indexes mKChartBeanList directly, because the adapter shows that same list
        // in the same order.
        chartAdapter.setOnItemClickListener((adapter, view, position) -> {
            toDetail(mKChartBeanList.get(position).getMarket(), mKChartBeanList.get(position).getSymbol_pair());

        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(chartAdapter);
    }

    private void toDetail(String market, String symbolPair) {
        if (isLogin()) {
            KChartDetailsActivity.startActivity(ChartActivity.this, market, symbolPair);
        } else {
            showLoginDialog();
        }
    }

    @Override
    public void showData(MarketInfo info) {
        // A null reply shows the no-data view without a retry button and leaves the list as it is.
        if (info == null) {
            showEmptyView(true);
            return;
        }
        // A refresh replaces the rows; load-more appends the next page to them.
        if (!isLoadMore) mKChartBeanList.clear();
        mKChartBeanList.addAll(info.getList());
        if (chartAdapter != null) chartAdapter.notifyDataSetChanged();
        // showEmptyView removes every child of the box, including the RecyclerView, so a later
        // success has to attach the RecyclerView again.
        if (mRecyclerViewBox != null && mRecyclerView != null && mRecyclerView.getParent() == null) mRecyclerViewBox.addView(mRecyclerView);
    }

    private void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
            mLoadingLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The loading view is stacked over the RecyclerView at full size, and removeAllView takes
        // it away again.
        mRecyclerViewBox.addView(mLoadingView, mLoadingLayoutParams);
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only while no rows are shown, so a refresh or load-more
        // over existing rows keeps them visible.
        if (mKChartBeanList.size() != 0) return;
        removeAllView();
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        removeAllView();
        refresh.finishRefresh();
        // The load-more footer is closed after a 300 ms delay; finishRefresh closes the header at
        // once.
        refresh.finishLoadMore(300);
    }

    @Override
    public void showError(String errMsg) {
        showEmptyView(false);
    }

    /**
     * When isEmpty is true this shows the empty icon and text without the button; when false it
     * shows the network-error view with a button that calls initData again for the current page.
     */
    private void showEmptyView(boolean isEmpty) {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.k_line_chart_empty, null);
            mEmptyTextView = mEmptyView.findViewById(R.id.k_line_chart_empty_text);
            mEmptyRefreshBtn = mEmptyView.findViewById(R.id.k_line_chart_empty_refresh_btn);
            mEmptyImageView = mEmptyView.findViewById(R.id.k_line_chart_empty_img);
            mEmptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyImageView.setImageDrawable(getResources().getDrawable(isEmpty ? R.drawable.ic_empty : R.drawable.ic_net_work_error));
        mEmptyTextView.setText(getResources().getString(isEmpty ? R.string.no_data : R.string.net_work_error));
        mEmptyRefreshBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mEmptyRefreshBtn.setOnClickListener(v -> initData());
        if (mRecyclerViewBox != null) {
            // Unlike removeAllView, this also detaches the RecyclerView, and showData puts it
            // back.
            mRecyclerViewBox.removeAllViews();
            mRecyclerViewBox.addView(mEmptyView, mEmptyLayoutParams);
        }
    }

    /**
     * 移除所有View
     */
    private void removeAllView() {
        int childCount = mRecyclerViewBox.getChildCount();
        // The loop walks backwards so that removing a child does not shift the indices of the
        // children still to be visited; only the RecyclerView stays.
        for (int i = childCount - 1; i >= 0; i--) {
            View targetView = mRecyclerViewBox.getChildAt(i);
            if (targetView != mRecyclerView) mRecyclerViewBox.removeView(targetView);
        }
    }
}
