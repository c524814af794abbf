/*
 * Serializable entry for one shipping choice: its display text, the value that identifies it,
 * whether it is the chosen one, and the c_available flag.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One shipping method of the cart.
 */
public class ShippingMethodItemModel implements Serializable {
    private String text;
    private String value;
    /**
     * Both booleans default to false until set, so a new item is neither selected nor c_available.
     */
    private boolean selected;
    private boolean c_available;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isC_available() {
        return c_available;
    }

    public void setC_available(boolean c_available) {
        this.c_available = c_available;
    }
}
