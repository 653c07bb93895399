package backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Part of the backend stand-in (see {@link Backend}): the server's state, held in memory. It is a
 * set of named tables (lists of JSON objects with a numeric "id") plus a "config" object, loaded
 * from the seed file (backend/seed.json): every top-level array of the seed is a table. Handlers
 * read and change it under the Db's lock (the Backend takes it for each request).
 *
 * Tables the stand-in writes itself: tokens (logins), sms (the SMS/voice outbox, read by tests and
 * the start command as a phone would), captchas (image captchas per session), devices, and
 * counters (failed logins ...).
 */
public class Db {

    public static final String SEED_PROPERTY = "backend.seed";
    public static final String SEED_RESOURCE = "backend/seed.json";
    public static final String SEED_FILE = "stubs/backend/seed.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject config = new JsonObject();
    private long clockOffset;
    private final SecureRandom random = new SecureRandom();

    public Db(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("config") && e.getValue().isJsonObject()) {
                config = e.getValue().getAsJsonObject().deepCopy();
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    /**
     * The seed named by -Dbackend.seed=FILE, else backend/seed.json on the class path, else the file
     * stubs/backend/seed.json (the project's working directory).
     */
    public static Db fromDefaultSeed() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) return fromFile(new File(prop));
        InputStream in = Db.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Db(JsonParser.parseReader(r).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        File f = new File(SEED_FILE);
        if (!f.exists()) {
            // tests may run with another working directory: look upwards for the project
            for (File dir = new File("").getAbsoluteFile(); dir != null && !f.exists(); dir = dir.getParentFile()) {
                f = new File(dir, SEED_FILE);
            }
        }
        return fromFile(f);
    }

    public static Db fromFile(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Db(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + file.getAbsolutePath(), e);
        }
    }

    // ---- tables ----

    /** The rows of a table (created empty when absent). Change it only under the Db's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (filter.test(row)) out.add(row);
        }
        return out;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table)) {
            if (filter.test(row)) return row;
        }
        return null;
    }

    public synchronized JsonObject find(String table, long id) {
        return first(table, r -> J.l(r, "id", Long.MIN_VALUE) == id);
    }

    /** Adds a row; gives it the next id when it has none. Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) max = Math.max(max, J.l(r, "id", 0));
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, long id) {
        return table(table).removeIf(r -> J.l(r, "id", Long.MIN_VALUE) == id);
    }

    public synchronized int deleteWhere(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(filter);
        return before - rows.size();
    }

    public JsonObject config() {
        return config;
    }

    /** A config object (empty when absent). */
    public JsonObject config(String name) {
        JsonElement e = config.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- clock ----

    /** The server's time in ms; tests move it with {@link #advanceClock(long)}. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---- counters ----

    public synchronized int counter(String name, String key) {
        JsonObject row = first("counters", r -> name.equals(J.s(r, "name")) && key.equals(J.s(r, "key")));
        return row == null ? 0 : J.i(row, "value", 0);
    }

    public synchronized void setCounter(String name, String key, int value) {
        JsonObject row = first("counters", r -> name.equals(J.s(r, "name")) && key.equals(J.s(r, "key")));
        if (row == null) {
            row = insert("counters", J.obj("name", name, "key", key, "value", 0));
        }
        row.addProperty("value", value);
    }

    // ---- users and logins ----

    public String ssoName() {
        return J.s(config("login"), "ssoName", "jtg_sso_user");
    }

    public synchronized JsonObject user(long id) {
        return find("users", id);
    }

    public synchronized JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        return first("users", u -> phone.equals(J.s(u, "phone")));
    }

    public synchronized JsonObject userByToken(String token) {
        if (token == null) return null;
        long now = now();
        JsonObject t = first("tokens", r -> token.equals(J.s(r, "token")) && J.l(r, "expiresAt", 0) > now);
        return t == null ? null : user(J.l(t, "userId", -1));
    }

    /** Issues a login token (and a renewal token) for the user; returns the tokens row. */
    public synchronized JsonObject issueToken(JsonObject user, boolean keepLogin) {
        JsonObject login = config("login");
        long days = keepLogin ? J.l(login, "keepLoginDays", 30) : J.l(login, "tokenDays", 1);
        JsonObject row = J.obj(
                "token", randomHex(32),
                "refreshToken", randomHex(32),
                "userId", J.l(user, "id", 0),
                "issuedAt", now(),
                "expiresAt", now() + days * 24L * 3600_000L,
                "keepLogin", keepLogin);
        return insert("tokens", row);
    }

    public synchronized boolean revokeToken(String token) {
        return deleteWhere("tokens", r -> token != null && token.equals(J.s(r, "token"))) > 0;
    }

    // ---- SMS outbox ----

    /** The last code sent to the mobile (by SMS or voice), or null. What the user's phone shows. */
    public synchronized String lastSmsCode(String mobile) {
        JsonObject last = null;
        for (JsonObject r : table("sms")) {
            if (mobile.equals(J.s(r, "mobile"))) last = r;
        }
        return last == null ? null : J.s(last, "code");
    }

    // ---- image captchas ----

    /** The text of the last image captcha handed out (for tests that read the picture). */
    public synchronized String lastCaptchaText() {
        List<JsonObject> rows = table("captchas");
        return rows.isEmpty() ? null : J.s(rows.get(rows.size() - 1), "text");
    }

    // ---- helpers ----

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    /** Copy of the whole state as JSON (seed form). */
    public synchronized JsonObject snapshot() {
        JsonObject o = new JsonObject();
        o.add("config", config.deepCopy());
        for (Map.Entry<String, List<JsonObject>> e : tables.entrySet()) {
            JsonArray a = new JsonArray();
            for (JsonObject r : e.getValue()) a.add(r.deepCopy());
            o.add(e.getKey(), a);
        }
        return o;
    }
}
