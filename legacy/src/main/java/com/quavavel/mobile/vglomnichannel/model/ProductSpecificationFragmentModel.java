/*
 * Holds one ProductModel for the product specification screen; unlike the auction models, it is
 * not Serializable.
 */
package com.quavavel.mobile.vglomnichannel.model;

import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;

public class ProductSpecificationFragmentModel {
    ProductModel productInfo;

    public ProductModel getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductModel productInfo) {
        this.productInfo = productInfo;
    }
}
