/*
 * Stand-in for the app's backend server (the real one cannot be had), written for the tests and the
 * start command. It answers the paths of com.qh.scrblibrary.http.apiservice.NewsApiService, plus the
 * uploaded pictures under /files/ and the K-line call api/market/kline, on 127.0.0.1 only, and keeps
 * all its state in memory. Uses only the JDK HTTP server and Gson.
 *
 * Standalone: java -cp <classes>:<gson> stubserver.StubServer [port]   (default 8081; run from the
 * project root so that stubs/stubserver/data.json is found, or set -Dstubserver.data=<path>).
 * -Dstubserver.switch_url=<url> starts with the switch on, so the app opens its web shell on that url.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** AES key of the switch record (contract with the app's AESUtil). */
    private static final String SWITCH_KEY = "sdqklSwitchKey16";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Community community = new Community();
    private final MarketData market;
    private final Map<String, Function<Params, Reply>> routes = new HashMap<>();  // "VERB path" -> handler
    private final Map<String, byte[]> files = new HashMap<>();
    private int fileCount;
    private int switchStatus;
    private String switchUrl = "";
    private List<String> switchPool = new ArrayList<>();

    private StubServer(int port) throws IOException {
        market = new MarketData(System.getProperty("stubserver.data", "stubs/stubserver/data.json"));
        String url = System.getProperty("stubserver.switch_url", "");
        if (!url.isEmpty()) setSwitch(1, url, null);

        route("POST", "api/switch/sendTalk", p -> sendTalk());
        route("GET", "api/switch/getSwitchSecond", p -> switchSecond());
        route("POST", "api/user/sendCode", community::sendCode);
        route("POST", "api/user/register", community::register);
        route("POST", "api/user/login", community::login);
        route("GET", "api/user/getUserInfoById", community::userInfo);
        route("POST", "api/user/updateUserInfo", community::updateUser);
        route("POST", "api/user/deleteByUserId", community::deleteUser);
        route("POST", "api/user/resetPassword", community::resetPassword);
        route("GET", "api/user/getRecommandUserList", community::recommendUsers);
        route("POST", "api/talk/publishTalk", community::publishTalk);
        route("GET", "api/talk/getTalkListByProject", community::talksByProject);
        route("GET", "api/talk/getTalkList", community::talksByUser);
        route("POST", "api/talk/userTalkOperation", community::talkOperation);
        route("POST", "api/talk/commentTalk", community::commentTalk);
        route("GET", "api/talk/getTalkCommentByUserId", community::comments);
        route("POST", "api/follow/attention", community::attention);
        route("GET", "api/follow/isAttention", community::isAttention);
        route("GET", "api/follow/getUserFollowList", community::followList);
        route("POST", "api/sign/signNow", community::signNow);
        route("GET", "api/sign/hasSign", community::hasSign);
        route("GET", "api/sign/getSignList", community::signList);
        route("POST", "api/upload/uploadPicture", this::upload);
        route("GET", "api/news/getNewListByProject", market::newsList);
        route("GET", "api/news/getArticle", market::article);
        route("GET", "api/market/getMarketDatas", market::marketDatas);
        route("GET", "api/market/kline", market::kline);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String lastCode(String phone) {
        return community.lastCode(phone);
    }

    /** The switch record of the start: status 1 sends the app to its web shell on url (pool = fallback urls). */
    public synchronized void setSwitch(int status, String url, List<String> pool) {
        switchStatus = status;
        switchUrl = url == null ? "" : url;
        switchPool = pool == null ? new ArrayList<String>() : new ArrayList<>(pool);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        StubServer server = start(port);
        System.out.println("[stubserver] listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void route(String verb, String path, Function<Params, Reply> handler) {
        routes.put(verb + " " + path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Params params = new Params(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            reply = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "服务器内部错误");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private synchronized Reply dispatch(String verb, String path, Params params) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        if (verb.equals("GET") && name.startsWith("files/")) return file(name.substring("files/".length()));
        Function<Params, Reply> handler = routes.get(verb + " " + name);
        if (handler == null) {
            boolean otherVerb = routes.containsKey("GET " + name) || routes.containsKey("POST " + name);
            return otherVerb ? Reply.error(405, "请求方式错误") : Reply.error(404, "接口不存在");
        }
        try {
            return handler.apply(params);
        } catch (Reply.Fail fail) {
            return Reply.fail(fail.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- switch service

    /** The switch record, AES/ECB/PKCS5Padding-encrypted and Base64 text, or an empty body when it is off. */
    private Reply sendTalk() {
        if (switchStatus != 1) return Reply.text("");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("status", switchStatus);
        record.put("url", switchUrl);
        record.put("dPool", switchPool);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SWITCH_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            byte[] sealed = cipher.doFinal(Reply.GSON.toJson(record).getBytes(StandardCharsets.UTF_8));
            return Reply.text(Base64.getEncoder().encodeToString(sealed));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply switchSecond() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", switchStatus);
        data.put("url", switchUrl);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("data", data);
        return Reply.json(answer);
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps the multipart part "file" and answers its URL as plain text. */
    private Reply upload(Params p) {
        String boundary = null;
        for (String piece : p.contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) return Reply.error(400, "未收到图片");
        byte[] body = p.body;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no leading CRLF; look for it from a virtual CRLF before the body
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                String name = (++fileCount) + "." + extension(headers);
                files.put(name, Arrays.copyOfRange(body, headersEnd + 4, next));
                return Reply.text(baseUrl() + "files/" + name);
            }
            pos = next + 2;
        }
        return Reply.error(400, "未收到图片");
    }

    private static String extension(String partHeaders) {
        Matcher m = FILE_NAME.matcher(partHeaders);
        if (m.find()) {
            String fileName = m.group(1);
            String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (fileName.contains(".") && ext.matches("[a-z0-9]{1,5}")) return ext;
        }
        String lower = partHeaders.toLowerCase(Locale.ROOT);
        if (lower.contains("image/png")) return "png";
        if (lower.contains("image/gif")) return "gif";
        if (lower.contains("image/webp")) return "webp";
        return "jpg";
    }

    private Reply file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) return Reply.error(404, "文件不存在");
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : "image/jpeg";
        return Reply.bytes(type, bytes);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
