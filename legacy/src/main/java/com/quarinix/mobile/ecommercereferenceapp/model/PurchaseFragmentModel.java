/*
 * Serializable holder for the purchase box data. It only stores what the setters are given, so the
 * list passed to setSize is kept as the same reference.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The purchase box: quantity in stock and the sizes.
 */
public class PurchaseFragmentModel implements Serializable {
    private int quantity;
    private List<SizeModel> size;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<SizeModel> getSize() {
        return size;
    }

    public void setSize(List<SizeModel> size) {
        this.size = size;
    }
}
