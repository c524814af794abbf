/*
 * Stand-in for Evergage's promote.Order (see com.evergage.android.Evergage): an order's id, lines,
 * total and currency.
 */
package com.evergage.android.promote;

import java.util.ArrayList;
import java.util.List;

public class Order {
    public final String id;
    public final List<LineItem> lineItems;
    public final Double totalValue;
    public String totalValueCurrency;

    public Order(String id, List<LineItem> lineItems, Double totalValue) {
        this.id = id;
        this.lineItems = lineItems == null ? new ArrayList<LineItem>() : new ArrayList<>(lineItems);
        this.totalValue = totalValue;
    }

    @Override
    public String toString() {
        return "Order " + id + " " + lineItems + " total " + totalValue + " " + totalValueCurrency;
    }
}
