/*
 * Stand-in for the app's backend server (the real one cannot be had): written for the tests and the
 * start command. This part serves the industry news, the flash news, the market quotes and the K-line
 * candles from the small data file stubs/stubserver/data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class MarketData {

    private static final int CANDLES = 30;

    private final List<JsonObject> markets;
    private final List<JsonObject> news;
    private final List<JsonObject> flash;

    MarketData(String path) {
        JsonObject root;
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            root = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("stubserver: cannot read data file " + path, e);
        }
        markets = objects(root.getAsJsonArray("markets"));
        news = objects(root.getAsJsonArray("news"));
        news.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        flash = objects(root.getAsJsonArray("flash"));
        flash.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** ResultMarket {code, data: {list}}: market and currency filters; pages counted from 1. */
    Reply marketDatas(Params p) {
        String market = p.str("market").trim();
        String currency = p.str("currency").trim().toUpperCase(Locale.ROOT);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : markets) {
            if (!market.isEmpty() && !market.equalsIgnoreCase(m.get("market").getAsString())) continue;
            if (!currency.isEmpty()
                    && !m.get("symbol_pair").getAsString().toUpperCase(Locale.ROOT).endsWith("/" + currency)) continue;
            matching.add(m);
        }
        int size = p.integer("size", 20);
        if (size <= 0) size = 20;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", slice(matching, p.integer("page", 1), size));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("data", data);
        return Reply.json(answer);
    }

    /** Result<NewInfo {list}>, newest first, pageNumber from 1. */
    Reply newsList(Params p) {
        int size = p.integer("pageSize", 10);
        if (size <= 0) size = 10;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", slice(news, p.integer("pageNumber", 1), size));
        return Reply.ok(data);
    }

    /** Article {list: [{lives: [...]}]}, not wrapped: the newest `limit` flash items. */
    Reply article(Params p) {
        int limit = p.integer("limit", 20);
        if (limit <= 0) limit = 20;
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("lives", slice(flash, 1, limit));
        List<Object> list = new ArrayList<>();
        list.add(block);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", list);
        return Reply.json(answer);
    }

    /**
     * Result<List<{time, open, high, low, close}>>: 30 daily candles ending today (UTC), a random walk
     * seeded by the pair, so the same pair always gets the same candles; the last close is the pair's last.
     */
    Reply kline(Params p) {
        String market = p.str("market").trim();
        String symbol = p.str("symbol").trim();
        if (symbol.isEmpty()) throw new Reply.Fail("请选择交易对");
        JsonObject pair = null;
        for (JsonObject m : markets) {
            if ((market.isEmpty() || market.equalsIgnoreCase(m.get("market").getAsString()))
                    && symbol.equalsIgnoreCase(m.get("symbol_pair").getAsString())) {
                pair = m;
                break;
            }
        }
        if (pair == null) throw new Reply.Fail("未找到该交易对");
        Random random = new Random((pair.get("market").getAsString() + "|" + pair.get("symbol_pair").getAsString()).hashCode());
        double[] close = new double[CANDLES];
        close[CANDLES - 1] = pair.get("last").getAsDouble();
        for (int i = CANDLES - 1; i > 0; i--) {
            close[i - 1] = close[i] / (1 + (random.nextDouble() - 0.5) * 0.06);
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Object> candles = new ArrayList<>();
        for (int i = 0; i < CANDLES; i++) {
            double open = i == 0 ? close[0] * (1 + (random.nextDouble() - 0.5) * 0.02) : close[i - 1];
            double high = Math.max(open, close[i]) * (1 + random.nextDouble() * 0.015);
            double low = Math.min(open, close[i]) * (1 - random.nextDouble() * 0.015);
            Map<String, Object> candle = new LinkedHashMap<>();
            candle.put("time", today.minusDays(CANDLES - 1 - i).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            candle.put("open", round(open));
            candle.put("high", round(high));
            candle.put("low", round(low));
            candle.put("close", i == CANDLES - 1 ? close[i] : round(close[i]));
            candles.add(candle);
        }
        return Reply.ok(candles);
    }

    private static double round(double value) {
        return new BigDecimal(value).round(new MathContext(8)).doubleValue();
    }

    /** Page `page` (counted from 1; 0 or less = no items) of `size` items. */
    private static List<JsonObject> slice(List<JsonObject> all, int page, int size) {
        long from = page < 1 ? all.size() : (long) (page - 1) * size;
        List<JsonObject> list = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + size; i++) list.add(all.get((int) i));
        return list;
    }
}
