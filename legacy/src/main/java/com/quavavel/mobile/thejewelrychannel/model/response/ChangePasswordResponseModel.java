/*
 * Carries a ChangePinInformation result over the CommonResponseModel fields, and the field and
 * accessors use pin naming while the class name uses password.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Change Password response
 */
public class ChangePasswordResponseModel extends CommonResponseModel {
    private ChangePinInformation changePinInformation;

    public ChangePinInformation getChangePinInformation() {
        return changePinInformation;
    }

    public void setChangePinInformation(ChangePinInformation changePinInformation) {
        this.changePinInformation = changePinInformation;
    }
}
