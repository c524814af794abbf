/*
 * Wraps a CartInformationModel and a list of shipping methods over the CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

/**
 * Cart response
 */
public class CartResponseModel extends CommonResponseModel {
    /**
     * The accessors repeat the field's get prefix: getGetCartInformation reads it and
     * setGetCartInformation writes it.
     */
    private CartInformationModel getCartInformation;

    /**
     * The shipping choices sit beside the cart information, not inside CartInformationModel.
     */
    private List<ShippingMethodModel> shippingMethodList;

    public CartInformationModel getGetCartInformation() {
        return getCartInformation;
    }

    public void setGetCartInformation(CartInformationModel cartInformation) {
        this.getCartInformation = cartInformation;
    }

    public List<ShippingMethodModel> getShippingMethodList() {
        return shippingMethodList;
    }

    public void setShippingMethodList(List<ShippingMethodModel> shippingMethodList) {
        this.shippingMethodList = shippingMethodList;
    }
}
