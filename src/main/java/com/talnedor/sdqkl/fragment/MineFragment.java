/*
 * Shows the user's profile page: header, avatar, name, signature and talk, follow and fan counts,
 * plus buttons for account actions and info screens. Profile data comes from MinePresenter, which
 * calls back through IMineView; showResult stores the user and fills the views. A RefreshEvent on
 * EventBus reloads the profile. Switching accounts logs in with a stored phone and password, saves
 * the new user and posts that event. Logging out, or a successful account cancellation, clears the
 * stored user and restarts at LoginActivity in a fresh task.
 */
package com.talnedor.sdqkl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.activity.AboutWeActivity;
import com.talnedor.sdqkl.activity.AgreementActivity;
import com.talnedor.sdqkl.activity.FeedBackActivity;
import com.talnedor.sdqkl.activity.LoginActivity;
import com.talnedor.sdqkl.activity.ModifyPasswordActivity;
import com.talnedor.sdqkl.activity.MyAttentionActivity;
import com.talnedor.sdqkl.activity.MyFansActivity;
import com.talnedor.sdqkl.activity.MyShareActivity;
import com.talnedor.sdqkl.activity.OtherMainActivity;
import com.talnedor.sdqkl.activity.PrivacyActivity;
import com.talnedor.sdqkl.activity.UpdateUserActivity;
import com.talnedor.sdqkl.dialog.ChangeAccountDialog;
import com.talnedor.sdqkl.entity.UserLoginInfo;
import com.talnedor.sdqkl.http.ApiManager;
import com.talnedor.sdqkl.presenter.MinePresenter;
import com.talnedor.sdqkl.view.IMineView;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.dialog.CancellationDialog;
import com.qh.scrblibrary.dialog.OutLoginDialog;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MineFragment extends BaseFragment<MinePresenter, IMineView> implements IMineView {

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_talk)
    LinearLayout llTalk;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Each dialog field gets a new instance every time the dialog is shown; the anonymous
     * subclasses read the field to dismiss themselves.
     */
    private ChangeAccountDialog accountDialog;
    private CancellationDialog cancellationDialog;
    private OutLoginDialog outLoginDialog;
    @BindView(R.id.btn_cancel_account)
    ImageButton btnCancelAccount;


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoadShow() {
        // Loads the profile only for a logged-in user; otherwise the views keep the prompts set in
        // initView.
        if (isLogin())
            presenter.loadUser();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(mActivity, toolbar);
        btnBack.setVisibility(View.GONE);
        btnHeaderRight.setVisibility(View.GONE);
        tvHeaderTitle.setText("个人中心");
        // When logged out, the name view shows a tap-to-log-in prompt, which matches the tv_name
        // click case that opens LoginActivity.
        if (!isLogin()) {
            tvName.setText("点击登录");
            tvSignature.setText("登录/注册");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment registers when its view is built and unregisters in onDestroy, so
        // onRefreshEvent can run in between.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.btn_cancel_account, R.id.btn_edit, R.id.tv_name, R.id.btn_up_pass,
            R.id.tv_about_we, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_feed_back, R.id.btn_out_login, R.id.tv_my_share,
            R.id.ll_attention, R.id.ll_fans, R.id.btn_change, R.id.ll_talk})
    protected void setViewClick(View view) {
        // Only the ll_talk case fills this bundle, with the current user id for OtherMainActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_cancel_account:

                // Cancellation, account switching and the talk page all need a login; a logged-out
                // user gets showLoginDialog instead.
                if (isLogin()) {
                    showCancel();
                } else {
                    showLoginDialog();
                }

                break;

            case R.id.btn_edit:
                gotoActivity(UpdateUserActivity.class, true);
                break;

            case R.id.tv_name:
                if (!isLogin()) {
                    // saveIsOut(false) is written before LoginActivity opens with request code
                    // 102, the same step onClickAdd takes in showChange; toLogin writes true
                    // instead.
                    UserInfoManager.getInstance().saveIsOut(false);
                    gotoActivityForResult(LoginActivity.class, 102);
                }
                break;

            case R.id.btn_up_pass:
                gotoActivity(ModifyPasswordActivity.class, true);
                break;

            case R.id.tv_about_we:
                gotoActivity(AboutWeActivity.class);
                break;

            case R.id.tv_agreement:
                gotoActivity(AgreementActivity.class);
                break;

            case R.id.tv_privacy:
                gotoActivity(PrivacyActivity.class);
                break;

            case R.id.tv_feed_back:
                gotoActivity(FeedBackActivity.class);
                break;

            case R.id.btn_out_login:
                if (isLogin()) {
                    showOutDialog();
                } else {
                    showToast("当前未登录");
                }
                break;

            case R.id.tv_my_share:
                gotoActivity(MyShareActivity.class, true);
                break;

            case R.id.ll_attention:
                gotoActivity(MyAttentionActivity.class, true);
                break;

            case R.id.ll_fans:
                gotoActivity(MyFansActivity.class, true);
                break;

            case R.id.btn_change:
                if (isLogin()) {
                    showChange();
                } else {
                    showLoginDialog();
                }
                break;

            case R.id.ll_talk:
                if (isLogin()) {
                    bundle.putLong(OtherMainActivity.USER_ID, getUserId());
                    gotoActivity(OtherMainActivity.class, bundle);
                } else {
                    showLoginDialog();
                }

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only events with isRefresh true reload; ThreadMode.MAIN runs this handler on the main
        // thread whatever thread posted the event.
        if (event.isRefresh()) {
            presenter.loadUser();

        }
    }

    private void setUI(UserInfo user) {
        // A null user leaves both the stored info and the views unchanged.
        if (user == null)
            return;
        // The user is saved through UserInfoManager before the views are filled, so the manager
        // holds the same data the screen shows.
        UserInfoManager.getInstance().savaUserInfo(user);
        tvName.setText(user.getNickName());
        // Appending "" makes each count a string for setText.
        tvTalkNum.setText(user.getTalkCount() + "");
        tvAttentionNum.setText(user.getFollowCount() + "");
        tvFansNum.setText(user.getFansCount() + "");
        // A null or empty signature shows a prompt text instead.
        if (TextUtils.isEmpty(user.getSignature())) {
            tvSignature.setText("一句话介绍自己吧...");
        } else {
            tvSignature.setText(user.getSignature());
        }
        // With no head URL the avatar view keeps whatever it showed before. Otherwise Glide loads
        // the image cropped to a circle, showing ic_user while loading and on failure.
        if (!TextUtils.isEmpty(user.getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);

            Glide.with(getContext())
                    .load(user.getHead())
                    .apply(options)
                    .into(ivAvatar);
        }


    }

    @Override
    public long getUser() {
        return getUserId();
    }

    @Override
    public void showResult(UserInfo user) {
        setUI(user);
    }

    @Override
    public void cancelAccount(Boolean isSuccess) {
        // Only a successful cancellation logs out; on failure nothing happens here.
        if (isSuccess) {
            toLogin();
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    private void showCancel() {
        cancellationDialog = new CancellationDialog(mActivity) {
            @Override
            public void onClickConfirm(View v) {
                cancellationDialog.dismiss();
                presenter.cancelAccount();
            }

            @Override
            public void onClickCancel(View v) {
                cancellationDialog.dismiss();
            }
        };
        cancellationDialog.setBackCancelable(true);
        cancellationDialog.setcancelable(true);
        cancellationDialog.show();
    }


    private void showOutDialog() {
        outLoginDialog = new OutLoginDialog(mActivity) {
            @Override
            public void onClickConfirm(View v) {
                outLoginDialog.dismiss();
                toLogin();
            }

            @Override
            public void onClickCancel(View v) {
                outLoginDialog.dismiss();
            }
        };
        outLoginDialog.setcancelable(true);
        outLoginDialog.setBackCancelable(true);
        outLoginDialog.show();
    }

    private void toLogin() {
        // Marks the session as logged out and clears the saved user before LoginActivity starts.
        // NEW_TASK with CLEAR_TASK removes every activity from the current task, so back cannot
        // return to this screen.
        UserInfoManager.getInstance().saveIsOut(true);
        UserInfoManager.getInstance().clearUserInfo();
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showChange() {
        // The dialog gets this list, and onClickChange indexes the same list with the clicked
        // position, so both must refer to one list.
        List<UserLoginInfo> list = new ArrayList<>();
        list.clear();
        // Every saved UserLoginInfo row from LitePal, highest id first.
        List<UserLoginInfo> infos = LitePal.order("id desc").find(UserLoginInfo.class);
        list.addAll(infos);
        accountDialog = new ChangeAccountDialog(mActivity) {
            @Override
            public void onClickCancel(View v) {
                accountDialog.dismiss();
            }

            @Override
            public void onClickAdd(View v) {
                accountDialog.dismiss();
                UserInfoManager.getInstance().saveIsOut(false);
                gotoActivityForResult(LoginActivity.class, 102);
            }

            @Override
            public void onClickNow(View v, int position) {
                // Tapping the current account's row only shows a toast; no login is attempted.
                showToast("此账号已登录");
            }

            @Override
            public void onClickChange(View v, int position) {
                // position is the row index in list; for example, position 0 is the row with the
                // highest id. The login is asynchronous, so the dialog closes before its result
                // arrives.
                UserLoginInfo userLoginInfo = list.get(position);
                login(userLoginInfo);
                accountDialog.dismiss();
            }
        };
        accountDialog.setcancelable(true);
        accountDialog.setBackCancelable(true);
        accountDialog.setList(list);
        accountDialog.show();
    }

    private void login(UserLoginInfo userLoginInfo) {
        Map<String, Object> map = new HashMap<>();
        // Request body: the stored phone and password, type 1 and a fixed project name.
        map.put("phone", userLoginInfo.getPhone());
        map.put("password", userLoginInfo.getPassword());
        map.put("type", 1);
        map.put("project", "SDNews");
        ApiManager.login(map)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        // The new user is stored, and the RefreshEvent makes onRefreshEvent reload
                        // the profile from it.
                        UserInfoManager.getInstance().savaUserInfo(userInfo);
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the base handling runs first, then a toast asks the user to
                        // add the account again.
                        super.error(msg);
                        showToast(msg + ",请重新添加账号");
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent's teardown, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
