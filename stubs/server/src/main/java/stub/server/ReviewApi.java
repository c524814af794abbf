/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Product reviews in the
 * forms of the review services the app calls: Yotpo-style listing (sort, star filter, paging),
 * votes, review creation and photo attachment under /yotpo/; TurnTo-style creation under
 * /turnto/; the shop's rating-of-an-order-line call under /website/; and review photo upload on
 * the shop API (/api/review/images), the photos then served under /media/.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReviewApi {
    private final Store store;
    private final Map<Long, Set<String>> voters = new LinkedHashMap<>();
    private final Map<String, Long> uploadTokens = new LinkedHashMap<>();

    ReviewApi(Store store) {
        this.store = store;
    }

    /** The photo upload, on the shop API's router. */
    void register(Router api) {
        api.on("POST", "review/images", this::upload);
    }

    Router yotpoRouter() {
        return new Router()
            .on("GET", "v1/widget/{key}/products/{sku}/reviews.json", this::list)
            .on("POST", "reviews/{id}/vote/{direction}/true", this::vote)
            .on("POST", "v1/widget/reviews", this::createYotpo)
            .on("POST", "v1/widget/reviews/images", this::attachImages);
    }

    Router turntoRouter() {
        return new Router().on("POST", "reviews", this::createTurnTo);
    }

    Router websiteRouter() {
        return new Router().on("GET", "yotpo/rating", this::rateOrderLine);
    }

    private static JsonObject status(int code, String message) {
        return Json.o("code", code, "message", message);
    }

    private JsonObject reviewJson(Store.Review rv, String voter) {
        JsonArray images = new JsonArray();
        for (String url : rv.images) images.add(Json.o("user_id", Math.abs(rv.email.hashCode() % 100000), "thumb_url", url, "original_url", url));
        Set<String> who = voters.getOrDefault(rv.id, Set.of());
        return Json.o("id", rv.id, "score", rv.score, "votes_up", rv.votesUp, "votes_down", rv.votesDown, "message", rv.content,
            "content", rv.content, "title", rv.title, "created_at", Views.date(rv.createdAt, "yyyy-MM-dd'T'HH:mm:ss.000'Z'"),
            "deleted", false, "verified_buyer", !rv.orderId.isEmpty(),
            "user", Json.o("user_id", Math.abs(rv.email.hashCode() % 100000), "display_name", rv.user), "images_data", images,
            "isVoteUpByMe", who.contains(voter + ":up"), "isVoteDownByMe", who.contains(voter + ":down"));
    }

    /** The products a review call names: by id or sku, or every one of the master id (variant group) the product page sends. */
    private List<Store.Product> named(String sku) {
        List<Store.Product> out = new ArrayList<>();
        Store.Product p = store.product(sku);
        if (p != null) out.add(p);
        else for (Store.Product g : store.products.values()) if (!g.variantGroup.isEmpty() && g.variantGroup.equalsIgnoreCase(sku)) out.add(g);
        return out;
    }

    private Object list(Req r) {
        String sku = r.param("sku");
        List<Store.Review> all = new ArrayList<>();
        List<Store.Product> named = named(sku);
        if (named.isEmpty()) all.addAll(store.reviewsFor(sku));
        for (Store.Product p : named) all.addAll(store.reviewsFor(p.id));
        int[] dist = new int[6];
        double sum = 0;
        for (Store.Review rv : all) {
            dist[rv.score]++;
            sum += rv.score;
        }
        int star = r.qInt("star", 0);
        List<Store.Review> shown = new ArrayList<>();
        for (Store.Review rv : all) if (star == 0 || rv.score == star) shown.add(rv);
        String sort = r.q("sort");
        Comparator<Store.Review> cmp = sort.equals("rating") ? Comparator.comparingInt(x -> x.score)
            : sort.equals("votes_up") ? Comparator.comparingInt(x -> x.votesUp)
            : sort.equals("images") ? Comparator.comparingInt(x -> x.images.size()) : Comparator.comparingLong(x -> x.createdAt);
        shown.sort(r.q("direction").equals("asc") ? cmp : cmp.reversed());
        int per = Math.max(1, r.qInt("per_page", 50));
        int page = Math.max(1, r.qInt("page", 1));
        JsonArray reviews = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(shown.size(), page * per); i++) reviews.add(reviewJson(shown.get(i), r.header("authToken")));
        JsonObject distribution = new JsonObject();
        for (int s = 1; s <= 5; s++) distribution.addProperty(String.valueOf(s), dist[s]);
        double avg = all.isEmpty() ? 0 : Json.round2(sum / all.size());
        return Json.o("status", status(200, "OK"), "response", Json.o(
            "bottomline", Json.o("total_review", all.size(), "average_score", avg, "total_organic_reviews", all.size(),
                "organic_average_score", avg, "star_distribution", distribution),
            "pagination", Json.o("page", page, "per_page", per, "total", shown.size()), "reviews", reviews));
    }

    private Object vote(Req r) {
        long id;
        try {
            id = Long.parseLong(r.param("id"));
        } catch (NumberFormatException e) {
            return Router.Reply.json(404, Json.o("status", status(404, "Review not found")));
        }
        Store.Review rv = null;
        for (Store.Review x : store.reviews) if (x.id == id) rv = x;
        if (rv == null) return Router.Reply.json(404, Json.o("status", status(404, "Review not found")));
        String dir = r.param("direction").equalsIgnoreCase("down") ? "down" : "up";
        String voter = r.header("authToken");
        Set<String> who = voters.computeIfAbsent(id, k -> new HashSet<>());
        if (!who.add(voter + ":" + dir)) return Json.o("status", status(200, "Already voted"));
        if (dir.equals("up")) rv.votesUp++;
        else rv.votesDown++;
        if (who.remove(voter + ":" + (dir.equals("up") ? "down" : "up"))) {
            if (dir.equals("up")) rv.votesDown--;
            else rv.votesUp--;
        }
        return Json.o("status", status(200, "OK"));
    }

    private Store.Review create(String sku, int score, String title, String content, String name, String email) {
        Store.Review rv = new Store.Review();
        rv.id = 5000 + store.reviews.size() + 1 + System.nanoTime() % 1000;
        rv.sku = sku;
        rv.score = Math.max(1, Math.min(5, score));
        rv.title = title;
        rv.content = content;
        rv.user = name;
        rv.email = email;
        rv.createdAt = System.currentTimeMillis();
        store.reviews.add(rv);
        return rv;
    }

    private static String problem(Store.Product p, int score, String content) {
        if (p == null) return "Unknown product";
        if (score < 1 || score > 5) return "Please choose a rating from 1 to 5 stars";
        if (content == null || content.isBlank()) return "Please write a few words about the product";
        return null;
    }

    private Object createYotpo(Req r) {
        JsonElement b = r.json();
        List<Store.Product> named = named(Json.str(b, "sku"));
        Store.Product p = named.isEmpty() ? null : named.get(0);
        int score = Json.integer(b, "review_score", 0);
        String bad = problem(p, score, Json.str(b, "review_content"));
        if (bad != null) return Router.Reply.json(422, Json.o("code", 422, "message", bad, "response_type", "error"));
        Store.Review rv = create(p.id, score, Json.str(b, "review_title"), Json.str(b, "review_content"), Json.str(b, "display_name"),
            Json.str(b, "email"));
        String token = store.token();
        uploadTokens.put(token, rv.id);
        return Json.o("code", 200, "message", "ok", "response_type", "review", "image_upload_token", token,
            "creation_request_id", "CR" + rv.id);
    }

    private Object attachImages(Req r) {
        JsonElement b = r.json();
        Long id = uploadTokens.get(Json.str(b, "image_upload_token"));
        Store.Review rv = null;
        for (Store.Review x : store.reviews) if (id != null && x.id == id) rv = x;
        if (rv == null) return Router.Reply.json(404, Json.o("code", 404, "message", "Unknown upload token", "response_type", "error"));
        for (JsonElement url : Json.list(b, "image_urls")) rv.images.add(url.getAsString());
        return Json.o("code", 200, "message", "ok", "response_type", "images", "image_upload_token", Json.str(b, "image_upload_token"),
            "creation_request_id", "CR" + rv.id);
    }

    private Object createTurnTo(Req r) {
        JsonElement b = r.json();
        JsonArray items = Json.list(b, "catalogItems");
        Store.Product p = items.size() == 0 ? null : store.product(Json.str(items.get(0), "sku"));
        int score = Json.integer(b, "rating", 0);
        String bad = problem(p, score, Json.str(b, "text"));
        if (bad != null) return Router.Reply.json(422, Json.o("errors", Json.a(bad)));
        JsonObject user = Json.obj(b, "user");
        Store.Review rv = create(p.id, score, Json.str(b, "title"), Json.str(b, "text"),
            (Json.str(user, "firstName") + " " + Json.str(user, "lastName")).trim(), Json.str(user, "email"));
        for (JsonElement photo : Json.list(Json.obj(b, "media"), "photo")) {
            String url = saveImage(r, Json.str(photo, "b64data"));
            if (url != null) rv.images.add(url);
        }
        return Json.o("id", rv.id, "text", rv.content, "textLength", rv.content.length(), "title", rv.title);
    }

    private String saveImage(Req r, String b64) {
        try {
            String data = b64.contains(",") ? b64.substring(b64.indexOf(',') + 1) : b64;
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            if (bytes.length == 0) return null;
            String name = "review/" + store.nextId("IMG") + ".jpg";
            store.uploads.put(name, bytes);
            return r.baseUrl() + "media/" + name;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Object upload(Req r) {
        JsonArray urls = new JsonArray();
        for (JsonElement img : Json.list(r.json(), "images")) {
            String url = saveImage(r, img.getAsString());
            if (url != null) urls.add(url);
        }
        return Json.o("reviewImage", urls);
    }

    /** Records the star rating a customer gave an item of one of their orders. */
    private Object rateOrderLine(Req r) {
        String orderId = r.q("orderID");
        String pid = r.q("pid");
        int stars;
        try {
            stars = (int) Math.round(Double.parseDouble(r.q("yotpoStarRating")));
        } catch (NumberFormatException e) {
            return Json.o("result", "error");
        }
        for (Store.User u : store.users.values()) {
            for (Store.Order o : u.orders) {
                if (!o.id.equals(orderId)) continue;
                for (Store.OrderLine l : o.lines) {
                    if (l.productId.equals(pid) || l.sku.equals(pid)) {
                        l.rating = Math.max(1, Math.min(5, stars));
                        return Json.o("result", "success");
                    }
                }
            }
        }
        return Json.o("result", "error");
    }
}
