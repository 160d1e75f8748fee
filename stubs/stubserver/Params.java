/*
 * Stand-in for the app's backend server (the real one cannot be had): written for the tests and the
 * start command. Request parameters: the query string plus an urlencoded form body (UTF-8), and the raw
 * body for JSON and multipart requests.
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Params {

    final String contentType;
    final byte[] body;
    private final Map<String, String> values = new HashMap<>();

    Params(String rawQuery, String contentType, byte[] body) {
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        parse(rawQuery);
        if (this.contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The value, or "" when absent. */
    String str(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    boolean has(String name) {
        return !str(name).trim().isEmpty();
    }

    long lng(String name, long def) {
        try {
            return Long.parseLong(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int integer(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
