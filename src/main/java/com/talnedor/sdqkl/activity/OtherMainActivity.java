/*
 * Shows another user's profile and that user's talk list, driving OtherPresenter through the
 * IOtherView callbacks. onCreate binds the views, initView reads the user id from the intent and
 * sets up pull-to-refresh and the list, then loadUser asks the presenter for the profile.
 * showUserInfo fills the header, keeps the profile and only then requests the talks. The talks
 * come back through showTalk. Pull-to-refresh reloads only the talks, not the profile.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.OtherAdapter;
import com.talnedor.sdqkl.presenter.OtherPresenter;
import com.talnedor.sdqkl.view.IOtherView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class OtherMainActivity extends BaseActivity<OtherPresenter, IOtherView>implements IOtherView {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.ll_talk)
    LinearLayout llTalk;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * Stays 0 when the intent has no extras or no USER_ID entry, since both the field default and
     * Bundle.getLong give 0.
     */
    private long userId;
    /**
     * Set in showUserInfo; showTalk needs it to attach author data to each talk.
     */
    private UserInfo userInfo;
    private OtherAdapter otherAdapter;
    public static final String USER_ID = "user_id";
    /**
     * Shared with the adapter and refilled in place by showTalk.
     */
    private List<MineTalk.ListBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_main);
        ButterKnife.bind(this);
        initView();
        loadUser();
    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(false).init();
        btnBack.setOnClickListener(view -> onBackPressed());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getLong(USER_ID);
        }

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is enabled; the list has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh indicator after a 300 ms delay, whatever the outcome of the
            // reload.
            refresh.finishRefresh(300);
            initData();
        });

        otherAdapter = new OtherAdapter(list);
        rvTalk.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(otherAdapter);
        View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyview.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无动态！");
        otherAdapter.setEmptyView(emptyview);
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            // Passes the tapped MineTalk.ListBean to DetailActivity.
            bundle1.putSerializable(DetailActivity.TALK_INFO, list.get(position));
            gotoActivity(DetailActivity.class, bundle1);
        });
    }

    private void initData() {
        // Skips the request when no presenter is set.
        if (presenter != null) {
            presenter.loadTalk();
        }
    }

    private void loadUser() {
        if (presenter != null) {
            presenter.loadUserInfo();
        }
    }

    private void setUserUI(UserInfo info) {
        if (info == null) {
            return;
        }
        tvName.setText(info.getNickName());
        if (!TextUtils.isEmpty(info.getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(this).load(info.getHead()).apply(options).into(ivAvatar);
        }
        if (TextUtils.isEmpty(info.getSignature())) {
            // Fallback text when the profile has no signature.
            tvSignature.setText("这个人太懒了，什么都没留...");
        } else {
            tvSignature.setText(info.getSignature());
        }
        // Concatenating with "" turns each count into text; an int passed to setText directly
        // would be read as a string resource id.
        tvFansNum.setText(info.getFansCount() + "");
        tvTalkNum.setText(info.getTalkCount() + "");
        tvAttentionNum.setText(info.getFollowCount() + "");
    }

    @Override
    public long userId() {
        // IOtherView accessor for the profile id taken from the intent.
        return userId;
    }

    @Override
    public void showUserInfo(UserInfo info) {
        setUserUI(info);
        // Stored before initData runs, so showTalk can use the profile when the talks arrive.
        this.userInfo = info;
        initData();
    }

    @Override
    public void showTalk(MineTalk talk) {
        // Cleared first so a refresh replaces the rows rather than appending to them.
        list.clear();
        if(userInfo != null && talk != null) {
            // Each talk gets a new user entry built from the profile's head, id and nickname, so
            // every row shows the profile owner. The id is narrowed to int for the entry.
            for(MineTalk.ListBean bean:talk.getList()) {
                MineTalk.ListBean.UserBean userBean = new MineTalk.ListBean.UserBean();
                userBean.setHead(userInfo.getHead());
                userBean.setId((int) userInfo.getId());
                userBean.setNickName(userInfo.getNickName());
                bean.setUser(userBean);
            }
        }
        // With a null result the list stays empty and the adapter shows the "暂无动态！" empty view.
        if (talk != null) {
            list.addAll(talk.getList());
        }
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String err) {
        // Errors reported through the view interface appear as a toast.
        showToast(err);
    }
}
