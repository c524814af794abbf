/*
 * Stand-in for Evergage's promote.LineItem (see com.evergage.android.Evergage): an item and a quantity.
 */
package com.evergage.android.promote;

public class LineItem {
    public final Item item;
    public final Integer quantity;

    public LineItem(Item item, Integer quantity) {
        this.item = item;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return quantity + " x " + item;
    }
}
