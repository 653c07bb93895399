package backend;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.Headers;

/**
 * Part of the backend stand-in (see {@link Backend}): one answer. JSON answers use the envelope
 * that the app's com.pelratro.soft.httplibrary.bean.HttpResult / Result parse:
 * <pre>
 *   {"success":true, "code":200, "msg":"..", "message":"..", "errorCode":0, "result":&lt;T&gt;}
 *   {"success":false,"code":&lt;code&gt;,"msg":"..","message":"..","errorCode":&lt;code&gt;,"result":null}
 * </pre>
 * code 401 = login lost (IHttpResult.isLoginInvalidate). Error codes used by the stand-in are in
 * {@link Codes}. The HTTP status is 200 for every envelope (the app reads the code from the body);
 * an unknown path answers HTTP 404.
 */
public class Reply {

    /** Thrown by handlers to answer at once (e.g. Req.requireUser answers 401). */
    public static class Abort extends RuntimeException {
        final Reply reply;

        public Abort(Reply reply) {
            super(reply.describe(), null, false, false);
            this.reply = reply;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private int httpStatus = 200;
    private JsonObject envelope;
    private byte[] bytes;
    private String contentType = "application/json; charset=UTF-8";
    private final List<String> cookies = new ArrayList<>();

    private Reply() {
    }

    /** Success with the given result (any object; Gson turns it into JSON). */
    public static Reply ok(Object result) {
        return ok(result, "操作成功");
    }

    public static Reply ok(Object result, String msg) {
        Reply r = new Reply();
        r.envelope = envelope(true, Codes.OK, msg, 0, result);
        return r;
    }

    /** Failure with an error code and message; result null. */
    public static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.envelope = envelope(false, code, msg, code, null);
        return r;
    }

    /** Raw bytes (images ...). */
    public static Reply bytes(byte[] body, String contentType) {
        Reply r = new Reply();
        r.bytes = body;
        r.contentType = contentType;
        return r;
    }

    /** The same reply with another HTTP status (for outside services' forms, e.g. Qiniu's 401). */
    public Reply status(int httpStatus) {
        this.httpStatus = httpStatus;
        return this;
    }

    static Reply notFound(String what) {
        Reply r = fail(Codes.NOT_FOUND, "接口不存在: " + what);
        r.httpStatus = 404;
        return r;
    }

    /** Adds a Set-Cookie header (Path=/). */
    public Reply cookie(String name, String value) {
        cookies.add(name + "=" + value + "; Path=/");
        return this;
    }

    /** Adds a Set-Cookie header that removes the cookie. */
    public Reply clearCookie(String name) {
        cookies.add(name + "=; Path=/; Max-Age=0");
        return this;
    }

    public boolean isSuccess() {
        return envelope != null && envelope.get("success").getAsBoolean();
    }

    public int code() {
        return envelope == null ? Codes.OK : envelope.get("code").getAsInt();
    }

    public JsonObject envelope() {
        return envelope;
    }

    String describe() {
        if (envelope == null) return httpStatus + " " + contentType + " (" + bytes.length + " bytes)";
        return httpStatus + " code=" + code() + " " + envelope.get("msg").getAsString();
    }

    int httpStatus() {
        return httpStatus;
    }

    /** Sets the headers and returns the body. */
    byte[] write(Headers headers) {
        headers.set("Content-Type", contentType);
        for (String c : cookies) {
            headers.add("Set-Cookie", c);
        }
        return envelope != null ? GSON.toJson(envelope).getBytes(java.nio.charset.StandardCharsets.UTF_8) : bytes;
    }

    private static JsonObject envelope(boolean success, int code, String msg, int errorCode, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("errorCode", errorCode);
        JsonElement r = result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        o.add("result", r);
        return o;
    }
}
