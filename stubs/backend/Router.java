/*
 * Routes are kept in a list in the order added. match walks each route with the same method and
 * segment count, binds each "{name}" segment to the request's segment, and keeps the match with
 * the most literal segments, so "/a/b" beats "/a/{x}" for the path "/a/b". On a tie, the earlier
 * route stays, because only a strictly higher count replaces it.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see {@link Backend}): the route table. Paths are matched without a
 * trailing slash, so "/user/invitation/{code}/" and "/user/invitation/{code}" are the same route;
 * "{name}" segments are path variables (read with {@link Req#path(String)}).
 */
public class Router {

    /** Computes the answer to one request from the state. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }
    }

    static class Match {
        final Handler handler;
        final Map<String, String> vars;

        Match(Handler handler, Map<String, String> vars) {
            this.handler = handler;
            this.vars = vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    public Router put(String path, Handler handler) {
        return add("PUT", path, handler);
    }

    public Router delete(String path, Handler handler) {
        return add("DELETE", path, handler);
    }

    public Router add(String method, String path, Handler handler) {
        String[] parts = split(path);
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.parts).equals(String.join("/", parts))) {
                throw new IllegalStateException("route registered twice: " + method + " " + path);
            }
        }
        routes.add(new Route(method, path, handler));
        return this;
    }

    Match match(String method, String path) {
        String[] parts = split(path);
        Match best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), parts[i]);
                } else if (p.equals(parts[i])) {
                    literals++;
                } else {
                    ok = false;
                }
            }
            if (ok && literals > bestLiterals) {
                best = new Match(r.handler, vars);
                bestLiterals = literals;
            }
        }
        return best;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }
}
