/*
 * Stand-in for the shop's backend (stubs/server): not the real service. A small working
 * replacement of everything the app talks to, on one local port:
 *   /api/      the shop API (ApiServices paths, base ApiUtils.TJC_BASE_URL)
 *   /raocapi/  rising-auction server time and bid updates
 *   /paysafe/  a plain stand-in for the Paysafe card vault (no real payments)
 *   /data8/    Data8-style predictive address search over a small address list
 *   /yotpo/, /turnto/, /website/  the review services
 *   /shop/     the shop's web pages the app opens in web views
 *   /media/    placeholder images for the catalogue
 *   /v2/subscribe, /publish, /time, /v2/presence  the live-auction channel (PubNub HTTP protocol)
 * State is in memory, seeded from data.json. Start: StubServer.start(port) (tests) or main.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer implements AutoCloseable {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final PubNubChannel channel;
    private final Map<String, Router> services;
    private final Router pubnubRouter;
    private final WebPages pages;
    private final Api api;

    private StubServer(int port, Path dataFile) throws IOException {
        this.store = Store.load(dataFile);
        this.channel = new PubNubChannel();
        api = new Api(store, channel);
        ReviewApi reviews = new ReviewApi(store);
        Router apiRouter = api.router();
        reviews.register(apiRouter);
        this.services = Map.of(
            "api", apiRouter,
            "raocapi", api.auction.raocRouter(),
            "paysafe", new PaysafeApi(store).router(),
            "data8", new Data8Api(store).router(),
            "yotpo", reviews.yotpoRouter(),
            "turnto", reviews.turntoRouter(),
            "website", reviews.websiteRouter());
        this.pubnubRouter = channel.router();
        this.pages = new WebPages(store, api);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
        channel.startAuctionWatch(store);
    }

    /** Starts the server on the port (0 picks a free one), seeded from stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's dorleza.server setting, e.g. "http://localhost:8089/". */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    @Override
    public void close() {
        channel.stop();
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static Path defaultDataFile() {
        String prop = System.getProperty("dorleza.server.data");
        if (prop != null && !prop.isBlank()) return Path.of(prop);
        Path here = Path.of("stubs", "server", "data.json");
        if (here.toFile().exists()) return here;
        Path local = Path.of("data.json");
        return local.toFile().exists() ? local : here;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Path.of(args[1]) : defaultDataFile();
        StubServer server = start(port, data);
        System.out.println("stub server listening on " + server.baseUrl() + " (data " + data + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }

    /********************** Dispatch */
    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String full = ex.getRequestURI().getRawPath();
            String[] parts = Router.split(full);
            String first = parts.length == 0 ? "" : parts[0];
            Object result;
            if (first.equals("v2") || first.equals("publish") || first.equals("time")) {
                Req r = new Req(ex, full);
                Router.Handler h = pubnubRouter.find(r);
                result = h == null ? notFound(r) : h.handle(r);
                send(ex, r, result);
                return;
            }
            String rest = full.length() > first.length() + 1 ? full.substring(first.length() + 1) : "";
            Req r = new Req(ex, rest);
            if (first.equals("shop")) {
                synchronized (store) {
                    result = pages.page(r);
                }
            } else if (first.equals("media")) {
                synchronized (store) {
                    result = Media.file(store, rest);
                }
            } else {
                Router router = services.get(first);
                Router.Handler h = router == null ? null : router.find(r);
                if (h == null) {
                    result = notFound(r);
                } else {
                    synchronized (store) {
                        result = h.handle(r);
                    }
                }
            }
            send(ex, r, result);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] body = Json.GSON.toJson(Json.o("error", Json.error("M5000", "Server error: " + e))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static Object notFound(Req r) {
        boolean wrongMethod = r.params.containsKey("__methodNotAllowed");
        return Router.Reply.json(wrongMethod ? 405 : 404,
            Json.o("error", Json.error(wrongMethod ? "M4050" : "M4040",
                (wrongMethod ? "Method not allowed: " : "Not found: ") + r.method + " " + r.exchange.getRequestURI())));
    }

    private static void send(HttpExchange ex, Req r, Object result) throws IOException {
        Router.Reply reply = result instanceof Router.Reply ? (Router.Reply) result : Router.Reply.json(200, result);
        for (Map.Entry<String, String> h : r.replyHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (r.method.equals("HEAD")) {
            ex.sendResponseHeaders(reply.status, -1);
            return;
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }
}
