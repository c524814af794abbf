/*
 * Wraps the add-to-cart result in one field on top of the fields shared through
 * CommonResponseModel.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Add to Cart response
 */
public class AddToCartResponseModel extends CommonResponseModel {

    /**
     * Null until setAddToCartInformation runs, and the getter returns the stored object itself.
     */
    private AddToCartInformationModel addToCartInformation;

    public AddToCartInformationModel getAddToCartInformation() {
        return addToCartInformation;
    }

    public void setAddToCartInformation(AddToCartInformationModel addToCartInformation) {
        this.addToCartInformation = addToCartInformation;
    }
}
