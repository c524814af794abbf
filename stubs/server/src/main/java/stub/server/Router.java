/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Matches "METHOD path"
 * against route patterns whose {name} segments capture path parameters.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;

class Router {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than a 200 JSON document. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8",
                Json.GSON.toJson(Json.el(json)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Router on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** The handler for the request, with its path parameters filled in, or null. */
    Handler find(Req r) {
        String[] got = split(r.path);
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.parts.length != got.length) continue;
            boolean ok = true;
            for (int i = 0; i < got.length && ok; i++) {
                String want = route.parts[i];
                if (!(want.startsWith("{") && want.endsWith("}")) && !want.equalsIgnoreCase(Req.decode(got[i]))) ok = false;
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < got.length; i++) {
                String want = route.parts[i];
                if (want.startsWith("{")) r.params.put(want.substring(1, want.length() - 1), Req.decode(got[i]));
            }
            return route.handler;
        }
        if (pathMatched) r.params.put("__methodNotAllowed", "true");
        return null;
    }
}
