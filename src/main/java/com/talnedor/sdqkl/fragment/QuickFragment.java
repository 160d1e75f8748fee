/*
 * Shows Article lives items in a RecyclerView with pull-to-refresh and load-more. Both gestures
 * call initData, which sends a single limit to the presenter. showResult then replaces the whole
 * list with the lives of the answer's first group. lazyLoadShow starts the first load through
 * autoRefresh.
 */
package com.talnedor.sdqkl.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.QuickAdapter;
import com.talnedor.sdqkl.presenter.QuickPresenter;
import com.talnedor.sdqkl.view.IQuickView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.Article;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickFragment extends BaseFragment<QuickPresenter, IQuickView> implements IQuickView {
    @BindView(R.id.rv_quick)
    RecyclerView rvQuick;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    /**
     * Backing list shared with QuickAdapter. It is cleared and refilled in place, so the adapter
     * only needs notifyDataSetChanged.
     */
    private List<Article.ListBean.LivesBean> list = new ArrayList<>();
    private QuickAdapter quickAdapter;


    @Override
    protected QuickPresenter createPresenter() {
        return new QuickPresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_quick;
    }

    @Override
    protected void initView() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Clearing before the request empties the screen, and it also makes the limit in initData
        // drop back to 40.
        refresh.setOnRefreshListener(refreshLayout -> {
            list.clear();
            quickAdapter.notifyDataSetChanged();
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer is closed after 300 ms whether or not the request has answered.
            refresh.finishLoadMore(300);
            initData();
        });


        quickAdapter = new QuickAdapter(list);
        rvQuick.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvQuick.setAdapter(quickAdapter);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也！");
        quickAdapter.setEmptyView(empty);

    }

    @Override
    protected void lazyLoadShow() {
        refresh.autoRefresh();
    }


    private void initData() {
        // With 40 rows shown, load-more sends limit 80. A refresh clears the list first, so it
        // sends 40.
        Map<String, Object> map = new HashMap<>();
        // No page or offset: load-more asks for the newest 40 more than are shown.
        map.put("limit", list.size() + 40);
        presenter.load(map);
    }


    @Override
    public void showResult(Article result) {
        // refresh is null once the binding has been cleared, so an answer that arrives later skips
        // the layout call.
        if (refresh != null)
            refresh.finishRefresh();
        // The answer holds the newest items up to the limit, so it replaces the rows.
        list.clear();
        // Only the lives of the first group in the answer are shown.
        list.addAll(result.getList().get(0).getLives());
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        if (refresh != null)
            refresh.finishRefresh();
        showToast(error);
    }
}
