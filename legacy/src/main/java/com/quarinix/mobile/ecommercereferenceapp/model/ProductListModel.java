/*
 * Wraps a list of products in one Serializable object, storing the caller's list by reference; it
 * is null until setProducts runs.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A list of products.
 */
public class ProductListModel implements Serializable {
    private List<ProductModel> products;

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }
}
