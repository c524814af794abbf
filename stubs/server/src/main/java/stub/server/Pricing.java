/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Prices a cart from the
 * current catalogue: unit prices (auction wins at their winning bid, subscriptions at their
 * frequency discount), warranties, the promo code, delivery and applied account credit.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;

final class Pricing {
    static final class Line {
        Store.Item item;
        Store.Product product;
        double unit;
        double original;
        double lineTotal;
        double warrantyTotal;
        double couponShare;
    }

    final List<Line> lines = new ArrayList<>();
    int count;
    double subtotal;
    double originalSubtotal;
    double warranties;
    double couponDiscount;
    double shipping;
    double credit;
    double total;
    Store.Promo promo;
    Store.DeliveryOption delivery;

    static Pricing of(Store store, Store.Cart cart) {
        Pricing p = new Pricing();
        for (Store.Promo pr : store.seed.promos) if (pr.code.equalsIgnoreCase(cart.coupon)) p.promo = pr;
        for (Store.Item it : cart.items) {
            Store.Product prod = store.products.get(it.productId);
            if (prod == null) continue;
            Line l = new Line();
            l.item = it;
            l.product = prod;
            l.original = prod.originalPrice > 0 ? prod.originalPrice : prod.price;
            double unit = it.unitPriceOverride >= 0 ? it.unitPriceOverride : prod.price;
            if (it.frequencyWeeks > 0 && it.subscriptionDiscount > 0) unit = unit * (100 - it.subscriptionDiscount) / 100.0;
            l.unit = Json.round2(unit);
            l.lineTotal = Json.round2(l.unit * it.qty);
            l.warrantyTotal = it.warranty ? Json.round2(prod.warrantyPrice * it.qty) : 0;
            p.lines.add(l);
            p.count += it.qty;
            p.subtotal += l.lineTotal;
            p.originalSubtotal += l.original * it.qty;
            p.warranties += l.warrantyTotal;
        }
        p.subtotal = Json.round2(p.subtotal);
        p.originalSubtotal = Json.round2(p.originalSubtotal);
        p.warranties = Json.round2(p.warranties);
        if (p.promo != null && p.subtotal > 0) {
            double d = p.promo.percent > 0 ? p.subtotal * p.promo.percent / 100.0 : Math.min(p.promo.amount, p.subtotal);
            p.couponDiscount = Json.round2(d);
            for (Line l : p.lines) l.couponShare = Json.round2(p.couponDiscount * l.lineTotal / p.subtotal);
        }
        for (Store.DeliveryOption d : store.seed.deliveryOptions) {
            if (d.id.equals(cart.deliveryOptionId)) p.delivery = d;
        }
        if (p.delivery == null && !store.seed.deliveryOptions.isEmpty()) p.delivery = store.seed.deliveryOptions.get(0);
        Store.User owner = store.user(cart.owner);
        boolean freeForPlus = owner != null && owner.tjcPlus;
        p.shipping = cart.items.isEmpty() || p.delivery == null ? 0 : (freeForPlus && p.delivery.price <= 4.99 ? 0 : p.delivery.price);
        double beforeCredit = Json.round2(p.subtotal + p.warranties - p.couponDiscount + p.shipping);
        p.credit = Json.round2(Math.min(cart.creditApplied, Math.max(0, beforeCredit)));
        p.total = Json.round2(beforeCredit - p.credit);
        return p;
    }
}
