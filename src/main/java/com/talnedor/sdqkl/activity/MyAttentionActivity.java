/*
 * Shows the people the current user follows as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, configures them in initView, and then calls autoRefresh. That call
 * fires the refresh listener, which resets page to 1 and calls initData to send the request
 * through presenter.loadFollow. Replies arrive in fansData, which replaces the list on page 1 and
 * appends on later pages. An unfollow tap on a row goes to presenter.attention, and a true
 * attentionState reloads from page 1. The list is shared with the adapter, so it is changed in
 * place and followed by notifyDataSetChanged.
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
import com.talnedor.sdqkl.adapter.MyAttentionAdapter;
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

public class MyAttentionActivity extends BaseActivity<FollowPresenter, IFollowView> implements IFollowView {

    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_attention)
    RecyclerView rvAttention;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    private MyAttentionAdapter attentionAdapter;
    /**
     * This same instance is given to the adapter, so it must be mutated rather than reassigned, or
     * the adapter would keep showing the old rows.
     */
    private List<FansInfo.ListBean> list = new ArrayList<>();

    /**
     * The 1-based page asked for next. Page 1 means the reply replaces the list instead of
     * extending it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        ButterKnife.bind(this);
        initView();
        // This runs after initView because the refresh listener it triggers is only set there.
        refresh.autoRefresh();
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("我的关注");
        btnBack.setOnClickListener(view -> onBackPressed());

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 300 ms whether or not the request has returned. page is the
            // one after the rows shown, so fansData sees page above 1 and appends, and a page
            // that failed is asked for again.
            refresh.finishLoadMore(300);
            // With 40 rows shown this asks for page 40/20+1 = 3. With 45 rows it also asks for
            // page 3.
            page = list.size() / 20 + 1;
            initData();
        });

        attentionAdapter = new MyAttentionAdapter(list);
        rvAttention.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAttention.setAdapter(attentionAdapter);
        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // when the list has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("你还没有关注的人！");
        attentionAdapter.setEmptyView(emptyView);
        // position indexes list directly, because the adapter was built on that list.
        // tv_yi_attention sends an unfollow (false), and iv_avatar opens OtherMainActivity with
        // the row's id under USER_ID.
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_yi_attention){
                presenter.attention(getUserId_2(), list.get(position).getId(), false);
            }else if (view.getId() == R.id.iv_avatar){
                Bundle bundle = new Bundle();
                bundle.putLong(OtherMainActivity.USER_ID, list.get(position).getId());
                gotoActivity(OtherMainActivity.class, bundle);
            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserId_2());
        // type: 1:关注 2:粉丝
        params.put("type", 1);
        params.put("pageNumber", page);
        // This size must match the divisor 20 in the load-more listener. If it were 10, then 20
        // shown rows would give page 2, which would request rows 11–20 again.
        params.put("pageSize", 20);
        presenter.loadFollow(params);
    }

    @Override
    public void fansData(FansInfo fansInfo) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // The server's hasMore flag turns the footer on or off, so load-more stops firing once it
        // reports false.
        refresh.setEnableLoadMore(fansInfo.isHasMore());
        // The list is cleared only for page 1, which covers the first load, pull-to-refresh and
        // the reload after an unfollow.
        if (page == 1) {
            list.clear();
        }
        list.addAll(fansInfo.getList());
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void isAttention(boolean isAtt, int position) {

    }

    @Override
    public void attentionState(boolean state) {
        // Only a successful change posts a RefreshEvent on the default EventBus for other
        // subscribers and then reloads from page 1, so the rows match the server's current list.
        if (state) {
            EventBus.getDefault().post(new RefreshEvent(true));
            page = 1;
            initData();
        }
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
        showToast(msg);
        // Stops the refresh header on failure too, otherwise the spinner would keep running after
        // the toast.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
