/*
 * Stand-in for the shop's backend (stubs/server): not the real service. The catalogue and
 * content: home slots, categories, product lists with filter/sort/paging, search and its
 * suggestions, product detail, recommendations, coupons, content slots, stock e-mails, and the
 * live TV channel (configuration, stream, on-air item from the schedule, programme guide,
 * recently-on-air lists). Content slots come from data.json; every product in them is rendered
 * from the live catalogue (price, stock, likes), named by id in "productIds".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CatalogueApi {
    static final int PAGE_SIZE = 20;
    private final Api api;
    private final Store store;

    CatalogueApi(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Router r) {
        r.on("GET", "home/slot1", req -> content(req, "homeSlot1"))
            .on("GET", "home/slot2", req -> content(req, "homeSlot2"))
            .on("GET", "home/lookbook", req -> content(req, "lookbook"))
            .on("GET", "search/slot", req -> content(req, "searchSlot"))
            .on("GET", "ra/search/slot", req -> content(req, "raSearchSlot"))
            .on("GET", "content/slot", req -> {
                JsonObject slots = store.seed.content.getAsJsonObject("contentSlots");
                JsonElement slot = slots == null ? null : slots.get(req.q("id"));
                return slot == null ? Json.o("precartSlider", null, "pdpConfiguration", null) : resolve(req, slot.deepCopy());
            })
            .on("GET", "product/categories", this::categories)
            .on("GET", "product/list", this::productList)
            .on("GET", "product/search", this::search)
            .on("GET", "product/detail", this::detail)
            .on("POST", "product/recommendation", this::recommendations)
            .on("GET", "product/coupon", this::coupons)
            .on("POST", "product/informme", this::informMe)
            .on("GET", "search/suggestion", req -> suggestions(req, false))
            .on("GET", "ra/search/suggestion", req -> suggestions(req, true))
            .on("GET", "livetv/configuration", req -> Json.o("config", Json.o(
                "livetvProductLimit", Json.integer(store.seed.liveTv, "productLimit", 10),
                "livetvAddToCartLimit", Json.integer(store.seed.liveTv, "addToCartLimit", 9),
                "ROAAddToCartLimit", Json.integer(store.seed.liveTv, "roaAddToCartLimit", 9),
                "firebaseUsername", "", "firebasePassword", "")))
            .on("GET", "livetv/streaming", this::streaming)
            .on("GET", "livetv/slot", this::liveTvSlot)
            .on("GET", "livetv/currentlyonair", req -> onAir(req, "JEWELLERY"))
            .on("GET", "livetv/currentlyonair/beauty", req -> onAir(req, "BEAUTY"))
            .on("GET", "livetv/programguide", req -> programGuide(req, "JEWELLERY"))
            .on("GET", "livetv/programguide/beauty", req -> programGuide(req, "BEAUTY"))
            .on("GET", "livetv/recentlyonair", req -> recentlyOnAir(req, "JEWELLERY"))
            .on("GET", "livetv/recentlyonair/beauty", req -> recentlyOnAir(req, "BEAUTY"))
            .on("GET", "livetv/recentlyonairnew", req -> recentlyOnAir(req, null));
    }

    /********************** Content */
    private Object content(Req r, String name) {
        JsonElement c = store.seed.content.get(name);
        return c == null ? new JsonObject() : resolve(r, c.deepCopy());
    }

    /** Replaces each "productIds" list in the content by the products, as list entries. */
    private JsonElement resolve(Req r, JsonElement e) {
        Store.User u = api.user(r);
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("productIds")) {
                JsonArray products = new JsonArray();
                for (JsonElement id : o.getAsJsonArray("productIds")) {
                    Store.Product p = store.products.get(id.getAsString());
                    if (p != null) products.add(Views.listEntry(store, r.baseUrl(), p, u));
                }
                o.remove("productIds");
                o.add("products", products);
            }
            for (Map.Entry<String, JsonElement> en : new ArrayList<>(o.entrySet())) {
                if (en.getKey().equals("products")) continue;
                if (en.getValue().isJsonPrimitive() && en.getValue().getAsJsonPrimitive().isString()) {
                    String s = en.getValue().getAsString();
                    if (s.startsWith("media:")) o.addProperty(en.getKey(), Views.media(r.baseUrl(), s.substring(6)));
                    if (s.equals("endOfDay")) {
                        o.addProperty(en.getKey(), String.valueOf(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    }
                } else {
                    resolve(r, en.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolve(r, x);
        }
        return e;
    }

    private Object categories(Req r) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (Store.Category c : store.seed.categories) {
            JsonArray subs = new JsonArray();
            for (Store.Category s : c.subcategories) {
                subs.add(Json.o("name", s.name, "link", s.id, "subcategories", Json.a(), "isExpanded", false));
            }
            list.add(Json.o("name", c.name, "desc", c.desc, "image", Views.media(r.baseUrl(), c.image), "link", c.id,
                "subcategories", subs, "isExpanded", false, "colorPosition", i++ % 4));
        }
        return Json.o("productCategoriesInformation", list, "error", null);
    }

    /********************** Product lists */
    static String categoryFromLink(String link) {
        String l = link == null ? "" : link.trim();
        int q = l.indexOf("cgid=");
        if (q >= 0) l = l.substring(q + 5).split("&")[0];
        l = l.replaceAll("\\?.*$", "").replaceAll("\\.html$", "");
        while (l.endsWith("/")) l = l.substring(0, l.length() - 1);
        int slash = l.lastIndexOf('/');
        return slash >= 0 ? l.substring(slash + 1) : l;
    }

    static boolean matches(Store.Product p, String text) {
        String t = text.toLowerCase(Locale.UK).trim();
        if (t.isEmpty()) return true;
        String hay = (p.name + " " + p.description + " " + p.category + " " + p.brand + " " + p.colour + " " + p.articleType + " " + p.id
            + " " + String.join(" ", p.features.values())).toLowerCase(Locale.UK);
        for (String word : t.split("\\s+")) if (!hay.contains(word)) return false;
        return true;
    }

    /** Applies a filter string of ":key=value" parts (price as "from-to"). */
    static List<Store.Product> filter(Store store, List<Store.Product> in, String filter) {
        List<Store.Product> out = new ArrayList<>(in);
        if (filter == null) return out;
        for (String part : filter.split(":")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            String key = part.substring(0, eq).trim().toLowerCase(Locale.UK);
            String value = part.substring(eq + 1).trim();
            if (value.isEmpty()) continue;
            out.removeIf(p -> !filterMatch(store, p, key, value));
        }
        return out;
    }

    private static boolean filterMatch(Store store, Store.Product p, String key, String value) {
        for (String v : value.split("\\|")) {
            switch (key) {
                case "price": {
                    String[] range = v.replace("£", "").split("-");
                    try {
                        double lo = Double.parseDouble(range[0].trim());
                        double hi = range.length > 1 && !range[1].isBlank() ? Double.parseDouble(range[1].trim()) : Double.MAX_VALUE;
                        if (p.price >= lo && p.price <= hi) return true;
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    break;
                }
                case "brand":
                    if (p.brand.equalsIgnoreCase(v)) return true;
                    break;
                case "colour":
                case "color":
                    if (p.colour.equalsIgnoreCase(v)) return true;
                    break;
                case "category":
                    // a category takes in its subcategories' products, as its count does
                    if (p.category.equalsIgnoreCase(v) || store.inCategory(v).contains(p)) return true;
                    break;
                default:
                    for (Map.Entry<String, String> f : p.features.entrySet()) {
                        if (f.getKey().equalsIgnoreCase(key) && f.getValue().equalsIgnoreCase(v)) return true;
                    }
            }
        }
        return false;
    }

    static void sort(List<Store.Product> list, String sortBy, Store store) {
        String s = sortBy == null ? "" : sortBy.toLowerCase(Locale.UK).replace('_', '-');
        // "price-high-to-low" names both ends: its order is the one it starts with
        if (s.contains("high-to-low")) list.sort(Comparator.comparingDouble((Store.Product p) -> p.price).reversed());
        else if (s.contains("low")) list.sort(Comparator.comparingDouble(p -> p.price));
        else if (s.contains("high")) list.sort(Comparator.comparingDouble((Store.Product p) -> p.price).reversed());
        else if (s.contains("rated")) list.sort(Comparator.comparingDouble((Store.Product p) -> Views.rating(store, p)).reversed());
        else if (s.contains("new")) {
            List<Store.Product> copy = new ArrayList<>(list);
            list.sort(Comparator.comparingInt((Store.Product p) -> copy.indexOf(p)).reversed());
        }
    }

    private JsonArray filterOptions(List<Store.Product> all, String applied) {
        Map<String, Map<String, Integer>> groups = new LinkedHashMap<>();
        for (Store.Product p : all) {
            if (!p.brand.isEmpty()) groups.computeIfAbsent("brand", k -> new LinkedHashMap<>()).merge(p.brand, 1, Integer::sum);
            if (!p.colour.isEmpty()) groups.computeIfAbsent("colour", k -> new LinkedHashMap<>()).merge(p.colour, 1, Integer::sum);
            String band = p.price < 25 ? "0-25" : p.price < 50 ? "25-50" : p.price < 100 ? "50-100" : "100-";
            groups.computeIfAbsent("price", k -> new LinkedHashMap<>()).merge(band, 1, Integer::sum);
            for (Map.Entry<String, String> f : p.features.entrySet()) {
                groups.computeIfAbsent(f.getKey().toLowerCase(Locale.UK), k -> new LinkedHashMap<>()).merge(f.getValue(), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> g : groups.entrySet()) {
            JsonArray params = new JsonArray();
            for (Map.Entry<String, Integer> v : g.getValue().entrySet()) {
                String value = ":" + g.getKey() + "=" + v.getKey();
                String label = g.getKey().equals("price") ? priceLabel(v.getKey()) : v.getKey();
                boolean on = applied != null && applied.contains(value);
                params.add(Json.o("label", label + " (" + v.getValue() + ")", "value", value, "filterFlag", on, "isSelected", on,
                    "filterAfterApply", on));
            }
            String name = g.getKey().substring(0, 1).toUpperCase(Locale.UK) + g.getKey().substring(1);
            out.add(Json.o("category", name, "params", params));
        }
        return out;
    }

    private static String priceLabel(String band) {
        String[] b = band.split("-");
        return b.length < 2 || b[1].isEmpty() ? "£" + b[0] + " and over" : "£" + b[0] + " - £" + b[1];
    }

    private static JsonArray sortOptions(String current) {
        JsonArray a = new JsonArray();
        String[][] opts = {{"Recommended", "recommended"}, {"Price (Low to High)", "price-low-to-high"},
            {"Price (High to Low)", "price-high-to-low"}, {"Newest", "newest"}, {"Top Rated", "top-rated"}};
        for (String[] o : opts) {
            boolean on = o[1].equalsIgnoreCase(current) || (current == null || current.isEmpty()) && o[1].equals("recommended");
            a.add(Json.o("label", o[0], "value", o[1], "filterFlag", on, "isSelected", on, "filterAfterApply", on));
        }
        return a;
    }

    /** A ProductListInformationRequest for one page (0-based) of the list. */
    JsonObject listPage(Req r, String name, List<Store.Product> all, String filter, String sortBy, int page, int pageSize,
                        JsonObject error) {
        List<Store.Product> list = filter(store, all, filter);
        sort(list, sortBy, store);
        int pages = Math.max(1, (list.size() + pageSize - 1) / pageSize);
        JsonArray items = new JsonArray();
        Store.User u = api.user(r);
        for (int i = page * pageSize; i < Math.min(list.size(), (page + 1) * pageSize); i++) {
            items.add(Views.listEntry(store, r.baseUrl(), list.get(i), u));
        }
        JsonObject info = Json.o("name", name, "totalProduct", list.size(), "availableWarrantyId", Json.a(), "totalPages", pages,
            "currentPage", page, "breadcrumbs", Json.a(name), "products", items, "filter", filterOptions(all, filter),
            "sortBy", sortOptions(sortBy));
        if (error == null && list.isEmpty()) error = Json.error(ApiCodes.NOT_FOUND, "Sorry, there are no data available.");
        return Json.o("responseType", "productList", "productListInformation", info, "error", error);
    }

    private Object productList(Req r) {
        String cat = categoryFromLink(r.q("link"));
        Store.Category c = store.category(cat);
        List<Store.Product> all = c != null ? store.inCategory(c.id) : new ArrayList<>();
        String name = c != null ? c.name : cat;
        if (c == null) {
            for (Store.Product p : store.products.values()) if (matches(p, cat.replace('-', ' '))) all.add(p);
        }
        return orNone(listPage(r, name, all, r.q("filter"), r.q("sortBy"), Math.max(0, r.qInt("page", 0)), PAGE_SIZE, null));
    }

    /** A list or search page without products has no productListInformation: the app then shows its no-result screens. */
    private static JsonObject orNone(JsonObject page) {
        if (page.getAsJsonObject("productListInformation").getAsJsonArray("products").size() > 0) return page;
        page.add("productListInformation", null);
        if (page.get("error").isJsonNull()) page.add("error", Json.error(ApiCodes.NOT_FOUND, "Sorry, there are no data available."));
        return page;
    }

    private Object search(Req r) {
        String text = r.q("search");
        List<Store.Product> all = new ArrayList<>();
        for (Store.Product p : store.products.values()) if (matches(p, text)) all.add(p);
        return orNone(listPage(r, text, all, r.q("filter"), r.q("sortBy"), Math.max(0, r.qInt("page", 0)), PAGE_SIZE, null));
    }

    private Object suggestions(Req r, boolean auctionsOnly) {
        String text = r.q("search").trim();
        JsonArray words = new JsonArray();
        JsonArray cats = new JsonArray();
        JsonArray prods = new JsonArray();
        if (text.length() >= 2) {
            int seq = 0;
            for (Store.Category c : store.seed.categories) {
                if (c.name.toLowerCase(Locale.UK).contains(text.toLowerCase(Locale.UK))) {
                    cats.add(Json.o("dataType", "category", "name", c.name, "parentName", "", "id", c.id, "squenceId", seq++));
                }
                for (Store.Category s : c.subcategories) {
                    if (s.name.toLowerCase(Locale.UK).contains(text.toLowerCase(Locale.UK))) {
                        cats.add(Json.o("dataType", "category", "name", s.name, "parentName", c.name, "id", s.id, "squenceId", seq++));
                    }
                }
            }
            for (Store.Product p : store.products.values()) {
                boolean inAuction = false;
                for (Store.Auction a : store.auctions.values()) if (a.productId.equals(p.id) && !a.ended(System.currentTimeMillis())) inAuction = true;
                if (auctionsOnly && !inAuction || !matches(p, text)) continue;
                if (prods.size() < 6) prods.add(Json.o("name", p.name, "image", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)),
                    "id", p.id));
                for (String w : (p.name + " " + p.articleType).toLowerCase(Locale.UK).split("[^a-z0-9]+")) {
                    if (w.startsWith(text.toLowerCase(Locale.UK)) && words.size() < 8 && !words.contains(Json.el(w))) words.add(w);
                }
            }
        }
        return Json.o("search", text, "searchSuggestions", words, "categorySuggestions", cats, "productSuggestions", prods);
    }

    /********************** Product detail */
    private Object detail(Req r) {
        Store.Product p = store.product(r.q("link"));
        if (p == null) {
            return Json.o("productDetailInformation", null, "error", Json.error(ApiCodes.NOT_FOUND, "This product is no longer available."));
        }
        Store.User u = api.user(r);
        Show show = Show.current(store, "JEWELLERY");
        boolean onAir = show != null && p.id.equals(show.productId());
        JsonObject info = Views.productInfo(store, r.baseUrl(), p, u, onAir ? show.show : null);
        chosenSize(r, p, info);
        return Json.o("productDetailInformation", Json.o(
            "productInfo", info,
            "subscriptionInfo", p.subscription ? Views.frequencies(store, 0, p.price) : Json.a(),
            "MLAAuctionDetails", Json.a(), "suggestions", Json.a(), "review", Views.review(store, r.baseUrl(), p),
            "customerInfo", Json.o("isTJCPLUSMember", u != null && u.tjcPlus, "tjcPlusMessage", u != null && u.tjcPlus ? "Free delivery with TJC Plus" : ""),
            "isLiveTvAuction", onAir), "error", null);
    }

    /** A size's sku as the link names that size: the product comes as its sku, with its stock and as the chosen size. */
    private static void chosenSize(Req r, Store.Product p, JsonObject info) {
        for (Store.Size s : p.sizes) {
            if (!s.sku.equalsIgnoreCase(r.q("link"))) continue;
            info.addProperty("sku", s.sku);
            info.addProperty("qty", s.stock);
            info.addProperty("isAvailable", s.stock > 0);
            info.addProperty("productAvailability", Views.availability(s.stock));
            info.add("sizes", Views.sizes(r.baseUrl(), p, s.sku));
        }
    }

    private JsonObject recItem(Req r, Store.Product p) {
        return Json.o("id", p.id, "product_name", p.name, "image", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0)),
            "productAvailabilityStr", Views.availability(p.totalStock()), "qty", p.totalStock(), "rating", Views.rating(store, p),
            "review", String.valueOf(store.reviewsFor(p.id).size()), "images", Views.images(r.baseUrl(), p.images),
            "price", Views.price(p, p.price), "budgetPay", Views.budgetPay(p, p.price), "sizes", Views.sizes(r.baseUrl(), p, ""),
            "colors", Views.colours(store, r.baseUrl(), p), "revooRating", Views.rating(store, p),
            "turntoAverageRating", Views.rating(store, p), "turntoReviewCount", String.valueOf(store.reviewsFor(p.id).size()));
    }

    /** Other products from the same categories as the ones asked about (view-similar: same article type). */
    private Object recommendations(Req r) {
        JsonElement b = r.json();
        List<String> asked = new ArrayList<>();
        for (JsonElement e : Json.list(b, "products")) asked.add(Json.str(e, "id"));
        for (JsonElement e : Json.list(b, "viewSimilar")) asked.add(e.getAsString());
        JsonArray recs = new JsonArray();
        JsonArray similar = new JsonArray();
        for (String id : asked) {
            Store.Product base = store.product(id);
            if (base == null) continue;
            for (Store.Product p : store.products.values()) {
                if (p == base || p.totalStock() <= 0) continue;
                if (p.category.equals(base.category) && recs.size() < 8) recs.add(recItem(r, p));
                if (p.articleType.equals(base.articleType) && similar.size() < 8) similar.add(recItem(r, p));
            }
        }
        return Json.o("requestType", Json.str(b, "requestType", "pdp"), "recs", recs, "viewSimilar", similar);
    }

    private Object coupons(Req r) {
        Store.Product p = store.product(r.q("id"));
        JsonArray list = new JsonArray();
        if (p != null) {
            for (Store.Promo pr : store.seed.promos) {
                String msg = pr.percent > 0 ? "Save " + (int) pr.percent + "% with code " + pr.code
                    : "Save " + Json.money(pr.amount) + " with code " + pr.code;
                list.add(Json.o("promotionMessage", msg, "couponCode", pr.code));
            }
        }
        return Json.o("coupons", list);
    }

    private Object informMe(Req r) {
        String email = Json.str(r.json(), "email");
        Store.Product p = store.product(Json.str(r.json(), "sku"));
        if (p == null || !email.contains("@")) {
            return Json.o("cartInformInformation", Json.o("status", false, "message", "We couldn't register that request."),
                "error", Json.error(ApiCodes.INVALID, "Please check the email address and product."));
        }
        store.informMe.add(Json.o("email", email, "sku", p.id, "at", System.currentTimeMillis()));
        return Json.o("cartInformInformation", Json.o("status", true,
            "message", "We'll email " + email + " when " + p.name + " is back in stock."), "error", null);
    }

    /********************** Live TV */
    /** A show of the schedule placed on a given day, with the product on air at a moment. */
    static final class Show {
        final Store.Show show;
        final long start;
        final long end;
        final long at;

        Show(Store.Show show, LocalDate day, long at) {
            this.show = show;
            ZoneId z = ZoneId.systemDefault();
            this.start = day.atTime(show.startHour, 0).atZone(z).toInstant().toEpochMilli();
            this.end = show.endHour >= 24 ? day.plusDays(1).atStartOfDay(z).toInstant().toEpochMilli()
                : day.atTime(show.endHour, 0).atZone(z).toInstant().toEpochMilli();
            this.at = at;
        }

        /** Each product of the show has an equal share of its hours, in order. */
        int index(long t) {
            int n = show.productIds.size();
            if (n == 0) return -1;
            long slot = Math.max(1, (end - start) / n);
            return (int) Math.min(n - 1, Math.max(0, (t - start) / slot));
        }

        String productId() {
            int i = index(at);
            return i < 0 ? null : show.productIds.get(i);
        }

        /** The app's form, e.g. "06 AM - 10 AM" (ProgramGuideFilters reads the leading "hh a"). */
        String hours() {
            return h12(show.startHour) + " - " + h12(show.endHour);
        }

        static String h12(int h) {
            return String.format("%02d %s", h % 12 == 0 ? 12 : h % 12, h % 24 < 12 ? "AM" : "PM");
        }

        /** The hour of "06 AM - 10 AM", "06:00-10:00" or "2024-05-01T06:00:00"; -1 if none. */
        static int hourOf(String t) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{1,2})(?::\\d{2})*\\s*([AaPp][Mm])?")
                .matcher(t.substring(t.indexOf('T') + 1).trim());
            if (!m.find()) return -1;
            int h = Integer.parseInt(m.group(1));
            return m.group(2) == null ? h : h % 12 + (m.group(2).equalsIgnoreCase("PM") ? 12 : 0);
        }

        static Show current(Store store, String channel) {
            long now = System.currentTimeMillis();
            LocalDateTime t = LocalDateTime.now();
            for (Store.Show s : store.seed.schedule) {
                if (!s.channel.equalsIgnoreCase(channel)) continue;
                if (t.getHour() >= s.startHour && t.getHour() < s.endHour) return new Show(s, t.toLocalDate(), now);
            }
            return null;
        }
    }

    private Object streaming(Req r) {
        String base = r.baseUrl();
        String live = Json.str(store.seed.liveTv, "stream", "media:live.m3u8");
        String beauty = Json.str(store.seed.liveTv, "beautyStream", "media:beauty.m3u8");
        String url = live.startsWith("media:") ? Views.media(base, live.substring(6)) : live;
        String burl = beauty.startsWith("media:") ? Views.media(base, beauty.substring(6)) : beauty;
        return Json.a(Json.o("type", "live", "urlStreaming", url, "urlStreamingAndroid", url, "urlStreamingIos", url,
            "urlBeautyStreamingAndroid", burl, "urlBeautyStreamingIos", burl));
    }

    private Object liveTvSlot(Req r) {
        JsonObject slot = (JsonObject) content(r, "liveTvSlot");
        Show s = Show.current(store, "JEWELLERY");
        if (s != null) {
            JsonObject more = slot.has("coa_more_products") ? slot.getAsJsonObject("coa_more_products") : new JsonObject();
            JsonArray products = new JsonArray();
            Store.User u = api.user(r);
            for (String id : s.show.productIds) {
                Store.Product p = store.products.get(id);
                if (p != null && !id.equals(s.productId())) products.add(Views.listEntry(store, r.baseUrl(), p, u));
            }
            more.add("products", products);
            slot.add("coa_more_products", more);
        }
        return slot;
    }

    private Object onAir(Req r, String channel) {
        Show s = Show.current(store, channel);
        Store.Product p = s == null ? null : store.products.get(s.productId());
        if (p == null) {
            return Json.o("auction", null, "status", "false", "title", "", "message", "Nothing is on air right now.",
                "requestType", channel, "error", Json.o("code", ApiCodes.NOT_ON_AIR, "message", "Nothing is on air right now.",
                    "htmlMessageString", "<p>Nothing is on air right now. Please check the programme guide.</p>", "isPaymentFailure", false),
                "appUiVersion", "1");
        }
        // the live page asks again with the size chosen as the link
        JsonObject info = Views.airInfo(store, r.baseUrl(), p, s.show);
        chosenSize(r, p, info);
        JsonObject auction = Json.o("productInfo", info, "MLAAuctionDetails", Json.a(),
            "suggestions", Json.a(), "review", Views.review(store, r.baseUrl(), p), "bidHistory", Json.a(),
            "subscriptionInfo", p.subscription ? Json.a(Json.o("IsSubscriptions", true, "subscriptionsDiscountTitle", "Subscribe and save",
                "Frequency", Views.frequencies(store, 0, p.price))) : Json.a());
        return Json.o("auction", auction, "status", "true", "title", s.show.title, "message", "", "requestType", channel,
            "error", null, "isPlayerDataLoadedToUI", false, "appUiVersion", "1");
    }

    private Object programGuide(Req r, String channel) {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        long now = System.currentTimeMillis();
        for (Store.Show s : store.seed.schedule) {
            if (!s.channel.equalsIgnoreCase(channel)) continue;
            Show sh = new Show(s, today, now);
            if (sh.start > now) continue;
            // The app shows title as the presenter's name and description as the show's; date in epoch seconds.
            list.add(Json.o("title", s.presenter.isEmpty() ? s.title : s.presenter, "startToEndHour", sh.hours(), "day", "Today",
                "date", sh.start / 1000, "description", s.title, "selected", now < sh.end,
                "presenterImage", Views.media(r.baseUrl(), "presenter-" + s.presenter.toLowerCase(Locale.UK).replace(' ', '-'))));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return Json.o("programGuide", newestFirst);
    }

    /**
     * The products shown in the slot (date in epoch seconds, "06 AM - 10 AM") up to now; with shopall,
     * every show of that day so far, optionally only the named presenters' ("A, B") or one hour's.
     */
    private Object recentlyOnAir(Req r, String channel) {
        long now = System.currentTimeMillis();
        LocalDate day;
        try {
            day = java.time.Instant.ofEpochSecond(Long.parseLong(r.q("date"))).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            day = LocalDate.now();
        }
        int hour = Show.hourOf(r.q("time"));
        // the slot's route names no channel: its hours ("12 AM - 06 AM") tell its show from another channel's
        String time = r.q("time");
        int endHour = time.contains(" - ") ? Show.hourOf(time.substring(time.indexOf(" - ") + 3)) : -1;
        if (endHour == 0) endHour = 24;
        List<String> presenters = new ArrayList<>();
        for (String name : r.q("presentername").split(",")) if (!name.isBlank()) presenters.add(name.trim().toLowerCase(Locale.UK));
        int presenterHour = Show.hourOf(r.q("presenterhour"));
        boolean all = Json.bool(Json.o("v", r.q("shopall")), "v", false);
        List<Store.Product> shown = new ArrayList<>();
        for (Store.Show s : store.seed.schedule) {
            if (channel != null && !s.channel.equalsIgnoreCase(channel)) continue;
            Show sh = new Show(s, day, now);
            if (sh.start > now) continue;
            if (all) {
                if (!presenters.isEmpty() && !presenters.contains("all") && !presenters.contains(s.presenter.toLowerCase(Locale.UK))) continue;
                if (presenterHour >= 0 && presenterHour != s.startHour) continue;
            } else if (hour >= 0 && s.startHour != hour || endHour >= 0 && s.endHour != endHour) {
                continue;
            }
            int last = now >= sh.end ? s.productIds.size() - 1 : sh.index(now);
            for (int i = 0; i <= last; i++) {
                Store.Product p = store.products.get(s.productIds.get(i));
                if (p != null && !shown.contains(p)) shown.add(0, p);
            }
        }
        int pageSize = r.qInt("pagesize", PAGE_SIZE);
        int page = r.query.containsKey("page") ? Math.max(0, r.qInt("page", 1) - 1) : 0;
        String sort = r.q("sort").equalsIgnoreCase("NO") ? "" : r.q("sort");
        JsonObject err = shown.isEmpty() ? Json.error(ApiCodes.NOT_FOUND, "No products were shown in this slot yet.") : null;
        return listPage(r, "Recently on air", shown, "", sort, page, Math.max(1, pageSize), err);
    }
}
