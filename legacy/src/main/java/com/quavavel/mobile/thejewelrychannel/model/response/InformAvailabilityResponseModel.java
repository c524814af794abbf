/*
 * Holds an InformAvailabilityInformationModel over the CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class InformAvailabilityResponseModel extends CommonResponseModel {
    /**
     * The field and accessors are named cartInformInformation although the type is
     * InformAvailabilityInformationModel, and the accessor names follow the field.
     */
    private InformAvailabilityInformationModel cartInformInformation;

    public InformAvailabilityInformationModel getCartInformInformation() {
        return cartInformInformation;
    }

    public void setCartInformInformation(InformAvailabilityInformationModel cartInformInformation) {
        this.cartInformInformation = cartInformInformation;
    }
}
