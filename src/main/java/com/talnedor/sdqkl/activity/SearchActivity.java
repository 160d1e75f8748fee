/*
 * Searches talk posts by a typed keyword and lists the matches. Tapping the search button or
 * pulling to refresh sets page to 1 and calls initData, which shows a progress dialog and asks the
 * presenter to load. The presenter is also registered as a lifecycle observer. showResult keeps
 * only entries whose nickname or content contains the typed text. Tapping a row opens
 * DetailActivity for a logged-in user and the login dialog otherwise.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.SearchAdapter;
import com.talnedor.sdqkl.presenter.SearchPresenter;
import com.talnedor.sdqkl.view.ISearchView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;
import com.qh.scrblibrary.util.KeyBoardUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<SearchPresenter, ISearchView> implements ISearchView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    private SearchAdapter searchAdapter;
    /**
     * Backs searchAdapter directly, and the row positions passed to the click listener index into
     * it.
     */
    private List<MineTalk.ListBean> list = new ArrayList<>();
    /**
     * This class only ever sets page to 1, so each result replaces the list.
     */
    private int page = 1;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);
        initView();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        btnBack.setOnClickListener(v -> onBackPressed());

        /**设置刷新头*/
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // With load-more off, this screen never asks for pages after the first.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after 300 ms whatever the result, and the progress dialog from
            // initData covers the request.
            refresh.finishRefresh(300);
            page = 1;
            initData();
        });

        searchAdapter = new SearchAdapter(list);
        rvTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTalk.setAdapter(searchAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        tv_empty = view.findViewById(R.id.tv_empty);
        // This hint is replaced after the first result or error.
        tv_empty.setText("输入关键字搜索");
        searchAdapter.setEmptyView(view);
        searchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(DetailActivity.TALK_INFO, list.get(position));
                gotoActivity(DetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });
    }

    private void initData() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("project", "SDNews");
        // The map always asks for page 1 with 20 items, whatever page holds.
        map.put("pageNumber", 1);
        map.put("pageSize", 20);
        presenter.load(map);
    }

    @OnClick({R.id.tv_search})
    protected void setViewClick(View view) {
        page = 1;
        // Closes the keyboard before loading so it does not cover the results.
        KeyBoardUtils.hideInputForce(this);
        initData();
    }

    @Override
    public long userId() {
        // -1 is returned when no user is logged in.
        return isLogin() ? getUserId_2() : -1;
    }

    @Override
    public RequestTalkList getRequest() {
        RequestTalkList body = new RequestTalkList();
        body.setPageNumber(page);
        body.setPageSize(30);
        // The typed text is sent unchanged, so an empty box sends empty content.
        body.setContent(etSearch.getText().toString());
        return body;
    }

    @Override
    public void showResult(MineTalk shareList) {
        dismissDialog();
        tv_empty.setText("未搜索到相关信息");
        // The list is cleared even when the answer is null or empty, so an empty answer leaves no
        // old rows behind.
        if (page == 1) list.clear();
        if (shareList != null && shareList.getList() != null && shareList.getList().size() > 0) {
            for (MineTalk.ListBean bean : shareList.getList()) {
                // Filters locally as well: an entry stays only if its nickname or content contains
                // the text, and an empty search text matches every entry because every string
                // contains the empty string. Expects each entry to have a user with a nickname,
                // and content.
                if (bean.getUser().getNickName().contains(etSearch.getText().toString()) ||
                bean.getContent().contains(etSearch.getText().toString())) {
                    list.add(bean);
                }
            }

        }
        // The toast shows both when nothing came back and when the filter removed every entry.
        if (list.size() == 0) {
            showToast("未搜索到相关信息");
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // An error is reported like an empty result, and the shown rows are left as they were.
        dismissDialog();
        tv_empty.setText("未搜索到相关信息");
        showToast("未搜索到相关信息");
    }
}
