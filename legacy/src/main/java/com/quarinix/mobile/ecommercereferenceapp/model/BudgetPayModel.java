/*
 * Holds a budget-pay offer as four plain values with no derived logic: an on/off flag, a count,
 * and two prices kept as strings.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The budget-pay (instalments) offer of a product or cart.
 */
public class BudgetPayModel implements Serializable {
    /**
     * A fresh instance has status false, count 0 and both prices null; status is read through
     * isStatus().
     */
    private boolean status;
    private int count;
    private String price;
    private String initialPrice;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }
}
