/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Rising auctions: the list
 * (search, filter, sort, paging), detail, bidding (a bid below the current price plus the
 * increment is refused; an accepted bid raises the price and the bid count and is announced on the
 * "RisingAuctions" live channel as {"action","pids"}), the bid-count badge, pay-now, active bids,
 * bid history, and on /raocapi/ the server time and the multi-product bid refresh.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class AuctionApi {
    static final String CHANNEL = "RisingAuctions";
    static final long PAY_WITHIN = 48L * 3_600_000L;
    private final Store store;
    private final PubNubChannel channel;
    Api api;

    AuctionApi(Store store, PubNubChannel channel) {
        this.store = store;
        this.channel = channel;
    }

    void register(Router r) {
        r.on("GET", "ra/productlist", this::list)
            .on("GET", "ra/productdetail", this::detail)
            .on("POST", "ra/bidnow", this::bid)
            .on("GET", "ra/navigation", this::navigation)
            .on("GET", "ra/paynow", this::payNow)
            .on("GET", "ra/activebids", this::activeBids)
            .on("GET", "ra/bidhistory", this::bidHistory);
    }

    Router raocRouter() {
        return new Router()
            .on("GET", "servertime", r -> Json.o("serverTime", System.currentTimeMillis()))
            .on("POST", "en/MultiProductsForRA-MultiProductRA", this::refresh);
    }

    private Store.User user(Req r) {
        return api == null ? null : api.user(r);
    }

    static String displayName(Store.Bid b) {
        if (b == null || b.name == null || b.name.isEmpty()) return "";
        String[] parts = b.name.trim().split("\\s+");
        return parts[0] + (parts.length > 1 ? " " + parts[parts.length - 1].charAt(0) + "." : "");
    }

    private JsonObject highest(Store.Auction a, Store.User u, long now) {
        Store.Bid h = a.highest();
        int mine = 0;
        if (u != null) for (Store.Bid b : a.bids) if (b.customerId.equals(u.id)) mine++;
        // local/localHighestBid are the app's own marks of an amount stepped to with +/-: none from here
        return Json.o("local", "", "localHighestBid", 0, "highestBid", a.currentPrice(),
            "highestBidMaxAmount", h == null ? a.startPrice : h.maxAmount, "highestBidderID", h == null ? "" : h.customerId,
            "highestBidderName", displayName(h), "highestBidderEmail", h == null || u == null || !h.customerId.equals(u.id) ? "" : h.email,
            "bidTimestamp", h == null ? 0 : h.time, "serverTimestamp", now, "history", Json.o("count", a.bids.size()),
            "auctionEndFlag", a.ended(now), "auctionExpiredFlag", a.ended(now) && h == null, "totBidCount", a.bids.size(),
            "customerHistory", String.valueOf(mine), "currentBid", Json.money(a.currentPrice()));
    }

    private boolean inBag(Req r, Store.Auction a) {
        Store.User u = user(r);
        Store.Cart c = u == null ? null : store.cart(u.cartId);
        if (c != null) for (Store.Item it : c.items) if (a.id.equals(it.auctionId)) return true;
        return false;
    }

    private JsonObject listItem(Req r, Store.Auction a, Store.Product p, long now) {
        Store.User u = user(r);
        boolean bidded = false;
        if (u != null) for (Store.Bid b : a.bids) if (b.customerId.equals(u.id)) bidded = true;
        double rating = Views.rating(store, p);
        return Json.o("productId", a.id, "auctionId", a.id, "name", p.name,
            "imageUrl", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)), "currency", "GBP",
            "raAllowBuyNow", false, "raStartPrice", a.startPrice, "raStartTime", a.startTime, "raEndTime", a.endTime,
            "raDuration", a.endTime - a.startTime, "raBidIncrement", a.increment, "size", p.sizes.isEmpty() ? "" : p.sizes.get(0).label,
            "videoId", p.video, "videoPreviewImage", "", "raHighestBidPriceAuto", (double) a.currentPrice(), "mainProduct", p.id,
            "raHighestBidPriceManual", (double) a.currentPrice(), "customerBiddedAlready", bidded, "highestBid", highest(a, u, now),
            "avgRating", rating, "reevooRating", rating, "ratingCount", store.reviewsFor(p.id).size(), "turntoAverageRating", rating,
            "turntoReviewCount", String.valueOf(store.reviewsFor(p.id).size()), "isAlreadyInBag", inBag(r, a),
            "isuserpressedincreasebidbutnotbidded", false, "bidincreasevaluebeforebid", "");
    }

    private Object list(Req r) {
        long now = System.currentTimeMillis();
        List<Store.Auction> live = new ArrayList<>();
        String q = r.q("q");
        String cgid = r.q("cgid");
        for (Store.Auction a : store.auctions.values()) {
            Store.Product p = store.products.get(a.productId);
            if (p == null || a.ended(now)) continue;
            if (!q.isEmpty() && !CatalogueApi.matches(p, q)) continue;
            if (!cgid.isEmpty() && !cgid.equalsIgnoreCase("all") && !store.inCategory(cgid).contains(p) && !p.category.equalsIgnoreCase(cgid)) continue;
            if (!CatalogueApi.filter(store, List.of(p), r.q("filter")).contains(p)) continue;
            live.add(a);
        }
        String sort = r.q("sortBy").toLowerCase(Locale.UK).replace('_', '-');
        if (sort.contains("high-to-low")) live.sort(Comparator.comparingLong(Store.Auction::currentPrice).reversed());
        else if (sort.contains("low")) live.sort(Comparator.comparingLong(Store.Auction::currentPrice));
        else if (sort.contains("high")) live.sort(Comparator.comparingLong(Store.Auction::currentPrice).reversed());
        else if (sort.contains("bid")) live.sort(Comparator.comparingInt((Store.Auction a) -> a.bids.size()).reversed());
        else live.sort(Comparator.comparingLong(a -> a.endTime));
        int per = Math.max(1, r.qInt("perPageProduct", 20));
        int page = Math.max(0, r.qInt("page", 0));
        JsonArray items = new JsonArray();
        for (int i = page * per; i < Math.min(live.size(), (page + 1) * per); i++) {
            Store.Auction a = live.get(i);
            items.add(listItem(r, a, store.products.get(a.productId), now));
        }
        JsonArray sorts = new JsonArray();
        String[][] opts = {{"Ending Soonest", "ending-soon"}, {"Price (Low to High)", "price-low-to-high"},
            {"Price (High to Low)", "price-high-to-low"}, {"Most Bids", "most-bids"}};
        for (String[] o : opts) {
            boolean on = o[1].equalsIgnoreCase(r.q("sortBy")) || r.q("sortBy").isEmpty() && o[1].equals("ending-soon");
            sorts.add(Json.o("label", o[0], "value", o[1], "isSelected", on, "filterAfterApply", on));
        }
        JsonArray filters = new JsonArray();
        JsonArray cats = new JsonArray();
        for (Store.Category c : store.seed.categories) {
            boolean on = r.q("filter").contains(":category=" + c.id);
            // "Rings (2)": the app splits the count off at the last "(".
            int n = 0;
            for (Store.Auction a : store.auctions.values()) {
                Store.Product p = store.products.get(a.productId);
                if (p != null && !a.ended(now) && (store.inCategory(c.id).contains(p) || p.category.equalsIgnoreCase(c.id))) n++;
            }
            if (n > 0) cats.add(Json.o("label", c.name + " (" + n + ")", "value", ":category=" + c.id, "isSelected", on, "filterAfterApply", on));
        }
        filters.add(Json.o("category", "Category", "params", cats));
        JsonObject out = Json.o("RAProductListNew", Json.o("count", String.valueOf(items.size()), "products", items,
            "start", String.valueOf(page * per), "total", String.valueOf(live.size()), "imageRatio", "1:1", "filter", filters, "sortBy", sorts));
        out.add("error", live.isEmpty() ? Json.error(ApiCodes.NOT_FOUND, "There are no live auctions right now.") : null);
        return out;
    }

    private JsonObject bidInfo(Store.Auction a, Store.User u, long now) {
        Store.Bid h = a.highest();
        boolean bidded = false;
        JsonArray history = new JsonArray();
        for (int i = a.bids.size() - 1; i >= 0; i--) {
            Store.Bid b = a.bids.get(i);
            if (u != null && b.customerId.equals(u.id)) bidded = true;
            history.add(Json.o("name", displayName(b), "amount", Json.money(b.amount), "time", b.time));
        }
        return Json.o("success", true, "pid", a.id, "highestBid", a.currentPrice(), "customerBiddedAlready", bidded,
            "highestBidderID", h == null ? "" : h.customerId, "highestBidderName", displayName(h), "bidTimestamp", h == null ? 0 : h.time,
            "serverTimestamp", now, "numberOfBids", a.bids.size(), "biddingHistory", history, "isAuctionEnded", a.ended(now),
            "isAuctionExpired", a.ended(now) && h == null);
    }

    private Object detail(Req r) {
        Store.Auction a = store.auctions.get(r.q("id"));
        if (a == null) {
            for (Store.Auction x : store.auctions.values()) if (x.productId.equals(r.q("id"))) a = x;
        }
        Store.Product p = a == null ? null : store.products.get(a.productId);
        if (p == null) return Json.o("RAProductDetail", null, "error", Json.error(ApiCodes.NOT_FOUND, "This auction is no longer available."));
        long now = System.currentTimeMillis();
        double rating = Views.rating(store, p);
        JsonObject feature = Views.features(p).get(0).getAsJsonObject();
        JsonObject info = Json.o("id", a.id, "auctionCode", a.id, "name", p.name,
            "thumbnail", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)), "images", Views.images(r.baseUrl(), p.images),
            "images_ar", Views.images(r.baseUrl(), p.imagesAr), "articleType", p.articleType, "rating", String.valueOf(rating),
            "revooRating", rating, "size", p.sizes.isEmpty() ? "" : p.sizes.get(0).label, "ringResizeText", "",
            "isAvailable", !a.ended(now), "qty", 1, "price", a.currentPrice(), "currency", "GBP",
            "productOffer", p.originalPrice > 0 ? "RRP " + Json.money(p.originalPrice) : "", "isWarrantyEligible", p.warrantyEligible,
            "raStartPrice", a.startPrice, "raAllowBuyNow", false, "raStartTime", a.startTime, "raEndTime", a.endTime,
            "raDuration", a.endTime - a.startTime, "raBidIncrement", a.increment, "mainProdutCode", null,
            "turntoAverageRating", rating, "turntoReviewCount", String.valueOf(store.reviewsFor(p.id).size()), "videoId", p.video,
            "videoPreviewImage", "", "raHighestBidPriceAuto", (double) a.currentPrice(), "raHighestBidPriceManual", (double) a.currentPrice(),
            "mainProductCode", p.id, "description", p.description, "shortDescription", p.shortDescription, "brandLogo", null,
            "features", Json.a(feature), "bidInfo", bidInfo(a, user(r), now));
        return Json.o("RAProductDetail", Json.o("productInfo", info), "error", null);
    }

    private Object bid(Req r) {
        Store.User u = user(r);
        JsonElement b = r.json();
        Store.Auction a = store.auctions.get(Json.str(b, "auctionid"));
        if (a == null) a = store.auctions.get(Json.str(b, "productid"));
        long now = System.currentTimeMillis();
        JsonObject fail = Json.o("BidInfo", null);
        if (u == null) {
            fail.add("error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to bid."));
            return fail;
        }
        if (a == null) {
            fail.add("error", Json.error(ApiCodes.NOT_FOUND, "This auction is no longer available."));
            return fail;
        }
        if (a.ended(now)) {
            fail.add("error", Json.error(ApiCodes.AUCTION_ENDED, "Sorry, this auction has ended."));
            return fail;
        }
        long amount = Json.integer(b, "bid", 0);
        long minimum = a.bids.isEmpty() ? a.startPrice : a.currentPrice() + a.increment;
        if (amount < minimum) {
            fail.add("error", Json.error(ApiCodes.BID_TOO_LOW, "Your bid must be at least " + Json.money(minimum) + "."));
            return fail;
        }
        Store.Bid bid = new Store.Bid();
        bid.customerId = u.id;
        bid.name = (u.firstName + " " + u.lastName).trim();
        bid.email = u.email;
        bid.amount = amount;
        bid.maxAmount = amount;
        bid.time = now;
        a.bids.add(bid);
        channel.publish(CHANNEL, Json.o("action", "placeBid", "pids", Json.a(a.id)), "server");
        return Json.o("BidInfo", raBidInfo(a, now, true), "error", null);
    }

    private JsonObject raBidInfo(Store.Auction a, long now, boolean success) {
        Store.Bid h = a.highest();
        return Json.o("success", success, "pid", a.id, "highestBid", a.currentPrice(), "highestBidderID", h == null ? "" : h.customerId,
            "highestBidderName", displayName(h), "bidTimestamp", h == null ? 0 : h.time, "serverTimestamp", now,
            "numberOfBids", a.bids.size(), "biddingHistory", Json.a(), "isAuctionEnded", String.valueOf(a.ended(now)),
            "isAuctionExpired", String.valueOf(a.ended(now) && h == null));
    }

    private boolean wonBy(Store.Auction a, Store.User u, long now) {
        Store.Bid h = a.highest();
        return a.ended(now) && h != null && u != null && h.customerId.equals(u.id);
    }

    private Object navigation(Req r) {
        Store.User u = user(r);
        long now = System.currentTimeMillis();
        if (u == null) {
            return Json.o("BidInfo", Json.o("navigation", Json.a(Json.o("activebidcount", "0", "paynowcount", "0")), "status", "error",
                "errorCode", 1, "errorMsg", "No Navigation for this customer"),
                "error", Json.error(ApiCodes.LOGIN_REQUIRED, "No Navigation for this customer"));
        }
        int active = 0;
        int pay = 0;
        for (Store.Auction a : store.auctions.values()) {
            boolean bidded = false;
            for (Store.Bid b : a.bids) if (b.customerId.equals(u.id)) bidded = true;
            if (bidded && !a.ended(now)) active++;
            if (wonBy(a, u, now) && !a.paid && now < a.endTime + PAY_WITHIN) pay++;
        }
        return Json.o("BidInfo", Json.o("navigation", Json.a(Json.o("activebidcount", String.valueOf(active), "paynowcount", String.valueOf(pay))),
            "status", "success", "errorCode", 0, "errorMsg", ""), "error", null);
    }

    private Object payNow(Req r) {
        Store.User u = user(r);
        if (u == null) return Json.o("BidInfo", null, "error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to see your auctions."));
        long now = System.currentTimeMillis();
        JsonArray won = new JsonArray();
        for (Store.Auction a : store.auctions.values()) {
            Store.Product p = store.products.get(a.productId);
            if (p == null || !wonBy(a, u, now) || a.paid || now >= a.endTime + PAY_WITHIN) continue;
            boolean bag = inBag(r, a);
            won.add(Json.o("timeToPay", a.endTime + PAY_WITHIN, "productID", a.id, "endTime", a.endTime, "productName", p.name,
                "mainProductCode", p.id, "size", p.sizes.isEmpty() ? "" : p.sizes.get(0).label,
                "thumbnail", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)), "winnerBid", a.currentPrice(),
                "addTocart", !bag, "productIsAlreadyInCart", bag, "remainingTime", a.endTime + PAY_WITHIN,
                "reevooRating", Views.rating(store, p), "ratingCount", store.reviewsFor(p.id).size()));
        }
        return Json.o("BidInfo", Json.o("auctionWon", won, "status", "success"),
            "error", won.size() == 0 ? Json.error(ApiCodes.NOT_FOUND, "No Auctions Won for the customer") : null);
    }

    private Object activeBids(Req r) {
        Store.User u = user(r);
        if (u == null) return Json.o("BidInfo", null, "error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to see your bids."));
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Store.Auction a : store.auctions.values()) {
            Store.Product p = store.products.get(a.productId);
            boolean bidded = false;
            for (Store.Bid b : a.bids) if (b.customerId.equals(u.id)) bidded = true;
            if (p == null || !bidded || a.ended(now)) continue;
            list.add(Json.o("timeToPay", a.endTime + PAY_WITHIN, "productID", a.id, "productName", p.name, "auctionID", a.id,
                "image", p.images.isEmpty() ? null : Views.media(r.baseUrl(), p.images.get(0)), "size", p.sizes.isEmpty() ? "" : p.sizes.get(0).label,
                "mainProductCode", p.id, "thumbnail", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)), "hasBadge", !p.badge.isEmpty(),
                "raBidIncrement", a.increment, "highestBid", highest(a, u, now), "auctionClosed", false, "endTime", a.endTime,
                "startTime", a.startTime, "reevooRating", Views.rating(store, p), "ratingCount", store.reviewsFor(p.id).size()));
        }
        return Json.o("BidInfo", Json.o("watchList", list, "raRemainingTimeRefinement", Json.o("remainingTimeRefinementValues", "1h,6h,24h"),
            "success", "true"), "error", list.size() == 0 ? Json.error(ApiCodes.NOT_FOUND, "No Results found for the customer") : null);
    }

    private Object bidHistory(Req r) {
        Store.User u = user(r);
        if (u == null) return Json.o("BidInfo", null, "error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to see your bids."));
        long now = System.currentTimeMillis();
        List<JsonObject> all = new ArrayList<>();
        for (Store.Auction a : store.auctions.values()) {
            Store.Product p = store.products.get(a.productId);
            long mine = -1;
            for (Store.Bid b : a.bids) if (b.customerId.equals(u.id)) mine = Math.max(mine, b.amount);
            // the history is of ended auctions: the app's rows show a won, lost or paid one (the running ones are the active bids)
            if (p == null || mine < 0 || !a.ended(now)) continue;
            boolean top = a.highest() != null && a.highest().customerId.equals(u.id);
            String status = top ? (a.paid ? "PAID" : "WON") : "LOST";
            boolean bag = inBag(r, a);
            all.add(Json.o("timeToPay", a.endTime + PAY_WITHIN, "auctionID", a.id, "customerEmail", u.email, "customerID", u.id,
                "mainProductCode", p.id, "size", p.sizes.isEmpty() ? "" : p.sizes.get(0).label, "productName", p.name,
                "thumbnail", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)), "productID", a.id,
                "yourMaxBid", mine, "yourBid", mine, "endTime", a.endTime, "winnerBid", a.currentPrice(),
                "bidStatus", status, "addTocart", top && a.ended(now) && !a.paid && !bag, "remainingTime", a.endTime,
                "productIsAlreadyInCart", bag, "highestBid", highest(a, u, now), "reevooRating", Views.rating(store, p),
                "ratingCount", store.reviewsFor(p.id).size()));
        }
        all.sort(Comparator.comparingLong((JsonObject o) -> o.get("endTime").getAsLong()).reversed());
        int per = Math.max(1, r.qInt("perPageProduct", 10));
        int page = Math.max(1, r.qInt("page", 1)) - 1;
        JsonArray list = new JsonArray();
        for (int i = page * per; i < Math.min(all.size(), (page + 1) * per); i++) list.add(all.get(i));
        return Json.o("BidInfo", Json.o("bidHistory", list, "total", all.size(), "start", page * per, "count", list.size(), "status", "success"),
            "error", list.size() == 0 ? Json.error(ApiCodes.NOT_FOUND, "Sorry, there are no data available.") : null);
    }

    /** The current state of each auction named in "pids" (comma separated), for the live-channel refresh. */
    private Object refresh(Req r) {
        long now = System.currentTimeMillis();
        JsonArray bids = new JsonArray();
        Store.User u = null;
        String token = r.header("authToken");
        Store.Session s = store.sessions.get(token);
        if (s != null) u = store.user(s.email);
        for (String pid : Json.str(r.json(), "pids").split(",")) {
            Store.Auction a = store.auctions.get(pid.trim());
            if (a == null) continue;
            Store.Bid h = a.highest();
            String won = !a.ended(now) ? "" : h == null ? "expired" : u != null && h.customerId.equals(u.id) ? "won" : "lost";
            bids.add(Json.o("pid", a.id, "auctionID", a.id, "highestBid", a.currentPrice(), "highestBidMaxAmount", h == null ? a.startPrice : h.maxAmount,
                "highestBidderID", h == null ? null : h.customerId, "highestBidderName", displayName(h),
                "highestBidderEmail", h == null || u == null || !h.customerId.equals(u.id) ? "" : h.email, "auctionEndFlag", a.ended(now),
                "auctionExpiredFlag", a.ended(now) && h == null, "totBidCount", a.bids.size(), "currentBid", Json.money(a.currentPrice()),
                "auctionWonStatus", won));
        }
        return Json.o("bids", bids, "success", true);
    }
}
