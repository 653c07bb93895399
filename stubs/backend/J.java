package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see {@link Backend}): small JSON helpers for the handlers (read a
 * field with a default, build objects, page a list).
 */
public final class J {

    private J() {
    }

    /** An object from name/value pairs: obj("id", 1, "name", "x"). Values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        return Reply.GSON.toJsonTree(v);
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    /** The object's fields laid over a copy of defaults. */
    public static JsonObject over(JsonObject defaults, JsonObject o) {
        JsonObject out = defaults.deepCopy();
        if (o != null) {
            for (String k : o.keySet()) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    /** Copy of the object without the named fields (e.g. passwords). */
    public static JsonObject without(JsonObject o, String... names) {
        JsonObject out = o.deepCopy();
        for (String n : names) out.remove(n);
        return out;
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String s(JsonObject o, String k) {
        return s(o, k, null);
    }

    public static String s(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k, int def) {
        try {
            return has(o, k) ? (int) o.get(k).getAsDouble() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static long l(JsonObject o, String k, long def) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static boolean b(JsonObject o, String k, boolean def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt() != 0;
        return e.getAsBoolean();
    }

    public static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** A JSON array field as a live array (created empty when absent). */
    public static JsonArray a(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The numbers of an array field. */
    public static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsLong());
        }
        return out;
    }

    public static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsLong() == v) return true;
        }
        return false;
    }

    public static void remove(JsonArray a, long v) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsLong() == v) a.remove(i);
        }
    }

    /** Sorts rows by a numeric field, newest/highest first. */
    public static List<JsonObject> desc(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject r) -> l(r, field, 0)).reversed());
        return out;
    }

    public static List<JsonObject> asc(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject r) -> l(r, field, 0)));
        return out;
    }

    /** Rows of page (1-based) of the list. */
    public static <T> List<T> slice(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /**
     * One page in the app's pager form (Pager/MultiplePager/ArticlePageBean):
     * {"list":[..],"page":1,"pageSize":10,"pageCount":10,"pages":3,"total":25,"totalRow":25}
     * (in Pager, "pageCount" is the page size).
     */
    public static JsonObject page(List<JsonObject> pageRows, int page, int pageSize, int total) {
        int pages = pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
        return obj("list", arr(pageRows), "page", page, "pageSize", pageSize, "pageCount", pageSize,
                "pages", pages, "total", total, "totalRow", total);
    }
}
