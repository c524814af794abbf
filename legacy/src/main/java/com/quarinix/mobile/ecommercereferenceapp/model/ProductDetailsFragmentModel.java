/*
 * Serializable wrapper around a single ProductModel, which is null until setProductInfo is called.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

public class ProductDetailsFragmentModel implements Serializable {
    ProductModel productInfo;

    public ProductModel getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductModel productInfo) {
        this.productInfo = productInfo;
    }

}
