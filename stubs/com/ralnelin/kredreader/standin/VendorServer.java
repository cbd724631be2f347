// Stand-in for the vendor's servers that the app calls and that cannot be reached here: the account API
// (api/v1/app/auth/), the share API (api/v1/app/share/) and the Qiniu cloud storage behind it (form upload
// and private download). A small HTTP server on 127.0.0.1; the app reaches it through its settings
// (APIManager.authUrl / shareUrl, UploadUtils.upHost).
package com.ralnelin.kredreader.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VendorServer {
    public static final String AUTH = "/api/v1/app/auth/", SHARE = "/api/v1/app/share/", FILES = "/file/";
    static final long SHARE_MILLIS = 3 * 24 * 3600 * 1000L;
    static final String ACCESS_KEY = "standin", SECRET_KEY = UUID.randomUUID().toString(), BUCKET = "kred-share";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();   // account -> code sent to it
    private final Map<String, String> logins = new ConcurrentHashMap<>();  // authorization -> account
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // object key -> content
    private final Map<String, Long> shares = new ConcurrentHashMap<>();    // object key -> end of sharing

    public VendorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String authUrl() {
        return baseUrl() + AUTH;
    }

    public String shareUrl() {
        return baseUrl() + SHARE;
    }

    /** The cloud storage's upload host, "host:port". */
    public String upHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The verification code last sent to an account (the account's mailbox). */
    public String sentCode(String account) {
        return codes.get(account);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        VendorServer s = new VendorServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("authUrl=" + s.authUrl() + "\nshareUrl=" + s.shareUrl() + "\nupHost=" + s.upHost());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("authorization")), account = logins.get(auth);
            if (method.equals("GET") && path.equals(AUTH + "login/applyFor")) {
                String to = query(ex).get("account_number");
                if (to == null || to.isEmpty()) {
                    answer(ex, 500, 50000, "账号不能为空", null);
                    return;
                }
                String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
                codes.put(to, code);
                System.out.println("VendorServer: code " + code + " sent to " + to);
                answer(ex, 200, 20000, "验证码已发送", null);
            } else if (method.equals("POST") && path.equals(AUTH + "login/code")) {
                JsonObject body = json(ex);
                String to = body.get("account_number").getAsString();
                if (codes.remove(to, body.get("code").getAsString())) {
                    String token = UUID.randomUUID().toString();
                    logins.put(token, to);
                    answer(ex, 200, 20001, "登录成功", Map.of("authorization", token));
                } else {
                    answer(ex, 200, 40001, "验证码错误", null);
                }
            } else if (account == null && (path.equals(AUTH + "logout") || path.startsWith(SHARE + "token/upload")
                    || path.equals(SHARE + "cancel"))) {
                answer(ex, 300, 30000, "请先登录", null);
            } else if (method.equals("DELETE") && path.equals(AUTH + "logout")) {
                logins.remove(auth);
                answer(ex, 200, 20000, "已退出登录", null);
            } else if (method.equals("POST") && path.equals(SHARE + "token/upload")) {
                String key = UUID.randomUUID().toString().substring(0, 8) + "/" + json(ex).get("file_name").getAsString();
                String policy = b64(GSON.toJson(Map.of("scope", BUCKET + ":" + key,
                        "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
                answer(ex, 200, 20000, "ok", Map.of("uploadToken", ACCESS_KEY + ":" + sign(policy) + ":" + policy,
                        "domain_name", baseUrl() + FILES, "obj_key", key));
            } else if (method.equals("DELETE") && path.equals(SHARE + "cancel")) {
                json(ex).getAsJsonArray("obj_key_lst").forEach(k -> {
                    objects.remove(k.getAsString());
                    shares.remove(k.getAsString());
                });
                answer(ex, 200, 20000, "已取消分享", null);
            } else if (method.equals("POST") && path.equals(SHARE + "token/download")) {
                String url = json(ex).get("download_url").getAsString(), prefix = baseUrl() + FILES;
                String key = url.startsWith(prefix) ? url.substring(prefix.length()) : "";
                Long end = shares.get(key);
                if (end == null || end < System.currentTimeMillis()) {
                    answer(ex, 200, 40400, "分享已失效", null);
                    return;
                }
                StringBuilder encoded = new StringBuilder(prefix);
                for (String segment : key.split("/", -1)) {
                    encoded.append(encoded.length() > prefix.length() ? "/" : "").append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
                }
                String signed = encoded + "?e=" + end / 1000;
                answer(ex, 200, 20000, "ok", Map.of("private_download_url", signed + "&token=" + ACCESS_KEY + ":" + sign(signed)));
            } else if (method.equals("POST") && path.equals("/")) {
                formUpload(ex);
            } else if (method.equals("GET") && path.startsWith(FILES)) {
                download(ex, path.substring(FILES.length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            answer(ex, 500, 50000, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    /** Qiniu form upload: fields token (AK:sign:policy), key and file. */
    private void formUpload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = multipart(ex);
        String token = new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
        String key = new String(form.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
        String[] t = token.split(":");
        JsonObject policy = t.length == 3 && t[1].equals(sign(t[2]))
                ? GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), JsonObject.class) : null;
        if (policy == null || !policy.get("scope").getAsString().equals(BUCKET + ":" + key)
                || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 || !form.containsKey("file")) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        objects.put(key, form.get("file"));
        shares.put(key, System.currentTimeMillis() + SHARE_MILLIS);
        ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        send(ex, 200, "application/json", GSON.toJson(Map.of("key", key, "hash", sha1(form.get("file"))))
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Private download: the URL must carry e (deadline) and token (AK:sign of the URL up to e). */
    private void download(HttpExchange ex, String key) throws IOException {
        String query = ex.getRequestURI().getQuery(), url = baseUrl() + ex.getRequestURI().getRawPath();
        Matcher m = Pattern.compile("^e=(\\d+)&token=" + ACCESS_KEY + ":(.+)$").matcher(query == null ? "" : query);
        byte[] content = objects.get(key);
        if (!m.matches() || !m.group(2).equals(sign(url + "?e=" + m.group(1)))
                || Long.parseLong(m.group(1)) * 1000 < System.currentTimeMillis() - 1000) {
            send(ex, 401, "text/plain", "bad token".getBytes(StandardCharsets.UTF_8));
        } else if (content == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", content);
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static String sha1(byte[] data) {
        try {
            return b64(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            map.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        return GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The parts of a multipart/form-data body by field name (bytes kept as sent). */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) parts.put(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void answer(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data == null ? new Object[0] : data);
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
