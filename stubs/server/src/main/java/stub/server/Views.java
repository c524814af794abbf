/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Renders the state as the
 * JSON the app's models read: the product in its several shapes (detail, list entry, on-air item,
 * bag line, like-list entry), addresses and the bag summary.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Views {
    private Views() {
    }

    static String media(String base, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return base + "media/" + name + (name.contains(".") ? "" : ".png");
    }

    static JsonArray images(String base, List<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(media(base, n));
        return a;
    }

    static String link(Store.Product p) {
        return p.category + "/" + p.id + ".html";
    }

    static String availability(int stock) {
        return stock <= 0 ? "Out of Stock" : stock <= 3 ? "Low Stock" : "In Stock";
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.UK).format(new Date(millis));
    }

    static double rating(Store store, Store.Product p) {
        List<Store.Review> rs = store.reviewsFor(p.id);
        if (rs.isEmpty()) return 0;
        double s = 0;
        for (Store.Review r : rs) s += r.score;
        return Json.round2(s / rs.size());
    }

    static JsonObject price(Store.Product p, double current) {
        double original = p.originalPrice > 0 ? p.originalPrice : current;
        double saving = Math.max(0, original - current);
        int pct = original > 0 ? (int) Math.round(saving * 100 / original) : 0;
        return Json.o(
            "type", saving > 0 ? "sale" : "regular",
            // no saving: no pre-sale value, saving, percentage or original price at all (the lists show "You save" when there is one)
            "sale", Json.o("startSale", "", "endSale", "", "preSaleValue", saving > 0 ? Json.money(original) : null,
                "value", Json.money(current), "saving", saving > 0 ? Json.money(saving) : null, "savedPercentage", saving > 0 ? pct + "%" : null),
            "original", saving > 0 ? Json.money(original) : null,
            "current", Json.money(current),
            "lastBid", Json.o("count", "0", "name", ""));
    }

    static JsonObject delivery(Store.Product p) {
        long eta = System.currentTimeMillis() + (p.freeDelivery ? 2 : 4) * 24L * 3_600_000L;
        return Json.o("estimatedDate", date(eta, "EEE d MMM"), "location", "UK mainland", "notes",
            p.freeDelivery ? "Free delivery" : "Standard delivery from £4.99");
    }

    static JsonObject budgetPay(Store.Product p, double price) {
        boolean on = p.installments > 1;
        return Json.o("count", on ? p.installments : 0, "price", on ? Json.money(price / p.installments) : "", "status", on);
    }

    static JsonObject auctionStub() {
        return Json.o("count", 0, "name", "", "status", false, "amount", "", "bidYou", false, "pk", "", "endDate", 0, "timeZone", "Europe/London");
    }

    static JsonObject warranty(Store.Product p, boolean selected, int qty, String itemId) {
        return Json.o(
            "isWarrantySelected", selected,
            "linkedWarrantyProduct", p.warrantyEligible ? "W-" + p.id : "",
            "warrantyQty", selected ? qty : 0,
            "availableWarrantyQuantity", p.warrantyEligible ? Math.max(1, p.totalStock()) : 0,
            "warrantyDuration", p.warrantyMonths,
            "warrantyUnitPrice", p.warrantyPrice,
            "priceAfterDiscount", Json.amount(p.warrantyPrice),
            "warrantyTotalPrice", Json.amount(selected ? p.warrantyPrice * qty : 0),
            "warrantyItemId", itemId == null ? "" : itemId);
    }

    static JsonArray features(Store.Product p) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, String> e : p.features.entrySet()) items.add(Json.o("key", e.getKey(), "value", e.getValue(), "viewType", 0));
        return Json.a(Json.o("category", "Product Details", "featureItems", items, "materials", Json.a(), "features", Json.a()));
    }

    static JsonArray frequencies(Store store, int selectedWeeks, double price) {
        JsonArray out = new JsonArray();
        for (JsonElement f : store.seed.subscriptionFrequencies) {
            int weeks = Json.integer(f, "value", 0);
            int discount = Json.integer(f, "discount", 0);
            double cur = price * (100 - discount) / 100.0;
            out.add(Json.o("Title", Json.str(f, "Title"), "value", weeks, "discount", discount,
                "selected", weeks == selectedWeeks ? 1 : 0, "recommend", Json.integer(f, "recommend", 0),
                "isFullPrice", discount == 0 ? 1 : 0, "selectedItemLocal", weeks == selectedWeeks ? 1 : 0,
                "budgetPay", Json.o("count", 0, "price", "", "status", false),
                "price", Json.o("originalPrice", Json.money(price), "currentPrice", Json.money(cur))));
        }
        return out;
    }

    /** The colour variants of the product: every product sharing its variant group. */
    static JsonArray colours(Store store, String base, Store.Product p) {
        JsonArray out = new JsonArray();
        if (p.variantGroup.isEmpty()) return out;
        for (Store.Product v : store.products.values()) {
            if (!v.variantGroup.equals(p.variantGroup)) continue;
            out.add(Json.o("product_id", v.id, "name", v.colour, "image_url", v.images.isEmpty() ? "" : media(base, v.images.get(0)),
                "orderable", v.totalStock() > 0, "selected", v.id.equals(p.id), "price", v.price));
        }
        return out;
    }

    static JsonArray sizes(String base, Store.Product p, String selectedSku) {
        JsonArray out = new JsonArray();
        for (Store.Size s : p.sizes) {
            out.add(Json.o("label", s.label, "link", link(p) + "?size=" + s.label, "sku", s.sku, "qty", s.stock,
                "productAvailability", s.stock > 0, "auctionCode", s.sku, "selected", s.sku.equals(selectedSku),
                "image", p.images.isEmpty() ? "" : media(base, p.images.get(0)), "price", Json.money(p.price), "name", s.label));
        }
        return out;
    }

    /** The product as the detail page's ProductInfo (also inside list entries). */
    static JsonObject productInfo(Store store, String base, Store.Product p, Store.User user, Store.Show onAir) {
        int stock = p.totalStock();
        double rating = rating(store, p);
        int reviews = store.reviewsFor(p.id).size();
        boolean liked = user != null && user.likes.contains(p.id);
        JsonObject o = Json.o(
            "name", p.name, "requiredCode", p.id, "auctionCode", p.id, "productTag", p.badge, "sku", p.id, "id", p.id,
            "isAvailable", stock > 0, "isLike", liked, "masterId", p.variantGroup.isEmpty() ? p.id : p.variantGroup,
            "plid", user == null ? "" : "PL" + user.id, "productListId", user == null ? "" : "PL" + user.id,
            "itemId", liked ? "LI" + p.id : "", "productAvailability", availability(stock),
            "rating", String.valueOf(rating), "revooRating", rating, "turntoAverageRating", rating, "turntoReviewCount", String.valueOf(reviews),
            "badge", p.badge, "promo", p.originalPrice > p.price ? "Sale" : "", "description", p.description,
            "shortDescription", p.shortDescription, "brandLogo", p.brand.isEmpty() ? null : media(base, "brand-" + p.brand.toLowerCase().replace(' ', '-')),
            "features", features(p), "link", link(p), "video", p.video, "images", images(base, p.images),
            "relatedSearches", relatedSearches(store, p), "images_ar", images(base, p.imagesAr),
            "articleType", p.articleType, "qty", stock, "price", price(p, p.price),
            "sizes", sizes(base, p, ""), "colors", colours(store, base, p), "tjcPlusProducts", Json.a(),
            "delivery", delivery(p), "budgetPay", budgetPay(p, p.price), "payPalCredit", p.price >= 99,
            "usp", Json.a(), "auction", auctionStub(), "isWarrantyEligible", p.warrantyEligible,
            "isFreeDelivery", p.freeDelivery, "estDate", Json.str(delivery(p), "estimatedDate"), "isOriginalProduct", true,
            "warrantyInfo", warranty(p, false, 0, null), "warrantyProductInfo", warranty(p, false, 0, null),
            "presenterName", onAir == null ? p.presenter : onAir.presenter, "showName", onAir == null ? "" : onAir.title,
            "showHour", onAir == null ? "" : String.format("%02d:00", onAir.startHour), "IsMLAAuction", "N",
            "category", p.category, "isMLAMissedAuction", false,
            "subscriptionInfoROA", p.subscription ? frequencies(store, 0, p.price) : Json.a());
        return o;
    }

    /** Search words the page offers (the app shows them and searches for the one tapped): the category's and the brand's names. */
    static JsonArray relatedSearches(Store store, Store.Product p) {
        Store.Category c = store.category(p.category);
        JsonArray a = Json.a(c == null ? p.articleType : c.name);
        if (!p.brand.isEmpty()) a.add(p.brand);
        return a;
    }

    static JsonObject review(Store store, String base, Store.Product p) {
        return Json.o("link", base + "shop/reviews/yotpo/" + p.id, "imageUrl", "", "reviews", Json.a());
    }

    /** A product list entry (plp.Product): the ProductInfo plus its review link and rating. */
    static JsonObject listEntry(Store store, String base, Store.Product p, Store.User user) {
        return Json.o("productInfo", productInfo(store, base, p, user, null), "MLAMissedAuctionDetails", Json.a(),
            "MLAAuctionDetails", Json.a(), "suggestions", Json.a(), "review", review(store, base, p),
            "reevooRating", rating(store, p), "viewItemType", 0, "currentAddToBagState", 0);
    }

    /** The on-air item (ProductAuctionInfo). */
    static JsonObject airInfo(Store store, String base, Store.Product p, Store.Show show) {
        int stock = p.totalStock();
        return Json.o(
            "name", p.name, "requiredCode", p.id, "auctionCode", p.id, "masterId", p.id, "sku", p.id, "id", p.id,
            "isAvailable", stock > 0, "productAvailability", availability(stock), "rating", rating(store, p),
            "badge", p.badge, "promo", "", "description", p.description, "shortDescription", p.shortDescription,
            "brandLogo", null, "features", features(p), "link", link(p), "video", p.video,
            "images", images(base, p.images), "images_ar", images(base, p.imagesAr), "articleType", p.articleType,
            "qty", stock, "price", price(p, p.price), "sizes", sizes(base, p, ""), "delivery", delivery(p),
            "budgetPay", budgetPay(p, p.price), "payPalCredit", p.price >= 99, "usp", Json.a(),
            "auction", Json.o("count", 0, "name", show == null ? "" : show.title, "status", true, "amount", Json.money(p.price),
                "bidYou", false, "pk", p.id, "endDate", 0, "timeZone", "Europe/London"),
            "isWarrantyEligible", p.warrantyEligible, "isOriginalProduct", true,
            "warrantyInfo", warranty(p, false, 0, null), "warrantyProductInfo", warranty(p, false, 0, null),
            "presenterName", show == null ? p.presenter : show.presenter, "showName", show == null ? "" : show.title,
            "showHour", show == null ? "" : String.format("%02d:00", show.startHour), "IsMLAAuction", "N");
    }

    /** One bag line (shoppingcart.Product). */
    static JsonObject cartLine(Store store, String base, Pricing.Line l, Store.User user) {
        Store.Product p = l.product;
        Store.Item it = l.item;
        int stock = store.available(p, it.sku);
        String sizeLabel = "";
        Store.Size sz = store.size(p, it.sku);
        if (sz != null) sizeLabel = sz.label;
        JsonObject o = Json.o(
            "name", p.name + (sizeLabel.isEmpty() ? "" : " (Size " + sizeLabel + ")"), "requiredCode", p.id, "sku", it.sku, "id", p.id,
            "isAvailable", stock > 0, "productAvailability", availability(stock), "rating", rating(store, p), "badge", p.badge,
            "promo", "", "description", p.description, "features", Json.a(), "link", link(p), "video", p.video,
            "isFreeGift", false, "isJewellaryBoxAdded", false, "isTJCPlusProduct", p.tjcPlus,
            "images", images(base, p.images), "expired", false, "imagesAr", images(base, p.imagesAr), "articleType", p.articleType,
            "qty", it.qty, "price", price(p, l.unit), "sizes", sizes(base, p, it.sku), "delivery", delivery(p),
            "budgetPay", budgetPay(p, l.unit), "usp", Json.a(), "auction", it.auctionId == null ? auctionStub()
                : Json.o("count", 1, "name", "Rising Auction", "status", true, "amount", Json.money(l.unit), "bidYou", true,
                    "pk", it.auctionId, "endDate", 0, "timeZone", "Europe/London"),
            "isWarrantyEligible", p.warrantyEligible, "isOriginalProduct", true,
            "warrantyInfo", warranty(p, it.warranty, it.qty, it.warrantyItemId),
            "warrantyProductInfo", warranty(p, it.warranty, it.qty, it.warrantyItemId),
            "presenterName", p.presenter, "showName", "", "showHour", "", "isMLAAuction", "N",
            "orderItemID", it.itemId, "originalSubTotalPrice", Json.money(l.original * it.qty),
            "currentSubTotalPrice", Json.money(l.lineTotal), "stock", stock, "originalUnitPrice", Json.money(l.original),
            "currentUnitPrice", Json.money(l.unit), "isCouponApplied", l.couponShare > 0,
            "couponCode", "", "couponDiscountAmount", Json.money(l.couponShare),
            "options", Json.a(), "userName", user == null ? "" : user.firstName, "appliedCoupons", Json.a(),
            "subscriptionInfo", p.subscription
                ? Json.a(Json.o("IsSubscriptions", true, "subscriptionsDiscountTitle", "Subscribe and save",
                    "Frequency", frequencies(store, it.frequencyWeeks, p.price)))
                : Json.a(),
            "isSubscriptionViewExpanded", it.frequencyWeeks > 0, "productSetId", "", "isLiveTvProduct", it.fromLiveTv);
        return o;
    }

    /** A like-list entry (likelist.Product): images is a single URL and budgetPay a flag there. */
    static JsonObject likeEntry(Store store, String base, Store.Product p, Store.User user) {
        int stock = p.totalStock();
        JsonObject sale = Json.obj(price(p, p.price), "sale");
        return Json.o(
            "articleType", p.articleType, "auction", Json.o("amount", "", "bidYou", false, "count", 0, "endDate", 0, "name", "", "pk", "",
                "status", false, "timeZone", "Europe/London"),
            "auctionCode", p.id, "badge", p.badge, "budgetPay", p.installments > 1, "currentSubTotalPrice", Json.money(p.price),
            "delivery", delivery(p), "description", p.description, "features", features(p), "id", p.id,
            "images", p.images.isEmpty() ? "" : media(base, p.images.get(0)), "images_ar", images(base, p.imagesAr),
            "isAvailable", stock > 0, "IsMLAAuction", "N", "isOriginalProduct", true, "isWarrantyEligible", p.warrantyEligible,
            "itemId", "LI" + p.id, "link", link(p), "name", p.name, "options", Json.a(), "orderItemId", "LI" + p.id,
            "originalSubTotalPrice", Json.money(p.originalPrice > 0 ? p.originalPrice : p.price), "payPalCredit", p.price >= 99,
            "presenterName", p.presenter,
            "price", Json.o("current", Json.money(p.price), "lastBid", Json.o("count", "0", "name", ""),
                "original", p.originalPrice > 0 ? Json.money(p.originalPrice) : null, "sale", sale, "type", "regular"),
            "productAvailability", availability(stock), "promo", "", "qty", 1, "rating", rating(store, p), "requiredCode", p.id,
            "showHour", "", "showName", "", "sizes", Json.a(), "sku", p.id, "stock", stock, "usp", Json.a(), "video", p.video,
            "warrantyInfo", warranty(p, false, 0, null), "warrantyProductInfo", warranty(p, false, 0, null),
            "userName", user == null ? "" : user.firstName);
    }

    /** An address book entry (Addresse). */
    static JsonObject address(Store.Address a) {
        return Json.o("addressId", a.id, "billingForm", "", "city", a.city, "company", a.company, "country_code", a.countryCode,
            "country", a.countryCode.equals("GB") ? "United Kingdom" : a.countryCode, "fax", "", "firstName", a.firstName,
            "isDefault", a.isDefault, "lastName", a.lastName, "mobile", a.phone, "phone", a.phone, "state", a.state,
            "street", a.street, "street2", a.street2, "street3", a.street3, "street4", "", "titleUser", a.title,
            "zipCode", a.zip);
    }

    /** An address in the order/basket form (first_name, address1, postal_code...). */
    static JsonObject orderAddress(Store.Address a) {
        if (a == null) return null;
        return Json.o("address1", a.street, "address2", a.street2, "address3", a.street3, "city", a.city, "country_code", a.countryCode,
            "first_name", a.firstName, "last_name", a.lastName, "full_name", (a.firstName + " " + a.lastName).trim(), "id", a.id,
            "phone", a.phone, "postal_code", a.zip, "state_code", a.state, "title", a.title, "company_name", a.company, "_type", "order_address",
            "firstName", a.firstName, "lastName", a.lastName, "street", a.street, "street2", a.street2, "zipCode", a.zip,
            "addressId", a.id, "countryCode", a.countryCode);
    }
}
