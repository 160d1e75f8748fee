/*
 * Edits the signed-in user's avatar, nickname and signature, and saves them through
 * UpdateUserPresenter. The fields start from the cached UserInfo. Text edits go through an
 * EditNameDialog, and a new avatar is picked with PictureSelector. Saving first uploads a newly
 * picked image, if there is one, and the returned server path goes into the update request. After
 * a successful update the profile is reloaded, cached and announced with a RefreshEvent on
 * EventBus, while the presenter reads the request, image path and user id back through the
 * IUpdateUserView methods.
 */
package com.talnedor.sdqkl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.dialog.EditNameDialog;
import com.talnedor.sdqkl.presenter.UpdateUserPresenter;
import com.talnedor.sdqkl.view.IUpdateUserView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserActivity extends BaseActivity<UpdateUserPresenter, IUpdateUserView>
        implements IUpdateUserView {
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
    @BindView(R.id.btn_camera)
    ImageButton btnCamera;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Local path of an avatar picked here, null until onActivityResult stores one. Whether it is
     * set decides if saving uploads first.
     */
    private String imagePath;
    /**
     * Server path returned by the upload. getRequest sends it as the new head only when it is not
     * empty, so an unchanged avatar is left out of the request.
     */
    private String serviceImagePath;

    private EditNameDialog editNameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected UpdateUserPresenter createPresenter() {
        return new UpdateUserPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(v -> onBackPressed());
        tvHeaderTitle.setText("个人中心");
        btnHeaderRight.setText("保存");

        setUI();
    }

    private void setUI() {
        // With no cached user, the fields stay as the layout defines them.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        tvNickName.setText(userInfo.getNickName());
        tvSignature.setText(userInfo.getSignature());
        if (!TextUtils.isEmpty(userInfo.getHead())) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user);
            Glide.with(this).load(userInfo.getHead()).apply(requestOptions).into(ivAvatar);
        }
    }

    @OnClick({R.id.btn_header_right, R.id.btn_camera, R.id.tv_nickName, R.id.tv_signature})
    protected void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nickName:
                // The third argument picks which view receives the confirmed text: 1 for nickname,
                // 2 for signature.
                showEditDialog("昵称", "请输入昵称", 1);
                break;
            case R.id.tv_signature:
                showEditDialog("输入你的个性签名", "请输入签名", 2);
                break;
            case R.id.btn_camera:
                // Request code 21 must match the check in onActivityResult, or the picked picture
                // is ignored.
                PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.btn_header_right:
                // Saving takes two steps when an image was picked: uploadImage runs first, then
                // resultImageUrl calls updateInfo. Otherwise updateInfo runs directly. The
                // progress dialog is closed later by isUpOk or showError.
                if (!TextUtils.isEmpty(imagePath)) {
                    showProgressDialog();
                    presenter.uploadImage();
                } else {
                    showProgressDialog();
                    presenter.updateInfo();
                }
                break;
            default:
                break;
        }
    }

    private void showEditDialog(String title, String hint, int type) {
        (editNameDialog = new EditNameDialog(this) {
            @Override
            public void onClickConfirm(View v, String etVal) {
                editNameDialog.dismiss();
                if (type == 1) {
                    tvNickName.setText(etVal);
                } else if (type == 2) {
                    tvSignature.setText(etVal);
                }
            }

            @Override
            public void onClickCancel(View v) {
                editNameDialog.dismiss();
            }
        }).setcancelable(true);
        editNameDialog.setBackCancelable(true);
        editNameDialog.setTitles(title);
        editNameDialog.setHint(hint);
        editNameDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 21 with data changes imagePath. A cancelled
        // pick keeps the earlier choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                    imagePath = pictureBean.getPath();
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                    Glide.with(this).load(imagePath).apply(requestOptions).into(ivAvatar);
                }
            }
        }
    }

    @Override
    public RequestUserInfo getRequest() {
        RequestUserInfo userInfo = new RequestUserInfo();
        if (!TextUtils.isEmpty(serviceImagePath)) {
            userInfo.setHead(serviceImagePath);
        }
        userInfo.setId(getUserId_2());
        // Nickname and signature come from the views' current text, so edits confirmed in the
        // dialog are sent exactly as shown.
        userInfo.setNickName(tvNickName.getText().toString());
        userInfo.setSignature(tvSignature.getText().toString());
        return userInfo;
    }

    @Override
    public String getImageUrl() {
        return imagePath;
    }

    @Override
    public long userId() {
        return getUserId_2();
    }

    @Override
    public void isUpOk(Boolean bool) {
        dismissDialog();
        // On success the profile is fetched again so the cache matches the server. On false, only
        // the dialog closes.
        if (bool) {
            showToast("修改成功！");
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // The fresh profile is cached first, and only then is RefreshEvent(true) posted on the
            // default EventBus.
            UserInfoManager.getInstance().savaUserInfo(userInfo);
            EventBus.getDefault().post(new RefreshEvent(true));
        }
    }

    @Override
    public void resultImageUrl(String serviceImagePath) {
        // The path is stored before updateInfo so that getRequest includes it as the new head.
        this.serviceImagePath = serviceImagePath;
        presenter.updateInfo();
    }

    @Override
    public void showError(String msg) {
        dismissDialog();
        showToast(msg);
    }
}
