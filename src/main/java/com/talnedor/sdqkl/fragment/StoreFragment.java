/*
 * Shows a pull-to-refresh list of store entries that the presenter loads in pages of 30. A refresh
 * resets page to 1 and requests data. showResult replaces the rows on page 1 or appends them on
 * later pages, switches between the list and the empty placeholder, and redraws the adapter, which
 * shares the same list instance. Tapping an entry opens StoreDetailActivity with that entry when
 * the user is logged in, and shows a login dialog otherwise.
 */
package com.talnedor.sdqkl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.activity.StoreDetailActivity;
import com.talnedor.sdqkl.adapter.StoreAdapter;
import com.talnedor.sdqkl.presenter.StorePresenter;
import com.talnedor.sdqkl.view.IStoreView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.NewInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFragment extends BaseFragment<StorePresenter, IStoreView> implements IStoreView {
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty_info)
    LinearLayout llEmptyInfo;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * Shared by reference with StoreAdapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<NewInfo.ListBean> list=new ArrayList<>();
    /**
     * The 1-based page number sent as pageNumber; showResult also reads it to choose between
     * replacing and appending.
     */
    private int page=1;
    private StoreAdapter storeAdapter;
    public StoreFragment() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_store;
    }



    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void initView() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refresh.finishLoadMore(300);
            // The page after the rows shown, so a page that failed is asked for again.
            page = list.size() / 30 + 1;
            initData();
        });



        storeAdapter=new StoreAdapter(list);
        rvInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvInfo.setAdapter(storeAdapter);
        // Only type 0 is handled; position indexes the shared list directly.
        storeAdapter.setListener((type,position)->{
            if (type == 0) {
                if(isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StoreDetailActivity.INFO, list.get(position));
                    gotoActivity(StoreDetailActivity.class, bundle);
                }else{
                    showLoginDialog();
                }

            }
        });

        
    }

    @Override
    protected void lazyLoadShow() {
        // Guarded because refresh may not be bound yet. autoRefresh plays the header animation and
        // fires the refresh listener, which loads page 1.
        if(refresh!=null){
            refresh.autoRefresh();
        }
    }

    private void initData(){

        Map<String, Object> map = new HashMap<>();
        map.put("project","SDNews");
        map.put("pageNumber", page);
        map.put("pageSize", 30);
        presenter.loadTalk(map);
    }
    /**
     * 显示数据
     *
     * @param result
     */

    @Override
    public void showResult(NewInfo result) {
        if(refresh!=null){
            refresh.finishRefresh();
        }

        // Page 1 replaces earlier rows, so a pull-to-refresh does not duplicate them; any other
        // page is appended.
        if(page==1){
            list.clear();
        }
        list.addAll(result.getList());
        if (list != null && list.size() > 0) {
            llEmptyInfo.setVisibility(View.GONE);
            rvInfo.setVisibility(View.VISIBLE);
        } else {
            llEmptyInfo.setVisibility(View.VISIBLE);
            rvInfo.setVisibility(View.GONE);

        }
        storeAdapter.notifyDataSetChanged();
    }

    /**
     * 显示异常
     *
     * @param error
     */

    @Override
    public void showError(String error) {
        // Ends the refresh animation on failure as well, and leaves the current rows unchanged.
        if(refresh!=null){
            refresh.finishRefresh();
        }
        showToast(error);
    }
}
