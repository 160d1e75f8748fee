/*
 * Shows a web page in an AgentWeb view and, when the main page fails, loads fallback addresses one
 * after another. onCreate reads a start URL and a comma-separated fallback string from the intent
 * extras, splits the string into list, then builds AgentWeb with mWebViewClient, whose error
 * callbacks read list and advance index. Key presses go to AgentWeb first, and pause, resume and
 * destroy are passed on to its web lifecycle.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.sdqkl.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends AppCompatActivity {

    /**
     * Start address from the URL extra; stays null when the intent carries no extras.
     */
    private String url;
    private String pUrl;
    public static final String URL = "url";
    public static final String URL_LIST = "url_list";

    /**
     * Fallback addresses in the order they are tried; index is the position of the next one to
     * load.
     */
    private List<String> list = new ArrayList<>();
    private int index = 0;

    private AgentWeb mAgentWeb;
    private LinearLayout mWebViewBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWebViewBox = findViewById(R.id.web_view_box);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            pUrl = bundle.getString(URL_LIST);
        }
        // String.split drops trailing empty pieces but keeps inner ones and does not trim: "a,,b,"
        // gives "a", "" and "b", and "a, b" gives " b" with its leading space.
        if (!TextUtils.isEmpty(pUrl)) {
            String[] split = pUrl.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        // list is filled before go starts the first load, so an error from that page already finds
        // the fallbacks. The error_test layout is the view AgentWeb shows when the main frame
        // fails.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                //传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.error_test, -1)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    // 加载失败时依次尝试备用地址
    protected WebViewClient mWebViewClient = new WebViewClient(){

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only the page itself counts: a failed image or script leaves the page loaded.
            if (!request.isForMainFrame()) return;
            // index counts page errors from both callbacks together. It advances even after the
            // list runs out, so each alternate is loaded at most once. With two alternates, error 1
            // loads list[0], error 2 loads list[1], and later errors load nothing.
            if(list.size() >index){
                mAgentWeb.getUrlLoader().loadUrl(list.get(index));
            }
            index++;
        }

        // Handles main-frame responses that arrive with an HTTP error status, while
        // onReceivedError handles failures without such a response; a fallback that fails in turn
        // fires one of the two again, so loading walks down list.
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (!request.isForMainFrame()) return;
            if(list.size() >index){
                mAgentWeb.getUrlLoader().loadUrl(list.get(index));
            }
            index++;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports it handled the key, returning true keeps the activity's default
        // handling from running; every other key falls through to super.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The null checks skip the web lifecycle calls if mAgentWeb was never assigned; the web
        // view is paused before the activity is.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // The web lifecycle is destroyed after super.onDestroy, the last use of mAgentWeb in this
        // class.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

}
