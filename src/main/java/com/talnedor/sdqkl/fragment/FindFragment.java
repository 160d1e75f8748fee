/*
 * Shows a discovery tab with a fixed two-image banner, up to three suggested users and a paged
 * list of posts, all fed through the presenter. Each time the tab is shown, lazyLoadShow loads
 * users for a logged-in user and starts a refresh. The refresh and load-more listeners set page
 * and call initData, and the presenter answers through resultTalk, resultUser or showError. list
 * and talkList are the same objects the two adapters were built on, so each result changes them in
 * place and then notifies the adapter. Opening a profile or a post, or following a user, first
 * checks login and otherwise shows the login dialog.
 */
package com.talnedor.sdqkl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.activity.DetailActivity;
import com.talnedor.sdqkl.activity.OtherMainActivity;
import com.talnedor.sdqkl.activity.PutOutActivity;
import com.talnedor.sdqkl.adapter.FindTalkAdapter;
import com.talnedor.sdqkl.adapter.FindUserAdapter;
import com.talnedor.sdqkl.adapter.ImageBannerAdapter;
import com.talnedor.sdqkl.presenter.FindPresenter;
import com.talnedor.sdqkl.view.IFindView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragment extends BaseFragment<FindPresenter, IFindView> implements IFindView {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.btn_put)
    ImageButton btnPut;

    /**
     * Resource ids of the banner images, filled with two images in initView.
     */
    private List<Integer> imageList = new ArrayList<>();
    private FindUserAdapter userAdapter;
    /**
     * Suggested users shown by userAdapter; resultUser keeps at most three.
     */
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Posts shown by talkAdapter, whose first entry also fills tvTitle; its size decides the next
     * page number on load-more.
     */
    private List<MineTalk.ListBean> talkList = new ArrayList<>();
    private FindTalkAdapter talkAdapter;
    /**
     * Page number sent as pageNumber, starting at 1; when a response arrives while it is 1,
     * resultTalk replaces the list instead of appending.
     */
    private int page = 1;

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter<FindFragment>();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(mActivity, toolbar);
        btnBack.setVisibility(View.GONE);
        btnHeaderRight.setVisibility(View.GONE);
        tvHeaderTitle.setText("发现");

        imageList.add(R.mipmap.banner1);
        imageList.add(R.mipmap.banner2);
        ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(imageList);
        banner.setAdapter(imageBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh always starts again from page 1, so resultTalk clears the list before
        // adding.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        // The footer is closed on a 300 ms timer whatever the response is. page is set to the one
        // after the posts shown before the request is built, so initData asks for the next page,
        // or again for a page that failed.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(300);
            // For example, with 20 posts shown this gives 20 / 10 + 1 = 3.
            page = talkList.size() / 10 + 1;
            initData();
        });
        userAdapter = new FindUserAdapter(list);
        rvUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvUser.setAdapter(userAdapter);

        talkAdapter = new FindTalkAdapter(talkList);
        rvTalk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(talkAdapter);
        // The adapter shows this view while talkList is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也！");
        talkAdapter.setEmptyView(emptyView);

        // The adapter was built on list, so position indexes the same entries the row shows.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_avatar:
                    gotoOtherMain(list.get(position).getId());
                    break;
                case R.id.tv_attention:
                    // Following needs a user id, so a guest gets the login dialog; a result comes
                    // back through attentionState, which reloads the users.
                    if (isLogin()){
                        presenter.attention(getUserId(), list.get(position).getId(), true);
                    }else {
                        showLoginDialog();
                    }
                    break;
            }
        });
        talkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_avatar:
                    gotoOtherMain(talkList.get(position).getUserId());
                    break;
                case R.id.item:
                    gotoDetail(talkList.get(position));
                    break;
            }
        });
    }

    @OnClick({R.id.btn_put, R.id.tv_title})
    protected void setOnClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_put:
                gotoActivity(PutOutActivity.class, true);
                break;
            // The header text is the first post's content, set in resultTalk, so this click opens
            // that post; with no posts it does nothing.
            case R.id.tv_title:
                if (talkList != null && talkList.size() > 0) {
                    gotoDetail(talkList.get(0));
                }
                break;
        }
    }

    private void gotoOtherMain(long userId) {
        if (isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putLong(OtherMainActivity.USER_ID, userId);
            gotoActivity(OtherMainActivity.class, bundle);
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

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected void lazyLoadShow() {
        // Suggested users are fetched only when logged in; autoRefresh runs the refresh listener,
        // which loads page 1 of posts.
        if (isLogin()) {
            loadUser();
        }
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }

    private void loadUser() {
        // Reached both from lazyLoadShow and from attentionState after a follow.
        if (presenter != null) {
            presenter.loadUser();
        }
    }

    private void initData() {
        // Builds the post query: a fixed project, the current page and 10 posts per page; the 10
        // matches the divisor used on load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("project", "SDNews");
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        presenter.loadTalk(map);
    }

    @Override
    public long userId() {
        return getUserId();
    }

    @Override
    public void resultTalk(MineTalk mineTalk) {
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // Page 1 replaces the posts and later pages append; load-more stays enabled only while the
        // response reports more.
        if (page == 1) {
            talkList.clear();
        }
        refresh.setEnableLoadMore(mineTalk.isHasMore());
        talkList.addAll(mineTalk.getList());
        // tvTitle mirrors the first post's content; with no posts it keeps its previous text.
        if (talkList != null && talkList.size() > 0) {
            tvTitle.setText(talkList.get(0).getContent());
        }
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultUser(List<UserInfo> userList) {
        list.clear();
        if (userList != null && userList.size() > 0){
            // Keeps only the first three users; for example 5 users gives indices 0, 1 and 2,
            // while 2 users are all added.
            if (userList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(userList.get(i));
                }
            } else {
                list.addAll(userList);
            }
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void attentionState(boolean isAttention) {
        // The follow state is shown by fetching a fresh user list rather than by using
        // isAttention.
        loadUser();
    }

    @Override
    public void showError(String error) {
        // Only ends the refresh animation; the lists keep what they already showed.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
