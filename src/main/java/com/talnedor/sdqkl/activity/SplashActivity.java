/*
 * Runs at launch and decides where the app goes. It stores the base URL and sets up the HTTP
 * client. On a first run it then waits on an agreement dialog before going on. After that, if a
 * switch URL was saved earlier, it opens WebActivity directly. Otherwise it posts the channel name
 * to a talk endpoint and decrypts the reply with AESUtil; status 1 saves the URL and domain pool
 * and opens WebActivity, any other status opens MainActivity. Failures on that path fall back to
 * getSwitchSecond, which makes the same choice from a second endpoint. Each route to WebActivity
 * or MainActivity finishes this activity.
 */
package com.talnedor.sdqkl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.talnedor.sdqkl.MainActivity;
import com.talnedor.sdqkl.MyApplication;
import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.http.ApiClient;
import com.talnedor.sdqkl.http.ApiManager;
import com.talnedor.sdqkl.presenter.SplashPresenter;
import com.talnedor.sdqkl.view.ISplashView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.BaseUrlInfo;
import com.qh.scrblibrary.entity.RequestDataBean;
import com.qh.scrblibrary.entity.WebURLCXX;
import com.qh.scrblibrary.http.BaseObserverTwo;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.util.AESUtil;
import com.qh.scrblibrary.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity<SplashPresenter, ISplashView> implements ISplashView {

    /**
     * Comma-joined domain pool that startActivity builds and passes to WebActivity as URL_LIST.
     */
    private StringBuffer pUrl = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);
        // initSet itself calls showAgreement, so the HTTP client is set up with the base URL
        // before any request is made.
        initSet(ApiClient.getBaseUrl());
        initView();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Sends the first channel name with platform "SD". The body goes through JsonUtil.toJson and
     * is then Gson-parsed as a JSON string, giving the encrypted payload that parseRequestData
     * expects. A null body, a read error or a network failure goes to getSwitchSecond instead.
     */
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("name", MyApplication.getChannelFirst());
        map.put("platform", "SD");
        ApiClient.getInstance(NewsApiService.class).sendTalk(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    ResponseBody body = response.body();
                    try {
                        String string = body.string();
                        String json = JsonUtil.toJson(string);
                        Gson gson = new Gson();
                        String strSign = gson.fromJson(json, new TypeToken<String>() {
                        }.getType());
                        parseRequestData(strSign);
                    } catch (IOException e) {
                        e.printStackTrace();
                        getSwitchSecond();
                    }
                } else {
                    getSwitchSecond();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getSwitchSecond();
            }
        });
    }

    /**
     * Fallback route. The reply is used only when code is 200 and data status is 1: then its URL
     * is saved and WebActivity is opened with it. Any other reply, or an error, opens
     * MainActivity. Both outcomes finish this activity.
     */
    private void getSwitchSecond() {
        ApiManager.getSwitchSecond(MyApplication.getChannelSecond()).compose(RxSchedulers.compose())
                .subscribe(new BaseObserverTwo<WebURLCXX>() {
                    @Override
                    protected void getData(WebURLCXX webUrl) {
                        if (webUrl.getCode() == 200 && webUrl.getData().getStatus() == 1) {
                            UrlInfoManager.getInstance().saveUrl(webUrl.getData().getUrl());
                            Bundle bundle = new Bundle();
                            // pUrl is passed as it stands; this route brings no domain pool of its
                            // own.
                            bundle.putString(WebActivity.URL_LIST, pUrl.toString());
                            bundle.putString(WebActivity.URL, webUrl.getData().getUrl());
                            gotoActivity(WebActivity.class, bundle);
                        } else {
                            gotoActivity(MainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        gotoActivity(MainActivity.class);
                        finish();
                    }
                });
    }

    /**
     * A first run shows the agreement dialog and waits. Later runs go straight to the choice the
     * confirm button makes: with a saved switch URL, WebActivity with the saved pool; without one,
     * initData.
     */
    private void showAgreement() {
        if (UserInfoManager.getInstance().isFirstCome()) {
            showAgreementDialogs();
        } else {
            if (TextUtils.isEmpty(UrlInfoManager.getInstance().getSwitchUrl())) {
                initData();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.URL_LIST, UrlInfoManager.getInstance().getSwitchPdUrl());
                bundle.putString(WebActivity.URL, UrlInfoManager.getInstance().getSwitchUrl());
                gotoActivity(WebActivity.class, bundle);
                finish();
            }
        }
    }

    /**
     * Neither this dialog nor the notice can be closed by back or an outside touch, so the user
     * either confirms or loops through showDialogs and back here.
     */
    private void showAgreementDialogs() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.agreement_dialog, null);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView tv_info = inflate.findViewById(R.id.tv_info);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DialogBackgroundNull)
                .setView(inflate)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);//不可点击，只能按取消按钮
        alertDialog.setCancelable(false);
        alertDialog.show();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您需要同意《用户协议》和《隐私政策》才能使用本应用。");

        ClickableSpan yh = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoActivity(AgreementActivity.class);
            }
        };
        ClickableSpan yszc = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoActivity(PrivacyActivity.class);
            }
        };
        // Offsets index the sentence above: 5..11 covers 《用户协议》 at characters 5 to 10, and 12..18
        // covers 《隐私政策》 at 12 to 17. Changing the text means changing these pairs in all four
        // setSpan calls.
        builder.setSpan(yh, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(yszc, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan yhSpan = new ForegroundColorSpan(Color.parseColor("#F82900"));
        ForegroundColorSpan yszcSpan = new ForegroundColorSpan(Color.parseColor("#F82900"));
        builder.setSpan(yhSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(yszcSpan, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_info.setText(builder);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());

        // Confirm starts JPush only after consent and stores a first-come marker. It then
        // continues the way showAgreement does for a returning user.
        tv_confirm.setOnClickListener(v -> {
            //JPush
            JPushInterface.setDebugMode(false);
            JPushInterface.init(SplashActivity.this);
            UserInfoManager.getInstance().savaFirst("firstCome");
            alertDialog.dismiss();

            if (TextUtils.isEmpty(UrlInfoManager.getInstance().getSwitchUrl())) {
                initData();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.URL_LIST, UrlInfoManager.getInstance().getSwitchPdUrl());
                bundle.putString(WebActivity.URL, UrlInfoManager.getInstance().getSwitchUrl());
                gotoActivity(WebActivity.class, bundle);
                finish();
            }
        });

        // Declining shows a notice whose only button reopens the agreement dialog, so the app
        // cannot go on without confirming.
        tv_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            showDialogs();
        });
    }

    private void showDialogs() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.agreement_hint_dialog, null);
        TextView tv_know = inflate.findViewById(R.id.tv_know);

        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DialogBackgroundNull)
                .setView(inflate)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);//不可点击，只能按取消按钮
        alertDialog.setCancelable(false);
        alertDialog.show();
        tv_know.setOnClickListener(v -> {
            alertDialog.dismiss();
            showAgreementDialogs();
        });
    }

    /**
     * A null or empty payload, a failed decrypt or parse, or a null bean all fall back to
     * getSwitchSecond. The payload is logged before and after decryption.
     */
    private void parseRequestData(String data) {
        if (data == null || data.equals("")) {
            getSwitchSecond();
        } else {
            Log.e("tag", "parseRequestData__解析前数据__" + data);
            try {
                //对列表数据进行解密
                String decrypt = AESUtil.decrypt(data);
                Log.e("tag", "parseRequestData__解析前后__" + decrypt);
                Gson gson = new Gson();
                RequestDataBean requestDataBean = gson.fromJson(decrypt, RequestDataBean.class);
                if (requestDataBean != null) {
                    startActivity(requestDataBean);
                } else {
                    getSwitchSecond();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tag", "_onNext_______解密__失败__" + e.toString());
                getSwitchSecond();
            }
        }
    }

    private void startActivity(RequestDataBean requestDataBean) {
        // Status 1 leads to WebActivity; any other status leads to MainActivity.
        if (requestDataBean.getStatus() == 1) {
            // 保存首页的 url
            UrlInfoManager.getInstance().saveUrl(requestDataBean.getUrl());

            //获取域名池
            if (requestDataBean.getDPool() != null && requestDataBean.getDPool().size() > 0) {
                // Joins the pool with commas, so ["a","b"] gives "a,b"; the length check keeps a
                // leading comma off. pUrl is not cleared first, so new entries add to whatever it
                // already holds.
                for (String pool : requestDataBean.getDPool()) {
                    if (pUrl.length() <= 0) {
                        pUrl.append(pool);
                    } else {
                        pUrl.append("," + pool);
                    }
                }
            }
            // 保存首页域名池的 url
            UrlInfoManager.getInstance().savePdUrl(pUrl.toString());

            Bundle bundle = new Bundle();
            bundle.putString(WebActivity.URL_LIST, pUrl.toString());
            bundle.putString(WebActivity.URL, requestDataBean.getUrl());
            gotoActivity(WebActivity.class, bundle);
        } else {
            gotoActivity(MainActivity.class);
        }
        finish();
    }

    public void initSet(String baseUrl) {
        UrlInfoManager.getInstance().saveBaseUrl(baseUrl);
        ApiClient.initHttp(MyApplication.getInstance(), baseUrl);
        showAgreement();
    }

    /**
     * This screen makes its requests through ApiClient and ApiManager directly, and these
     * presenter callbacks do nothing.
     */
    @Override
    public void showResult(BaseUrlInfo data) {

    }

    @Override
    public void showError(String message) {

    }
}
