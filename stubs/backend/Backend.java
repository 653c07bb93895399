package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend server (the hosts behind ApiConfig's addresses). An HTTP server on
 * 127.0.0.1 (the JDK's HttpServer; MockWebServer needs JUnit, which the main class path lacks) whose answers are computed from the state in
 * {@link Db}, seeded from backend/seed.json. The endpoints are registered by the area route tables
 * listed in {@link Areas}.
 *
 * <pre>
 *   Backend backend = Backend.start();          // seed.json, a free port
 *   ApiConfig.setServerUrl(backend.url());        // "http://127.0.0.1:PORT/"
 *   ... backend.db() reads/changes the state (users, SMS outbox, captchas ...)
 *   backend.shutdown();
 * </pre>
 */
public class Backend {

    public static final String SESSION_COOKIE = "JSESSIONID";

    private HttpServer server;
    private ExecutorService executor;
    private final Db db;
    private final Router router = new Router();
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicInteger count = new AtomicInteger();
    private volatile boolean log = Boolean.getBoolean("backend.log");

    public Backend(Db db) {
        this.db = db;
        Areas.registerAll(router);
    }

    /** Starts a server with the default seed on a free port of 127.0.0.1. */
    public static Backend start() {
        return start(Db.fromDefaultSeed(), 0);
    }

    /** Starts a server with the given state on 127.0.0.1:port (0 = a free port). */
    public static Backend start(Db db, int port) {
        Backend backend = new Backend(db);
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        backend.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::exchange);
        backend.server.start();
        return backend;
    }

    /** Base address with a trailing slash, as ApiConfig.setServerUrl takes it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Db db() {
        return db;
    }

    public Router router() {
        return router;
    }

    /** True while a request is being answered. */
    public boolean isBusy() {
        return busy.get() > 0;
    }

    /** Number of requests answered so far. */
    public int requestCount() {
        return count.get();
    }

    /** Prints each request and its answer code to stdout. */
    public Backend log(boolean on) {
        log = on;
        return this;
    }

    public void shutdown() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        count.incrementAndGet();
        try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
            Req req = new Req(exchange.getRequestMethod(), exchange.getRequestURI(), exchange.getRequestHeaders(),
                    in.readAllBytes(), db);
            Reply reply = answer(req);
            byte[] body = reply.write(exchange.getResponseHeaders());
            exchange.sendResponseHeaders(reply.httpStatus(), body.length == 0 ? -1 : body.length);
            out.write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            exchange.close();
            busy.decrementAndGet();
        }
    }

    private Reply answer(Req req) {
        String newSession = null;
        if (req.cookie(SESSION_COOKIE) == null) {
            newSession = UUID.randomUUID().toString().replace("-", "");
            req.setSession(newSession);
        }
        Reply reply;
        Router.Match match = router.match(req.method(), req.path());
        if (match == null) {
            reply = Reply.notFound(req.method() + " " + req.path());
            System.err.println("[backend] no route: " + req.method() + " " + req.path());
        } else {
            req.setPathVars(match.vars);
            try {
                // the IM service's lock first, as its own methods take it before the db's
                synchronized (ImServer.get()) {
                    synchronized (db) {
                        reply = match.handler.handle(req);
                    }
                }
            } catch (Reply.Abort abort) {
                reply = abort.reply;
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail(500, "服务器错误: " + e);
            }
        }
        if (newSession != null) {
            reply.cookie(SESSION_COOKIE, newSession);
        }
        if (log) {
            System.out.println("[backend] " + req.method() + " " + req.path() + " -> " + reply.describe());
        }
        return reply;
    }
}
