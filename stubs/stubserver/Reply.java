/*
 * Stand-in for the app's backend server (the real one cannot be had): written for the tests and the
 * start command. This class is one HTTP answer of that server: status, content type and body, with the
 * envelopes the app reads (Result: code, success, msg, data).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=utf-8";
    static final String TEXT = "text/plain; charset=utf-8";

    /** Thrown by a handler to answer a Result failure with a Chinese reason. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    static Reply ok(String msg, Object data) {
        return json(200, result(200, true, msg, data));
    }

    /** Result failure: HTTP 200 so that the app reads the msg from the body. */
    static Reply fail(String msg) {
        return json(200, result(500, false, msg, null));
    }

    /** Result failure with an HTTP error status (for raw calls that only look at 2xx). */
    static Reply error(int status, String msg) {
        return json(status, result(status, false, msg, null));
    }

    static Reply json(Object value) {
        return json(200, value);
    }

    static Reply json(int status, Object value) {
        return new Reply(status, JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(String text) {
        return new Reply(200, TEXT, text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    private static Map<String, Object> result(int code, boolean success, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("success", success);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }
}
