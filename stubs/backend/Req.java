package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.Headers;

import okhttp3.HttpUrl;

/**
 * Part of the backend stand-in (see {@link Backend}): one request as the handlers read it: path
 * variables, query, form fields, JSON body, headers, cookies, and who is logged in (the token in
 * the PROTOCOL-TOKEN header that AccountManager.setToken adds, or the SSO cookie set at login).
 */
public class Req {

    private final Headers headers;
    private final Db db;
    private final String method;
    private final String path;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private final String body;
    private JsonElement json;
    private Map<String, String> pathVars = Collections.emptyMap();
    private String session;

    Req(String method, java.net.URI uri, Headers headers, byte[] bytes, Db db) {
        this.headers = headers;
        this.db = db;
        this.method = method;
        String raw = uri.getRawPath() == null ? "/" : uri.getRawPath();
        HttpUrl url = HttpUrl.parse("http://127.0.0.1" + raw.replaceAll("/+", "/")
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        this.path = url == null ? "/" : url.encodedPath();
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
        }
        this.body = new String(bytes, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            for (String pair : this.body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(decode(k), decode(v));
            }
        } else if (!this.body.isEmpty() && (this.body.startsWith("{") || this.body.startsWith("["))) {
            try {
                json = JsonParser.parseString(this.body);
            } catch (RuntimeException ignored) {
            }
        }
        String cookieHeader = header("Cookie");
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        session = cookies.get(Backend.SESSION_COOKIE);
    }

    /** The server's state. */
    public Db db() {
        return db;
    }

    public String method() {
        return method;
    }

    /** Path without repeated slashes, e.g. "/user/logindo". */
    public String path() {
        return path;
    }

    /** A "{name}" segment of the route. */
    public String path(String name) {
        return pathVars.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String form(String name) {
        return form.get(name);
    }

    /** The JSON body as an object (empty when the body is not a JSON object). */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String body() {
        return body;
    }

    /** A parameter from the query, the form or the JSON body, in that order; null if absent. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonObject j = json();
        if (j.has(name) && !j.get(name).isJsonNull()) {
            JsonElement e = j.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter; answers 400 with msg when it is missing or blank. */
    public String need(String name, String msg) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, msg));
        return v.trim();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    /** The session id (JSESSIONID cookie, set by the server on the first answer). */
    public String session() {
        return session;
    }

    /** Token sent by the app: the PROTOCOL-TOKEN header, else the SSO cookie. */
    public String token() {
        String t = header("PROTOCOL-TOKEN");
        if (t == null || t.isEmpty()) t = cookie(db.ssoName());
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user, or null. */
    public JsonObject user() {
        return db.userByToken(token());
    }

    /** The logged-in user; answers 401 (login lost) when there is none. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw new Reply.Abort(Reply.fail(Codes.LOGIN_INVALID, "登录已失效，请重新登录"));
        return user;
    }

    /** A key for per-client state: the session cookie, else the deviceid header. */
    public String clientKey() {
        if (session != null) return "s:" + session;
        String device = header("deviceid");
        return device != null ? "d:" + device : "anonymous";
    }

    /** An address on this server for a path stored in the state ("/files/a.png"); others unchanged. */
    public String abs(String stored) {
        if (stored == null || !stored.startsWith("/")) return stored;
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1") + stored;
    }

    void setPathVars(Map<String, String> vars) {
        pathVars = vars;
    }

    void setSession(String session) {
        this.session = session;
    }

    List<String> queryNames() {
        return new java.util.ArrayList<>(query.keySet());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
