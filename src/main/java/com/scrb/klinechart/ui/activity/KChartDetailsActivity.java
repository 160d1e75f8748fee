/*
 * Shows a trading pair's candles as table rows of date, open, high, low and close. onCreate reads
 * the market and symbol that startActivity put in the intent and calls load, which builds the
 * kline URL on the shared base URL, enqueues it on OkHttp and posts the parsed Result to the main
 * thread. showResult and showState are the only view writers; both return early once the activity
 * is finishing or destroyed, and onDestroy cancels the request still in flight.
 */
package com.scrb.klinechart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.qh.scrblibrary.common.UrlInfoManager;
import com.qh.scrblibrary.http.entity.Result;
import com.talnedor.sdqkl.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * K-line of one trading pair, shown as a table of candles (日期 开 高 低 收). The candles come from
 * {baseUrl}api/market/kline?market=..&symbol=.. as Result<List<{time, open, high, low, close}>>,
 * with time in epoch seconds; they are fetched off the main thread and shown on it.
 */
public class KChartDetailsActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startActivity and onCreate; renaming one without the other leaves the
     * extras null and shows the network error.
     */
    private static final String EXTRA_MARKET = "market";
    private static final String EXTRA_SYMBOL_PAIR = "symbol_pair";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client per activity; call keeps the request in flight so onDestroy can cancel it.
     */
    private final OkHttpClient client = new OkHttpClient();
    private Call call;

    private TextView tvState;
    private LinearLayout llRows;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, and the platform requires that flag when starting from a
     * non-Activity context, so callers should pass an Activity.
     */
    public static void startActivity(Context context, String market, String symbolPair) {
        Intent intent = new Intent(context, KChartDetailsActivity.class);
        intent.putExtra(EXTRA_MARKET, market);
        intent.putExtra(EXTRA_SYMBOL_PAIR, symbolPair);
        context.startActivity(intent);
    }

    /**
     * One candle as the server sends it.
     */
    static class KLine {
        long time;
        double open;
        double high;
        double low;
        double close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kchart_details);
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        String market = getIntent().getStringExtra(EXTRA_MARKET);
        String symbolPair = getIntent().getStringExtra(EXTRA_SYMBOL_PAIR);
        TextView tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText(symbolPair);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        tvState = findViewById(R.id.k_chart_details_state);
        llRows = findViewById(R.id.k_chart_details_rows);
        load(market, symbolPair);
    }

    private void load(String market, String symbolPair) {
        // This loading text stays until a callback posts a result or an error.
        showState(getString(R.string.loading));
        // Plain concatenation, so the base URL must end in a slash. HttpUrl.parse returns null for
        // malformed text; that case, or a missing extra, shows the network error without sending
        // any request.
        HttpUrl url = HttpUrl.parse(UrlInfoManager.getInstance().getBaseUrl() + "api/market/kline");
        if (url == null || TextUtils.isEmpty(market) || TextUtils.isEmpty(symbolPair)) {
            showState(getString(R.string.net_work_error));
            return;
        }
        // addQueryParameter percent-encodes the values, so a symbol containing a slash or space
        // reaches the server as one parameter.
        Request request = new Request.Builder()
                .url(url.newBuilder()
                        .addQueryParameter("market", market)
                        .addQueryParameter("symbol", symbolPair)
                        .build())
                .build();
        call = client.newCall(request);
        // OkHttp runs the call and this callback on its own thread; views are touched only in
        // the posted runnables.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also runs after onDestroy cancels the call; the posted showState then returns
                // early because the activity is destroyed.
                mainHandler.post(() -> showState(getString(R.string.net_work_error)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body. A missing body becomes empty text, which
                // Gson parses to null, so the screen shows the network error.
                String body = response.body() != null ? response.body().string() : "";
                Result<List<KLine>> result;
                // Malformed JSON throws JsonSyntaxException, a RuntimeException, and maps to null.
                // The HTTP status is not checked, so error replies go through the same parsing.
                try {
                    result = new Gson().fromJson(body, new TypeToken<Result<List<KLine>>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    result = null;
                }
                // A final copy for the lambda, since result is assigned in two branches.
                final Result<List<KLine>> answer = result;
                mainHandler.post(() -> showResult(answer));
            }
        });
    }

    private void showResult(Result<List<KLine>> result) {
        // The response can arrive after the user has left; touching views then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (result == null) {
            showState(getString(R.string.net_work_error));
        } else if (!result.isSuccess()) {
            // Uses the server's msg when there is one, otherwise the generic network text.
            showState(TextUtils.isEmpty(result.getMsg()) ? getString(R.string.net_work_error) : result.getMsg());
        } else if (result.getData() == null || result.getData().isEmpty()) {
            showState(getString(R.string.no_data));
        } else {
            tvState.setVisibility(View.GONE);
            llRows.removeAllViews();
            // One formatter for all rows; dates use the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (KLine kLine : result.getData()) {
                // time is in seconds; multiplying by 1000L in long arithmetic gives the
                // milliseconds that Date expects.
                addRow(format.format(new Date(kLine.time * 1000L)),
                        price(kLine.open), price(kLine.high), price(kLine.low), price(kLine.close));
            }
        }
    }

    private void showState(String text) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Clears old rows so a state message never appears above stale candles.
        llRows.removeAllViews();
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(text);
    }

    /**
     * Adds one row laid out like the column titles: the date column twice as wide as the others.
     */
    private void addRow(String date, String open, String high, String low, String close) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 8dp converted to pixels, for example 16px at density 2.0.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        String[] cells = {date, open, high, low, close};
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(this);
            cell.setText(cells[i]);
            cell.setTextSize(12);
            cell.setTextColor(0xFF333333);
            // Zero width with weights 2,1,1,1,1 splits the row into sixths, with the date taking
            // two, to line up with the column titles.
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, i == 0 ? 2f : 1f));
        }
        llRows.addView(row);
    }

    private static String price(double value) {
        // String.valueOf gives the shortest text for the double, so BigDecimal avoids binary noise
        // such as 0.1 becoming a long fraction. For example, 1.50 shows as 1.5 and 100.0 as 100;
        // toPlainString keeps the stripped value from printing as 1E+2.
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call is null when load returned before building a request.
        if (call != null) {
            call.cancel();
        }
    }
}
