/*
 * Shows the current user's followers as a paged list with pull-to-refresh and load-more, ten rows
 * per page. onCreate binds and configures the views, then calls autoRefresh, which runs the
 * refresh listener to reset page to 1 and call initData. initData sends the request through
 * presenter.loadFollow, and fansData either replaces the shared list on page 1 or appends to it.
 * Row buttons follow back, unfollow or open the user's page. Each attentionState reply posts a
 * RefreshEvent and reloads from page 1.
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
import com.talnedor.sdqkl.adapter.MyFansAdapter;
import com.talnedor.sdqkl.presenter.FollowPresenter;
import com.talnedor.sdqkl.view.IFollowView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends BaseActivity<FollowPresenter, IFollowView> implements IFollowView {

    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    private MyFansAdapter fansAdapter;
    /**
     * This instance is also the adapter's data, so it is only cleared and extended, never
     * replaced.
     */
    private List<FansInfo.ListBean> listBeans = new ArrayList<>();
    /**
     * The 1-based page asked for next. Page 1 makes fansData clear the list before adding.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        initView();
        // This runs after initView, whose refresh listener it triggers to load the first page.
        refresh.autoRefresh();
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("粉丝");
        btnBack.setOnClickListener(view -> onBackPressed());

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 300 ms regardless of the reply. page is the one after the rows
            // shown, so the result is appended, and a page that failed is asked for again.
            refresh.finishLoadMore(300);
            // The divisor 10 matches pageSize in initData. For example, 10 rows give page 2 and 25
            // rows give page 25/10+1 = 3.
            page = listBeans.size() / 10 + 1;
            initData();
        });

        // The adapter reads listBeans directly, so changes to that list show after
        // notifyDataSetChanged.
        fansAdapter = new MyFansAdapter(listBeans);
        rvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFans.setAdapter(fansAdapter);

        // The adapter displays this parentless empty view whenever listBeans has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("你还没有粉丝，继续努力吧！");
        fansAdapter.setEmptyView(emptyView);
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // tv_attention follows back (true) and tv_yi_attention unfollows (false). iv_avatar
            // opens that user's page with the id under USER_ID.
            if (view.getId() == R.id.tv_attention){
                presenter.attention(getUserId_2(), listBeans.get(position).getId(), true);
            }else if (view.getId() == R.id.tv_yi_attention){
                presenter.attention(getUserId_2(), listBeans.get(position).getId(), false);
            }else if (view.getId() == R.id.iv_avatar){
                Bundle bundle = new Bundle();
                bundle.putLong(OtherMainActivity.USER_ID, listBeans.get(position).getId());
                gotoActivity(OtherMainActivity.class, bundle);
            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserId_2());
        params.put("type", 2); // type: 1:关注 2:粉丝
        params.put("pageNumber", page);
        // This value must stay equal to the divisor in the load-more listener, or the computed
        // page would skip or repeat rows.
        params.put("pageSize", 10);
        presenter.loadFollow(params);
    }

    @Override
    public void isAttention(boolean isAtt, int position) {

    }

    @Override
    public void fansData(FansInfo fansInfo) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // Only page 1 clears, so a load-more reply extends the rows already shown.
        if (page == 1) {
            listBeans.clear();
        }
        // hasMore from the reply decides whether the footer can fire load-more again.
        refresh.setEnableLoadMore(fansInfo.isHasMore());
        listBeans.addAll(fansInfo.getList());
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void attentionState(boolean state) {
        // This posts a RefreshEvent and reloads page 1 on every call, whatever value state
        // carries.
        EventBus.getDefault().post(new RefreshEvent(true));
        page = 1;
        initData();
    }

    @Override
    public void showDialogView() {
        showProgressDialog();
    }

    @Override
    public void dismissDialogView() {
        dismissDialog();
    }

    @Override
    public void showError(String msg) {
        // Stops the header on failure as well, so the refresh spinner does not keep running.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        showToast(msg);
    }
}
