/*
 * Stand-in for the shop's backend (stubs/server): not the real service. The shop API under /api/
 * (the app's ApiUtils.TJC_BASE_URL): session handling shared by every call, and the route table.
 *
 * Sessions: the authToken header names a session. A request without one gets a new guest session
 * with its own cart; a token that is unknown, logged out or idle too long gets error M1013 (the
 * app then logs in again or fetches a new guest token). A cartId header naming no cart gets M1005,
 * one naming a cart that was already ordered gets M3007. Any call of a customer (its userId header
 * names an account) made with a guest's token gets the top-level code M1003 "Redirect To Login Page"
 * (the app then logs in again and retries it). Every reply carries the session's authToken and cartId headers.
 */
package stub.server;

import com.google.gson.JsonObject;
import java.util.Set;

final class Api {
    final Store store;
    final PubNubChannel channel;
    final AccountApi account;
    final CatalogueApi catalogue;
    final CartApi cart;
    final AuctionApi auction;

    /** Calls that may start a new session when the token they carry is stale. */
    private static final Set<String> OPEN = Set.of(
        "account/login", "account/sociallogin", "account/register", "account/validateemail",
        "account/forgotpassword", "account/setpassword", "account/refreshtoken");

    Api(Store store, PubNubChannel channel) {
        this.store = store;
        this.channel = channel;
        this.account = new AccountApi(this);
        this.catalogue = new CatalogueApi(this);
        this.cart = new CartApi(this);
        this.auction = new AuctionApi(store, channel);
        this.auction.api = this;
    }

    Router router() {
        Router r = new Router() {
            @Override
            Handler find(Req req) {
                Handler h = super.find(req);
                return h == null ? null : wrap(h);
            }
        };
        account.register(r);
        catalogue.register(r);
        cart.register(r);
        auction.register(r);
        r.on("POST", "addlogs", req -> {
            store.logs.add(Json.o("received", System.currentTimeMillis(), "body", req.json()));
            if (store.logs.size() > 1000) store.logs.remove(0);
            return Json.o("status", true);
        });
        return r;
    }

    /** Resolves the session before the handler runs and adds the session headers after. */
    private Router.Handler wrap(Router.Handler h) {
        return req -> {
            String token = req.header("authToken");
            String path = String.join("/", Router.split(req.path)).toLowerCase();
            if (path.equals("addlogs")) return h.handle(req);
            Store.Session s = token.isEmpty() ? null : store.sessions.get(token);
            if (s != null && store.expired(s)) {
                store.sessions.remove(token);
                s = null;
            }
            if (s == null && !token.isEmpty() && !OPEN.contains(path)) {
                return Json.o("error", Json.error(ApiCodes.SESSION_EXPIRED, "Your session has expired. Please sign in again."));
            }
            if (s == null) s = store.newSession(null, null);
            s.lastUsed = System.currentTimeMillis();
            req.session = s;
            // A customer's request (its userId header names an account) made with a guest's token, whichever call it
            // is: answered in the form on which the app signs the customer in again and retries.
            boolean customerAsGuest = s.email == null && store.userById(req.header("userId")) != null;
            Object result = customerAsGuest && !OPEN.contains(path) ? loginRequired() : h.handle(req);
            if (result instanceof JsonObject && customerAsGuest
                && ApiCodes.LOGIN_REQUIRED.equals(Json.str(Json.obj((JsonObject) result, "error"), "code"))) {
                ((JsonObject) result).addProperty("code", ApiCodes.LOGIN_REQUIRED);
                ((JsonObject) result).addProperty("message", "Redirect To Login Page");
            }
            Store.Session now = req.session;
            if (now != null && store.sessions.containsKey(now.token)) {
                req.replyHeaders.put("authToken", now.token);
                if (now.cartId == null) now.cartId = cartOf(now).id;
                req.replyHeaders.put("cartId", now.cartId);
            }
            return result;
        };
    }

    /********************** Session helpers used by the handlers */
    Store.User user(Req r) {
        return r.session == null ? null : store.user(r.session.email);
    }

    static JsonObject loginRequired() {
        return Json.o("error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to continue."));
    }

    /** The session's own cart, created on first use (a signed-in customer keeps one cart). */
    Store.Cart cartOf(Store.Session s) {
        Store.User u = store.user(s.email);
        if (u != null) {
            Store.Cart c = store.cart(u.cartId);
            if (c == null) {
                c = store.newCart(u.email);
                u.cartId = c.id;
            }
            s.cartId = c.id;
            return c;
        }
        Store.Cart c = store.cart(s.cartId);
        if (c == null) {
            c = store.newCart(null);
            s.cartId = c.id;
        }
        return c;
    }

    /**
     * The cart a request works on: the one its cartId header names when that cart is this
     * session's (or an unowned guest cart), else the session's own. Null with the error set in
     * {@code err[0]} when the header names a cart that does not exist or was already ordered.
     */
    Store.Cart cart(Req r, Object[] err) {
        String id = r.header("cartId");
        Store.User u = user(r);
        if (!id.isEmpty() && !id.equalsIgnoreCase("null")) {
            Store.Cart c = store.cart(id);
            if (c == null) {
                if (store.closedCarts.contains(id)) {
                    err[0] = Json.o("error", Json.error("M3007", "This basket has already been ordered."));
                } else {
                    err[0] = Json.o("error", Json.error("M1005", "Basket not found."));
                }
                return null;
            }
            boolean mine = u != null ? u.email.equals(c.owner) : c.owner == null;
            if (mine) {
                r.session.cartId = c.id;
                if (u != null) u.cartId = c.id;
                return c;
            }
        }
        return cartOf(r.session);
    }
}
