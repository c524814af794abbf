/*
 * Gathers the parts of a PayPal payment, namely the item array, shipping, tax, currency and
 * payment name, as a mutable bean; amounts stay strings with no arithmetic here.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import com.paypal.android.sdk.payments.PayPalItem;
import java.io.Serializable;

/**
 * What a PayPal payment is made of: its items, shipping, tax, currency and name.
 */
public class PayPalDataModel implements Serializable {
    /**
     * The item array is stored by reference, so setItems keeps the caller's array and later edits
     * to it show through getItems; it starts null.
     */
    private PayPalItem[] items;
    private String shipping;
    private String tax;
    private String currency;
    private String paymentName;

    public PayPalItem[] getItems() {
        return items;
    }

    public void setItems(PayPalItem[] items) {
        this.items = items;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
