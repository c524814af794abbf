/*
 * A request body carrying only the chosen shipping method as a string, which stays null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class EditShippingMethodRequestModel {
    private String shippingMethod;

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }
}
