/*
 * Carries an EditAddressModel result over the CommonResponseModel fields, in the same way as
 * DeleteAddressProfileResponseModel, and the getter returns null until the setter has run.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Edit address profile response
 */
public class EditAddressProfileResponseModel extends CommonResponseModel {
    private EditAddressModel editAddressInformation;

    public EditAddressModel getEditAddressInformation() {
        return editAddressInformation;
    }

    public void setEditAddressInformation(EditAddressModel editAddressInformation) {
        this.editAddressInformation = editAddressInformation;
    }
}
