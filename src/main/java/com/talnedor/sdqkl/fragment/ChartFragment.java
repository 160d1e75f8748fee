/*
 * Shows a paged, pull-to-refresh list of market quotes and swaps a loading panel or an empty/error
 * panel in and out of the frame that holds the list. Pulling down resets to page 1 and reloads.
 * Pulling up moves to the next page, and the isLoadMore flag tells showData whether to clear the
 * list or append to it. The refresh layout and adapter are wired in initView before lazyLoadShow
 * starts the first automatic refresh, and tapping a row opens the detail screen only for a
 * logged-in user.
 */
package com.talnedor.sdqkl.fragment;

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

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.ChartAdapter;
import com.talnedor.sdqkl.presenter.ChartPresenter;
import com.talnedor.sdqkl.view.IChartView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MarketInfo;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartFragment extends BaseFragment<ChartPresenter, IChartView> implements IChartView {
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

    private View mLoadingView;
    private ViewGroup.LayoutParams mLoadingLayoutParams;
    private View mEmptyView;
    private TextView mEmptyTextView;
    private Button mEmptyRefreshBtn;
    private ImageView mEmptyImageView;
    private ViewGroup.LayoutParams mEmptyLayoutParams;
    private ChartAdapter chartAdapter;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and the adapter
     * notified, so the adapter always sees the current rows.
     */
    private List<MarketInfo.ListBean> mKChartBeanList = new ArrayList<>();
    /**
     * One-based page index sent with each request; reset to 1 on refresh and incremented on
     * load-more, so a refresh after two load-mores asks for page 1 again.
     */
    private int page = 1;
    /**
     * Set by the refresh listeners before each request and read by showData to choose between
     * replacing and appending results.
     */
    private boolean isLoadMore = false;

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initView() {
        // Pads the toolbar for the immersive status bar so the title is not drawn under it.
        ImmersionBar.setTitleBar(mActivity, toolbar);
        //设置头部
        btnBack.setVisibility(View.GONE);
        btnHeaderRight.setVisibility(View.GONE);
        tvHeaderTitle.setText("实时行情");
        //设置Header
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(refreshLayout -> {
            //刷新
            isLoadMore = false;
            page = 1;
            initData();
        });
        // Load more: page goes, for example, from 1 to 2, and showData appends the next 20 rows
        // after the existing ones.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            //加载
            isLoadMore = true;
            page++;
            initData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chartAdapter = new ChartAdapter(mKChartBeanList);
        // Position indexes the shared list directly, which holds because the adapter displays that
        // same list.
        chartAdapter.setOnItemClickListener((adapter, view, position) -> {
            toDetail(mKChartBeanList.get(position).getMarket(),mKChartBeanList.get(position).getSymbol_pair());
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chartAdapter);
    }

    /**
     * Builds the query for the current page with a fixed page size of 20; if no presenter is
     * attached, nothing is sent.
     */
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", "binance");
        map.put("currency", "USDT");
        map.put("page", page);
        map.put("size", 20);
        if (presenter != null) {
            presenter.loadData(map);
        }
    }



    //跳转详情
    private void toDetail(String market,String symbol_pair) {
        // Without a login, shows the login dialog instead of opening the chart detail screen.
        if (isLogin()) {
            KChartDetailsActivity.startActivity(getActivity(),market,symbol_pair);

        } else {
            showLoginDialog();
        }
    }

    @Override
    protected void lazyLoadShow() {
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a pull-down.
        refresh.autoRefresh();
    }


    /**
     * Inflates the loading layout once and reuses it; callers clear the frame first because adding
     * a view that still has a parent throws.
     */
    private void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_view, null);
            // 添加 View 布局参数
            mLoadingLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mRecyclerViewBox.addView(mLoadingView, mLoadingLayoutParams);
    }

    @Override
    public void showLoading() {
        // The full-frame loading view appears only when no rows are shown yet; with rows present,
        // the refresh header or footer is the only indicator.
        if (mKChartBeanList.size() != 0) {
            return;
        }
        removeAllView();
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Removes the overlays but keeps the list, then ends both refresh animations so whichever
        // gesture started the request stops; the footer closes after 300 ms.
        removeAllView();
        refresh.finishRefresh();
        refresh.finishLoadMore(300);
    }

    @Override
    public void showError(String error) {
        showEmptyView(false);
    }

    @Override
    public void showData(MarketInfo bean) {
        if (bean != null) {
            // On refresh the old rows are dropped; on load-more the new page is appended.
            if (!isLoadMore) mKChartBeanList.clear();
            mKChartBeanList.addAll(bean.getList());
            if(chartAdapter!=null){
                chartAdapter.notifyDataSetChanged();
            }
            // Re-attaches the list if showEmptyView removed it from the frame earlier.
            if (mRecyclerViewBox != null && mRecyclerView != null && mRecyclerView.getParent() == null) {
                mRecyclerViewBox.addView(mRecyclerView);
            }
        } else {
            showEmptyView(true);
        }
    }

    /**
     * Inflates the empty layout once and caches its child views; isEmpty picks the no-data image
     * and text with no retry button, otherwise the network-error image and text with a retry
     * button that reloads the current page.
     */
    private void showEmptyView(boolean isEmpty) {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.k_line_chart_empty, null);
            mEmptyTextView = mEmptyView.findViewById(R.id.k_line_chart_empty_text);
            mEmptyRefreshBtn = mEmptyView.findViewById(R.id.k_line_chart_empty_refresh_btn);
            mEmptyImageView = mEmptyView.findViewById(R.id.k_line_chart_empty_img);
            mEmptyLayoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyImageView.setImageDrawable(getResources().getDrawable(isEmpty ? R.drawable.ic_empty : R.drawable.ic_net_work_error));
        mEmptyTextView.setText(getResources().getString(isEmpty ? R.string.no_data : R.string.net_work_error));
        mEmptyRefreshBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mEmptyRefreshBtn.setOnClickListener(v -> {
            initData();
        });
        if (mRecyclerViewBox != null) {
            // Clears the frame, including the list itself, which is why showData adds the list
            // back when it has no parent.
            mRecyclerViewBox.removeAllViews();
            mRecyclerViewBox.addView(mEmptyView, mEmptyLayoutParams);
        }
    }

    private void removeAllView() {
        // Walks children from last to first so each removal does not shift the indexes still to be
        // visited; every child except the list is removed.
        int count = mRecyclerViewBox.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            if (mRecyclerViewBox.getChildAt(i) != mRecyclerView) {
                mRecyclerViewBox.removeView(mRecyclerViewBox.getChildAt(i));
            }
        }
    }

}
