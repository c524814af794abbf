/*
 * Carries the result of deleting an address as a DeleteAddressModel beside the CommonResponseModel
 * fields, and getDeleteAddressInformation returns null until its setter has run.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Delete address profile response
 */
public class DeleteAddressProfileResponseModel extends CommonResponseModel {
    private DeleteAddressModel deleteAddressInformation;

    public DeleteAddressModel getDeleteAddressInformation() {
        return deleteAddressInformation;
    }

    public void setDeleteAddressInformation(DeleteAddressModel deleteAddressInformation) {
        this.deleteAddressInformation = deleteAddressInformation;
    }
}
