/*
 * Serializable bean for one size option of a product, with its own sku, label, name, price, image,
 * auctionCode and two flags. Price is stored per size as text, so sizes of one product can carry
 * different prices.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One size (option) of a product.
 */
public class SizeModel implements Serializable {
    private String sku;
    private String label;
    private String name;
    private String price;
    private String image;
    private String auctionCode;
    /**
     * Marks the current pick. The model does not keep this exclusive, so clearing the flag on the
     * other sizes in a list is the caller's job.
     */
    private boolean selected;
    /**
     * Defaults to false, so a size counts as unavailable until setProductAvailability(true) is
     * called.
     */
    private boolean productAvailability;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isProductAvailability() {
        return productAvailability;
    }

    public void setProductAvailability(boolean productAvailability) {
        this.productAvailability = productAvailability;
    }
}
