/*
 * Stand-in for the shop's website (stubs/server): not the real site. The pages the app opens in
 * web views under /shop/: the information pages (text from data.json), product review pages, a
 * PayPal stand-in that pays for the bag named by the dwsid cookie and places the order, the
 * password-reset page the reset e-mail links to, and /shop/outbox, which lists the e-mails and
 * texts the shop would have sent (reset links, verification codes). The PayPal pages go the way
 * the app's web checkout expects: the checkout address redirects to PayPal's checkoutnow page
 * (with its cancel link), and paying redirects to orderconfirmation#oid=<order>.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebPages {
    private final Store store;
    private final Api api;

    WebPages(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Router.Reply page(String title, String body) {
        return Router.Reply.html("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;margin:16px;color:#222\"><h1>" + esc(title) + "</h1>"
            + body + "</body></html>");
    }

    Object page(Req r) throws Exception {
        String[] p = Router.split(r.path);
        String first = p.length == 0 ? "" : p[0];
        switch (first) {
            case "reviews":
                return reviews(r, p.length > 1 ? String.join("/", java.util.Arrays.copyOfRange(p, 2 <= p.length - 1 ? 2 : 1, p.length)) : "");
            case "paypal":
                return payPal(r, p.length > 1 ? p[1] : "checkout");
            case "orderconfirmation":
                return page("Thank you", "<p>Your order is confirmed.</p>");
            case "paypal-return":
                return page("PayPal", "<p>The payment was cancelled. Your bag is as you left it.</p>");
            case "reset-password":
                return resetPassword(r);
            case "outbox": {
                StringBuilder b = new StringBuilder("<ul>");
                for (int i = store.outbox.size() - 1; i >= 0; i--) {
                    JsonObject m = store.outbox.get(i);
                    b.append("<li><b>").append(esc(Json.str(m, "subject"))).append("</b> to ").append(esc(Json.str(m, "to")))
                        .append(": <span class=\"text\">").append(esc(Json.str(m, "text"))).append("</span></li>");
                }
                return r.q("format").equals("json") ? Json.arr(store.outbox) : page("Outbox", b.append("</ul>").toString());
            }
            default: {
                JsonObject pages = store.seed.content.getAsJsonObject("pages");
                JsonElement pg = pages == null ? null : pages.get(first.isEmpty() ? "home" : first);
                if (pg == null) return new Router.Reply(404, "text/html; charset=utf-8", "<h1>Page not found</h1>".getBytes());
                return page(Json.str(pg, "title"), Json.str(pg, "body"));
            }
        }
    }

    private Object reviews(Req r, String sku) {
        Store.Product prod = store.product(sku);
        if (prod == null) return page("Reviews", "<p>No product " + esc(sku) + ".</p>");
        StringBuilder b = new StringBuilder();
        java.util.List<Store.Review> list = store.reviewsFor(prod.id);
        b.append("<p>").append(list.size()).append(" reviews, average ").append(Views.rating(store, prod)).append(" of 5</p>");
        for (int i = list.size() - 1; i >= 0; i--) {
            Store.Review rv = list.get(i);
            b.append("<div class=\"review\"><b>").append("★".repeat(rv.score)).append(" ").append(esc(rv.title)).append("</b><p>")
                .append(esc(rv.content)).append("</p><small>").append(esc(rv.user)).append(", ")
                .append(Views.date(rv.createdAt, "d MMM yyyy")).append("</small></div>");
        }
        return page("Reviews: " + prod.name, b.toString());
    }

    private Store.Cart cartFromCookie(Req r) {
        String dwsid = r.q("dwsid");
        // cookies may be separated by ";" or, as the app's web checkout joins them, by ","
        for (String c : r.header("Cookie").split("[;,]")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("dwsid") && dwsid.isEmpty()) dwsid = kv[1];
        }
        for (Store.Cart c : store.carts.values()) if (!dwsid.isEmpty() && dwsid.equals(c.dwsid)) return c;
        return null;
    }

    /** The PayPal stand-in: shows the bag total; confirming pays and places the order. */
    private Object payPal(Req r, String step) {
        Store.Cart c = cartFromCookie(r);
        if (c == null) return page("PayPal", "<p>Your session has expired. Please return to the app and try again.</p>");
        Store.User u = store.user(c.owner);
        Pricing p = Pricing.of(store, c);
        // Unlike real PayPal, where the buyer signs in or enters card details and approves the
        // payment, this page takes payment at once: any POST to the confirm step with a dwsid that
        // matches a bag pays and places the order through completeForWeb, with no account, card or
        // approval.
        if (step.equals("confirm") && r.method.equals("POST")) {
            Store.Session s = store.newSession(u == null ? null : u.email, c.id);
            r.session = s;
            // the method id the app sends for each (checkout's "PayPal" / "PayPalCredit")
            c.paymentMethod = r.q("kind").equals("credit") ? "PayPalCredit" : "PayPal";
            if (c.shipping == null || c.items.isEmpty()) return page("PayPal", "<p>Your bag isn't ready for payment.</p>");
            JsonObject result = api.cart.completeForWeb(r, c, p, u);
            store.sessions.remove(s.token);
            String orderId = Json.str(Json.obj(result, "OrderInfo"), "orderId");
            return redirect(r, "shop/orderconfirmation#oid=" + orderId);
        }
        if (step.equals("checkout") || step.equals("credit")) {
            return redirect(r, "shop/paypal/checkoutnow?dwsid=" + c.dwsid + "&kind=" + step);
        }
        String kind = r.q("kind").equals("credit") ? "PayPal Credit" : "PayPal";
        return page(kind, "<p>Pay " + Json.money(p.total) + " for " + p.count + " item(s).</p><form method=\"post\" action=\""
            + esc(r.baseUrl()) + "shop/paypal/confirm?dwsid=" + esc(c.dwsid) + "&amp;kind=" + esc(r.q("kind")) + "\"><button type=\"submit\">Pay with " + kind + "</button></form>"
            + "<div class=\"cancelUrl\"><a href=\"" + esc(r.baseUrl()) + "shop/paypal-return?dwsid=" + esc(c.dwsid) + "\">Cancel and return to the shop</a></div>");
    }

    private static Router.Reply redirect(Req r, String path) {
        r.replyHeaders.put("Location", r.baseUrl() + path);
        return new Router.Reply(303, "text/html; charset=utf-8", new byte[0]);
    }

    private Object resetPassword(Req r) {
        String token = r.q("token");
        Store.User u = null;
        for (Store.User x : store.users.values()) if (!token.isEmpty() && token.equals(x.resetToken)) u = x;
        if (u == null) return page("Reset password", "<p>This link has expired. Please ask for a new one in the app.</p>");
        if (r.method.equals("POST")) {
            String pw = "";
            for (String kv : r.body.split("&")) if (kv.startsWith("password=")) pw = Req.decode(kv.substring(9));
            if (pw.length() < 6) return page("Reset password", "<p>Your password must be at least 6 characters.</p>");
            u.password = pw;
            u.hasPassword = true;
            u.resetToken = null;
            return page("Reset password", "<p>Your password has been changed. You can sign in with it now.</p>");
        }
        return page("Reset password", "<form method=\"post\"><input type=\"password\" name=\"password\"><button>Save</button></form>");
    }
}
