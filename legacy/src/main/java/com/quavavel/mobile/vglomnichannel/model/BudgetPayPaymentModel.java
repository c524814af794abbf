/*
 * A serializable holder for one instalment: a name, a date, a price and a method, all kept as
 * plain text. Each value is null until it is set, and none is parsed or checked here.
 */
package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;

/**
 * One instalment of a budget-pay order: its name ("next", "last"...), date, price and card.
 */
public class BudgetPayPaymentModel implements Serializable {
    private String name;
    private String date;
    /**
     * The price stays a string, so any currency sign or formatting is kept as given.
     */
    private String price;
    private String method;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
