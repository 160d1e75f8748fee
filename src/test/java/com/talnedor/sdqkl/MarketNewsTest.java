/*
 * Robolectric tests for the Home quotes, the market list in ChartActivity and the 行情 tab, the
 * K-line screen, industry news and flash news, served by the stub server whose base URL openMain
 * saves. Tests open MainActivity, tap into a screen and wait for rows, then compare row text with
 * the stub's fixed data or with JSON fetched straight from the server by get. pullDown drags a
 * SmartRefreshLayout, and settled treats it as idle once no header or footer child is visible.
 * checkPaging holds the twenty-per-page checks shared by the ChartActivity and 行情 tab tests. Tests
 * that swap the server or Rx's error handler put them back in finally blocks.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.dialog.LoginDialog;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.talnedor.sdqkl.activity.ChartActivity;
import com.talnedor.sdqkl.activity.QuickActivity;
import com.talnedor.sdqkl.activity.StoreActivity;
import com.talnedor.sdqkl.activity.StoreDetailActivity;
import com.talnedor.sdqkl.adapter.QuickAdapter;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Issue 6: Home quotes, market list, K-line screen, industry news and flash news (J28-J31). */
public class MarketNewsTest extends AppTest {

    /** J28 + K-line: the top three quotes with rise/fall colours; a tap shows that pair's candles from the server. */
    @Test
    public void homeQuotesOpenTheirKLine() throws Exception {
        newUser();
        MainActivity main = openMain();
        RecyclerView quotes = main.findViewById(R.id.rv_chart);
        waitFor("three quotes", () -> quotes.getChildCount() == 3);
        // Each row reads pair, name, price and change, each followed by a newline, from the stub's
        // fixed quotes.
        assertEquals("BTC/USDT\n比特币\n67321.5\n2.31%\n", text(quotes.getChildAt(0)));
        assertEquals("ETH/USDT\n以太坊\n3456.78\n-1.52%\n", text(quotes.getChildAt(1)));
        assertEquals("BNB/USDT\n币安币\n587.3\n0.87%\n", text(quotes.getChildAt(2)));
        // Rise and fall show in the tv_rose background: the positive change gets pic_zhangfu, the
        // negative one pic_diefu.
        assertEquals(R.mipmap.pic_zhangfu, background(quotes.getChildAt(0)));
        assertEquals(R.mipmap.pic_diefu, background(quotes.getChildAt(1)));

        click(quotes.getChildAt(1));
        KChartDetailsActivity kline = next(main, KChartDetailsActivity.class);
        assertEquals("ETH/USDT", ((TextView) kline.findViewById(R.id.tv_header_title)).getText().toString());
        LinearLayout rows = kline.findViewById(R.id.k_chart_details_rows);
        waitFor("the candles", () -> rows.getChildCount() > 0);
        // Candles come straight from the server for the same market and symbol, so the rows are
        // checked against live data, not fixed numbers.
        JsonArray candles = get("api/market/kline?market=binance&symbol=ETH/USDT").getAsJsonArray("data");
        assertEquals(candles.size(), rows.getChildCount());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < candles.size(); i++) {
            JsonObject c = candles.get(i).getAsJsonObject();
            String[] cells = text(rows.getChildAt(i)).split("\n");
            // time is in seconds, hence ×1000 for Date; the day is formatted in the default time
            // zone, as the row is expected to be.
            assertEquals(day.format(new Date(c.get("time").getAsLong() * 1000)), cells[0]);
            String[] keys = {"open", "high", "low", "close"};
            for (int k = 0; k < 4; k++) {
                // compareTo rather than equals, so 3456.78 and 3456.780 still match; cells 1 to 4
                // are open, high, low and close.
                assertEquals(0, new BigDecimal(cells[k + 1]).compareTo(c.get(keys[k]).getAsBigDecimal()));
            }
        }
        // The last candle's close matches the ETH price shown on Home.
        assertEquals("3456.78", text(rows.getChildAt(rows.getChildCount() - 1)).split("\n")[4]);
    }

    /** J28/J29 login checks: logged out, a quote and the 行情 button ask to log in and open nothing. */
    @Test
    public void loggedOutHomeAsksToLogIn() {
        // No newUser call, so the app starts with nobody signed in.
        MainActivity main = openMain();
        RecyclerView quotes = main.findViewById(R.id.rv_chart);
        waitFor("three quotes", () -> quotes.getChildCount() == 3);
        for (View view : new View[]{quotes.getChildAt(0), main.findViewById(R.id.btn_chart)}) {
            // reset drops the previous dialog so getLatestDialog reflects only this click.
            ShadowDialog.reset();
            click(view);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
            dialog.dismiss();
        }
        // Neither tap started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J29: pages of twenty; pulling down twice keeps twenty rows, pulling up appends page 2 and ends the footer. */
    @Test
    public void marketListPagesByTwenty() throws Exception {
        newUser();
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_chart));
        ChartActivity chart = next(main, ChartActivity.class);
        checkPaging(chart.findViewById(R.id.recycler_view));
        // checkPaging ends by tapping row 22, so the activity started next is that pair's K-line
        // screen.
        KChartDetailsActivity kline = next(chart, KChartDetailsActivity.class);
        assertEquals("EOS/USDT", ((TextView) kline.findViewById(R.id.tv_header_title)).getText().toString());
    }

    /** J29 in the 行情 tab (ChartFragment): the same paging; switching away and back reloads page 1, no row twice. */
    @Test
    public void marketTabPagesByTwenty() throws Exception {
        newUser();
        MainActivity main = openMain();
        click(main.findViewById(R.id.rb_chart));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        checkPaging(list);
        KChartDetailsActivity kline = next(main, KChartDetailsActivity.class);
        assertEquals("EOS/USDT", ((TextView) kline.findViewById(R.id.tv_header_title)).getText().toString());

        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.rb_chart));
        settle();
        // Still 20, not 23 or 40: coming back reloaded page 1 in place of the old rows instead of
        // adding to them.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** J29 error path: when the server cannot be reached, the 行情 tab shows the network error; its button loads again. */
    @Test
    public void marketTabShowsNetworkErrorWithoutServerAndRetries() throws Exception {
        // The server is started and stopped at once, so its base URL has nothing answering.
        StubServer gone = StubServer.start(0);
        gone.stop();
        useServer(gone.baseUrl());
        MainActivity main;
        try {
            main = openMain();
            click(main.findViewById(R.id.rb_chart));
            // In the error state the error view takes the list's place, so recycler_view is
            // absent.
            waitFor("the error view", () -> main.findViewById(R.id.k_line_chart_empty_text) != null);
            assertEquals(main.getString(R.string.net_work_error), textOf(main.getWindow().getDecorView(), R.id.k_line_chart_empty_text));
            assertNull(main.findViewById(R.id.recycler_view));
        } finally {
            // The working server is put back even if an assert fails, so later tests reach it.
            useServer(server.baseUrl());
        }
        // The retry runs after the working server is back, so this load succeeds and the rows
        // appear.
        click(main.findViewById(R.id.k_line_chart_empty_refresh_btn));
        waitFor("the rows", () -> main.findViewById(R.id.recycler_view) != null && text(main.findViewById(R.id.recycler_view)).contains("BTC/USDT"));
    }

    /** J30: Home → 行业风云: the first item large, the rest with the HOT mark; an item opens its detail. */
    @Test
    public void industryNewsOpenDetail() throws Exception {
        newUser();
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_store));
        StoreActivity store = next(main, StoreActivity.class);
        RecyclerView news = store.findViewById(R.id.rv_info);
        // More than one row must be laid out because row 1 is checked below.
        waitFor("the news", () -> news.getAdapter().getItemCount() == 6 && news.getChildCount() > 1);
        String top = text(news.getChildAt(0));
        assertTrue(top, top.contains("多家机构发布季度行业报告\n") && top.contains("行业观察") && top.contains("1286"));
        TextView title = news.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("icon 数字资产托管标准征求意见", title.getText().toString());
        // The title starts with the literal "icon" carrying one ImageSpan over its first four
        // characters.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, 4, ImageSpan.class).length);

        click(news.getChildAt(1).findViewById(R.id.btn_look));
        StoreDetailActivity detail = next(store, StoreDetailActivity.class);
        // The detail title lacks the list's icon prefix.
        assertEquals("数字资产托管标准征求意见", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().startsWith("行业协会就数字资产托管"));
        ImageView picture = detail.findViewById(R.id.iv_info);
        waitFor("the picture", () -> picture.getDrawable() != null);
    }

    /** J30: the news screen closed before its answer comes drops the answer (a crash there reaches Rx's error handler). */
    @Test
    public void newsScreenClosedBeforeItsAnswerDropsIt() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJavaPlugins are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Only create and one main-looper idle run, and the activity is destroyed before
            // settle lets the answer arrive.
            ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class).create();
            shadowOf(Looper.getMainLooper()).idle();
            store.destroy();
            settle();
        } finally {
            // Passing null puts back Rx's default error handler.
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means the late answer raised nothing.
        assertEquals(Collections.emptyList(), crashes);
    }

    /** J30/J31 in the 资讯 tab: news (logged out, an item asks to log in), then flash news that a pull down or up does not double. */
    @Test
    public void infoTabNewsAndFlash() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rb_info));
        RecyclerView news = main.findViewById(R.id.rv_info);
        waitFor("the news", () -> news.getAdapter().getItemCount() == 6 && news.getChildCount() > 0);
        // Signed out, tapping a news item shows LoginDialog instead of opening the item.
        click(news.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
        dialog.dismiss();
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.rb_quick));
        RecyclerView flash = main.findViewById(R.id.rv_quick);
        // Waits for eight items and a settled layout so the pull starts from rest.
        waitFor("the flash news", () -> flash.getAdapter().getItemCount() == 8 && settled(refreshOf(flash)));
        pullDown(refreshOf(flash));
        waitFor("the reload", () -> settled(refreshOf(flash)));
        // Still eight: the reload replaced the rows instead of adding to them.
        assertEquals(8, flash.getAdapter().getItemCount());
        // Scrolling far past the end brings on the pull-up, which must not repeat items either.
        flash.scrollBy(0, 100000);
        settle();
        assertEquals(8, flash.getAdapter().getItemCount());
    }

    /** J31: Home → 快讯: date and time, 【title】 split from the body, expand and collapse; a pull down or up does not double. */
    @Test
    public void flashNewsExpandAndReload() throws Exception {
        newUser();
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_quick));
        QuickActivity quick = next(main, QuickActivity.class);
        RecyclerView flash = quick.findViewById(R.id.rv_quick);
        SmartRefreshLayout refresh = quick.findViewById(R.id.refresh);
        waitFor("the flash news", () -> flash.getAdapter().getItemCount() == 8 && settled(refresh));
        View row = flash.getChildAt(0);
        // The item's creation time in seconds, ×1000 for Date; both expected formats use the
        // default time zone.
        Date created = new Date(1717210800L * 1000);
        assertEquals(new SimpleDateFormat("HH:mm").format(created) + "\n" + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(created)
                + "\n【比特币短线上涨】\n", text(row));
        click(row.findViewById(R.id.btn_open));
        // Expanded, the date line switches to day plus weekday (EE) and the body after 】 appears.
        assertEquals(new SimpleDateFormat("HH:mm").format(created) + "\n" + new SimpleDateFormat("yyyy.MM.dd EE").format(created)
                + "\n【比特币短线上涨】\n主流币种普遍走强，比特币一小时内涨幅超过1%。\n", text(row));
        click(row.findViewById(R.id.btn_close));
        assertEquals(View.GONE, row.findViewById(R.id.ll_detail).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_title).getVisibility());

        // A row bound again starts collapsed; an item without 】 binds with an empty body.
        click(row.findViewById(R.id.btn_open));
        // The first item's content field is overwritten by reflection so the rebind sees a text
        // with no 】.
        Object item = ((QuickAdapter) flash.getAdapter()).getItem(0);
        Field content = item.getClass().getDeclaredField("content");
        content.setAccessible(true);
        content.set(item, "无标题快讯");
        // Binding position 0 again into this expanded holder must reset it to collapsed.
        bind(flash, flash.getChildViewHolder(row), 0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_detail).getVisibility());
        // Without 】, tv_title shows the whole content followed by 】, and the body is empty.
        assertEquals("无标题快讯】", textOf(row, R.id.tv_title));
        assertEquals("", textOf(row, R.id.tv_content));

        pullDown(refresh);
        waitFor("the reload", () -> settled(refresh));
        assertEquals(8, flash.getAdapter().getItemCount());
        // A pull-up asks for more than are shown; the server has no more, and none shows twice.
        flash.scrollBy(0, 100000);
        settle();
        assertEquals(8, flash.getAdapter().getItemCount());

        // An answer with an error status ends the pull too.
        whileServerFails(() -> pullDown(refresh));
        assertTrue(settled(refresh));
    }

    /** Pulls down twice (still twenty rows), scrolls to the end (page 2 appended, footer ended), taps the last pair. */
    private static void checkPaging(RecyclerView list) {
        SmartRefreshLayout refresh = refreshOf(list);
        // A settled layout is waited for as well, so the pulls below start from rest.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20 && settled(refresh));
        assertEquals("BTC/USDT\n比特币\n67321.5\n2.31%\n", text(list.getChildAt(0)));
        for (int i = 0; i < 2; i++) {
            pullDown(refresh);
            waitFor("the reload", () -> settled(refresh));
            assertEquals(20, list.getAdapter().getItemCount());
        }
        list.scrollBy(0, 100000);
        // 23 rows are page 1's twenty plus three on page 2.
        waitFor("page 2 and the footer's end", () -> list.getAdapter().getItemCount() == 23 && settled(refresh));
        // scrollToPosition and idle lay out row 22 so findViewHolderForAdapterPosition finds it.
        list.scrollToPosition(22);
        idle();
        assertEquals("EOS/USDT\n柚子币\n0.81\n-0.78%\n", text(list.findViewHolderForAdapterPosition(22).itemView));
        click(list.findViewHolderForAdapterPosition(22).itemView);
    }

    private static MainActivity openMain() {
        // The stub's base URL is saved before the activity is built so its first requests go
        // there.
        UrlInfoManager.getInstance().saveBaseUrl(server.baseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static int background(View row) {
        // Resource id the tv_rose background was created from, read through Robolectric's shadow.
        return shadowOf(row.findViewById(R.id.tv_rose).getBackground()).getCreatedFromResId();
    }

    private static SmartRefreshLayout refreshOf(View view) {
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        return (SmartRefreshLayout) view;
    }

    /** Neither the header nor the footer is showing. */
    private static boolean settled(SmartRefreshLayout refresh) {
        // Only direct children are checked, and any visible header or footer means the layout is
        // still busy.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if ((child instanceof RefreshHeader || child instanceof RefreshFooter) && child.getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    /** A finger pulls the list down from its top. */
    private static void pullDown(ViewGroup refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Moves from y 60 to 380 in 40 px steps, nine moves timestamped t + y, then lifts at y
        // 400.
        for (int y = 60; y <= 400; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        idle();
    }

    private static JsonObject get(String path) throws Exception {
        // Fetches the path relative to the server's base URL and parses the UTF-8 body as a JSON
        // object; try-with-resources closes the reader.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(in);
            return json.getAsJsonObject();
        }
    }
}
