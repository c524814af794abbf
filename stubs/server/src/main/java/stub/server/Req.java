/*
 * Stand-in for the shop's backend (stubs/server): not the real service. One HTTP request as the
 * handlers see it (path below the service prefix, query, headers, body), plus the headers they add
 * to the reply.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> replyHeaders = new LinkedHashMap<>();
    final String body;
    private JsonElement json;
    Store.Session session;

    Req(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.put(k, v);
            }
        }
        this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    int qInt(String name, int def) {
        try {
            return Integer.parseInt(q(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    JsonElement json() {
        if (json == null) {
            try {
                json = Json.parse(body);
            } catch (RuntimeException e) {
                json = new com.google.gson.JsonObject();
            }
        }
        return json;
    }

    String baseUrl() {
        String host = header("Host");
        if (host.isEmpty()) host = "localhost:" + exchange.getLocalAddress().getPort();
        return "http://" + host + "/";
    }
}
