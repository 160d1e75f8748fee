/*
 * Covers the splash screen's agreement flow and routing, the agreement and privacy pages, the
 * remote switch that opens WebActivity, start-up with an unreadable switch answer or without
 * external storage, and the main tabs. Splash tests build SplashActivity with launch, read the
 * showing dialog through shownDialog and check routing through the next started activity. Tests
 * that change shared settings, the server's switch and the sdqkl.base_url property, put them back
 * in finally blocks so later tests see the default server.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qh.scrblibrary.common.UserInfoManager;
import com.talnedor.sdqkl.activity.AboutWeActivity;
import com.talnedor.sdqkl.activity.AgreementActivity;
import com.talnedor.sdqkl.activity.PrivacyActivity;
import com.talnedor.sdqkl.activity.SplashActivity;
import com.talnedor.sdqkl.activity.WebActivity;
import com.talnedor.sdqkl.fragment.ChartFragment;
import com.talnedor.sdqkl.fragment.FindFragment;
import com.talnedor.sdqkl.fragment.HomeFragment;
import com.talnedor.sdqkl.fragment.InfoFragment;
import com.talnedor.sdqkl.fragment.MineFragment;
import com.talnedor.sdqkl.fragment.StoreFragment;
import com.talnedor.sdqkl.http.ApiClient;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J01 first-run agreement, J02 start-up routing, J34/J35 the text pages, and the main tabs. */
public class StartTest extends AppTest {

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    /**
     * Returns null both when no dialog was made and when the latest one is dismissed, so a test
     * can assert that nothing is showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void firstRunAsksForAgreementUntilAgreedThenOpensMain() {
        SplashActivity splash = launch();
        // Declining shows a hint dialog; acknowledging it brings back a dialog with a confirm
        // button, and confirming continues the start.
        click(shownDialog().findViewById(R.id.tv_cancel));
        Dialog hint = shownDialog();
        assertTrue(text(hint.getWindow().getDecorView()).contains("温馨提示"));
        click(hint.findViewById(R.id.tv_know));
        click(shownDialog().findViewById(R.id.tv_confirm));
        waitFor("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, MainActivity.class);
        // Agreeing clears the first-run flag, which is why the second launch shows no dialog.
        assertFalse(UserInfoManager.getInstance().isFirstCome());

        SplashActivity second = launch();
        assertEquals(null, shownDialog());
        waitFor("MainActivity again", () -> shadowOf(second).peekNextStartedActivity() != null);
        next(second, MainActivity.class);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = launch();
        TextView info = shownDialog().findViewById(R.id.tv_info);
        // The links are taken in span order: the first opens the agreement page, the second the
        // privacy page.
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class);
        links[0].onClick(info);
        AgreementActivity agreement = next(splash, AgreementActivity.class);
        assertTrue(text(agreement.getWindow().getDecorView()).contains(agreement.getString(R.string.user_agreement)));
        links[1].onClick(info);
        PrivacyActivity privacy = next(splash, PrivacyActivity.class);
        assertTrue(text(privacy.getWindow().getDecorView()).contains(privacy.getString(R.string.user_privacy)));
    }

    @Test
    public void switchOnOpensWebShellWhichFallsBackToThePoolAndIsRememberedNextStart() {
        String home = "http://127.0.0.1:9/home";
        // Switch value 1 with a home URL and a pool of two more URLs.
        server.setSwitch(1, home, Arrays.asList("http://127.0.0.1:9/a", "http://127.0.0.1:9/b"));
        try {
            SplashActivity splash = launch();
            click(shownDialog().findViewById(R.id.tv_confirm));
            waitFor("WebActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
            WebActivity web = next(splash, WebActivity.class);
            WebView webView = findWebView(web.findViewById(R.id.web_view_box));
            assertEquals(home, shadowOf(webView).getLastLoadedUrl());
            WebViewClient client = shadowOf(webView).getWebViewClient();
            WebResourceError refused = new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return -2;
                }

                @Override
                public CharSequence getDescription() {
                    return "net::ERR_CONNECTION_REFUSED";
                }
            };
            // A picture or script of the page that fails leaves the page where it is.
            client.onReceivedHttpError(webView, request(home + "/icon.png", false),
                    new WebResourceResponse("image/png", "UTF-8", 404, "Not Found", null, null));
            client.onReceivedError(webView, request(home + "/app.js", false), refused);
            assertEquals(home, shadowOf(webView).getLastLoadedUrl());
            // A main-frame failure makes the client load the first URL of the pool.
            client.onReceivedError(webView, request(home, true), refused);
            assertEquals("http://127.0.0.1:9/a", shadowOf(webView).getLastLoadedUrl());
        } finally {
            // Switch off again, even when an assert fails, so later tests start from the default
            // answer.
            server.setSwitch(0, "", Collections.<String>emptyList());
        }
        // The switch is off now, but the saved url opens the web shell straight away.
        SplashActivity again = launch();
        WebActivity web = next(again, WebActivity.class);
        // The saved pool comes back as one comma-joined extra, in the order given.
        assertEquals(home, web.getIntent().getStringExtra("url"));
        assertEquals("http://127.0.0.1:9/a,http://127.0.0.1:9/b", web.getIntent().getStringExtra("url_list"));
    }

    /** A switch answer that cannot be read is treated as no answer: the second service decides, here the app. */
    @Test
    public void unreadableSwitchAnswerFallsBackToTheSecondService() throws Exception {
        // Listens on a free port and answers the switch path with a plain text body that cannot be
        // read as the expected answer.
        HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/api/switch/sendTalk", exchange -> {
            byte[] body = "not a sealed record".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbled.start();
        // Points the app at the garbled server through the sdqkl.base_url property; the finally
        // block turns it back to the shared server with useServer.
        System.setProperty("sdqkl.base_url", "http://127.0.0.1:" + garbled.getAddress().getPort() + "/");
        try {
            SplashActivity splash = launch();
            click(shownDialog().findViewById(R.id.tv_confirm));
            waitFor("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
            next(splash, MainActivity.class);
        } finally {
            garbled.stop(0);
            useServer(server.baseUrl());
        }
    }

    /** Without external storage the HTTP client keeps its cache in the app's own cache folder and works. */
    @Test
    public void clientStartsWithoutExternalStorage() throws Exception {
        // A ContextWrapper returning null from getExternalCacheDir is a device without external
        // storage.
        ApiClient.initHttp(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        }, server.baseUrl());
        Map<String, Object> limit = new HashMap<>();
        limit.put("limit", 1);
        // A one-article request must succeed through the client built in that state.
        assertTrue(ApiClient.getInstance(NewsApiService.class).getArticle(limit).execute().isSuccessful());
    }

