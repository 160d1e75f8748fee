/*
 * Lets the user write a text post, attach up to three pictures and publish it. imagePath starts
 * with one null entry that the grid shows as the add tile, and picked paths are appended after it.
 * Publishing uploads every non-empty path through the presenter, which reports each URL back
 * through resultImageUrl. Once as many URLs have come back as there are pictures, the comma-joined
 * URLs go to presenter.load, and putOk resets the form. getContent and userId expose the text and
 * user id through IPutoutView.
 */
package com.talnedor.sdqkl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.presenter.PutOutPresenter;
import com.talnedor.sdqkl.view.IPutoutView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.adapter.ImageItemAdapter;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MyTalk;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class PutOutActivity extends BaseActivity<PutOutPresenter, IPutoutView> implements IPutoutView {

    /**
     * Backs the picture grid adapter directly, so each change here needs notifyDataSetChanged
     * before the grid shows it.
     */
    private List<String> imagePath = new ArrayList<>();
    private ImageItemAdapter imageItemAdapter;

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_out);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected PutOutPresenter createPresenter() {
        return new PutOutPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        btnHeaderRight.setText("发表");
        tvHeaderTitle.setText("发布");
        btnBack.setOnClickListener(v -> onBackPressed());
        imagePath.clear();
        // The null entry is the add tile, so size 1 means no pictures picked yet.
        imagePath.add(null);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageItemAdapter = new ImageItemAdapter(imagePath);
        rvImage.setAdapter(imageItemAdapter);

        imageItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img) {
                // The placeholder is counted, so size below 4 allows at most three pictures; at
                // size 4 (placeholder plus three) any tap on an image shows the limit toast.
                if (imagePath != null && imagePath.size() < 4) {
                    // Only the null or empty entry opens the picker, and tapping a picked picture
                    // does nothing; request code 21 is matched again in onActivityResult.
                    if (imageItemAdapter.getItem(position) == null || "".equals(imageItemAdapter.getItem(position))) {
                        PictureSelector
                                .create(PutOutActivity.this, 21)
                                .selectPicture(true, 200, 200, 1, 1);
                    }
                } else {
                    showToast("最多选取三张图片哟");
                }
            } else if (view.getId() == R.id.img_delete) {
                // Removes the tapped entry from the backing list, and the grid redraws after the
                // notify.
                imagePath.remove(position);
                imageItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 21 that carries data adds a path; a cancelled pick
        // leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                    String path = pictureBean.getPath();
                    imagePath.add(path);
                    imageItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.btn_header_right})
    protected void setViewClick(View v) {
        if (checkData()) {
            // size > 1 means at least one picture besides the placeholder.
            if (imagePath != null && imagePath.size() > 1) {
                showProgressDialog("数据上传中...");
                // Resets the counter and buffer that resultImageUrl uses to gather the URLs of
                // this round of uploads.
                count = 0;
                images.setLength(0);
                if (imagePath != null && imagePath.size() > 0) {
                    for (String str: imagePath
                         ) {
                        // Skips the null placeholder, so one upload starts for each real path.
                        if (!TextUtils.isEmpty(str)) {
                            presenter.uploadImage(str);
                        }
                    }
                }
            } else {
                showToast("请选择图片");
            }
        }
    }

    /**
     * Blank text shows a toast and blocks publishing; whitespace still counts as text, because
     * TextUtils.isEmpty checks only the length.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etInfo.getText().toString())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getContent() {
        return etInfo.getText().toString();
    }

    @Override
    public long userId() {
        return getUserId_2();
    }

    @Override
    public void putOk(MyTalk url) {
        dismissDialog();
        // A null result only closes the dialog; otherwise the text and pictures are cleared back
        // to the single placeholder.
        if (url != null) {
            showToast("发布成功");
            etInfo.setText("");
            imagePath.clear();
            imagePath.add(null);
            imageItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        dismissDialog();
        showToast(message);
    }

    /**
     * count holds how many URLs have come back in the current publish round, and images joins them
     * with commas; setViewClick resets both before any upload starts.
     */
    private int count = 0;
    private StringBuffer images = new StringBuffer();
    @Override
    public void resultImageUrl(String picUrl) {
        // Example: two pictures give size 3, so the first URL makes images "u1" with count 1, and
        // the second makes "u1,u2" with count 2 >= 2, so load runs once with both.
        count++;
        if (images.length() > 0) {
            images.append("," + picUrl);
        } else {
            images.append(picUrl);
        }

        // The list holds one null placeholder entry besides the picked images
        if (count >= imagePath.size()-1) {
            if (!TextUtils.isEmpty(images.toString())) {
                presenter.load(images.toString());
            }
        }
    }
}
