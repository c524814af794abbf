/*
 * Serializable wrapper around the list of auction products; the list stays null until setProducts
 * is called.
 */
package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;
import java.util.List;

public class AuctionProductListModel  implements Serializable {
    private List<AuctionProductModel> products;

    public List<AuctionProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<AuctionProductModel> products) {
        this.products = products;
    }
}
