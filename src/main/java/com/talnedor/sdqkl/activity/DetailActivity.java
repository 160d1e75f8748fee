/*
 * Shows one talk post, passed in the extras under TALK_INFO, with its author, time, text and
 * pictures, and below it a paged list of comments. onCreate binds the views, reads the post in
 * initView, and then asks the presenter for comment page 1, the follow state and a type-1
 * operation for this user and post. Replies arrive through the IDetailView callbacks: showResult
 * fills the comment list, commentState reloads from page 1 after a successful post, and
 * attentionState asks for the follow state again. The page field links the request made in
 * initData to how showResult merges the results.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.CommentAdapter;
import com.talnedor.sdqkl.adapter.ImageAdapter;
import com.talnedor.sdqkl.dialog.EditBottomDialog;
import com.talnedor.sdqkl.presenter.DetailPresenter;
import com.talnedor.sdqkl.view.IDetailView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.util.TimeUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailActivity
        extends BaseActivity<DetailPresenter, IDetailView>
        implements IDetailView {

    /**
     * This extras key is used both to read the post here and to pass it on to ForwardingActivity.
     */
    public static final String TALK_INFO = "talk_info";
    /**
     * Read from the extras in initView; setUI shows nothing while this is null.
     */
    private MineTalk.ListBean listBean;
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
    @BindView(R.id.btn_attention)
    ImageButton btnAttention;
    @BindView(R.id.btn_yi_attention)
    ImageButton btnYiAttention;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_send)
    ImageButton btnSend;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_comment)
    TextView etComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private ImageAdapter imageAdapter;
    private CommentAdapter commentAdapter;
    private EditBottomDialog bottomDialog;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * commentAdapter is built over this list, and showResult changes it in place.
     */
    private List<TalkComment.ListBean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // initView must run first, because initData, attention and look all read listBean, which
        // initView sets.
        initView();
        initData();
        attention();
        look();
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {
            listBean = (MineTalk.ListBean) getIntent().getExtras().getSerializable(TALK_INFO);
        }
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(v -> onBackPressed());
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer is closed after 300 ms whether or not the request has answered.
            refresh.finishLoadMore(300);
            // Set before the request to the page after the comments shown, so a page that failed is
            // asked for again. showResult appends the results for pages after 1.
            page = list.size() / 10 + 1;
            // For example, with 20 comments shown the request is for page 3.
            initData();
        });
        commentAdapter = new CommentAdapter(list);
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没人评论，快去跟帖吧~");
        // The adapter shows this view whenever the comment list is empty.
        commentAdapter.setEmptyView(emptyView);
        setUI();
    }

    /**
     * The send icon and the comment field both open the same comment dialog.
     */
    @OnClick({ R.id.btn_share, R.id.btn_send, R.id.et_comment, R.id.btn_attention, R.id.btn_yi_attention })
    protected void setViewClick(View view) {
        switch( view.getId() ) {
            case R.id.btn_attention: {//未关注
                // The not-followed button passes true and the followed button passes false;
                // attentionState then refreshes which button is shown.
                presenter.attention(getUserId_2(), listBean.getUserId(), true);
            }
            break;
            case R.id.btn_yi_attention: {//已关注
                presenter.attention(getUserId_2(), listBean.getUserId(), false);
            }
            break;
            case R.id.btn_share: {
                Bundle bundle = new Bundle();
                bundle.putSerializable(TALK_INFO, listBean);
                gotoActivity(ForwardingActivity.class, bundle);
            }
            break;
            case R.id.btn_send:
            case R.id.et_comment: {
                showComment();
            }
            break;
        }
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // The page size of 10 has to match the divisor used to work out the next page in the
        // load-more listener.
        map.put("talkId", listBean.getId());
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        presenter.loadComment(map);
    }

    private void look() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("talkId", listBean.getId());
        map.put("type", 1);
        // The operation type goes both into the map and as the second argument; type 1 is sent
        // from onCreate here and type 2 from like().
        presenter.userTalkOperation(map, 1);
    }

    private void like() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("talkId", listBean.getId());
        map.put("type", 2);
        presenter.userTalkOperation(map, 2);
    }

    private void attention() {
        // On the user's own post both follow buttons are hidden and the server is not asked.
        if (listBean.getUserId() == getUserId_2()) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.GONE);
        } else {
            presenter.isAttention(getUserId_2(), listBean.getUserId());
        }
    }

    private void showComment() {
        // A new dialog is built on each call; onSend closes it before posting the comment, and
        // commentState reloads the list afterwards.
        bottomDialog = new EditBottomDialog(this) {
            @Override
            public void onSend(View view, String content) {
                bottomDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("userId", getUserId_2());
                params.put("talkId", listBean.getId());
                params.put("content", content);
                presenter.commentTalk(params);
            }
        };
        bottomDialog.setBackCancelable(true);
        bottomDialog.setcancelable(true);
        bottomDialog.show();
    }

    private void setUI() {
        if (listBean == null) return;
        tvName.setText(listBean.getUser().getNickName());
        tvTime.setText(TimeUtil.getTime(listBean.getPublishTime()));
        tvContent.setText(listBean.getContent());
        if (!TextUtils.isEmpty(listBean.getUser().getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user);
            Glide.with(this).load(listBean.getUser().getHead()).apply(options).into(ivAvatar);
        }

        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.getPicture())) {
            // The picture field holds comma-separated URLs; for example "a,b" gives two entries
            // and a two-column grid, while a single entry is loaded straight into ivInfo.
            String[] pic = listBean.getPicture().split(",");
            for (int i = 0; i < pic.length; i++) {
                imgList.add(pic[i]);
            }
        }

        if (imgList.size() > 1) {
            ivInfo.setVisibility(View.GONE);
            rvInfo.setLayoutManager(new GridLayoutManager(this, 2));
            imageAdapter = new ImageAdapter(imgList);
            rvInfo.setAdapter(imageAdapter);
        } else {
            ivInfo.setVisibility(View.VISIBLE);
            Glide.with(this).load(listBean.getPicture()).into(ivInfo);
        }
    }

    @Override
    public void showResult(TalkComment result) {
        // hasMore is compared as the text "false"; once it matches, load-more is switched off for
        // the rest of this screen's life.
        if ("false".equals(result.getHasMore()))
            refresh.setEnableLoadMore(false);

        // Page 1 replaces the shown comments, and later pages are appended to them.
        if (page == 1) list.clear();
        list.addAll(result.getList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentState(Result result) {
        if (result.isSuccess()) {
            // After a successful post the list is reloaded from page 1, which replaces what was
            // shown.
            page = 1;
            initData();
        }
    }

    @Override
    public void like(String result) {

    }

    @Override
    public void attentionState(boolean result) {
        // Instead of flipping the buttons from this result, the follow state is asked for again.
        attention();
    }

    @Override
    public void isAttention(boolean result) {
        // true means the author is already followed, so only the followed button is shown.
        if (result) {//已关注
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.VISIBLE);
        } else {//未关注
            btnAttention.setVisibility(View.VISIBLE);
            btnYiAttention.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errMsg) {
        // Errors only show a toast; the current list and the buttons stay as they are.
        showToast(errMsg);
    }
}
