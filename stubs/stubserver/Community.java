/*
 * Stand-in for the app's backend server (the real one cannot be had): written for the tests and the
 * start command. This part keeps the community in memory: users and SMS codes, talks and comments,
 * follows and daily sign-ins.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

final class Community {

    static final String DEFAULT_PROJECT = "SDNews";

    private static final class User {
        long id;
        String uuid, phone, password, nickName, head = "", signature = "";
    }

    private static final class Talk {
        long id, userId, publishTime;
        String project, content, picture;
        int zanCount, browserCount, forwardCount;
    }

    private static final class Comment {
        long id, talkId, userId, publishTime;
        String content;
    }

    private static final class Follow {
        final long userId, targetId;

        Follow(long userId, long targetId) {
            this.userId = userId;
            this.targetId = targetId;
        }
    }

    // Lists are kept in creation order; "newest first" walks them backwards.
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Talk> talks = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Follow> follows = new ArrayList<>();
    private final Map<Long, List<Long>> signs = new HashMap<>();   // user id -> sign times (epoch s)
    private final Map<String, String> codes = new HashMap<>();     // phone -> last code sent
    private final Random random = new Random();
    private long nextUserId = 1, nextTalkId = 1, nextCommentId = 1;

    String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---------------------------------------------------------------- users

    Reply sendCode(Params p) {
        String phone = phone(p);
        int type = p.integer("type", 0);
        if (type < 1 || type > 3) throw new Reply.Fail("验证码类型错误");
        User user = byPhone(phone);
        if (type == 1 && user != null) throw new Reply.Fail("该手机号已注册");
        if (type != 1 && user == null) throw new Reply.Fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stubserver] code for " + phone + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    Reply register(Params p) {
        String phone = phone(p);
        String password = p.str("password");
        if (byPhone(phone) != null) throw new Reply.Fail("该手机号已注册");
        if (password.isEmpty()) throw new Reply.Fail("请输入密码");
        if (p.has("confirmPassword") && !password.equals(p.str("confirmPassword"))) {
            throw new Reply.Fail("两次输入的密码不一致");
        }
        checkCode(phone, p.str("code"));
        User user = new User();
        user.id = nextUserId++;
        user.uuid = UUID.randomUUID().toString();
        user.phone = phone;
        user.password = password;
        user.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(user.id, user);
        return Reply.ok("注册成功", userJson(user, true));
    }

    Reply login(Params p) {
        String phone = phone(p);
        User user = byPhone(phone);
        if (user == null) throw new Reply.Fail("该手机号未注册");
        int type = p.integer("type", 1);
        if (type == 1) {
            if (!user.password.equals(p.str("password"))) throw new Reply.Fail("密码错误");
        } else if (type == 2) {
            checkCode(phone, p.str("code"));
        } else {
            throw new Reply.Fail("登录方式错误");
        }
        return Reply.ok("登录成功", userJson(user, true));
    }

    Reply userInfo(Params p) {
        return Reply.ok(userJson(user(p.lng("id", -1)), true));
    }

    Reply updateUser(Params p) {
        JsonObject body;
        try {
            body = new JsonParser().parse(new String(p.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply.Fail("参数错误");
        }
        JsonElement id = body.get("id");
        User user = user(id == null || id.isJsonNull() ? -1 : id.getAsLong());
        // absent or null fields stay as they are
        if (present(body, "nickName")) user.nickName = body.get("nickName").getAsString();
        if (present(body, "signature")) user.signature = body.get("signature").getAsString();
        if (present(body, "head")) user.head = body.get("head").getAsString();
        return Reply.ok("修改成功", true);
    }

    Reply deleteUser(Params p) {
        User user = user(p.lng("userId", -1));
        long id = user.id;
        users.remove(id);
        follows.removeIf(f -> f.userId == id || f.targetId == id);
        talks.removeIf(t -> t.userId == id);
        comments.removeIf(c -> c.userId == id || talk(c.talkId) == null);
        signs.remove(id);
        return Reply.ok("注销成功", true);
    }

    Reply resetPassword(Params p) {
        String phone = phone(p);
        User user = byPhone(phone);
        if (user == null) throw new Reply.Fail("该手机号未注册");
        String password = p.str("newPassword");
        if (password.isEmpty()) throw new Reply.Fail("请输入新密码");
        if (!password.equals(p.str("confirmPassword"))) throw new Reply.Fail("两次输入的密码不一致");
        checkCode(phone, p.str("code"));
        user.password = password;
        return Reply.ok("密码修改成功", null);
    }

    // ---------------------------------------------------------------- talks and comments

    Reply publishTalk(Params p) {
        User user = user(p.lng("userId", -1));
        String content = p.str("content");
        if (content.trim().isEmpty()) throw new Reply.Fail("请输入内容");
        Talk talk = new Talk();
        talk.id = nextTalkId++;
        talk.userId = user.id;
        talk.project = p.has("project") ? p.str("project") : DEFAULT_PROJECT;
        talk.content = content;
        talk.picture = p.str("picture");
        talk.publishTime = System.currentTimeMillis();
        talks.add(talk);
        Map<String, Object> myTalk = new LinkedHashMap<>();
        myTalk.put("id", talk.id);
        return Reply.ok("发布成功", myTalk);
    }

    Reply talksByProject(Params p) {
        String project = p.str("project");
        List<Talk> list = new ArrayList<>();
        for (Talk t : newestFirst(talks)) {
            if (project.isEmpty() || project.equals(t.project)) list.add(t);
        }
        return Reply.ok(page(list, p, this::talkJson, false));
    }

    Reply talksByUser(Params p) {
        long userId = p.lng("userId", -1);
        List<Talk> list = new ArrayList<>();
        for (Talk t : newestFirst(talks)) {
            if (t.userId == userId) list.add(t);
        }
        return Reply.ok(page(list, p, this::talkJson, false));
    }

    Reply talkOperation(Params p) {
        Talk talk = talk(p.lng("talkId", -1));
        if (talk == null) throw new Reply.Fail("说说不存在");
        int type = p.integer("type", 0);
        if (type == 1) {
            talk.browserCount++;
            return Reply.ok("浏览成功", String.valueOf(talk.browserCount));
        }
        if (type == 2) {
            user(p.lng("userId", -1));
            talk.zanCount++;
            return Reply.ok("点赞成功", String.valueOf(talk.zanCount));
        }
        throw new Reply.Fail("操作类型错误");
    }

    Reply commentTalk(Params p) {
        User user = user(p.lng("userId", -1));
        Talk talk = talk(p.lng("talkId", -1));
        if (talk == null) throw new Reply.Fail("说说不存在");
        String content = p.str("content");
        if (content.trim().isEmpty()) throw new Reply.Fail("请输入评论内容");
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.talkId = talk.id;
        comment.userId = user.id;
        comment.content = content;
        comment.publishTime = System.currentTimeMillis();
        comments.add(comment);
        return Reply.ok("评论成功", null);
    }

    /** The comments on talk talkId, newest first. */
    Reply comments(Params p) {
        List<Comment> list = new ArrayList<>();
        long talkId = p.lng("talkId", -1);
        for (Comment c : newestFirst(comments)) {
            if (c.talkId == talkId) list.add(c);
        }
        return Reply.ok(page(list, p, c -> {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", c.id);
            map.put("talkId", c.talkId);
            map.put("content", c.content);
            map.put("publishTime", c.publishTime);
            map.put("user", briefUser(users.get(c.userId)));
            return map;
        }, true));
    }

    // ---------------------------------------------------------------- follows

    Reply attention(Params p) {
        User user = user(p.lng("userId", -1));
        User target = user(p.lng("targetId", -1));
        if (user.id == target.id) throw new Reply.Fail("不能关注自己");
        boolean follow = Boolean.parseBoolean(p.str("type").trim());
        Follow existing = findFollow(user.id, target.id);
        if (follow) {
            if (existing == null) follows.add(new Follow(user.id, target.id));
            return Reply.ok("关注成功", true);
        }
        if (existing != null) follows.remove(existing);
        return Reply.ok("已取消关注", true);
    }

    Reply isAttention(Params p) {
        return Reply.ok(findFollow(p.lng("userId", -1), p.lng("targetId", -1)) != null);
    }

    /** type 1: the users userId follows; type 2: the users following userId. */
    Reply followList(Params p) {
        long userId = p.lng("userId", -1);
        int type = p.integer("type", 1);
        if (type != 1 && type != 2) throw new Reply.Fail("类型错误");
        List<User> list = new ArrayList<>();
        for (Follow f : newestFirst(follows)) {
            if (type == 1 && f.userId == userId) list.add(users.get(f.targetId));
            if (type == 2 && f.targetId == userId) list.add(users.get(f.userId));
        }
        return Reply.ok(page(list, p, u -> {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", u.id);
            map.put("nickName", u.nickName);
            map.put("head", u.head);
            map.put("signature", u.signature);
            map.put("talkCount", talkCount(u.id));
            map.put("fansCount", fansCount(u.id));
            return map;
        }, false));
    }

    /** Users other than the asker that the asker does not follow yet, newest first. */
    Reply recommendUsers(Params p) {
        long userId = p.lng("userId", -1);
        List<Object> list = new ArrayList<>();
        for (User u : newestFirst(new ArrayList<>(users.values()))) {
            if (u.id != userId && findFollow(userId, u.id) == null) list.add(userJson(u, false));
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- daily sign-in

    Reply signNow(Params p) {
        User user = user(p.lng("userId", -1));
        if (signedToday(user.id)) throw new Reply.Fail("今日已签到");
        signs.computeIfAbsent(user.id, k -> new ArrayList<>()).add(System.currentTimeMillis() / 1000);
        return Reply.ok("签到成功", null);
    }

    Reply hasSign(Params p) {
        boolean signed = signedToday(p.lng("userId", -1));
        return Reply.ok(signed ? "今日已签到" : "今日未签到", signed);
    }

    Reply signList(Params p) {
        YearMonth month = YearMonth.now();
        List<Object> list = new ArrayList<>();
        for (long time : signs.getOrDefault(p.lng("userId", -1), Collections.<Long>emptyList())) {
            if (YearMonth.from(date(time)).equals(month)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("time", time);
                list.add(map);
            }
        }
        return Reply.ok(list);
    }

    private boolean signedToday(long userId) {
        LocalDate today = LocalDate.now();
        for (long time : signs.getOrDefault(userId, Collections.<Long>emptyList())) {
            if (date(time).equals(today)) return true;
        }
        return false;
    }

    private static LocalDate date(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---------------------------------------------------------------- helpers

    private static String phone(Params p) {
        String phone = p.str("phone").trim();
        if (phone.isEmpty()) throw new Reply.Fail("请输入手机号");
        return phone;
    }

    private void checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code.trim())) throw new Reply.Fail("验证码错误");
    }

    private static boolean present(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull();
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private User user(long id) {
        User user = users.get(id);
        if (user == null) throw new Reply.Fail("用户不存在");
        return user;
    }

    private Talk talk(long id) {
        for (Talk t : talks) {
            if (t.id == id) return t;
        }
        return null;
    }

    private Follow findFollow(long userId, long targetId) {
        for (Follow f : follows) {
            if (f.userId == userId && f.targetId == targetId) return f;
        }
        return null;
    }

    private int talkCount(long userId) {
        int n = 0;
        for (Talk t : talks) if (t.userId == userId) n++;
        return n;
    }

    private int fansCount(long userId) {
        int n = 0;
        for (Follow f : follows) if (f.targetId == userId) n++;
        return n;
    }

    private int followCount(long userId) {
        int n = 0;
        for (Follow f : follows) if (f.userId == userId) n++;
        return n;
    }

    private int commentCount(long talkId) {
        int n = 0;
        for (Comment c : comments) if (c.talkId == talkId) n++;
        return n;
    }

    /** full = the user's own record (with phone and password, which the app keeps for switching accounts). */
    private Map<String, Object> userJson(User u, boolean full) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", u.id);
        map.put("uuid", u.uuid);
        if (full) {
            map.put("phone", u.phone);
            map.put("password", u.password);
        }
        map.put("nickName", u.nickName);
        map.put("head", u.head);
        map.put("signature", u.signature);
        map.put("talkCount", talkCount(u.id));
        map.put("followCount", followCount(u.id));
        map.put("fansCount", fansCount(u.id));
        return map;
    }

    private static Map<String, Object> briefUser(User u) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", u.id);
        map.put("nickName", u.nickName);
        map.put("head", u.head);
        return map;
    }

    private Map<String, Object> talkJson(Talk t) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", t.id);
        map.put("userId", t.userId);
        map.put("user", briefUser(users.get(t.userId)));
        map.put("content", t.content);
        map.put("picture", t.picture);
        map.put("publishTime", t.publishTime);
        map.put("commentCount", commentCount(t.id));
        map.put("zanCount", t.zanCount);
        map.put("browserCount", t.browserCount);
        map.put("forwardCount", t.forwardCount);
        return map;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page {hasMore, list}: pageNumber counts from 1 (0 or less = first page), pageSize defaults to 10. */
    private static <T> Map<String, Object> page(List<T> all, Params p, Function<T, Object> toJson,
                                                 boolean hasMoreAsString) {
        int number = Math.max(1, p.integer("pageNumber", 1));
        int size = p.integer("pageSize", 10);
        if (size <= 0) size = 10;
        long from = (long) (number - 1) * size;
        List<Object> list = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + size; i++) {
            list.add(toJson.apply(all.get((int) i)));
        }
        boolean hasMore = from + size < all.size();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("hasMore", hasMoreAsString ? String.valueOf(hasMore) : hasMore);
        map.put("list", list);
        return map;
    }
}
