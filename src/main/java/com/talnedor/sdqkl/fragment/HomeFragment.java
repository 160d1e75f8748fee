/*
 * Shows the home tab: a list of up to three market entries, a list of ten posts and a row of
 * shortcut buttons to other screens. Each time the tab is shown, lazyLoadShow calls initData,
 * which sends one chart request and one post request to the presenter. Results arrive in
 * resultChart and resultTalk, which refill marketList and talkList in place for their adapters.
 * Tapping a market entry or a post first checks login and otherwise shows the login dialog.
 */
package com.talnedor.sdqkl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.activity.ChartActivity;
import com.talnedor.sdqkl.activity.DetailActivity;
import com.talnedor.sdqkl.activity.QuickActivity;
import com.talnedor.sdqkl.activity.SearchActivity;
import com.talnedor.sdqkl.activity.SignActivity;
import com.talnedor.sdqkl.activity.StoreActivity;
import com.talnedor.sdqkl.activity.SudiActivity;
import com.talnedor.sdqkl.adapter.HomeChartAdapter;
import com.talnedor.sdqkl.adapter.HomeTalkAdapter;
import com.talnedor.sdqkl.presenter.HomePresenter;
import com.talnedor.sdqkl.view.IHomeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MarketInfo;
import com.qh.scrblibrary.entity.MineTalk;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter, IHomeView> implements IHomeView {
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_chart)
    ImageButton btnChart;
    @BindView(R.id.btn_su)
    ImageButton btnSu;
    @BindView(R.id.btn_store)
    ImageButton btnStore;
    @BindView(R.id.btn_quick)
    ImageButton btnQuick;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;

    private HomeChartAdapter chartAdapter;
    /**
     * Shared with chartAdapter; resultChart refills it with at most three entries.
     */
    private List<MarketInfo.ListBean> marketList = new ArrayList<>();
    private HomeTalkAdapter talkAdapter;
    /**
     * Shared with talkAdapter and replaced wholly on each resultTalk.
     */
    private List<MineTalk.ListBean> talkList = new ArrayList<>();

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter<HomeFragment>();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(mActivity, toolbar);

        rvChart.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        chartAdapter = new HomeChartAdapter(marketList);
        rvChart.setAdapter(chartAdapter);

        talkAdapter = new HomeTalkAdapter(talkList);
        rvTalk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(talkAdapter);

        // Login is checked before the chart screen opens; position indexes marketList, the list
        // the adapter was built on.
        chartAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()){
                KChartDetailsActivity.startActivity(getActivity(), marketList.get(position).getMarket(),marketList.get(position).getSymbol_pair());
            }else {
                showLoginDialog();
            }
        });
        // A tap anywhere on a post row opens its detail screen, not only a tap on a child view.
        talkAdapter.setOnItemClickListener((adapter, view, position) -> gotoDetail(talkList.get(position)));
    }

    private void gotoChartDetail(String market, String symbol) {
        if (isLogin()){
            KChartDetailsActivity.startActivity(getActivity(), market, symbol);
        }else {
            showLoginDialog();
        }
    }

    private void gotoDetail(MineTalk.ListBean listBean) {
        if (isLogin()){
            Bundle bundle = new Bundle();
            bundle.putSerializable(DetailActivity.TALK_INFO, listBean);
            gotoActivity(DetailActivity.class, bundle);
        }else {
            showLoginDialog();
        }
    }

    /**
     * tv_search and btn_sign have no bound field; they are wired only for clicks.
     */
    @OnClick({R.id.tv_search, R.id.btn_chart, R.id.btn_su, R.id.btn_store, R.id.btn_quick, R.id.btn_sign})
    protected void setViewOnClick(View view){
        switch (view.getId()){
            case R.id.tv_search: //搜索
                // Search is opened through the one-argument gotoActivity, while every other button
                // passes true.
                gotoActivity(SearchActivity.class);
                break;
            case R.id.btn_chart: //实时行情
                gotoActivity(ChartActivity.class, true);
                break;
            case R.id.btn_su: //官方速递
                gotoActivity(SudiActivity.class, true);
                break;
            case R.id.btn_store: //行业风云
                gotoActivity(StoreActivity.class, true);
                break;
            case R.id.btn_quick: //快讯
                gotoActivity(QuickActivity.class, true);
                break;
            case R.id.btn_sign:
                gotoActivity(SignActivity.class, true);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoadShow() {
        // Runs on every show, so both lists are fetched again and replaced each time.
        initData();
    }

    /**
     * The chart request asks for page 1 with 3 entries from one market. The talk request always
     * asks for page 1 with 10 entries, because this tab has no paging.
     */
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", "binance");
        map.put("page", 1);
        map.put("size", 3);
        presenter.loadChart(map);

        Map<String, Object> talkMap = new HashMap<>();
        talkMap.put("project", "SDNews");
        talkMap.put("pageNumber", 1);
        talkMap.put("pageSize", 10);
        presenter.loadTalk(talkMap);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void resultChart(MarketInfo marketInfo) {
        marketList.clear();
        // Caps the entries at three even if the response holds more; for example 5 entries gives
        // count 3 and 2 entries gives count 2.
        int count = Math.min(3, marketInfo.getList().size());
        for (int i = 0; i < count; i++){
            marketList.add(marketInfo.getList().get(i));
        }
        chartAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultTalk(MineTalk mineTalk) {
        // The list is cleared before the null check, so a response with no list empties the shown
        // posts.
        talkList.clear();
        if (mineTalk.getList() == null){
            talkAdapter.notifyDataSetChanged();
            return;
        }
        talkList.addAll(mineTalk.getList());
        talkAdapter.notifyDataSetChanged();
    }
}