    /** Recreated (say on rotation), the main screen and the 资讯 tab put back their fragments once each. */
    @Test
    public void tabsComeBackOnceWhenRecreated() {
        // Recreating rebuilds the activity from saved state. Exactly one of each fragment shows
        // that restored tabs are not added a second time.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.rb_info));
        controller.recreate();
        idle();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertEquals(1, count(manager, HomeFragment.class));
        assertEquals(1, count(manager, InfoFragment.class));
        assertEquals(1, count(manager, StoreFragment.class));
    }

    @Test
    public void mineLinksOpenPrivacyAgreementAndAboutPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.tv_privacy));
        PrivacyActivity privacy = next(main, PrivacyActivity.class);
        assertTrue(text(privacy.getWindow().getDecorView()).contains(privacy.getString(R.string.user_privacy)));
        click(main.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = next(main, AgreementActivity.class);
        assertTrue(text(agreement.getWindow().getDecorView()).contains(agreement.getString(R.string.user_agreement)));
        click(main.findViewById(R.id.tv_about_we));
        AboutWeActivity about = next(main, AboutWeActivity.class);
        assertTrue(text(about.getWindow().getDecorView()).contains("版本号：1.0\n" + about.getString(R.string.about_we_info)));
    }

    @Test
    public void eachTabButtonShowsItsFragmentAddedOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Taps go in the order Find, Chart, Info, Mine, then back to Home, which is the tab shown
        // at start.
        int[] buttons = {R.id.rb_find, R.id.rb_chart, R.id.rb_info, R.id.rb_mine, R.id.rb_home};
        Class<?>[] tabs = {FindFragment.class, ChartFragment.class, InfoFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            int added = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (!Arrays.asList(tabs).contains(fragment.getClass())) continue;  // Glide's own fragment
                // Only the tab of the tapped button is visible; every other added tab is hidden.
                assertEquals(fragment.getClass() == tabs[i], fragment.isVisible());
                added++;
            }
            // Tabs are added on first show: Home at start, then one per new tab, so i=0 gives 2
            // and i=3 gives 5; the tap back to Home at i=4 stays at 5.
            assertEquals(Math.min(i + 2, 5), added);
        }
        // The market tab loaded its rows when it showed.
        click(main.findViewById(R.id.rb_chart));
        // The chart tab's rows come from the server, so one of its rows is awaited.
        waitFor("market rows", () -> text(main.findViewById(R.id.fl_main)).contains("BTC/USDT"));
    }

    /**
     * Depth-first search under the given view; returns the first WebView found, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the URL and the main-frame flag change between calls; the other fields are fixed values
     * for a plain GET.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
