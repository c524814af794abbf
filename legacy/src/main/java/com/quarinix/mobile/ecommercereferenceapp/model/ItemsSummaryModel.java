/*
 * Describes one line of an order: item id, a nested description, quantity, three prices and a
 * certificate link. OrderDetailsModel gathers these in its item list.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One ordered item of an order.
 */
public class ItemsSummaryModel implements Serializable {
    private String item;
    /**
     * The nested description is stored by reference, so serializing this item serializes it too; a
     * null description is written as null.
     */
    private DescriptionModel description;
    /**
     * Quantity and prices are strings and nothing here computes one from another; for example
     * quantity "2" with unitPrice "10.00" leaves totalPrice as whatever was set.
     */
    private String quantity;
    private String unitPrice;
    private String totalPrice;
    private String shippingPrice;
    private String certificateLink;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public DescriptionModel getDescription() {
        return description;
    }

    public void setDescription(DescriptionModel description) {
        this.description = description;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getCertificateLink() {
        return certificateLink;
    }

    public void setCertificateLink(String certificateLink) {
        this.certificateLink = certificateLink;
    }
}
