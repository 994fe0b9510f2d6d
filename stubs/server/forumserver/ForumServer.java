// Stand-in for the app's servers (forum backend, app store, video site) on 127.0.0.1; not the real backend.
package forumserver;

import com.qualetor.aes.aes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One in-memory HTTP server for the three servers the app talks to: the forum API under /api/ (replies
 * AES-encrypted with the app's own {@link aes}), the app store under /store/, the video site under /vod/,
 * served files under /files/ and a few plain pages. Data comes fresh from seed.json at each start.
 * Billing is not rebuilt: card keys and money exist only through the test hooks.
 */
public class ForumServer {
    private static final String SETTINGS = "src/main/assets/settings.properties";
    private static final String SEED_BASE = "http://127.0.0.1:18765/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SIGN_IN_POINTS = 5;
    private static final int SIGN_IN_EXP = 10;

    private final ServerSocket http = new ServerSocket();
    private final String base;
    private final String key;
    private final JSONObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ForumServer(String base, String key) throws IOException, JSONException {
        this.base = base.endsWith("/") ? base : base + "/";
        this.key = key;
        try (InputStream in = ForumServer.class.getResourceAsStream("seed.json")) {
            db = new JSONObject(new String(in.readAllBytes(), UTF_8).replace(SEED_BASE, this.base));
        }
        URI uri = URI.create(this.base);
        http.setReuseAddress(true);
        http.bind(new InetSocketAddress(uri.getHost(), uri.getPort()));
        Thread accept = new Thread(() -> {
            while (!http.isClosed()) {
                try {
                    Socket client = http.accept();
                    Thread serve = new Thread(() -> handle(client));
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    // closed by stop(); anything else ends only that connection
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** Reads the port from the app's settings file (mka), loads the seed and starts listening. */
    public static ForumServer start() {
        try {
            Properties settings = new Properties();
            File file = new File(SETTINGS);
            if (file.isFile()) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), UTF_8)) {
                    settings.load(in);
                }
            }
            return new ForumServer(settings.getProperty("mka", SEED_BASE).trim(),
                    settings.getProperty("aejm", "forumapp1234key!").trim());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the server stand-in did not start", e);
        }
    }

    public void stop() {
        try {
            http.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- test hooks ----

    /** While down, each connection is closed unanswered, as a network outage leaves the app. */
    public volatile boolean down;

    /** The last verification code "mailed" to this email address or user name, or null. */
    public synchronized String lastEmailCode(String emailOrUsername) {
        JSONArray outbox = db.optJSONArray("outbox");
        for (int i = outbox.length() - 1; i >= 0; i--) {
            JSONObject mail = outbox.optJSONObject(i);
            if (mail.optString("to").equalsIgnoreCase(emailOrUsername) || mail.optString("username").equalsIgnoreCase(emailOrUsername)) {
                return mail.optString("code");
            }
        }
        return null;
    }

    /** Card keys exist only through this call; each can be used once and credits its coins. */
    public synchronized void createCardKey(String km, int coins) {
        try {
            db.optJSONArray("card_keys").put(o("km", km, "coins", coins, "used_by", "", "used_time", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void credit(String userid, int coins) {
        credit(userid, coins, 0);
    }

    /** Adds coins and points to a user, with a ledger row for each. */
    public synchronized void credit(String userid, int coins, int points) {
        try {
            JSONObject u = find("users", "id", userid);
            if (coins != 0) change(u, 0, coins, "充值");
            if (points != 0) change(u, 1, points, "充值");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored user row (live), or null. */
    public synchronized JSONObject user(String id) {
        return find("users", "id", id);
    }

    /** The stored post row (live), or null. */
    public synchronized JSONObject post(String id) {
        return find("posts", "postid", id);
    }

    /** All stored data (live): users, posts, comments, likes, follows, messages, notifications, billing, ... */
    public synchronized JSONObject data() {
        return db;
    }

    // ---- HTTP ----

    /** A reply; contentRange is set on a 206 answer to a Range request. */
    private record Reply(int status, String type, byte[] body, String contentRange) {
        Reply(int status, String type, byte[] body) {
            this(status, type, body, null);
        }
    }

    private record Part(String filename, byte[] bytes) {
    }

    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();
        /** The request's Range header, or null. */
        String range;

        Req(String query, String type, byte[] body) {
            form(query);
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                multipart(type, body);
            } else if (body.length > 0) {
                form(new String(body, UTF_8));
            }
        }

        /** The value, with an absent field and the text "null" both read as "". */
        String val(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? "" : v;
        }

        private void form(String text) {
            if (text == null) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return java.net.URLDecoder.decode(s, UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private void multipart(String type, byte[] body) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!b.find()) return;
            byte[] delimiter = ("--" + b.group(1)).getBytes(UTF_8);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Part(filename.group(1), content));
                    } else {
                        params.put(name.group(1), new String(content, UTF_8));
                    }
                }
                pos = next;
            }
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

    /**
     * One HTTP/1.1 exchange a connection. Plain sockets rather than com.sun.net.httpserver, whose
     * header names (Content-length) a case-sensitive client such as Aria on the JVM doesn't find.
     */
    private void handle(Socket client) {
        try (Socket socket = client) {
            if (down) return;
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            // Only a Content-Length header sets how much body is read, and 0 is used when it is
            // absent. A chunked request body (Transfer-Encoding: chunked), which HTTP/1.1 servers
            // must accept, is left unread in this stub, and the request is handled with an empty
            // body.
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Reply reply;
            try {
                String target = request[1];
                int query = target.indexOf('?');
                Req r = new Req(query < 0 ? null : target.substring(query + 1), headers.get("content-type"), body);
                r.range = headers.get("range");
                String path = target.replaceFirst("[?#].*$", "").replaceFirst("^[A-Za-z]+://[^/]*", "");
                synchronized (this) {
                    reply = route(path, r);
                }
            } catch (Exception e) {
                reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
            }
            String head = "HTTP/1.1 " + reply.status() + (reply.status() < 400 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + reply.type() + "\r\n"
                    + (reply.contentRange() == null ? "" : "Content-Range: " + reply.contentRange() + "\r\n")
                    + "Content-Length: " + reply.body().length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(head.getBytes(UTF_8));
            if (!"HEAD".equals(request[0])) out.write(reply.body());
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) throw new IOException("the request ended early");
            if (b != '\r') line.write(b);
        }
        return line.toString(UTF_8);
    }

    private Reply route(String path, Req r) throws Exception {
        if (path.startsWith("/api/")) {
            Object out = api(path.substring(5), r);
            String text = out instanceof JSONObject ? aes.Encrypt(out.toString(), key) : String.valueOf(out);
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(UTF_8));
        }
        if (path.startsWith("/files/")) return file(path.substring(7), r.range);
        if (path.startsWith("/store/")) {
            return new Reply(200, "application/json; charset=utf-8", store(path.substring(7), r).toString().getBytes(UTF_8));
        }
        if (path.startsWith("/vod/")) return vod(path.substring(5), r);
        if (path.equals("/buy.html")) {
            return page("购买卡密", "<p>卡密在应用外出售，本站不在应用内收款。</p><p>拿到卡密后，在会员页的卡密框中输入即可兑换。</p>");
        }
        if (path.equals("/share/about.html")) {
            return page("关于本站", "<p>一个交流游戏、资源和日常的社区论坛。</p><p>发帖前请阅读版规，文明交流。</p>");
        }
        Matcher m = Pattern.compile("/(?:share/)?post/(\\d+)\\.html").matcher(path);
        if (m.matches()) {
            JSONObject p = find("posts", "postid", m.group(1));
            if (p == null) return page("帖子不存在", "<p>帖子不存在或已被删除。</p>");
            JSONObject u = find("users", "id", p.opt("userid"));
            return page(p.optString("title"), "<p>" + html(u == null ? "" : u.optString("nickname")) + " · " + html(p.optString("create_time"))
                    + "</p><p>" + html(visibleContent(p, null)) + "</p>");
        }
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
    }

    /** A stored or uploaded file; a "bytes=first-last" Range gets that part (206), one past the end 416. */
    private Reply file(String rel, String range) throws IOException {
        byte[] bytes = uploads.get(rel);
        if (bytes == null && !rel.contains("..")) {
            try (InputStream in = ForumServer.class.getResourceAsStream("files/" + rel)) {
                if (in != null) bytes = in.readAllBytes();
            }
        }
        if (bytes == null) return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "mp4" -> "video/mp4";
            case "apk" -> "application/vnd.android.package-archive";
            case "zip" -> "application/zip";
            default -> "application/octet-stream";
        };
        Matcher part = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (!part.matches() || part.group(1).isEmpty() && part.group(2).isEmpty()) return new Reply(200, type, bytes);
        long first = part.group(1).isEmpty() ? Math.max(0, bytes.length - Long.parseLong(part.group(2))) : Long.parseLong(part.group(1));
        long last = part.group(1).isEmpty() || part.group(2).isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(part.group(2)), bytes.length - 1);
        if (first >= bytes.length || first > last) return new Reply(416, type, new byte[0], "bytes */" + bytes.length);
        return new Reply(206, type, java.util.Arrays.copyOfRange(bytes, (int) first, (int) last + 1), "bytes " + first + "-" + last + "/" + bytes.length);
    }

    private static Reply page(String title, String body) {
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + html(title) + "</title></head><body><h3>" + html(title) + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", text.getBytes(UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- forum API (server A) ----

    private Object api(String name, Req r) throws Exception {
        JSONObject me = tokenUser(r);
        switch (name) {
            case "get_email_verification_code": return sendCode(r);
            case "register": return register(r);
            case "login": return login(r);
            case "qq_login": return qqLogin(r);
            case "retrieve_password": return retrievePassword(r);
            case "get_user_information": return userInformation(r, me);
            case "get_app_update_records": return updates(r);
            case "get_section_list": return sections(r);
            case "get_section_information": return sectionInformation(r);
            case "get_posts_list": return postsList(r, me);
            case "get_recommended_posts": return recommended(r, me);
            case "get_post_information": return postInformation(r, me);
            case "get_list_comments": return comments(r);
            case "get_labels": return ok("获取成功", db.optJSONObject("labels").optJSONArray(r.val("type")) == null
                    ? new JSONArray() : db.optJSONObject("labels").optJSONArray(r.val("type")));
            case "get_apps_list": return appsList(r);
            case "app_category_list": return categories(r, "0", 20);
            case "app_category_children_list": return categories(r, r.val("pid"), 100);
            case "get_apps_information": return appInformation(r, me);
            case "add_download_count": return addDownloadCount(r);
            default: break;
        }
        if (me == null) {
            return fail(token(r).isEmpty() ? "用户token不能为空" : "用户token无效，请重新登录",
                    name.equals("get_message_list") ? new JSONArray() : null);
        }
        switch (name) {
            case "get_user_other_information": return otherInformation(me);
            case "modify_user_information": return modifyInformation(r, me);
            case "modify_user_email": return modifyEmail(r, me);
            case "upload_avatar": return upload(r, me, "usertx");
            case "upload_background": return upload(r, me, "userbg");
            case "user_sign_in": return signIn(me);
            case "get_user_billing": return listData(r, select("billing", b -> same(b.opt("userid"), me.opt("id"))), 20, "id", false);
            case "product_list": return listData(r, rows("products"), 10, null, false);
            case "buy_goods": return buyGoods(r, me);
            case "apply_direct_charge_km": return applyCardKey(r, me);
            case "pay_post": return payPost(r, me);
            case "pay_for_apps": return payForApp(r, me);
            case "get_my_following_posts": return listData(r, summaries(select("posts", p -> follows(me.opt("id"), p.opt("userid"))), me), 20, "create_time", false);
            case "get_likes_records": return linkedPosts(r, "likes", me);
            case "browse_history": return linkedPosts(r, "history", me);
            case "post": return createPost(r, me);
            case "delete_post": return deletePost(r, me);
            case "like_posts": return likePost(r, me);
            case "follow_users": return follow(r, me);
            case "post_comment": return postComment(r, me);
            case "get_fan_list": return relations(r, me, true);
            case "get_follow_list": return relations(r, me, false);
            case "get_message_list": return messageList(r, me);
            case "get_chat_log": return chatLog(r, me);
            case "send_message": return sendMessage(r, me);
            case "get_message_notifications": return notifications(r, me);
            case "reporting": return report(r, me);
            default: return fail("接口不存在", null);
        }
    }

    private Object sendCode(Req r) throws JSONException {
        String type = r.val("type");
        String target;
        String username = "";
        if (type.equals("1") || type.equals("3")) {
            target = r.val("email").trim().toLowerCase();
            if (!target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确", null);
            if (find("users", "email", target) != null) return fail(type.equals("1") ? "该邮箱已被注册" : "该邮箱已被绑定", null);
        } else if (type.equals("2")) {
            JSONObject u = find("users", "username", r.val("username").trim());
            if (u == null) return fail("用户不存在", null);
            target = u.optString("email");
            username = u.optString("username");
            if (target.isEmpty()) return fail("该用户未绑定邮箱", null);
        } else {
            return fail("验证码类型错误", null);
        }
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(type + "|" + (type.equals("2") ? username.toLowerCase() : target),
                new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        db.optJSONArray("outbox").put(o("to", target, "username", username, "type", Integer.parseInt(type), "code", code, "time", now()));
        return ok("发送成功", null);
    }

    /** True when the code matches the one sent for this purpose and target and has not expired; it is used up. */
    private boolean useCode(String purpose, String code) {
        String[] sent = codes.get(purpose);
        if (sent == null || !sent[0].equalsIgnoreCase(code.trim()) || System.currentTimeMillis() > Long.parseLong(sent[1])) return false;
        codes.remove(purpose);
        return true;
    }

    private Object register(Req r) throws JSONException {
        String username = r.val("username").trim();
        String password = r.val("password");
        String email = r.val("email").trim().toLowerCase();
        if (username.isEmpty() || password.isEmpty()) return fail("用户名和密码不能为空", null);
        if (find("users", "username", username) != null) return fail("用户名已存在", null);
        if (email.isEmpty()) return fail("邮箱不能为空", null);
        if (find("users", "email", email) != null) return fail("该邮箱已被注册", null);
        if (!useCode("1|" + email, r.val("captcha"))) return fail("验证码错误或已过期", null);
        JSONObject u = newUser(username, password, email, "");
        return ok("注册成功", o("id", u.opt("id")));
    }

    private JSONObject newUser(String username, String password, String email, String openid) throws JSONException {
        int id = nextId("users", "id");
        JSONObject u = o("id", id, "username", username.isEmpty() ? "qq" + id : username, "password", password, "email", email,
                "qq", "", "openid", openid, "nickname", username.isEmpty() ? "QQ用户" + id : username,
                "usertx", base + "files/avatar/0.png", "userbg", base + "files/bg/1.png", "sex", "0", "signature", "这个人很懒，什么都没有写",
                "money", 0, "integral", 0, "exp", 0, "viptime", "", "usertitle", "新人", "badge", new JSONArray(), "ipaddress", "本地",
                "last_activity_time", now(), "reasons", "正常", "reasons_time", "", "reasons_ban", "",
                "series_days", 0, "continuity_days", 0, "signlasttime", "", "create_time", now());
        db.optJSONArray("users").put(u);
        notify(id, 0, "欢迎加入", "欢迎来到论坛，发帖前请阅读版规。", 0, "");
        return u;
    }

    private String issue(JSONObject u) {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, u.optString("id"));
        return token;
    }

    private static String token(Req r) {
        return r.val("usertoken");
    }

    private JSONObject tokenUser(Req r) {
        String id = tokens.get(token(r));
        return id == null ? null : find("users", "id", id);
    }

    private Object login(Req r) throws JSONException {
        JSONObject u = find("users", "username", r.val("username").trim());
        if (u == null || !u.optString("password").equals(r.val("password"))) {
            return fail("用户名或密码错误", o("id", "", "usertoken", ""));
        }
        u.put("last_activity_time", now());
        return ok("登录成功", o("id", u.opt("id"), "usertoken", issue(u)));
    }

    private Object qqLogin(Req r) throws JSONException {
        String openid = r.val("openid").trim();
        if (openid.isEmpty()) return fail("QQ授权失败", o("id", "", "usertoken", ""));
        JSONObject u = find("users", "openid", openid);
        if (u == null) u = newUser("", new java.math.BigInteger(64, random).toString(16), "", openid);
        u.put("last_activity_time", now());
        return ok("登录成功", o("id", u.opt("id"), "usertoken", issue(u)));
    }

    private Object retrievePassword(Req r) throws JSONException {
        JSONObject u = find("users", "username", r.val("username").trim());
        if (u == null) return fail("用户不存在", null);
        if (r.val("password").isEmpty()) return fail("新密码不能为空", null);
        if (!useCode("2|" + u.optString("username").toLowerCase(), r.val("captcha"))) return fail("验证码错误或已过期", null);
        u.put("password", r.val("password"));
        return ok("密码重置成功", null);
    }

    private Object userInformation(Req r, JSONObject me) throws JSONException {
        if (!token(r).isEmpty() && me == null) {
            return "{\"code\":0,\"msg\":\"登录已过期，请重新登录\"}"; // not encrypted: the app treats it as an expired login
        }
        JSONObject u = numeric(r.val("userid")) ? find("users", "id", r.val("userid")) : me;
        if (u == null) return fail("用户不存在", null);
        JSONObject d = profile(u);
        d.put("follow_status", relation(me, u));
        return ok("获取成功", d);
    }

    private JSONObject profile(JSONObject u) throws JSONException {
        Object id = u.opt("id");
        JSONObject d = copy(u, new JSONObject(), "id", "username", "nickname", "usertx", "userbg", "sex", "signature", "money", "integral", "exp",
                "viptime", "usertitle", "badge", "ipaddress", "last_activity_time", "reasons", "reasons_time", "reasons_ban",
                "series_days", "continuity_days", "signlasttime");
        d.put("sexName", sexName(u));
        d.put("vip", vip(u));
        d.put("hierarchy", hierarchy(u));
        d.put("sign_today", u.optString("signlasttime").startsWith(LocalDate.now().toString()));
        d.put("followerscount", select("follows", f -> same(f.opt("userid"), id)).size());
        d.put("fanscount", select("follows", f -> same(f.opt("followedid"), id)).size());
        d.put("postcount", select("posts", p -> same(p.opt("userid"), id)).size());
        d.put("likecount", select("likes", l -> { JSONObject p = find("posts", "postid", l.opt("postid")); return p != null && same(p.opt("userid"), id); }).size());
        d.put("commentcount", select("comments", c -> same(c.opt("userid"), id)).size());
        return d;
    }

    /** Viewer and user: 0 mutual, 1 the user follows the viewer, 2 the viewer follows the user, 3 neither. */
    private int relation(JSONObject me, JSONObject u) {
        if (me == null || same(me.opt("id"), u.opt("id"))) return 3;
        boolean mine = follows(me.opt("id"), u.opt("id"));
        boolean theirs = follows(u.opt("id"), me.opt("id"));
        return mine && theirs ? 0 : theirs ? 1 : mine ? 2 : 3;
    }

    private Object otherInformation(JSONObject me) throws JSONException {
        return ok("获取成功", copy(me, profile(me), "email", "qq"));
    }

    private Object modifyInformation(Req r, JSONObject me) throws JSONException {
        if (r.val("nickname").trim().isEmpty()) return fail("昵称不能为空", null);
        me.put("nickname", r.val("nickname").trim());
        me.put("signature", r.val("signature"));
        me.put("qq", r.val("qq"));
        if (r.val("sex").equals("0") || r.val("sex").equals("1")) me.put("sex", r.val("sex"));
        return ok("修改成功", null);
    }

    private Object modifyEmail(Req r, JSONObject me) throws JSONException {
        String email = r.val("email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("格式不正确", null);
        JSONObject owner = find("users", "email", email);
        if (owner != null && owner != me) return fail("已被其他账号绑定", null);
        if (!useCode("3|" + email, r.val("code"))) return fail("验证码错误或已过期", null);
        me.put("email", email);
        return ok("修改成功", null);
    }

    private Object upload(Req r, JSONObject me, String field) throws JSONException {
        List<Part> parts = r.files.get("file");
        if (parts == null || parts.get(0).bytes().length == 0) return fail("请选择图片", null);
        String url = save(parts.get(0));
        me.put(field, url);
        return ok("上传成功", o("url", url));
    }

    private String save(Part part) {
        Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(part.filename());
        String rel = "upload/" + (uploads.size() + 1) + (ext.find() ? "." + ext.group(1).toLowerCase() : ".bin");
        uploads.put(rel, part.bytes());
        return base + "files/" + rel;
    }

    // ---- coins, points, VIP ----

    private Object signIn(JSONObject me) throws JSONException {
        String last = me.optString("signlasttime");
        LocalDate today = LocalDate.now();
        if (last.startsWith(today.toString())) return fail("今日已签到", null);
        int series = last.startsWith(today.minusDays(1).toString()) ? me.optInt("series_days") + 1 : 1;
        me.put("series_days", series);
        me.put("continuity_days", me.optInt("continuity_days") + 1);
        me.put("signlasttime", now());
        me.put("exp", me.optInt("exp") + SIGN_IN_EXP);
        change(me, 1, SIGN_IN_POINTS, "每日签到");
        notify(me.opt("id"), 1, "签到成功", "签到获得" + SIGN_IN_POINTS + "积分、" + SIGN_IN_EXP + "经验，已连续签到" + series + "天", 0, "");
        return ok("签到成功", o("integral", SIGN_IN_POINTS, "exp", SIGN_IN_EXP, "series_days", series));
    }

    /** Adds amount (negative = spend) to coins (type 0) or points (type 1) and writes a ledger row. */
    private void change(JSONObject u, int type, int amount, String remark) throws JSONException {
        String field = type == 0 ? "money" : "integral";
        u.put(field, u.optInt(field) + amount);
        db.optJSONArray("billing").put(o("id", nextId("billing", "id"), "userid", u.opt("id"), "transaction_type", amount >= 0 ? "收入" : "支出",
                "transaction_date", now(), "transaction_amount", (amount >= 0 ? "+" : "") + amount, "remark", remark, "type", type));
    }

    /** Spends coins (method 2 / is_pay 1) or points (method 3 / is_pay 2); null when done, else the refusal. */
    private String spend(JSONObject u, boolean coins, int price, String remark) throws JSONException {
        String field = coins ? "money" : "integral";
        if (u.optInt(field) < price) return coins ? "金币不足" : "积分不足";
        change(u, coins ? 0 : 1, -price, remark);
        return null;
    }

    private Object buyGoods(Req r, JSONObject me) throws JSONException {
        JSONObject product = find("products", "id", r.val("shopid"));
        if (product == null) return fail("商品不存在", null);
        String refused = spend(me, product.optInt("payment_method") == 0, product.optInt("commodity_price"), "兑换商品" + product.optString("commodity_details"));
        if (refused != null) return fail(refused, null);
        int days = product.optInt("days");
        if (product.optInt("type") == 0 && days > 0) {
            LocalDateTime from = vip(me) ? LocalDateTime.parse(me.optString("viptime"), TIME) : LocalDateTime.now();
            me.put("viptime", from.plusDays(days).format(TIME));
        }
        notify(me.opt("id"), 3, "兑换成功", days > 0 ? "你已兑换" + days + "天会员，到期时间" + me.optString("viptime") : "你已兑换" + product.optString("commodity_details"), 0, "");
        return ok("兑换成功", o("viptime", me.optString("viptime")));
    }

    private Object applyCardKey(Req r, JSONObject me) throws JSONException {
        String km = r.val("km").trim();
        if (km.isEmpty()) return fail("请输入卡密", null);
        JSONObject card = find("card_keys", "km", km);
        if (card == null) return fail("卡密无效", null);
        if (!card.optString("used_by").isEmpty()) return fail("卡密已被使用", null);
        card.put("used_by", me.opt("id"));
        card.put("used_time", now());
        change(me, 0, card.optInt("coins"), "卡密充值");
        notify(me.opt("id"), 2, "卡密充值", "卡密充值" + card.optInt("coins") + "金币", 0, "");
        return ok("充值成功", o("money", card.optInt("coins")));
    }

    private Object payPost(Req r, JSONObject me) throws JSONException {
        JSONObject p = find("posts", "postid", r.val("postid"));
        if (p == null) return fail("帖子不存在", null);
        boolean reading = r.val("type").equals("2");
        int method = p.optInt(reading ? "paid_reading" : "file_download_method");
        if (method != 2 && method != 3) return fail("该内容无需购买", null);
        if (reading ? canRead(p, me) : canDownload(p, me)) return fail("已拥有，无需重复购买", null);
        String refused = spend(me, method == 2, p.optInt(reading ? "reading_price" : "file_download_price"),
                (reading ? "付费阅读《" : "购买附件《") + p.optString("title") + "》");
        if (refused != null) return fail(refused, null);
        db.optJSONArray("purchases").put(o("userid", me.opt("id"), "postid", p.opt("postid"), "kind", reading ? "read" : "file", "time", now()));
        return ok("购买成功", null);
    }

    private Object payForApp(Req r, JSONObject me) throws JSONException {
        JSONObject app = find("apps", "id", r.val("apps_id"));
        if (app == null) return fail("应用不存在", null);
        if (!canGetApp(app, me)) {
            String refused = spend(me, app.optInt("is_pay") == 1, app.optInt("pay_money"), "购买应用《" + app.optString("appname") + "》");
            if (refused != null) return fail(refused, null);
            db.optJSONArray("app_purchases").put(o("userid", me.opt("id"), "appid", app.opt("id"), "time", now()));
        }
        return ok("success", o("download", version(app, r.val("apps_version_id")).optString("download")));
    }

    // ---- sections and posts ----

    private Object sections(Req r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows("sections")) {
            JSONObject d = copy(s, new JSONObject(), "id", "section_name", "section_icon");
            countSection(s, d);
            JSONArray subs = new JSONArray();
            for (JSONObject sub : select("sub_sections", x -> same(x.opt("pid"), s.opt("id")))) {
                subs.put(copy(sub, new JSONObject(), "id", "section_name", "section_icon"));
            }
            d.put("sub_section", subs);
            out.add(d);
        }
        return listData(r, out, 50, null, false);
    }

    private void countSection(JSONObject s, JSONObject d) throws JSONException {
        List<JSONObject> posts = select("posts", p -> same(p.opt("section_id"), s.opt("id")));
        int views = 0;
        for (JSONObject p : posts) views += p.optInt("view");
        d.put("postnum", posts.size());
        d.put("viewnum", views);
    }

    private Object sectionInformation(Req r) throws JSONException {
        JSONObject s = find("sections", "id", r.val("sectionid"));
        if (s == null) return fail("板块不存在", null);
        JSONObject d = copy(s, new JSONObject(), "id", "section_name", "section_icon", "section_description", "section_announcement", "create_time");
        countSection(s, d);
        JSONArray moderators = new JSONArray();
        JSONArray ids = s.optJSONArray("moderators");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject u = find("users", "id", ids.opt(i));
            if (u != null) moderators.put(copy(u, new JSONObject(), "id", "nickname", "usertx"));
        }
        d.put("forum_section", moderators);
        JSONArray subs = new JSONArray();
        for (JSONObject sub : select("sub_sections", x -> same(x.opt("pid"), s.opt("id")))) {
            subs.put(copy(sub, new JSONObject(), "id", "section_name", "section_icon"));
        }
        d.put("sub_section", subs);
        return ok("获取成功", d);
    }

    private Object postsList(Req r, JSONObject me) throws JSONException {
        String keyword = r.val("keyword").trim().toLowerCase();
        List<JSONObject> posts = select("posts", p ->
                (!numeric(r.val("sectionid")) || same(p.opt("section_id"), r.val("sectionid")))
                        && (!numeric(r.val("sub_sectionid")) || same(p.opt("sub_section_id"), r.val("sub_sectionid")))
                        && (!numeric(r.val("userid")) || same(p.opt("userid"), r.val("userid")))
                        && (!numeric(r.val("status")) || same(p.opt("status"), r.val("status")))
                        && (keyword.isEmpty() || p.optString("title").toLowerCase().contains(keyword) || p.optString("content").toLowerCase().contains(keyword)));
        String sort = r.val("sort").trim();
        return listData(r, summaries(posts, me), 20, sort.isEmpty() ? "hot,create_time" : sort, r.val("sortOrder").equalsIgnoreCase("asc"));
    }

    private Object recommended(Req r, JSONObject me) throws JSONException {
        return listData(r, summaries(rows("posts"), me), 20, "sticky,popular,featured,hot,create_time", false);
    }

    /** Liked or opened posts of the user, most recent first (rows are kept in the order they were written). */
    private Object linkedPosts(Req r, String table, JSONObject me) throws JSONException {
        List<JSONObject> links = select(table, l -> same(l.opt("userid"), me.opt("id")));
        Collections.reverse(links);
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject l : links) {
            JSONObject p = find("posts", "postid", l.opt("postid"));
            if (p != null) posts.add(p);
        }
        return listData(r, summaries(posts, me), 20, null, false);
    }

    private List<JSONObject> summaries(List<JSONObject> posts, JSONObject me) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts) out.add(summary(p, me));
        return out;
    }

    private JSONObject summary(JSONObject p, JSONObject me) throws JSONException {
        JSONObject d = copy(p, new JSONObject(), "postid", "userid", "title", "create_time", "update_time", "status", "section_id", "sub_section_id",
                "featured", "sticky", "popular", "video_url", "video_img", "img_url", "score", "paid_reading", "file_download_method", "view");
        d.put("content", visibleContent(p, me));
        JSONObject u = find("users", "id", p.opt("userid"));
        if (u != null) {
            copy(u, d, "nickname", "usertx", "usertitle", "sex", "badge");
            d.put("vip", vip(u));
            d.put("hierarchy", hierarchy(u));
        }
        JSONObject section = find("sections", "id", p.opt("section_id"));
        JSONObject sub = find("sub_sections", "id", p.opt("sub_section_id"));
        d.put("section_name", section == null ? "" : section.optString("section_name"));
        d.put("section_icon", section == null ? "" : section.optString("section_icon"));
        d.put("sub_section_name", sub == null ? "" : sub.optString("section_name"));
        d.put("create_time_ago", ago(p.optString("create_time")));
        d.put("update_time_ago", ago(p.optString("update_time")));
        d.put("thumbs", select("likes", l -> same(l.opt("postid"), p.opt("postid"))).size());
        d.put("comment", select("comments", c -> same(c.opt("postid"), p.opt("postid"))).size());
        return d;
    }

    private Object postInformation(Req r, JSONObject me) throws JSONException {
        JSONObject p = find("posts", "postid", r.val("postid"));
        if (p == null) return fail("帖子不存在", null);
        p.put("view", p.optInt("view") + 1);
        if (me != null) {
            remove("history", h -> same(h.opt("userid"), me.opt("id")) && same(h.opt("postid"), p.opt("postid")));
            db.optJSONArray("history").put(o("userid", me.opt("id"), "postid", p.opt("postid"), "time", now()));
        }
        JSONObject d = summary(p, me);
        copy(p, d, "file", "reading_price", "file_download_price", "preview_word_count", "network_picture", "ip_address");
        JSONObject author = find("users", "id", p.opt("userid"));
        d.put("sexName", author == null ? "" : sexName(author));
        d.put("is_read_pay", canRead(p, me) ? "1" : "0");
        d.put("is_file_pay", canDownload(p, me) ? "1" : "0");
        d.put("is_thumbs", me != null && liked(me, p) ? "1" : "0");
        int relation = author == null ? 3 : relation(me, author);
        d.put("is_follow", relation == 0 ? 0 : relation == 2 ? 2 : 1);
        d.put("posturl", base + "post/" + p.optInt("postid") + ".html");
        d.put("is_section_moderator", moderates(me, p) ? 1 : 0);
        d.put("payers", select("purchases", x -> same(x.opt("postid"), p.opt("postid")) && x.optString("kind").equals("file")).size());
        return ok("获取成功", d);
    }

    private boolean commented(JSONObject me, JSONObject p) {
        return !select("comments", c -> same(c.opt("postid"), p.opt("postid")) && same(c.opt("userid"), me.opt("id"))).isEmpty();
    }

    private boolean bought(JSONObject me, JSONObject p, String kind) {
        return !select("purchases", x -> same(x.opt("postid"), p.opt("postid")) && same(x.opt("userid"), me.opt("id")) && x.optString("kind").equals(kind)).isEmpty();
    }

    /** Paid reading: 0 free, 1 after a comment, 2 coins, 3 points; the author always reads. */
    private boolean canRead(JSONObject p, JSONObject me) {
        int mode = p.optInt("paid_reading");
        if (mode == 0) return true;
        if (me == null) return false;
        return same(me.opt("id"), p.opt("userid")) || (mode == 1 ? commented(me, p) : bought(me, p, "read"));
    }

    /** Attachment: 0 free, 1 after a comment, 2 coins, 3 points; the author always downloads. */
    private boolean canDownload(JSONObject p, JSONObject me) {
        int method = p.optInt("file_download_method");
        if (method == 0) return true;
        if (me == null) return false;
        return same(me.opt("id"), p.opt("userid")) || (method == 1 ? commented(me, p) : bought(me, p, "file"));
    }

    /** The content, cut to preview_word_count characters while paid reading is not unlocked. */
    private String visibleContent(JSONObject p, JSONObject me) {
        String content = p.optString("content");
        if (canRead(p, me)) return content;
        int n = Math.max(0, Math.min(p.optInt("preview_word_count"), content.length()));
        return content.substring(0, n);
    }

    private boolean moderates(JSONObject me, JSONObject p) {
        JSONObject s = find("sections", "id", p.opt("section_id"));
        if (me == null || s == null) return false;
        JSONArray ids = s.optJSONArray("moderators");
        for (int i = 0; i < ids.length(); i++) if (same(ids.opt(i), me.opt("id"))) return true;
        return false;
    }

    private boolean liked(JSONObject me, JSONObject p) {
        return !select("likes", l -> same(l.opt("userid"), me.opt("id")) && same(l.opt("postid"), p.opt("postid"))).isEmpty();
    }

    private Object createPost(Req r, JSONObject me) throws JSONException {
        String title = r.val("title").trim();
        if (title.isEmpty()) return fail("标题不能为空", null);
        JSONObject sub = find("sub_sections", "id", r.val("subsectionid"));
        if (sub == null) return fail("请选择发布的板块", null);
        JSONArray images = new JSONArray();
        for (Map.Entry<String, List<Part>> e : r.files.entrySet()) {
            if (!e.getKey().startsWith("img")) continue;
            for (Part part : e.getValue()) if (part.bytes().length > 0) images.put(save(part));
        }
        for (String url : r.val("network_picture").split(",")) if (!url.trim().isEmpty()) images.put(url.trim());
        List<Part> video = r.files.get("video");
        List<Part> cover = r.files.get("video_img");
        String videoUrl = video != null && video.get(0).bytes().length > 0 ? save(video.get(0)) : r.val("video").trim();
        int id = nextId("posts", "postid");
        db.optJSONArray("posts").put(o("postid", id, "userid", me.opt("id"), "title", title, "content", r.val("content"),
                "create_time", now(), "update_time", now(), "status", 0, "section_id", sub.opt("pid"), "sub_section_id", sub.opt("id"),
                "featured", 0, "sticky", 0, "popular", 0, "video_url", videoUrl,
                "video_img", cover != null && cover.get(0).bytes().length > 0 ? save(cover.get(0)) : "", "img_url", images, "score", 0,
                "paid_reading", number(r.val("paid_reading")), "reading_price", number(r.val("reading_price")),
                "preview_word_count", number(r.val("preview_word_count")), "file", r.val("file").trim(),
                "file_download_method", number(r.val("file_download_method")), "file_download_price", number(r.val("file_download_price")),
                "network_picture", r.val("network_picture"), "ip_address", me.optString("ipaddress"), "view", 0));
        notify(me.opt("id"), 4, "发帖成功", "你的帖子《" + title + "》已发布", id, "");
        return ok("发布成功", o("postid", id));
    }

    private Object deletePost(Req r, JSONObject me) throws JSONException {
        JSONObject p = find("posts", "postid", r.val("postid"));
        if (p == null) return fail("帖子不存在", null);
        if (!same(p.opt("userid"), me.opt("id")) && !moderates(me, p)) return fail("无权删除该帖子", null);
        remove("posts", x -> x == p);
        return ok("删除成功", null);
    }

    private Object likePost(Req r, JSONObject me) throws JSONException {
        JSONObject p = find("posts", "postid", r.val("postid"));
        if (p == null) return fail("帖子不存在", null);
        if (liked(me, p)) {
            remove("likes", l -> same(l.opt("userid"), me.opt("id")) && same(l.opt("postid"), p.opt("postid")));
            return ok("取消点赞成功", null);
        }
        db.optJSONArray("likes").put(o("userid", me.opt("id"), "postid", p.opt("postid"), "time", now()));
        if (!same(p.opt("userid"), me.opt("id"))) {
            notify(p.opt("userid"), 6, "点赞通知", me.optString("nickname") + " 赞了你的帖子《" + p.optString("title") + "》", p.optInt("postid"), me.optString("usertx"));
        }
        return ok("点赞成功", null);
    }

    private Object follow(Req r, JSONObject me) throws JSONException {
        JSONObject u = find("users", "id", r.val("followedid"));
        if (u == null) return fail("用户不存在", null);
        if (u == me) return fail("不能关注自己", null);
        if (follows(me.opt("id"), u.opt("id"))) {
            remove("follows", f -> same(f.opt("userid"), me.opt("id")) && same(f.opt("followedid"), u.opt("id")));
            return ok("取消关注成功", null);
        }
        db.optJSONArray("follows").put(o("userid", me.opt("id"), "followedid", u.opt("id"), "time", now()));
        return ok("关注成功", null);
    }

    private boolean follows(Object userid, Object followedid) {
        return !select("follows", f -> same(f.opt("userid"), userid) && same(f.opt("followedid"), followedid)).isEmpty();
    }

    private Object comments(Req r) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : select("comments", c -> same(c.opt("postid"), r.val("postid")))) {
            JSONObject d = copy(c, new JSONObject(), "id", "postid", "userid", "parentid", "content", "time");
            JSONObject u = find("users", "id", c.opt("userid"));
            if (u != null) {
                copy(u, d, "nickname", "usertx", "badge");
                d.put("vip", vip(u));
                d.put("hierarchy", hierarchy(u));
            }
            JSONObject parent = c.optInt("parentid") == 0 ? null : find("comments", "id", c.opt("parentid"));
            JSONObject parentUser = parent == null ? null : find("users", "id", parent.opt("userid"));
            d.put("parentnickname", parentUser == null ? "" : parentUser.optString("nickname"));
            d.put("parentcontent", parent == null ? "" : parent.optString("content"));
            out.add(d);
        }
        return listData(r, out, 20, "id", true);
    }

    private Object postComment(Req r, JSONObject me) throws JSONException {
        JSONObject p = find("posts", "postid", r.val("postid"));
        if (p == null) return fail("帖子不存在", null);
        String content = r.val("content").trim();
        if (content.isEmpty()) return fail("评论内容不能为空", null);
        int parentid = numeric(r.val("parentid")) ? Integer.parseInt(r.val("parentid")) : 0;
        JSONObject parent = parentid == 0 ? null : find("comments", "id", parentid);
        if (parentid != 0 && (parent == null || !same(parent.opt("postid"), p.opt("postid")))) return fail("回复的评论不存在", null);
        int id = nextId("comments", "id");
        db.optJSONArray("comments").put(o("id", id, "postid", p.opt("postid"), "userid", me.opt("id"), "parentid", parentid, "content", content, "time", now()));
        String text = me.optString("nickname") + " 评论了你的帖子《" + p.optString("title") + "》：" + content;
        if (!same(p.opt("userid"), me.opt("id"))) notify(p.opt("userid"), 5, "评论通知", text, p.optInt("postid"), me.optString("usertx"));
        if (parent != null && !same(parent.opt("userid"), me.opt("id")) && !same(parent.opt("userid"), p.opt("userid"))) {
            notify(parent.opt("userid"), 5, "回复通知", me.optString("nickname") + " 回复了你的评论：" + content, p.optInt("postid"), me.optString("usertx"));
        }
        return ok("评论成功", o("id", id));
    }

    private Object relations(Req r, JSONObject me, boolean fans) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : select("follows", f -> same(f.opt(fans ? "followedid" : "userid"), me.opt("id")))) {
            JSONObject u = find("users", "id", f.opt(fans ? "userid" : "followedid"));
            if (u == null) continue;
            JSONObject d = copy(u, new JSONObject(), "id", "nickname", "usertx", "signature");
            boolean back = fans ? follows(me.opt("id"), u.opt("id")) : follows(u.opt("id"), me.opt("id"));
            d.put("status", back ? 0 : fans ? 1 : 2);
            out.add(d);
        }
        return listData(r, out, 20, null, false);
    }

    // ---- messages and notifications ----

    private Object messageList(Req r, JSONObject me) throws JSONException {
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (JSONObject m : rows("messages")) {
            boolean mine = same(m.opt("from"), me.opt("id"));
            if (!mine && !same(m.opt("to"), me.opt("id"))) continue;
            String partner = m.optString(mine ? "to" : "from");
            latest.put(partner, m);
            if (!mine && !m.optBoolean("read")) unread.merge(partner, 1, Integer::sum);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : latest.entrySet()) {
            JSONObject u = find("users", "id", e.getKey());
            JSONObject m = e.getValue();
            out.add(o("userid", u.opt("id"), "nickname", u.optString("nickname"), "usertx", u.optString("usertx"), "msg_time", m.optString("time"),
                    "content", m.optString("content"), "image_path", m.optString("file"), "message_type", m.optString("file").isEmpty() ? 0 : 1,
                    "unread_quantity", unread.getOrDefault(e.getKey(), 0)));
        }
        out = sorted(out, "msg_time", false);
        return ok("获取成功", page(r, out, 20));
    }

    private Object chatLog(Req r, JSONObject me) throws JSONException {
        JSONObject partner = find("users", "id", r.val("receiver_id"));
        if (partner == null) return fail("用户不存在", null);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows("messages")) {
            boolean sent = same(m.opt("from"), me.opt("id")) && same(m.opt("to"), partner.opt("id"));
            boolean received = same(m.opt("from"), partner.opt("id")) && same(m.opt("to"), me.opt("id"));
            if (!sent && !received) continue;
            if (received) m.put("read", true);
            JSONObject from = sent ? me : partner;
            JSONObject to = sent ? partner : me;
            out.add(o("id", m.opt("id"), "fromUser", copy(from, new JSONObject(), "id", "nickname", "usertx"),
                    "toUser", copy(to, new JSONObject(), "id", "nickname", "usertx"),
                    "message", o("content", m.optString("content"), "file", m.optString("file"), "time", m.optString("time"))));
        }
        return listData(r, out, 50, "id", false);
    }

    private Object sendMessage(Req r, JSONObject me) throws JSONException {
        JSONObject to = find("users", "id", r.val("receiver_id"));
        if (to == null) return fail("用户不存在", null);
        if (to == me) return fail("不能给自己发消息", null);
        if (r.val("content").trim().isEmpty() && r.val("file").trim().isEmpty()) return fail("消息内容不能为空", null);
        int id = nextId("messages", "id");
        db.optJSONArray("messages").put(o("id", id, "from", me.opt("id"), "to", to.opt("id"), "content", r.val("content"),
                "file", r.val("file").trim(), "time", now(), "read", false));
        return ok("发送成功", o("id", id));
    }

    private void notify(Object to, int type, String title, String content, int postid, String picture) throws JSONException {
        db.optJSONArray("notifications").put(o("id", nextId("notifications", "id"), "send_to", to, "type", type, "title", title,
                "content", content, "time", now(), "postid", postid, "pic_url", picture));
    }

    private Object notifications(Req r, JSONObject me) throws JSONException {
        return listData(r, select("notifications", n -> same(n.opt("send_to"), me.opt("id"))
                && (!numeric(r.val("type")) || same(n.opt("type"), r.val("type")))), 20, "id", false);
    }

    private Object report(Req r, JSONObject me) throws JSONException {
        String tag = r.val("tag").trim();
        if (tag.isEmpty()) return fail("请选择举报类型", null);
        if (find("posts", "postid", r.val("target_id")) == null) return fail("举报的帖子已删除", null);
        db.optJSONArray("reports").put(o("id", nextId("reports", "id"), "userid", me.opt("id"), "type", number(r.val("type")),
                "target_id", Integer.parseInt(r.val("target_id")), "tag", tag, "content", r.val("content"), "time", now()));
        return ok("举报成功", null);
    }

    // ---- apps and updates ----

    private Object categories(Req r, String pid, int limit) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : select("app_categories", c -> same(c.opt("pid"), pid))) out.add(copy(c, new JSONObject(), "id", "name", "icon"));
        return listData(r, out, limit, null, false);
    }

    /** The version with this id, else the newest one. */
    private static JSONObject version(JSONObject app, String versionId) {
        JSONArray versions = app.optJSONArray("versions");
        for (int i = 0; i < versions.length(); i++) {
            if (same(versions.optJSONObject(i).opt("id"), versionId)) return versions.optJSONObject(i);
        }
        return versions.optJSONObject(versions.length() - 1);
    }

    private boolean canGetApp(JSONObject app, JSONObject me) {
        return app.optInt("is_pay") == 0 || me != null && (same(app.opt("userid"), me.opt("id"))
                || !select("app_purchases", x -> same(x.opt("appid"), app.opt("id")) && same(x.opt("userid"), me.opt("id"))).isEmpty());
    }

    private Object appsList(Req r) throws JSONException {
        String name = r.val("appname").trim().toLowerCase();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject app : select("apps", a -> (!numeric(r.val("category_id")) || same(a.opt("category_id"), r.val("category_id")))
                && (!numeric(r.val("sub_category_id")) || same(a.opt("sub_category_id"), r.val("sub_category_id")))
                && (name.isEmpty() || a.optString("appname").toLowerCase().contains(name)))) {
            JSONObject v = version(app, "");
            JSONObject d = copy(app, new JSONObject(), "id", "appname", "app_icon", "download_count", "app_introduce", "app_explain", "is_pay",
                    "pay_money", "category_id", "sub_category_id", "create_time", "update_time");
            d.put("apps_version_id", v.opt("id"));
            d.put("version", v.optString("version"));
            d.put("app_size", v.optString("app_size"));
            out.add(d);
        }
        String sort = r.val("sort").equals("update_time") ? "update_time" : "create_time";
        return listData(r, out, 20, sort + ",id", false);
    }

    private Object appInformation(Req r, JSONObject me) throws JSONException {
        JSONObject app = find("apps", "id", r.val("apps_id"));
        if (app == null) return fail("应用不存在", null);
        JSONObject v = version(app, r.val("apps_version_id"));
        JSONObject d = copy(app, new JSONObject(), "id", "appname", "app_icon", "app_explain", "app_introduce", "pay_money", "is_pay", "download_count");
        JSONArray images = app.optJSONArray("app_introduction_image");
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < images.length(); i++) joined.append(i == 0 ? "" : ",").append(images.optString(i));
        d.put("app_introduction_image", joined.toString());
        d.put("app_introduction_image_array", images);
        d.put("apps_version_id", v.opt("id"));
        d.put("version", v.optString("version"));
        d.put("app_size", v.optString("app_size"));
        d.put("download", canGetApp(app, me) ? v.optString("download") : "");
        return ok("获取成功", d);
    }

    private Object addDownloadCount(Req r) throws JSONException {
        JSONObject app = find("apps", "id", r.val("apps_id"));
        if (app == null) return fail("应用不存在", null);
        app.put("download_count", app.optInt("download_count") + 1);
        return ok("已记录", null);
    }

    private Object updates(Req r) throws JSONException {
        List<JSONObject> out = rows("updates");
        out.sort(Comparator.comparingDouble((JSONObject u) -> Double.parseDouble(u.optString("update_version"))).reversed());
        return listData(r, out, 1, null, false);
    }

    // ---- app store (server B): plain JSON ----

    private JSONObject store(String path, Req r) throws JSONException {
        String kind = path.replaceAll("/ANDROID/.*$", "");
        if (kind.equals("game/detail")) {
            JSONObject a = find("store_apps", "appid", r.val("app_id"));
            if (a == null) return o("status", 0, "msg", "应用不存在");
            JSONObject info = copy(a, new JSONObject(), "appid", "apptitle", "applogo", "apptags", "appsize", "appversion", "appdesc",
                    "categoryname", "appcrackdesc", "imageresource", "coverImage");
            info.put("localurl", o("url", a.optString("download"), "name", a.optString("apptitle")));
            return o("status", 1, "gameinfo", info);
        }
        String keyword = r.val("keyword").trim().toLowerCase();
        List<JSONObject> apps;
        String order;
        switch (kind) {
            case "game/filter":
                apps = select("store_apps", a -> !a.optBoolean("tool") && (!numeric(r.val("online")) || same(a.opt("online"), r.val("online"))));
                order = r.val("order_type").equals("1") ? "updated" : "created";
                break;
            case "game/ranking/list":
                apps = select("store_apps", a -> !a.optBoolean("tool"));
                order = r.val("type").equals("5") ? "updated" : "downloads";
                break;
            case "game/tool/ranking/list":
                apps = select("store_apps", a -> a.optBoolean("tool"));
                order = "downloads";
                break;
            case "game/tool/list":
                apps = select("store_apps", a -> a.optBoolean("tool"));
                order = r.val("order_type").equals("1") ? "updated" : "created";
                break;
            case "game/search":
                apps = select("store_apps", a -> !keyword.isEmpty() && (a.optString("apptitle") + " " + a.optString("apptags") + " "
                        + a.optString("categoryname")).toLowerCase().contains(keyword));
                order = "downloads";
                break;
            default:
                return o("status", 0, "msg", "not found");
        }
        apps = sorted(apps, order + ",appid", false);
        int start = Math.max(0, number(r.val("start")));
        int count = numeric(r.val("count")) && number(r.val("count")) > 0 ? number(r.val("count")) : 20;
        JSONArray list = new JSONArray();
        for (int i = start; i < apps.size() && i < start + count; i++) {
            list.put(copy(apps.get(i), new JSONObject(), "appid", "apptitle", "applogo", "apptags", "appsize", "appversion", "appdesc",
                    "categoryname", "appcrackdesc"));
        }
        return o("status", 1, kind.equals("game/search") ? "gameapps" : "app_list", list);
    }

    // ---- video site (server C) ----

    private Reply vod(String path, Req r) throws JSONException {
        if (path.matches("api\\.php/provide/vod/?")) {
            String wd = r.val("wd").trim().toLowerCase();
            List<JSONObject> found = select("videos", v -> v.optString("vod_name").toLowerCase().contains(wd));
            int limit = 20;
            int pg = Math.max(1, number(r.val("pg")));
            JSONArray list = new JSONArray();
            for (int i = (pg - 1) * limit; i < found.size() && i < pg * limit; i++) {
                JSONObject v = found.get(i);
                list.put(copy(v, new JSONObject(), "vod_id", "vod_name", "vod_class", "vod_pic", "vod_blurb", "vod_remarks", "vod_year",
                        "vod_area", "type_name", "vod_play_url"));
            }
            JSONObject out = o("code", 1, "msg", "数据列表", "page", pg, "pagecount", (found.size() + limit - 1) / limit, "limit", String.valueOf(limit),
                    "total", found.size(), "list", list);
            return new Reply(200, "application/json; charset=utf-8", out.toString().getBytes(UTF_8));
        }
        Matcher play = Pattern.compile("index\\.php/vod/play/id/(\\d+)/sid/\\d+/nid/\\d+\\.html").matcher(path);
        Matcher detail = Pattern.compile("index\\.php/vod/detail/id/(\\d+)\\.html").matcher(path);
        if (play.matches() || detail.matches()) {
            JSONObject v = find("videos", "vod_id", play.matches() ? play.group(1) : detail.group(1));
            if (v == null) return page("影片不存在", "<p>影片不存在。</p>");
            if (play.matches()) {
                return page(v.optString("vod_name"), "<video controls playsinline width=\"100%\" poster=\"" + html(v.optString("vod_pic")) + "\" src=\""
                        + html(v.optString("vod_play_url")) + "\"></video><p>" + html(v.optString("vod_remarks")) + "</p>");
            }
            return page(v.optString("vod_name"), "<img src=\"" + html(v.optString("vod_pic")) + "\" width=\"120\"><p>" + html(v.optString("vod_year"))
                    + " / " + html(v.optString("vod_area")) + " " + html(v.optString("type_name")) + "</p><p>" + html(v.optString("vod_blurb"))
                    + "</p><p><a href=\"" + base + "vod/index.php/vod/play/id/" + v.optInt("vod_id") + "/sid/1/nid/1.html\">立即播放</a></p>");
        }
        if (path.isEmpty() || path.equals("index.php")) {
            StringBuilder items = new StringBuilder("<ul>");
            for (JSONObject v : rows("videos")) {
                items.append("<li><a href=\"").append(base).append("vod/index.php/vod/detail/id/").append(v.optInt("vod_id")).append(".html\">")
                        .append(html(v.optString("vod_name"))).append("</a> ").append(html(v.optString("vod_remarks"))).append("</li>");
            }
            return page("影视", items.append("</ul>").toString());
        }
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
    }

    // ---- helpers ----

    private static JSONObject ok(String msg, Object data) throws JSONException {
        return o("code", 1, "msg", msg, "data", data);
    }

    private static JSONObject fail(String msg, Object data) throws JSONException {
        return o("code", 0, "msg", msg, "data", data);
    }

    private static JSONObject o(Object... pairs) throws JSONException {
        JSONObject j = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) j.put((String) pairs[i], pairs[i + 1] == null ? JSONObject.NULL : pairs[i + 1]);
        return j;
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys) to.put(k, from.has(k) ? from.opt(k) : "");
        return to;
    }

    /** {"list": the page, "total": all rows}; rows sorted by the comma list of fields first when sort is given. */
    private JSONObject listData(Req r, List<JSONObject> rows, int defaultLimit, String sort, boolean ascending) throws JSONException {
        List<JSONObject> all = sort == null ? rows : sorted(rows, sort, ascending);
        return ok("获取成功", o("list", page(r, all, defaultLimit), "total", all.size()));
    }

    private static JSONArray page(Req r, List<JSONObject> rows, int defaultLimit) {
        int limit = number(r.val("limit")) > 0 ? number(r.val("limit")) : defaultLimit;
        int page = Math.max(1, number(r.val("page")));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) out.put(rows.get(i));
        return out;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String sort, boolean ascending) {
        List<String> keys = new ArrayList<>();
        for (String k : sort.split(",")) if (!k.trim().isEmpty()) keys.add(k.trim());
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            for (String k : keys) {
                int d = compare(k.equals("hot") ? hot(a) : a.opt(k), k.equals("hot") ? hot(b) : b.opt(k));
                if (d != 0) return ascending ? d : -d;
            }
            return 0;
        });
        return out;
    }

    /** Hotness of a post summary: views, likes and comments. */
    private static int hot(JSONObject post) {
        return post.optInt("view") + 3 * post.optInt("thumbs") + 5 * post.optInt("comment");
    }

    private static int compare(Object a, Object b) {
        String x = a == null ? "" : String.valueOf(a);
        String y = b == null ? "" : String.valueOf(b);
        if (x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?")) return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        return x.compareTo(y);
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = db.optJSONArray(table);
        for (int i = 0; i < array.length(); i++) out.add(array.optJSONObject(i));
        return out;
    }

    private List<JSONObject> select(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = rows(table);
        out.removeIf(test.negate());
        return out;
    }

    private JSONObject find(String table, String field, Object value) {
        for (JSONObject row : rows(table)) {
            if (field.equals("email") || field.equals("username") ? row.optString(field).equalsIgnoreCase(String.valueOf(value)) && !row.optString(field).isEmpty()
                    : same(row.opt(field), value)) return row;
        }
        return null;
    }

    private void remove(String table, Predicate<JSONObject> test) {
        JSONArray array = db.optJSONArray(table);
        for (int i = array.length() - 1; i >= 0; i--) if (test.test(array.optJSONObject(i))) array.remove(i);
    }

    private int nextId(String table, String field) {
        int max = 0;
        for (JSONObject row : rows(table)) max = Math.max(max, row.optInt(field));
        return max + 1;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean numeric(String s) {
        return s.matches("-?\\d{1,9}");
    }

    private static int number(String s) {
        return numeric(s.trim()) ? Integer.parseInt(s.trim()) : 0;
    }

    private static boolean vip(JSONObject u) {
        String until = u.optString("viptime");
        return !until.isEmpty() && LocalDateTime.parse(until, TIME).isAfter(LocalDateTime.now());
    }

    private static String hierarchy(JSONObject u) {
        return "LV." + Math.min(10, 1 + u.optInt("exp") / 200);
    }

    private static String sexName(JSONObject u) {
        return u.optString("sex").equals("0") ? "男" : "女";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String ago(String time) {
        try {
            long s = Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now()).getSeconds();
            if (s < 60) return "刚刚";
            if (s < 3600) return s / 60 + "分钟前";
            if (s < 86400) return s / 3600 + "小时前";
            if (s < 30L * 86400) return s / 86400 + "天前";
            return time.substring(0, 10);
        } catch (RuntimeException e) {
            return time;
        }
    }
}
