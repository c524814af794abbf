/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Bags and checkout for
 * guests and customers: add (including live-TV buy-now and auction wins), quantity, warranty,
 * subscription frequency, removal, promo codes, gift message, account credit, delivery and billing
 * addresses, delivery option, saved cards, payment method and order placement (stock taken, the
 * bag closed, the order added to the history with tracking); then order history, details and
 * tracking. Card payments are checked against the Paysafe stand-in's tokens.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class CartApi {
    private final Api api;
    private final Store store;
    /** Order ids handed out before payment (3-D Secure needs one), by cart: the order placed for the cart takes it. */
    private final java.util.Map<String, String> reservedOrderIds = new java.util.HashMap<>();

    CartApi(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Router r) {
        r.on("GET", "cart", this::getCart)
            .on("POST", "cart/add", this::add)
            .on("POST", "cart/buynow", this::buyNow)
            .on("PUT", "cart", this::update)
            .on("DELETE", "cart", this::remove)
            .on("GET", "checkout", req -> withCart(req, c -> Json.o("CheckoutInfo", basket(req, c))))
            .on("GET", "checkout/shippingaddress", this::deliveryOptions)
            .on("PUT", "checkout/shippingaddress", this::chooseDelivery)
            .on("PUT", "checkout/billingaddress", req -> setAddress(req, false))
            .on("PUT", "checkout/delivery", req -> setAddress(req, true))
            .on("PUT", "checkout/customer", this::customer)
            .on("POST", "account/coupon", this::applyCoupon)
            .on("DELETE", "account/coupon", this::removeCoupon)
            .on("POST", "checkout/giftmessage", this::gift)
            .on("POST", "account/credit", this::applyCredit)
            .on("POST", "account/creditNew", this::applyCredit)
            .on("DELETE", "account/credit", this::removeCredit)
            .on("DELETE", "account/creditNew", this::removeCredit)
            .on("GET", "checkout/savedcards", this::savedCards)
            .on("POST", "checkout/card", req -> saveCard(req, false))
            .on("POST", "checkout/card/default", req -> saveCard(req, true))
            .on("POST", "checkout/payment", this::addPayment)
            .on("POST", "checkout/placeorder", this::placeOrder)
            .on("POST", "checkout/expressorder", this::expressOrder)
            .on("GET", "checkout/dwsid", this::dwsid)
            .on("GET", "checkout/orderid", req -> withCart(req, c -> Json.o("orderID", reservedOrderId(c), "error", null)))
            .on("GET", "checkout/bpcustomerauth", this::budgetPayAuth)
            .on("GET", "order/history", this::history)
            .on("GET", "order/count", this::count)
            .on("GET", "order/details/{id}", this::details)
            .on("GET", "order/trackstatus", this::track);
    }

    private interface CartAction {
        Object apply(Store.Cart c) throws Exception;
    }

    private Object withCart(Req r, CartAction action) throws Exception {
        Object[] err = new Object[1];
        Store.Cart c = api.cart(r, err);
        return c == null ? err[0] : action.apply(c);
    }

    /********************** The bag */
    JsonObject cartInfo(Req r, Store.Cart c) {
        Pricing p = Pricing.of(store, c);
        Store.User u = api.user(r);
        JsonArray lines = new JsonArray();
        for (Pricing.Line l : p.lines) {
            JsonObject line = Views.cartLine(store, r.baseUrl(), l, u);
            if (l.couponShare > 0) line.addProperty("couponCode", c.coupon);
            lines.add(line);
        }
        double installments = 0;
        int count = 0;
        for (Pricing.Line l : p.lines) if (l.product.installments > 1) count = Math.max(count, l.product.installments);
        if (count > 1) installments = p.total / count;
        JsonObject summary = Json.o("totalProduct", p.count, "subtotal", Json.money(p.subtotal + p.warranties),
            "orderDiscount", Json.money(p.couponDiscount), "promotions", Json.money(0), "pnp", Json.money(p.shipping),
            "estimatedShipping", Json.money(p.shipping), "shippingDiscount", Json.money(0), "estimatedTaxes", Json.money(p.total / 6.0),
            "expiredCouponMessage", Json.a(), "total", Json.money(p.total),
            "c_budgetPayCreditAvailable", u == null ? 0 : 500, "c_budgetpayAvailable", count > 1,
            "c_budgetpayAvailableForCustomer", u != null && count > 1, "c_firstName", u == null ? "" : u.firstName,
            "c_isTJCPlusCustomer", u != null && u.tjcPlus, "c_lastName", u == null ? "" : u.lastName,
            "c_paypalCreditThreshold", 99.0, "c_storeCreditAvailable", u == null ? 0 : u.credit);
        JsonArray vouchers = new JsonArray();
        if (!c.coupon.isEmpty()) vouchers.add(Json.o("code", c.coupon, "id", "CP-" + c.id, "applied", p.promo != null));
        JsonObject info = Json.o("checkoutURL", r.baseUrl() + "shop/cart", "orderID", "", "customerInfo",
            Json.o("isTJCPLUSMember", u != null && u.tjcPlus, "tjcPlusMessage", u != null && u.tjcPlus ? "You get free standard delivery" : ""),
            "products", lines, "budgetPay", Json.o("count", count, "price", count > 1 ? Json.money(installments) : "", "status", count > 1),
            "voucher", vouchers, "orderSummary", summary, "tjcPlusProducts", Json.a(), "suggestions", Json.a());
        JsonArray methods = new JsonArray();
        for (Store.DeliveryOption d : store.seed.deliveryOptions) {
            methods.add(Json.o("value", d.id, "text", d.name + " " + Json.money(d.price), "cAvailable", true,
                "isSelected", p.delivery != null && p.delivery.id.equals(d.id)));
        }
        return Json.o("getCartInformation", info, "shippingMethodList", methods,
            "error", c.items.isEmpty() ? Json.error(ApiCodes.CART_EMPTY, "Empty cart.") : null);
    }

    private Object getCart(Req r) throws Exception {
        return withCart(r, c -> cartInfo(r, c));
    }

    private static List<JsonElement> items(JsonElement body) {
        List<JsonElement> out = new ArrayList<>();
        if (body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) out.add(e);
        else if (body.isJsonObject()) out.add(body);
        return out;
    }

    /** Adds one request line; returns an error message, or null. */
    private String addLine(Store.Cart c, JsonElement b, boolean liveTv, Store.User u) {
        String pid = Json.str(b, "productId");
        // The product page's warranty line (not an original product) covers the line whose sku is its warrantyId.
        if (!Json.bool(b, "isOriginalProduct", true) && !Json.str(b, "warrantyId").isEmpty()) {
            for (Store.Item it : c.items) {
                Store.Product covered = store.products.get(it.productId);
                if (!it.sku.equals(Json.str(b, "warrantyId")) || !Json.bool(b, "isWarrantySelected", false) || covered == null || !covered.warrantyEligible) continue;
                it.warranty = true;
                if (it.warrantyItemId == null) it.warrantyItemId = store.nextId("WI");
            }
            return null;
        }
        String auctionCode = Json.str(b, "auctionCode");
        // Pay now and the bid history add a won auction by its id.
        Store.Auction named = store.auctions.get(pid);
        if (named != null) {
            auctionCode = named.id;
            pid = named.productId;
        }
        Store.Product p = store.product(pid);
        if (p == null) return "This product is no longer available.";
        String sku = store.size(p, pid) != null ? pid : p.sizes.isEmpty() ? p.id : named != null ? p.sizes.get(0).sku : "";
        if (sku.isEmpty()) return "Please choose a size.";
        int qty = Math.max(1, Json.integer(b, "quantity", 1));
        Store.Auction won = null;
        for (Store.Auction a : store.auctions.values()) if (a.id.equals(auctionCode) && a.productId.equals(p.id)) won = a;
        if (won != null) {
            Store.Bid h = won.highest();
            if (!won.ended(System.currentTimeMillis()) || h == null || u == null || !h.customerId.equals(u.id) || won.paid) {
                won = null;
            }
        }
        if (named != null && won == null) return "This auction isn't yours to pay for.";
        for (Store.Item it : c.items) if (won != null && won.id.equals(it.auctionId)) return null;
        Store.Item same = null;
        for (Store.Item it : c.items) if (it.sku.equals(sku) && it.auctionId == null && won == null) same = it;
        int already = same == null ? 0 : same.qty;
        if (store.available(p, sku) < already + qty) return "Sorry, only " + store.available(p, sku) + " of this item left.";
        int limit = liveTv ? Json.integer(store.seed.liveTv, "addToCartLimit", 9) : 99;
        if (already + qty > limit) return "You can buy up to " + limit + " of this item.";
        Store.Item it = same != null ? same : new Store.Item();
        if (same == null) {
            it.itemId = store.nextId("LI");
            it.productId = p.id;
            it.sku = sku;
            c.items.add(it);
        }
        it.qty = already + qty;
        it.fromLiveTv = it.fromLiveTv || liveTv;
        if (won != null) {
            it.auctionId = won.id;
            it.unitPriceOverride = won.currentPrice();
            it.qty = 1;
        }
        if (Json.bool(b, "isWarrantySelected", false) && p.warrantyEligible) {
            it.warranty = true;
            if (it.warrantyItemId == null) it.warrantyItemId = store.nextId("WI");
        }
        JsonObject sub = Json.obj(b, "subscriptionDetails");
        int weeks = Json.integer(sub, "duration", 0);
        if (weeks > 0 && p.subscription) subscribe(it, weeks);
        return null;
    }

    private void subscribe(Store.Item it, int weeks) {
        for (JsonElement f : store.seed.subscriptionFrequencies) {
            if (Json.integer(f, "value", -2) == weeks) {
                it.frequencyWeeks = weeks;
                it.subscriptionDiscount = Json.integer(f, "discount", 0);
            }
        }
    }

    private JsonObject addResult(Req r, Store.Cart c, String error) {
        JsonObject info = cartInfo(r, c);
        // a refused add answers with its error alone: the app's callers read the object's presence as success
        JsonObject out = error != null ? new JsonObject() : Json.o("addToCartInformation", Json.o("status", true,
            "freeShippingPnpForTjcPlus", "Free delivery for TJC Plus members"));
        if (error != null) {
            out.add("error", Json.error(ApiCodes.OUT_OF_STOCK, error));
            out.addProperty("code", ApiCodes.OUT_OF_STOCK);
            out.addProperty("message", error);
        } else {
            out.add("error", null);
        }
        out.add("getCartInformation", info.get("getCartInformation"));
        return out;
    }

    private Object add(Req r) throws Exception {
        return withCart(r, c -> {
            String error = null;
            for (JsonElement line : items(r.json())) {
                String e = addLine(c, line, false, api.user(r));
                if (e != null) error = e;
            }
            return addResult(r, c, error);
        });
    }

    private Object buyNow(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            String error = null;
            if (Json.bool(b, "isBuyAll", false) && !Json.str(b, "applicableProductCodes").isEmpty()) {
                for (String code : Json.str(b, "applicableProductCodes").split(",")) {
                    if (code.isBlank()) continue;
                    String e = addLine(c, Json.o("productId", code.trim(), "quantity", 1), true, api.user(r));
                    if (e != null) error = e;
                }
            } else {
                JsonObject line = b.isJsonObject() ? b.getAsJsonObject().deepCopy() : new JsonObject();
                if (Json.str(line, "productId").isEmpty()) line.addProperty("productId", Json.str(b, "auctionCode"));
                error = addLine(c, line, true, api.user(r));
            }
            return addResult(r, c, error);
        });
    }

    private Store.Item findItem(Store.Cart c, String... ids) {
        for (String id : ids) {
            if (id == null || id.isEmpty() || id.equals("empty") || id.equals("null")) continue;
            for (Store.Item it : c.items) if (id.equals(it.itemId) || id.equals(it.warrantyItemId)) return it;
            for (Store.Item it : c.items) if (id.equals(it.sku) || id.equals(it.productId)) return it;
        }
        return null;
    }

    /** Quantity, warranty and subscription changes for one line. */
    private Object update(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            Store.Item it = findItem(c, r.header("productitemid"), Json.str(b, "id"), r.header("warrantyitemid"));
            if (it == null) {
                JsonObject out = cartInfo(r, c);
                out.add("error", Json.error(ApiCodes.NOT_FOUND, "This item is no longer in your bag."));
                return out;
            }
            Store.Product p = store.products.get(it.productId);
            int qty = Json.integer(b, "quantity", it.qty);
            if (qty <= 0) {
                c.items.remove(it);
                return cartInfo(r, c);
            }
            if (it.auctionId != null && qty != 1) qty = 1;
            if (qty > store.available(p, it.sku)) {
                JsonObject out = cartInfo(r, c);
                out.add("error", Json.error(ApiCodes.OUT_OF_STOCK, "Sorry, only " + store.available(p, it.sku) + " of this item left."));
                return out;
            }
            it.qty = qty;
            if (b.isJsonObject() && b.getAsJsonObject().has("warrantyQuantity")) {
                it.warranty = p.warrantyEligible && Json.integer(b, "warrantyQuantity", 0) > 0;
                if (it.warranty && it.warrantyItemId == null) it.warrantyItemId = store.nextId("WI");
            }
            if (b.isJsonObject() && b.getAsJsonObject().has("isWarrantySelected")) {
                it.warranty = p.warrantyEligible && Json.bool(b, "isWarrantySelected", false);
                if (it.warranty && it.warrantyItemId == null) it.warrantyItemId = store.nextId("WI");
            }
            JsonObject sub = Json.obj(b, "subscriptionDetails");
            if (Json.str(sub, "subscribed").equalsIgnoreCase("unsubscribe")) {
                it.frequencyWeeks = 0;
                it.subscriptionDiscount = 0;
            } else if (Json.integer(sub, "duration", 0) > 0 && p.subscription) {
                subscribe(it, Json.integer(sub, "duration", 0));
            }
            return cartInfo(r, c);
        });
    }

    private Object remove(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            String warrantyOnly = r.header("warrantyitemid");
            Store.Item it = findItem(c, Json.str(b, "id"));
            if (it != null && !warrantyOnly.isEmpty() && warrantyOnly.equals(it.warrantyItemId) && Json.str(b, "id").equals(warrantyOnly)) {
                it.warranty = false;
                it.warrantyItemId = null;
            } else if (it != null) {
                c.items.remove(it);
            }
            return cartInfo(r, c);
        });
    }

    /********************** Checkout basket (the CheckoutInfo shape) */
    JsonObject basket(Req r, Store.Cart c) {
        Pricing p = Pricing.of(store, c);
        Store.User u = api.user(r);
        return basketOf(r.baseUrl(), c, p, u, null);
    }

    JsonObject basketOf(String base, Store.Cart c, Pricing p, Store.User u, Store.Order order) {
        JsonArray items = new JsonArray();
        for (Pricing.Line l : p.lines) {
            JsonArray adj = new JsonArray();
            if (l.couponShare > 0) {
                adj.add(Json.o("applied_discount", Json.o("amount", l.couponShare, "percentage", p.promo.percent, "_type", "discount",
                        "type", p.promo.percent > 0 ? "percentage" : "amount"), "coupon_code", c.coupon, "creation_date", "",
                    "custom", false, "item_text", "Promo " + c.coupon, "last_modified", "", "manual", false, "price", -l.couponShare,
                    "price_adjustment_id", "PA-" + l.item.itemId, "promotion_id", "PROMO-" + c.coupon, "promotion_link", "",
                    "_type", "price_adjustment"));
            }
            double tax = Json.round2((l.lineTotal - l.couponShare) / 6.0);
            items.add(Json.o("adjusted_tax", tax, "base_price", l.unit, "bonus_product_line_item", false,
                "c_installments", l.product.installments, "c_isWarrantyProduct", false, "c_iswarrantySelected", l.item.warranty,
                "c_warrantyDuration", l.product.warrantyMonths, "c_warrantyQty", l.item.warranty ? l.item.qty : 0,
                "c_warrantyUnitPrice", l.product.warrantyPrice, "item_id", l.item.itemId, "item_text", l.product.name,
                "price", l.lineTotal, "price_adjustments", adj, "price_after_item_discount", Json.round2(l.lineTotal - l.couponShare),
                "price_after_order_discount", Json.round2(l.lineTotal - l.couponShare), "product_id", l.item.sku,
                "product_name", l.product.name, "quantity", l.item.qty, "shipment_id", "me", "tax", tax, "tax_basis", l.lineTotal,
                "tax_class_id", "standard", "tax_rate", 0.2, "_type", "product_item",
                "c_thumbnail", l.product.images.isEmpty() ? "" : Views.media(base, l.product.images.get(0)),
                "price_after_discount", Json.round2((l.lineTotal - l.couponShare) / l.item.qty)));
        }
        JsonArray adjustments = new JsonArray();
        if (p.credit > 0) {
            adjustments.add(Json.o("applied_discount", Json.o("amount", p.credit, "percentage", 0, "_type", "discount", "type", "amount"),
                "created_by", "customer", "creation_date", "", "custom", true, "item_text", "Account credit", "last_modified", "",
                "manual", true, "price", -p.credit, "price_adjustment_id", c.creditAdjustmentId, "promotion_id", "TJCCREDIT",
                "_type", "price_adjustment"));
        }
        JsonArray coupons = new JsonArray();
        if (!c.coupon.isEmpty()) {
            coupons.add(Json.o("code", c.coupon, "coupon_item_id", "CP-" + c.id, "status_code", p.promo != null ? "applied" : "coupon_code_unknown",
                "_type", "coupon_item", "valid", p.promo != null));
        }
        Store.DeliveryOption d = p.delivery;
        JsonObject method = d == null ? null : shippingMethod(d, p.shipping);
        JsonObject shipTo = c.shipping == null ? null : Views.orderAddress(c.shipping);
        double tax = Json.round2(p.total / 6.0);
        JsonObject shipment = Json.o("adjusted_merchandize_total_tax", tax, "adjusted_shipping_total_tax", Json.round2(p.shipping / 6.0),
            "gift", !c.giftMessage.isEmpty(), "gift_message", c.giftMessage, "c_giftRecipientName", c.giftRecipient,
            "merchandize_total_tax", tax, "product_sub_total", p.subtotal, "product_total", Json.round2(p.subtotal - p.couponDiscount),
            "shipment_id", "me", "shipment_total", p.total, "shipping_address", shipTo, "shipping_method", method,
            "shipping_status", order == null ? "not_shipped" : order.status, "shipping_total", p.shipping,
            "shipping_total_tax", Json.round2(p.shipping / 6.0), "tax_total", tax, "_type", "shipment");
        int installments = 0;
        for (Pricing.Line l : p.lines) installments = Math.max(installments, l.product.installments);
        boolean bp = installments > 1;
        String orderId = order == null ? "" : order.id;
        JsonArray payments = new JsonArray();
        if (!c.paymentMethod.isEmpty()) {
            payments.add(Json.o("amount", p.total, "authorization_status", Json.o("_type", "status", "code", order == null ? "READY" : "AUTHORIZED",
                    "message", order == null ? "Ready for payment" : "Payment authorised", "status", 1),
                "payment_instrument_id", "PI-" + c.id, "payment_method_id", c.paymentMethod, "_type", "order_payment_instrument"));
        }
        return Json.o(
            "adjusted_merchandize_total_tax", tax, "adjusted_shipping_total_tax", Json.round2(p.shipping / 6.0), "agent_basket", false,
            "basket_id", c.id, "billing_address", c.billing == null ? null : Views.orderAddress(c.billing), "channel_type", "mobile",
            "coupon_items", coupons, "creation_date", Views.date(c.created, "yyyy-MM-dd'T'HH:mm:ss"), "currency", "GBP",
            "customer_info", Json.o("customer_id", u == null ? "" : u.amsId(), "customer_no", u == null ? "" : u.id,
                "email", u == null ? c.email : u.email, "_type", "customer_info", "c_storeCredit", u == null ? 0 : u.credit),
            "firstName", u == null ? (c.billing == null ? "" : c.billing.firstName) : u.firstName,
            "lastName", u == null ? (c.billing == null ? "" : c.billing.lastName) : u.lastName,
            "isTJCPlusMember", u != null && u.tjcPlus ? "true" : "false", "paypalThresholdCheck", p.total >= 99,
            "bp_order_total", Json.amount(p.total), "bpOrderTotal", Json.amount(p.total), "_flash", Json.a(),
            "last_modified", Views.date(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"), "merchandize_total_tax", tax,
            "notes", Json.o("link", "", "_type", "simple_link"), "order_price_adjustments", adjustments, "order_total", p.total,
            // the coupon is the items' own adjustment (coupon_code_discount): the order's discounts are the rest, the credit
            "order_discount_total", p.credit, "coupon_discount", p.couponDiscount, "product_items", items,
            "product_sub_total", Json.round2(p.subtotal + p.warranties), "coupon_code_discount", p.couponDiscount,
            "product_total", Json.round2(p.subtotal + p.warranties - p.couponDiscount), "_resource_state", c.id + "-" + c.items.size(),
            "shipments", Json.a(shipment), "shipping_items", Json.a(), "shipping_total", Json.amount(p.shipping),
            "shipping_total_tax", Json.round2(p.shipping / 6.0), "tax_total", tax, "taxation", "gross", "_type", order == null ? "basket" : "order",
            "_v", "21.3", "isBudgetPayAvailable", bp, "resource_id", c.id, "orderId", orderId, "applied_tjc_credit", p.credit,
            "storeCredit", u == null ? 0 : u.credit, "isBudgetPayAvailableForCustomer", bp && u != null, "budgetPayCredit", u == null ? 0 : 500,
            "orderInstallments", Json.o("initialPayment", bp ? Json.round2(p.total / installments) : p.total,
                "furtherInstallments", bp ? installments - 1 : 0, "monthlyPayment", bp ? Json.round2(p.total / installments) : 0),
            "payment_instruments", payments, "order_info", Json.o("orderID", orderId),
            "bpEligiblity", Json.o("BpLimit", u == null ? 0 : 500, "IsExistinigCustInAMS", u != null, "profileExistsInSFCC", u != null,
                "isTvCustomer", u != null && !u.orders.isEmpty(), "showBPforGuest", false));
    }

    private static JsonObject shippingMethod(Store.DeliveryOption d, double price) {
        return Json.o("c_isQuickBuyEligible", true, "c_isTJCPlusDefaultDeliveryMethod", false, "c_isTJCPlusDeliveryMethod", false,
            "c_nonPreOrder", true, "c_tjcplusClubbedMethod", false, "c_tjcplusExclusiveMethod", false,
            "c_warrantyEligibleShippingMethod", true, "id", d.id, "name", d.name, "price", price,
            "shipping_promotions", Json.a(), "_type", "shipping_method", "description", d.description, "isShow", false);
    }

    private Object deliveryOptions(Req r) throws Exception {
        return withCart(r, c -> {
            Pricing p = Pricing.of(store, c);
            JsonArray list = new JsonArray();
            Store.User u = api.user(r);
            for (Store.DeliveryOption d : store.seed.deliveryOptions) {
                double price = u != null && u.tjcPlus && d.price <= 4.99 ? 0 : d.price;
                list.add(shippingMethod(d, price));
            }
            return Json.o("GetDeliveryOptions", Json.o("applicable_shipping_methods", list,
                "default_shipping_method_id", p.delivery == null ? "" : p.delivery.id));
        });
    }

    private Object chooseDelivery(Req r) throws Exception {
        return withCart(r, c -> {
            // the app sends the method chosen as shipment_id, and the default it was offered as shipment_method_id
            String chosen = Json.str(r.json(), "shipment_id");
            String id = store.seed.deliveryOptions.stream().anyMatch(d -> d.id.equals(chosen)) ? chosen : Json.str(r.json(), "shipment_method_id");
            boolean known = false;
            for (Store.DeliveryOption d : store.seed.deliveryOptions) if (d.id.equals(id)) known = true;
            if (!known) return Json.o("GetDeliveryOptions", basket(r, c), "error", Json.error(ApiCodes.INVALID, "Please choose a delivery option."));
            c.deliveryOptionId = id;
            return Json.o("GetDeliveryOptions", basket(r, c));
        });
    }

    private Store.Address addressFromBody(JsonElement b, String id) {
        Store.Address a = new Store.Address();
        a.id = id == null || id.isEmpty() ? store.nextId("AD") : id;
        a.title = Json.str(b, "title");
        a.firstName = Json.str(b, "first_name");
        a.lastName = Json.str(b, "last_name");
        a.street = Json.str(b, "address1");
        a.street2 = Json.str(b, "address2");
        a.city = Json.str(b, "city");
        a.state = Json.str(b, "state_code");
        a.zip = Json.str(b, "postal_code").toUpperCase();
        a.countryCode = Json.str(b, "country_code", "GB").isEmpty() ? "GB" : Json.str(b, "country_code", "GB").toUpperCase();
        a.phone = Json.str(b, "phone");
        return a;
    }

    /** Delivery (shipping) or billing address of the bag; a customer's saved address may be named by the addressid header. */
    private Object setAddress(Req r, boolean delivery) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            Store.User u = api.user(r);
            Store.Address a = null;
            String saved = r.header("addressid");
            if (u != null && !saved.isEmpty()) for (Store.Address x : u.addresses) if (x.id.equals(saved)) a = x;
            if (a == null || !Json.str(b, "address1").isEmpty()) a = addressFromBody(b, saved);
            String key = delivery ? "DeliveryAddress" : "BillingAddress";
            if (a.street.isBlank() || a.city.isBlank() || a.zip.isBlank()) {
                return Json.o(key, basket(r, c), "error", Json.error(ApiCodes.INVALID, "Please complete the address."));
            }
            if (delivery) {
                c.shipping = a;
                if (c.billing == null) c.billing = a;
                String email = r.header("email");
                if (!email.isEmpty()) c.email = email;
                c.emailForPromotion = r.header("isEmailSelectedforPromotion").equalsIgnoreCase("true");
            } else {
                c.billing = a;
            }
            return Json.o(key, basket(r, c));
        });
    }

    private Object customer(Req r) throws Exception {
        return withCart(r, c -> {
            String email = Json.str(r.json(), "email").trim();
            if (!email.contains("@")) return Json.o("setCustomerInformation", basket(r, c), "error", Json.error(ApiCodes.INVALID, "Please enter a valid email address."));
            c.email = email;
            return Json.o("setCustomerInformation", basket(r, c));
        });
    }

    private Object applyCoupon(Req r) throws Exception {
        return withCart(r, c -> {
            String code = Json.str(r.json(), "code").trim();
            Store.Promo found = null;
            for (Store.Promo p : store.seed.promos) if (p.code.equalsIgnoreCase(code)) found = p;
            if (found == null) return Json.o("couponInfo", basket(r, c), "error", Json.error(ApiCodes.INVALID_COUPON, "Sorry, the promo code " + code + " is not valid."));
            if (c.items.isEmpty()) return Json.o("couponInfo", basket(r, c), "error", Json.error(ApiCodes.CART_EMPTY, "Empty cart."));
            c.coupon = found.code;
            return Json.o("couponInfo", basket(r, c));
        });
    }

    private Object removeCoupon(Req r) throws Exception {
        return withCart(r, c -> {
            c.coupon = "";
            return Json.o("couponInfo", basket(r, c));
        });
    }

    private Object gift(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            boolean gift = Json.bool(b, "gift", true);
            String message = Json.str(b, "gift_message");
            if (message.length() > 250) return Json.o("GiftMessageInfo", basket(r, c), "error", Json.error(ApiCodes.INVALID, "Gift messages can be up to 250 characters."));
            c.giftMessage = gift ? message : "";
            c.giftRecipient = gift ? Json.str(b, "c_giftRecipientName") : "";
            return Json.o("GiftMessageInfo", basket(r, c), "error", null);
        });
    }

    private Object applyCredit(Req r) throws Exception {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        return withCart(r, c -> {
            JsonElement b = r.json();
            double want = Json.num(b, "amount", Json.num(b, "orderAmount", 0) + Json.num(b, "shippingAmount", 0));
            if (want <= 0) want = u.credit;
            c.creditApplied = 0;
            Pricing p = Pricing.of(store, c);
            double use = Json.round2(Math.min(Math.min(want, u.credit), p.total));
            if (use <= 0) return Json.o("CreditInfo", basket(r, c), "error", Json.error(ApiCodes.INVALID, "You have no account credit to use."));
            c.creditApplied = use;
            c.creditAdjustmentId = "CR-" + c.id;
            return Json.o("CreditInfo", basket(r, c));
        });
    }

    private Object removeCredit(Req r) throws Exception {
        return withCart(r, c -> {
            c.creditApplied = 0;
            c.creditAdjustmentId = "";
            return Json.o("CreditInfo", basket(r, c));
        });
    }

    /********************** Cards and payment */
    private static JsonObject cardJson(Store.Card k) {
        return Json.o("cardExpiry", Json.o("month", k.expMonth, "year", k.expYear), "cardType", k.cardType, "id", k.id,
            "lastDigits", k.lastDigits, "paymentToken", k.paymentToken, "cardBin", k.cardBin, "cardChecked", k.isDefault,
            "newCard", false, "NetbanxUserId", "", "default", k.isDefault ? 1 : 0);
    }

    private Object savedCards(Req r) {
        Store.User u = api.user(r);
        JsonArray list = new JsonArray();
        if (u != null) for (Store.Card k : u.cards) list.add(cardJson(k));
        return Json.o("saveCardsInfo", list);
    }

    private Object saveCard(Req r, boolean makeDefault) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        String token = Json.str(b, "paymentToken");
        Store.Card k = null;
        for (Store.Card x : u.cards) if (x.paymentToken.equals(token) || x.id.equals(Json.str(b, "id"))) k = x;
        if (k == null) {
            if (token.isEmpty()) return Json.o("AddNewCardInfo", Json.a(), "error", Json.error(ApiCodes.INVALID, "The card details are missing."));
            k = new Store.Card();
            k.id = Json.str(b, "id").isEmpty() ? store.nextId("CARD") : Json.str(b, "id");
            k.paymentToken = token;
            k.cardType = Json.str(b, "cardType");
            k.lastDigits = Json.str(b, "lastDigits");
            k.cardBin = Json.str(b, "cardBin");
            k.expMonth = Json.integer(Json.obj(b, "cardExpiry"), "month", 0);
            k.expYear = Json.integer(Json.obj(b, "cardExpiry"), "year", 0);
            u.cards.add(k);
        }
        if (makeDefault || u.cards.size() == 1) for (Store.Card x : u.cards) x.isDefault = x == k;
        JsonArray list = new JsonArray();
        for (Store.Card x : u.cards) list.add(cardJson(x));
        return Json.o("AddNewCardInfo", list);
    }

    private Object addPayment(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            String method = Json.str(b, "payment_method_id");
            if (method.isEmpty()) return Json.o("PaymentMethodInfo", basket(r, c), "error", Json.error(ApiCodes.INVALID, "Please choose how to pay."));
            if (method.equalsIgnoreCase("BudgetPay") && Pricing.of(store, c).lines.stream().noneMatch(l -> l.product.installments > 1)) {
                return Json.o("PaymentMethodInfo", basket(r, c), "error", Json.error(ApiCodes.INVALID, "Budget Pay isn't available for this order."));
            }
            c.paymentMethod = method;
            c.paymentToken = r.header("paymentid");
            return Json.o("PaymentMethodInfo", basket(r, c));
        });
    }

    private Object dwsid(Req r) throws Exception {
        return withCart(r, c -> {
            if (c.dwsid.isEmpty()) c.dwsid = store.token();
            // in the form the shop's session cookie has, attributes after the value
            r.replyHeaders.put("C_dwsid", "dwsid=" + c.dwsid + "; Path=/; HttpOnly");
            return Json.o("status", true);
        });
    }

    private Object budgetPayAuth(Req r) {
        Store.User u = api.user(r);
        boolean known = u != null && (!u.orders.isEmpty() || r.q("isTvCustomer").equalsIgnoreCase("true"));
        return Json.o("authentication_status", known ? "Success" : "Failure");
    }

    /** Checks a card payment: a Paysafe single-use token or a saved card's token; test cards ending 0002 decline. */
    private String cardProblem(Store.User u, JsonObject card) {
        String token = Json.str(card, "paymentToken");
        if (token.isEmpty()) return "Please enter your card details.";
        JsonObject single = store.singleUseTokens.get(token);
        if (single != null) {
            if (Json.bool(single, "used", false)) return "This payment has already been used. Please enter your card again.";
            single.addProperty("used", true);
            return Json.str(single, "cardNumber").endsWith("0002") ? "Your card was declined by the bank." : null;
        }
        for (Store.PaysafeProfile pr : store.paysafeProfiles.values()) {
            for (JsonObject k : pr.cards.values()) {
                if (token.equals(Json.str(k, "paymentToken"))) return Json.str(k, "cardNumber").endsWith("0002") ? "Your card was declined by the bank." : null;
            }
        }
        if (u != null) for (Store.Card k : u.cards) if (k.paymentToken.equals(token)) return null;
        return "We couldn't find that card. Please enter it again.";
    }

    private JsonObject orderFailed(Req r, Store.Cart c, String message, boolean payment) {
        JsonObject e = Json.error(ApiCodes.ORDER_FAILED, message);
        e.addProperty("isPaymentFailure", payment);
        return Json.o("OrderInfo", basket(r, c), "error", e);
    }

    private Object placeOrder(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            Store.User u = api.user(r);
            Pricing p = Pricing.of(store, c);
            String problem = readiness(c, p, u);
            if (problem != null) return orderFailed(r, c, problem, false);
            if (b.isJsonObject() && b.getAsJsonObject().has("cardData") && p.total > 0) {
                String cardIssue = cardProblem(u, Json.obj(b, "cardData"));
                if (cardIssue != null) return orderFailed(r, c, cardIssue, true);
                if (c.paymentMethod.isEmpty()) c.paymentMethod = "Paysafe";
            } else if (p.total > 0 && !c.paymentMethod.equalsIgnoreCase("BudgetPay")) {
                return orderFailed(r, c, "The order total of " + Json.money(p.total) + " still needs a payment.", true);
            } else if (p.total <= 0) {
                c.paymentMethod = "TJCCredit";
            }
            return complete(r, c, p, u);
        });
    }

    private String readiness(Store.Cart c, Pricing p, Store.User u) {
        if (c.items.isEmpty()) return "Your bag is empty.";
        if (c.shipping == null) return "Please add a delivery address.";
        if (u == null && !c.email.contains("@")) return "Please enter your email address.";
        for (Pricing.Line l : p.lines) {
            if (store.available(l.product, l.item.sku) < l.item.qty && l.item.auctionId == null) {
                return "Sorry, " + l.product.name + " has sold out. Please remove it from your bag.";
            }
        }
        if (u != null && p.credit > u.credit) return "Your account credit has changed. Please review your order.";
        return null;
    }

    /** Turns the bag into an order: stock taken, credit used, auctions paid, subscriptions started, bag closed. */
    private JsonObject complete(Req r, Store.Cart c, Pricing p, Store.User u) {
        Store.Order o = new Store.Order();
        o.id = reservedOrderIds.containsKey(c.id) ? reservedOrderIds.remove(c.id) : store.nextId("ORD");
        o.placed = System.currentTimeMillis();
        o.subtotal = Json.round2(p.subtotal + p.warranties);
        o.discount = p.couponDiscount;
        o.shippingCost = p.shipping;
        o.credit = p.credit;
        o.total = p.total;
        o.coupon = p.promo == null ? "" : c.coupon;
        o.deliveryName = p.delivery == null ? "" : p.delivery.name;
        o.paymentMethod = c.paymentMethod;
        o.giftMessage = c.giftMessage;
        o.shipping = c.shipping;
        o.billing = c.billing == null ? c.shipping : c.billing;
        o.email = u != null ? u.email : c.email;
        o.trackingNumber = "TRK" + o.id.substring(3);
        o.cartId = c.id;
        for (Pricing.Line l : p.lines) {
            Store.OrderLine line = new Store.OrderLine();
            line.itemId = l.item.itemId;
            line.productId = l.product.id;
            line.sku = l.item.sku;
            line.name = l.product.name;
            line.image = l.product.images.isEmpty() ? "" : l.product.images.get(0);
            Store.Size s = store.size(l.product, l.item.sku);
            line.size = s == null ? "" : s.label;
            line.qty = l.item.qty;
            line.unitPrice = l.unit;
            line.warranty = l.item.warranty;
            line.warrantyPrice = l.product.warrantyPrice;
            line.frequencyWeeks = l.item.frequencyWeeks;
            line.auctionId = l.item.auctionId;
            o.lines.add(line);
            if (l.item.auctionId == null) store.takeStock(l.product, l.item.sku, l.item.qty);
            Store.Auction a = l.item.auctionId == null ? null : store.auctions.get(l.item.auctionId);
            if (a != null) a.paid = true;
            if (u != null && l.item.frequencyWeeks > 0) {
                Store.Subscription sub = new Store.Subscription();
                sub.id = store.nextId("SUB");
                sub.productId = l.product.id;
                sub.frequencyWeeks = l.item.frequencyWeeks;
                sub.discount = l.item.subscriptionDiscount;
                sub.orderId = o.id;
                sub.created = o.placed;
                u.subscriptions.add(sub);
            }
        }
        if (u != null) {
            if (p.credit > 0) {
                u.credit = Json.round2(u.credit - p.credit);
                u.creditHistory.add(new String[] {Json.amount(-p.credit), "Used on order " + o.id + " " + Views.date(o.placed, "dd/MM/yyyy")});
            }
            u.orders.add(0, o);
        } else {
            store.guestOrders.put(o.id, o);
        }
        JsonObject info = basketOf(r.baseUrl(), c, p, u, o);
        store.carts.remove(c.id);
        store.closedCarts.add(c.id);
        Store.Cart fresh = store.newCart(u == null ? null : u.email);
        if (u != null) u.cartId = fresh.id;
        r.session.cartId = fresh.id;
        return Json.o("OrderInfo", info, "error", null);
    }

    private String reservedOrderId(Store.Cart c) {
        return reservedOrderIds.computeIfAbsent(c.id, k -> store.nextId("ORD"));
    }

    /** Places the order for the web checkout (PayPal), which has no API request of its own. */
    JsonObject completeForWeb(Req r, Store.Cart c, Pricing p, Store.User u) {
        return complete(r, c, p, u);
    }

    private Object expressOrder(Req r) throws Exception {
        return withCart(r, c -> {
            JsonElement b = r.json();
            Store.User u = api.user(r);
            c.shipping = addressFromBody(Json.obj(b, "deliveryAddress"), null);
            c.billing = addressFromBody(Json.obj(b, "billingAddress"), null);
            String method = Json.str(Json.obj(b, "deliveryOption"), "shipment_method_id");
            if (!method.isEmpty()) c.deliveryOptionId = method;
            c.paymentMethod = Json.str(Json.obj(b, "paymentMethod"), "payment_method_id", "GooglePay");
            String email = r.header("email");
            if (!email.isEmpty()) c.email = email;
            Pricing p = Pricing.of(store, c);
            String problem = readiness(c, p, u);
            if (problem != null) return orderFailed(r, c, problem, false);
            String cardIssue = cardProblem(u, Json.obj(Json.obj(b, "order"), "cardData"));
            if (cardIssue != null && p.total > 0) return orderFailed(r, c, cardIssue, true);
            return complete(r, c, p, u);
        });
    }

    /********************** Orders */
    private List<Store.Order> ordersOf(Req r, String type) {
        Store.User u = api.user(r);
        List<Store.Order> out = new ArrayList<>();
        if (u == null) return out;
        for (Store.Order o : u.orders) if (type.isEmpty() || o.type.equalsIgnoreCase(type)) out.add(o);
        return out;
    }

    /** The steps a web order goes through, as the app's tracking screen names them, and when each is reached. */
    private static final String[] TRACK_STEPS = {"Order Placed", "Order Dispatched", "In Transit", "Delivered"};
    private static final long[] TRACK_AT = {0, 10 * 60_000L, 3_600_000L, 24L * 3_600_000L};

    /** How many of TRACK_STEPS a web order has reached. */
    private static int stepsReached(Store.Order o) {
        long age = System.currentTimeMillis() - o.placed;
        int n = 0;
        while (n < TRACK_AT.length && age >= TRACK_AT[n]) n++;
        return n;
    }

    /** The order's status in the history's words. */
    static String status(Store.Order o) {
        if (!o.type.equals("web")) return o.status;
        int n = stepsReached(o);
        return n <= 1 ? "Order Received" : TRACK_STEPS[n - 1];
    }

    private Object history(Req r) {
        if (api.user(r) == null) return Json.o("orders", Json.a(), "currentPage", 0, "totalPages", 0, "totalOrders", 0,
            "error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to see your orders."), "ordersType", r.q("type"));
        String type = r.q("type").equalsIgnoreCase("phone") ? "phone" : "web";
        List<Store.Order> list = ordersOf(r, type);
        int count = Math.max(1, r.qInt("count", 10));
        int page = Math.max(0, r.qInt("page", 0));
        int pages = (list.size() + count - 1) / count;
        JsonArray out = new JsonArray();
        for (int i = page * count; i < Math.min(list.size(), (page + 1) * count); i++) {
            Store.Order o = list.get(i);
            JsonArray products = new JsonArray();
            int items = 0;
            boolean rated = true;
            int ratingSum = 0;
            for (Store.OrderLine l : o.lines) {
                items += l.qty;
                products.add(Json.o("name", l.name, "sku", l.sku, "productId", l.productId, "image", Views.media(r.baseUrl(), l.image),
                    "quantity", l.qty, "price", Json.money(l.unitPrice), "size", l.size));
                rated &= l.rating > 0;
                ratingSum += l.rating;
            }
            out.add(Json.o("date", Views.date(o.placed, "dd/MM/yyyy"), "trackNumber", o.trackingNumber, "items", items + (items == 1 ? " item" : " items"),
                "totalPrice", Json.money(o.total), "isRating", !rated, "displayRating", rated && !o.lines.isEmpty(),
                "ratingToBeDisplayed", o.lines.isEmpty() ? 0 : (float) ratingSum / o.lines.size(), "status", status(o), "detailId", o.id,
                "products", products));
        }
        JsonObject error = out.size() == 0 ? Json.error(ApiCodes.NO_MORE_ORDERS, list.isEmpty() ? "Currently you have no order." : "No more orders.") : null;
        return Json.o("orders", out, "currentPage", Math.min(page + 1, Math.max(pages, 1)), "totalPages", pages, "totalOrders", list.size(), "error", error, "ordersType", type);
    }

    private Object count(Req r) {
        Store.User u = api.user(r);
        return Json.o("data", Json.o("orderHistoryNoOfRecordsDisplay", 10, "likeListCount", u == null ? 0 : u.likes.size()));
    }

    private Store.Order order(Req r, String id) {
        for (Store.Order o : ordersOf(r, "")) if (o.id.equals(id)) return o;
        return store.guestOrders.get(id);
    }

    private Object details(Req r) {
        Store.Order o = order(r, r.param("id"));
        if (o == null) return Json.o("error", Json.error(ApiCodes.NOT_FOUND, "We couldn't find that order."));
        JsonArray items = new JsonArray();
        for (Store.OrderLine l : o.lines) {
            long expiry = o.placed + 365L * 24 * 3_600_000L;
            items.add(Json.o("cyojFinalImage", "", "certificateLink", "", "description", Json.o("name", l.name, "link", l.productId,
                    "imageUrl", Views.media(r.baseUrl(), l.image), "isOriginalProduct", true, "iswarrantySelected", l.warranty,
                    "WarrantyID", l.warranty ? "W-" + l.itemId : "", "warrantyDuration", 12, "warrantyQty", l.warranty ? l.qty : 0,
                    "warrantyUnitPrice", Json.money(l.warrantyPrice), "priceAfterDiscount", Json.money(l.unitPrice),
                    "IsWarrantyExpired", System.currentTimeMillis() > expiry, "WarrantyExpiry", l.warranty ? Views.date(expiry, "dd/MM/yyyy") : "",
                    "warrantyVoidReason", "", "size", l.size),
                "item", l.sku, "quantity", l.qty, "totalPrice", Json.money(l.unitPrice * l.qty), "c_isProductCertificate", false,
                "isRating", l.rating > 0, "displayRating", l.rating == 0, "ratingToBeDisplayed", (float) l.rating,
                "statusWithDate", status(o) + " " + Views.date(o.placed, "dd/MM/yyyy"), "isTrackItemButtonVisible", o.type.equals("web"),
                "amsOrderId", o.id, "isSubscriptionProduct", l.frequencyWeeks > 0));
        }
        Store.Address s = o.shipping == null ? new Store.Address() : o.shipping;
        Store.Address b = o.billing == null ? s : o.billing;
        JsonObject summary = Json.o("totalProduct", o.lines.size(), "subtotal", Json.money(o.subtotal), "orderDiscount", Json.money(o.discount),
            "promotions", Json.money(0), "pnp", Json.money(o.shippingCost), "estimatedShipping", Json.money(o.shippingCost),
            "shippingDiscount", Json.money(0), "estimatedTaxes", Json.money(o.total / 6.0), "expiredCouponMessage", Json.a(),
            "total", Json.money(o.total), "c_budgetPayCreditAvailable", 0.0, "c_budgetpayAvailable", false,
            "c_budgetpayAvailableForCustomer", false, "c_firstName", b.firstName, "c_isTJCPlusCustomer", false, "c_lastName", b.lastName,
            "c_paypalCreditThreshold", 99.0, "c_storeCreditAvailable", 0.0,
            "orderNumber", o.id, "orderDate", Views.date(o.placed, "dd/MM/yyyy"), "orderStatus", status(o));
        JsonObject shipping = Json.o("id", s.id, "address1", s.street, "address2", s.street2, "address3", s.street3, "city", s.city,
            "state_code", s.state, "postal_code", s.zip, "country_code", s.countryCode, "phone", s.phone);
        JsonObject billing = Views.orderAddress(b);
        detailsLines(shipping, s);
        detailsLines(billing, b);
        return Json.o("deviceType", "Android", "itemsSummary", items,
            "shippingAddress", shipping,
            "shippingMethod", o.deliveryName, "billing_address", billing,
            "budgetPay", Json.o("count", 0, "price", "", "status", o.paymentMethod.equalsIgnoreCase("BudgetPay")),
            "orderSummary", summary,
            "payment_instruments", Json.o("payment_method_id", o.paymentMethod, "amount", o.total),
            "totalSummary", Json.o("delivery", Json.money(o.shippingCost), "discount", Json.money(o.discount + o.credit),
                "grandTotal", Json.money(o.total), "orderDiscount", Json.money(o.discount + o.credit), "shippingDiscount", Json.money(0),
                "subTotal", Json.money(o.subtotal), "tax", Json.money(o.total / 6.0)),
            "shippingDetails", Json.o("shippingMethod", o.deliveryName, "deliveryDays",
                store.seed.deliveryOptions.stream().filter(d -> d.name.equals(o.deliveryName)).map(d -> d.description).findFirst().orElse("")),
            "paymentDetails", Json.o("paymentMethod", o.paymentMethod, "amount", Json.money(o.total), "credit", Json.money(o.credit)),
            "cancelDetail", Json.o("isCancelled", false, "reason", ""), "isSubscriptionOrder",
            o.lines.stream().anyMatch(l -> l.frequencyWeeks > 0), "error", null);
    }

    /** The address as the order details screen shows it: name, street, the rest of the lines, country. */
    private static void detailsLines(JsonObject out, Store.Address a) {
        out.addProperty("name", (a.title + " " + a.firstName + " " + a.lastName).trim());
        out.addProperty("street", a.street);
        List<String> rest = new ArrayList<>();
        for (String part : new String[] {a.street2, a.street3, a.city, a.zip}) if (part != null && !part.isBlank()) rest.add(part);
        out.addProperty("street2", String.join(", ", rest));
        out.addProperty("country", a.countryCode.equals("GB") ? "United Kingdom" : a.countryCode);
    }

    private Object track(Req r) {
        Store.Order o = order(r, r.q("AMSOrderId"));
        if (o == null) return Json.o("totalSteps", 0, "stepList", Json.a(), "error", Json.error(ApiCodes.NOT_FOUND, "We couldn't find that order."));
        // Only the steps reached so far, each named in Status; ShippingStatus says where an order in transit is.
        int reached = stepsReached(o);
        JsonArray list = new JsonArray();
        for (int i = 0; i < reached; i++) {
            boolean courier = i >= 2;
            list.add(Json.o("DeliveryPartner", courier ? "Royal Mail" : "", "ShippingStatus", i == 2 ? "Local delivery office" : TRACK_STEPS[i],
                "Status", TRACK_STEPS[i], "StatusDate", Views.date(o.placed + TRACK_AT[i], "dd/MM/yyyy HH:mm"),
                "TrackingCode", courier ? o.trackingNumber : "", "TrackingURL", courier ? r.baseUrl() + "shop/track/" + o.trackingNumber : ""));
        }
        return Json.o("totalSteps", reached, "stepList", list, "error", null);
    }
}
