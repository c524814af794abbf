/*
 * Stand-in for the shop's backend (stubs/server): not the real service. All in-memory state:
 * the catalogue and content seeded from data.json, and the accounts, sessions, carts, orders,
 * auctions, reviews and payment-vault records that requests create and change. Every handler runs
 * while holding this object's lock.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    /********************** Seeded catalogue and content */
    static final class Category {
        String id;
        String name;
        String desc = "";
        String image = "";
        List<Category> subcategories = new ArrayList<>();
    }

    static final class Size {
        String label;
        String sku;
        int stock;
    }

    static final class Product {
        String id;
        String name;
        String category;
        String brand = "";
        String description = "";
        String shortDescription = "";
        String articleType = "";
        String badge = "";
        String colour = "";
        String variantGroup = "";
        String presenter = "";
        double price;
        double originalPrice;
        int stock;
        int installments;
        boolean warrantyEligible;
        double warrantyPrice;
        int warrantyMonths = 12;
        boolean subscription;
        List<String> images = new ArrayList<>();
        List<String> imagesAr = new ArrayList<>();
        String video = "";
        Map<String, String> features = new LinkedHashMap<>();
        List<Size> sizes = new ArrayList<>();
        boolean tjcPlus;
        boolean freeDelivery;

        int totalStock() {
            if (sizes.isEmpty()) return stock;
            int s = 0;
            for (Size z : sizes) s += z.stock;
            return s;
        }
    }

    static final class Show {
        String title;
        String presenter;
        String description = "";
        int startHour;
        int endHour;
        String channel = "JEWELLERY";
        List<String> productIds = new ArrayList<>();
    }

    static final class Bid {
        String customerId;
        String name;
        String email;
        long amount;
        long maxAmount;
        long time;
    }

    static final class Auction {
        String id;
        String productId;
        long startPrice;
        long increment = 1;
        long endsInMinutes;
        long startTime;
        long endTime;
        boolean paid;
        List<Bid> bids = new ArrayList<>();

        Bid highest() {
            return bids.isEmpty() ? null : bids.get(bids.size() - 1);
        }

        long currentPrice() {
            Bid h = highest();
            return h == null ? startPrice : h.amount;
        }

        boolean ended(long now) {
            return now >= endTime;
        }
    }

    static final class Review {
        long id;
        String sku;
        int score;
        String title;
        String content;
        String user;
        String email = "";
        long createdAt;
        int votesUp;
        int votesDown;
        List<String> images = new ArrayList<>();
        String orderId = "";
    }

    static final class Data8Address {
        String id;
        String postcode;
        List<String> lines = new ArrayList<>();
    }

    static final class Promo {
        String code;
        double percent;
        double amount;
    }

    static final class DeliveryOption {
        String id;
        String name;
        String description = "";
        double price;
    }

    static final class Seed {
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Show> schedule = new ArrayList<>();
        List<Auction> auctions = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Data8Address> addresses = new ArrayList<>();
        List<Promo> promos = new ArrayList<>();
        List<DeliveryOption> deliveryOptions = new ArrayList<>();
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> phoneOrders = new ArrayList<>();
        JsonObject content = new JsonObject();
        JsonObject liveTv = new JsonObject();
        JsonArray subscriptionFrequencies = new JsonArray();
        JsonArray notificationTypes = new JsonArray();
    }

    /********************** Runtime state */
    static final class Address {
        String id;
        String title = "";
        String firstName = "";
        String lastName = "";
        String company = "";
        String street = "";
        String street2 = "";
        String street3 = "";
        String city = "";
        String state = "";
        String zip = "";
        String countryCode = "GB";
        String phone = "";
        boolean isDefault;
    }

    static final class Card {
        String id;
        String paymentToken;
        String holderName;
        String cardBin;
        String lastDigits;
        String cardType;
        int expMonth;
        int expYear;
        String billingAddressId = "";
        boolean isDefault;
    }

    static final class Subscription {
        String id;
        String productId;
        int frequencyWeeks;
        int discount;
        String orderId;
        long created;
        String status = "Active";
    }

    static final class User {
        String id;
        String email;
        String password;
        String title = "";
        String firstName = "";
        String lastName = "";
        String phone = "";
        String homePhone = "";
        String pin = "";
        String gender = "";
        String birthDay = "";
        String birthMonth = "";
        String birthYear = "";
        String provider = "";
        String externalId = "";
        boolean hasPassword = true;
        boolean tjcPlus;
        long joined;
        double credit;
        List<String[]> creditHistory = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<String> likes = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Subscription> subscriptions = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        Map<String, Boolean> notifications = new LinkedHashMap<>();
        Map<String, Boolean> contact = new LinkedHashMap<>();
        String cartId;
        String otp;
        String resetToken;

        String amsId() {
            return "AMS" + id;
        }

        String customerCode() {
            return "CC" + id;
        }
    }

    static final class Item {
        String itemId;
        String productId;
        String sku;
        int qty;
        boolean warranty;
        String warrantyItemId;
        int frequencyWeeks;
        int subscriptionDiscount;
        String auctionId;
        double unitPriceOverride = -1;
        boolean fromLiveTv;
    }

    static final class Cart {
        String id;
        String owner;
        List<Item> items = new ArrayList<>();
        String coupon = "";
        String giftRecipient = "";
        String giftMessage = "";
        double creditApplied;
        String creditAdjustmentId = "";
        Address shipping;
        Address billing;
        String deliveryOptionId = "";
        String email = "";
        boolean emailForPromotion;
        String paymentMethod = "";
        String paymentToken = "";
        String dwsid = "";
        long created = System.currentTimeMillis();
    }

    static final class OrderLine {
        String itemId;
        String productId;
        String sku;
        String name;
        String image;
        String size;
        int qty;
        double unitPrice;
        boolean warranty;
        double warrantyPrice;
        int frequencyWeeks;
        String auctionId;
        int rating;
    }

    static final class Order {
        String id;
        String type = "web";
        long placed;
        String status = "Order Placed";
        List<OrderLine> lines = new ArrayList<>();
        double subtotal;
        double discount;
        double shippingCost;
        double credit;
        double total;
        String coupon = "";
        String deliveryName = "";
        String paymentMethod = "";
        String giftMessage = "";
        Address shipping;
        Address billing;
        String email = "";
        String trackingNumber;
        String cartId = "";
    }

    static final class Session {
        String token;
        String email;
        String cartId;
        long created;
        long lastUsed;
    }

    static final class PaysafeProfile {
        String id;
        String merchantCustomerId;
        String firstName;
        String lastName;
        String email;
        String phone;
        String locale;
        String paymentToken;
        Map<String, JsonObject> addresses = new LinkedHashMap<>();
        Map<String, JsonObject> cards = new LinkedHashMap<>();
    }

    final Seed seed;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, String> skuToProduct = new LinkedHashMap<>();
    final Map<String, Auction> auctions = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> guestOrders = new LinkedHashMap<>();
    final java.util.Set<String> closedCarts = new java.util.HashSet<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, PaysafeProfile> paysafeProfiles = new LinkedHashMap<>();
    final Map<String, JsonObject> singleUseTokens = new LinkedHashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    final List<JsonObject> informMe = new ArrayList<>();
    final long startedAt = System.currentTimeMillis();
    final long sessionTtlMillis;
    private final AtomicLong counter = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();

    Store(Seed seed) {
        this.seed = seed;
        this.sessionTtlMillis = Long.getLong("dorleza.server.sessionMinutes", 12 * 60) * 60_000L;
        for (Product p : seed.products) {
            products.put(p.id, p);
            skuToProduct.put(p.id, p.id);
            for (Size s : p.sizes) skuToProduct.put(s.sku, p.id);
        }
        for (JsonObject u : seed.users) addSeedUser(u);
        for (Auction a : seed.auctions) {
            a.startTime = Math.min(startedAt, startedAt + a.endsInMinutes * 60_000L) - 60 * 60_000L;
            a.endTime = startedAt + a.endsInMinutes * 60_000L;
            long t = a.startTime;
            for (Bid b : a.bids) {
                User bidder = user(b.email);
                if (bidder != null) {
                    b.customerId = bidder.id;
                    b.name = (bidder.firstName + " " + bidder.lastName).trim();
                }
                t += 5 * 60_000L;
                b.time = t;
                if (b.maxAmount < b.amount) b.maxAmount = b.amount;
            }
            auctions.put(a.id, a);
        }
        long rid = 5000;
        for (Review r : seed.reviews) {
            r.id = ++rid;
            r.createdAt = startedAt - rid * 3_600_000L;
            reviews.add(r);
        }
    }

    static Store load(Path dataFile) throws IOException {
        if (dataFile == null || !Files.exists(dataFile)) {
            throw new IOException("seed data not found: " + dataFile + " (run from the repository root or set -Ddorleza.server.data)");
        }
        Seed seed = Json.GSON.fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Seed.class);
        return new Store(seed);
    }

    private void addSeedUser(JsonObject u) {
        User user = new User();
        user.id = String.valueOf(counter.incrementAndGet());
        user.email = Json.str(u, "email").toLowerCase();
        user.password = Json.str(u, "password");
        user.title = Json.str(u, "title");
        user.firstName = Json.str(u, "firstName");
        user.lastName = Json.str(u, "lastName");
        user.phone = Json.str(u, "phone");
        user.pin = Json.str(u, "pin");
        user.gender = Json.str(u, "gender");
        user.birthDay = Json.str(u, "birthDay");
        user.birthMonth = Json.str(u, "birthMonth");
        user.birthYear = Json.str(u, "birthYear");
        user.tjcPlus = Json.bool(u, "tjcPlus", false);
        user.credit = Json.num(u, "credit", 0);
        if (user.credit > 0) user.creditHistory.add(new String[] {Json.amount(user.credit), "Opening balance"});
        user.joined = startedAt - 400L * 24 * 3_600_000L;
        for (JsonElement a : Json.list(u, "addresses")) user.addresses.add(addressFrom(a.getAsJsonObject(), null));
        for (JsonElement l : Json.list(u, "likes")) user.likes.add(l.getAsString());
        for (JsonElement se : Json.list(u, "subscriptions")) {
            Subscription sub = new Subscription();
            sub.id = nextId("SUB");
            sub.productId = Json.str(se, "productId");
            sub.frequencyWeeks = Json.integer(se, "weeks", 4);
            sub.discount = Json.integer(se, "discount", 0);
            sub.orderId = "";
            sub.created = startedAt - Json.integer(se, "daysAgo", 7) * 24L * 3_600_000L;
            user.subscriptions.add(sub);
        }
        defaults(user);
        users.put(user.email, user);
        for (JsonObject po : seed.phoneOrders) {
            if (!Json.str(po, "email").equalsIgnoreCase(user.email)) continue;
            Order o = new Order();
            o.id = Json.str(po, "id");
            o.type = "phone";
            o.placed = startedAt - Json.integer(po, "daysAgo", 10) * 24L * 3_600_000L;
            o.status = Json.str(po, "status", "Dispatched");
            o.email = user.email;
            o.shipping = user.addresses.isEmpty() ? null : user.addresses.get(0);
            o.billing = o.shipping;
            o.deliveryName = "Standard Delivery";
            o.paymentMethod = "Card";
            for (JsonElement le : Json.list(po, "lines")) {
                Product p = products.get(Json.str(le, "productId"));
                if (p == null) continue;
                OrderLine line = new OrderLine();
                line.itemId = nextId("LI");
                line.productId = p.id;
                line.sku = p.id;
                line.name = p.name;
                line.image = p.images.isEmpty() ? "" : p.images.get(0);
                line.size = "";
                line.qty = Json.integer(le, "qty", 1);
                line.unitPrice = Json.num(le, "price", p.price);
                o.lines.add(line);
                o.subtotal += line.unitPrice * line.qty;
            }
            o.shippingCost = 4.99;
            o.total = Json.round2(o.subtotal + o.shippingCost);
            o.trackingNumber = "TRK" + o.id;
            user.orders.add(o);
        }
    }

    void defaults(User user) {
        for (JsonElement t : seed.notificationTypes) user.notifications.put(Json.str(t, "type"), Json.bool(t, "enabled", true));
        user.contact.put("email", true);
        user.contact.put("sms", false);
        user.contact.put("phone", false);
        user.contact.put("mail", false);
    }

    Address addressFrom(JsonObject a, String id) {
        Address ad = new Address();
        ad.id = id != null ? id : (Json.str(a, "addressId").isEmpty() ? nextId("AD") : Json.str(a, "addressId"));
        ad.title = Json.str(a, "title", Json.str(a, "titleUser"));
        ad.firstName = Json.str(a, "firstName", Json.str(a, "first_name"));
        ad.lastName = Json.str(a, "lastName", Json.str(a, "last_name"));
        ad.company = Json.str(a, "company", Json.str(a, "company_name"));
        ad.street = Json.str(a, "street", Json.str(a, "address1"));
        ad.street2 = Json.str(a, "street2", Json.str(a, "address2"));
        ad.street3 = Json.str(a, "street3");
        ad.city = Json.str(a, "city");
        ad.state = Json.str(a, "state", Json.str(a, "state_code"));
        ad.zip = Json.str(a, "zipCode", Json.str(a, "postal_code", Json.str(a, "zip")));
        ad.countryCode = Json.str(a, "country_code", Json.str(a, "countryCode", "GB"));
        ad.phone = Json.str(a, "phone", Json.str(a, "mobile"));
        ad.isDefault = Json.bool(a, "isDefault", false);
        return ad;
    }

    /********************** Ids and tokens */
    String nextId(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String otp() {
        return String.format("%04d", random.nextInt(10_000));
    }

    /********************** Lookups */
    Product product(String idOrSku) {
        if (idOrSku == null) return null;
        String id = skuToProduct.get(idOrSku);
        if (id != null) return products.get(id);
        // A link such as "rings/P1001.html" or "...?pid=P1001" names the product by its id.
        for (String pid : products.keySet()) {
            if (idOrSku.contains(pid)) return products.get(pid);
        }
        return null;
    }

    Size size(Product p, String sku) {
        for (Size s : p.sizes) if (s.sku.equals(sku)) return s;
        return null;
    }

    int available(Product p, String sku) {
        Size s = size(p, sku);
        return s != null ? s.stock : p.totalStock();
    }

    void takeStock(Product p, String sku, int qty) {
        Size s = size(p, sku);
        if (s != null) s.stock = Math.max(0, s.stock - qty);
        else p.stock = Math.max(0, p.stock - qty);
    }

    Category category(String id) {
        for (Category c : seed.categories) {
            if (c.id.equalsIgnoreCase(id)) return c;
            for (Category s : c.subcategories) if (s.id.equalsIgnoreCase(id)) return s;
        }
        return null;
    }

    /** The products in a category or any of its subcategories. */
    List<Product> inCategory(String id) {
        List<Product> out = new ArrayList<>();
        Category c = category(id);
        for (Product p : products.values()) {
            if (p.category.equalsIgnoreCase(id)) {
                out.add(p);
                continue;
            }
            if (c != null) for (Category s : c.subcategories) if (p.category.equalsIgnoreCase(s.id)) out.add(p);
        }
        return out;
    }

    User user(String email) {
        return email == null ? null : users.get(email.toLowerCase());
    }

    User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id) || u.amsId().equals(id) || u.customerCode().equals(id)) return u;
        return null;
    }

    Cart cart(String id) {
        return id == null ? null : carts.get(id);
    }

    Cart newCart(String owner) {
        Cart c = new Cart();
        c.id = nextId("CART");
        c.owner = owner;
        carts.put(c.id, c);
        return c;
    }

    Session newSession(String email, String cartId) {
        Session s = new Session();
        s.token = token();
        s.email = email;
        s.created = System.currentTimeMillis();
        s.lastUsed = s.created;
        s.cartId = cartId;
        sessions.put(s.token, s);
        return s;
    }

    boolean expired(Session s) {
        return System.currentTimeMillis() - s.lastUsed > sessionTtlMillis;
    }

    List<Review> reviewsFor(String sku) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) if (r.sku.equalsIgnoreCase(sku)) out.add(r);
        return out;
    }
}
