/*
 * Serializable set of an order's money lines, each kept as a preformatted String: subtotal,
 * delivery, discounts, credit applied, tax and grand total. Nothing here adds them up or checks
 * that grandTotal matches the other lines, so the values are shown exactly as they were set.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The totals of an order.
 */
public class TotalDetailSummaryModel implements Serializable {
    /**
     * Spelled subTotal here, while the cart model uses subtotal. The getter and setter names
     * follow each field's spelling.
     */
    private String subTotal;
    private String delivery;
    private String discount;
    private String creditApplied;
    private String grandTotal;
    private String tax;
    /**
     * orderDiscount and shippingDiscount sit beside discount as separate lines, so a summary can
     * show each kind on its own.
     */
    private String orderDiscount;
    private String shippingDiscount;

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCreditApplied() {
        return creditApplied;
    }

    public void setCreditApplied(String creditApplied) {
        this.creditApplied = creditApplied;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getShippingDiscount() {
        return shippingDiscount;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }
}
