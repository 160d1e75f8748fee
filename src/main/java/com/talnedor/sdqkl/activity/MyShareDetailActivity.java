/*
 * Shows one ShareData record passed in the launching intent: the author's name and avatar, the
 * formatted publish time, the content, a "# ... #" title and the pictures. initView reads the
 * record, sets up the header and hides the share and follow buttons, then setUI fills the views.
 * Several comma-separated pictures go into a two-column grid; otherwise a single image view is
 * used.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.adapter.ImageAdapter;
import com.talnedor.sdqkl.entity.ShareData;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyShareDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_attention)
    ImageButton btnAttention;
    @BindView(R.id.btn_yi_attention)
    ImageButton btnYiAttention;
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

    /**
     * Bundle key under which MyShareActivity puts the selected ShareData.
     */
    public static final String TALK_INFO = "talk_info";
    private ShareData listBean;
    private ImageAdapter imageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras listBean stays null, and setUI then returns early, leaving the
            // layout's defaults in place.
            listBean = (ShareData) bundle.getSerializable(TALK_INFO);
        }
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(view -> onBackPressed());
        tvHeaderTitle.setText("详情");
        btnShare.setVisibility(View.GONE);
        btnAttention.setVisibility(View.GONE);
        btnYiAttention.setVisibility(View.GONE);
        setUI();

    }

    private void setUI() {
        if (listBean == null) {
            return;
        }
        tvName.setText(listBean.getNickName());
        tvTime.setText(TimeUtil.getTime(listBean.getPublishTime()));
        tvContent.setText(listBean.getContent());
        // The share content is wrapped in hash marks, so "abc" shows as "# abc #".
        tvTitle.setText("# " + listBean.getShareContent() + " #");

        //用户头像
        if (!TextUtils.isEmpty(listBean.getHead())) {
            // An empty head value skips loading, so the avatar keeps what the layout sets.
            // Otherwise the image is cropped to a circle, with ic_user shown while it loads and if
            // it fails.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .error(R.mipmap.ic_user)
                    .placeholder(R.mipmap.ic_user);
            Glide.with(this).load(listBean.getHead()).apply(options).into(ivAvatar);
        }
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.getPicture())) {
            // Splitting on commas turns "a.jpg,b.jpg" into two entries; a value with no comma
            // yields one entry.
            String[] imgArr = listBean.getPicture().split(",");
            for (int i = 0; i < imgArr.length; i++) {
                imgList.add(imgArr[i]);
            }
        }
        // Two or more pictures fill a two-column grid and the single image view is hidden. With
        // one entry or none, the raw picture string is loaded straight into the single image view.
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
    protected BasePresenter createPresenter() {
        return null;
    }
}
