// Stand-in for AgentWeb 4.x (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A WebView (and a progress bar) in the given parent. Its client callbacks go to the supplied
 * {@link com.just.agentweb.WebViewClient}; a main-frame load error shows the given error layout over the WebView.
 */
public final class AgentWeb {
    private final CommonBuilder cfg;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private View errorView;
    private boolean failed;

    private AgentWeb(CommonBuilder b) {
        cfg = b;
        frame = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setVisibility(b.indicator ? View.VISIBLE : View.GONE);
        frame.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (3 * b.activity.getResources().getDisplayMetrics().density)));
        webView.setWebViewClient(new Router());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(cfg.indicator && newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        b.parent.addView(frame, b.layoutParams);
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (frame.getParent() != null) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                frame.removeAllViews();
                webView.destroy();
            }
        };
    }

    /** Routes the WebView's callbacks to the app's client; shows / hides the error view. */
    private class Router extends android.webkit.WebViewClient {
        private android.webkit.WebViewClient app() {
            return cfg.client != null ? cfg.client : new android.webkit.WebViewClient();
        }

        /**
         * Only this request form of the URL check and the callbacks below reach the app's client,
         * so its overrides of any other WebViewClient method, such as onReceivedSslError or
         * shouldInterceptRequest, never run, unlike the library, which passes all of them through;
         * before API 24 the WebView calls the String form of this method, which is not routed.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return app().shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            failed = false;
            app().onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!failed && errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            app().onPageFinished(view, url);
        }

        /**
         * Only this API 23 form is routed, so on older devices, where the WebView calls the
         * errorCode form instead, neither the error layout nor the app's error handling runs,
         * while the library handles both forms.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && cfg.errorLayout != -1) {
                failed = true;
                if (errorView == null) {
                    errorView = LayoutInflater.from(cfg.activity).inflate(cfg.errorLayout, frame, false);
                    View click = cfg.errorClickId == -1 ? errorView : errorView.findViewById(cfg.errorClickId);
                    if (click != null) {
                        click.setOnClickListener(v -> {
                            errorView.setVisibility(View.GONE);
                            webView.reload();
                        });
                    }
                    frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
                }
                errorView.setVisibility(View.VISIBLE);
            }
            app().onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            app().onReceivedHttpError(view, request, errorResponse);
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(@NonNull ViewGroup v, @NonNull ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, v, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebViewClient client;
        private int errorLayout = -1;
        private int errorClickId = -1;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(@Nullable com.just.agentweb.WebViewClient c) {
            client = c;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(@LayoutRes int layoutRes, @IdRes int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(@Nullable String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
