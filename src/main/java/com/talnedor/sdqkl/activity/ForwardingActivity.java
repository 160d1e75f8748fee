/*
 * Shows a post to be forwarded and takes the user's own comment on it. onCreate reads the post
 * from the intent extras under TALK_INFO and keeps it and its id; initView then shows its text and
 * first picture. Tapping send with a non-empty comment calls showResult directly, which copies the
 * post and comment into a ShareData record, saves it, shows a toast and closes the screen. The
 * IShareView methods give the presenter from createPresenter the user id, post id and comment, and
 * show dialogs or errors for it.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.entity.ShareData;
import com.talnedor.sdqkl.presenter.SharePresenter;
import com.talnedor.sdqkl.view.IShareView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 分享
 */
public class ForwardingActivity extends BaseActivity<SharePresenter, IShareView> implements IShareView {

    /**
     * Extras key under which callers put a serialized MineTalk.ListBean.
     */
    public static final String TALK_INFO = "talk_info";

    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MineTalk.ListBean listBean;
    /**
     * Stays 0 when the intent has no extras.
     */
    private long talkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forwarding);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must be a MineTalk.ListBean; any other type fails at this cast.
            listBean = (MineTalk.ListBean) bundle.getSerializable(TALK_INFO);
            talkId = listBean.getId();
        }
        initView();
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .init();
        btnBack.setOnClickListener(v -> onBackPressed());
        tvHeaderTitle.setText("转发");
        // An empty comment only shows a prompt; otherwise showResult(true) runs without going
        // through the presenter.
        btnSend.setOnClickListener(v -> {
            if(TextUtils.isEmpty(etMsg.getText().toString())){
                showToast("请输入你的想法");
            }else{
                showResult(true);
            }
        });

        // Without a post, only the back and send handlers are set, and the content and image stay
        // as the layout defines them.
        if(listBean == null){
            return;
        }
        tvNewsContent.setText(listBean.getContent());
        if(!TextUtils.isEmpty(listBean.getPicture())){
            List<String> list = new ArrayList<>();
            // The picture field is a comma-separated list, and only the first entry is loaded: for
            // "a.jpg,b.jpg" the list becomes [a.jpg, b.jpg] and a.jpg is shown in ivImage.
            String[] split = listBean.getPicture().split(",");
            for(int i = 0; i < split.length; i++){
                list.add(split[i]);
            }
            Glide.with(this)
                    .load(list.get(0))
                    .into(ivImage);
        }

    }

    @Override
    public long userId() {
        // getUserId_2 is inherited from the base activity.
        return getUserId_2();
    }

    @Override
    public long getTalkId() {
        return talkId;
    }

    @Override
    public String getContent() {
        return etMsg.getText().toString();
    }

    @Override
    public void showResult(Boolean isSuccess) {
        saveShare();
        showToast("转发成功");
        finish();
    }

    /**
     * Copies the post's counts, content, picture, publish time and author details into a new
     * ShareData, adds the current time in milliseconds and the typed comment, and calls save on
     * it. listBean and its user must be set.
     */
    private void saveShare(){
        ShareData shareData = new ShareData();
        shareData.setBrowserCount(listBean.getBrowserCount());
        shareData.setCommentCount(listBean.getCommentCount());
        shareData.setContent(listBean.getContent());
        shareData.setForwardCount(listBean.getForwardCount());
        shareData.setTalkId(listBean.getId());
        shareData.setPicture(listBean.getPicture());
        shareData.setPublishTime(listBean.getPublishTime());
        shareData.setNickName(listBean.getUser().getNickName());
        shareData.setHead(listBean.getUser().getHead());
        shareData.setUserId(listBean.getUserId());
        shareData.setZanCount(listBean.getZanCount());
        shareData.setShareTime(System.currentTimeMillis());
        shareData.setShareContent(etMsg.getText().toString());
        shareData.save();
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
    }
}
