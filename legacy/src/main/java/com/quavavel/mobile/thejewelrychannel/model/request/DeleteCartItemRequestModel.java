/*
 * A request body naming a cart item by id, with a flag that marks live TV products. The flag is
 * false unless set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class DeleteCartItemRequestModel {
    private String id;
    private boolean isLiveTvProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLiveTvProduct() {
        return isLiveTvProduct;
    }

    public void setLiveTvProduct(boolean liveTvProduct) {
        isLiveTvProduct = liveTvProduct;
    }
}
