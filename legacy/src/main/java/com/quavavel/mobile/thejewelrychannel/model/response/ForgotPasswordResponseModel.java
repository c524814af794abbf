/*
 * Carries a ForgotPasswordInformation object over the CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Forgot Password response
 */
public class ForgotPasswordResponseModel extends CommonResponseModel {
    /**
     * This field is public and shares its type's name, so code can read or replace it directly
     * without going through the accessors.
     */
    public ForgotPasswordInformation ForgotPasswordInformation;

    public ForgotPasswordInformation getForgotPasswordInformation() {
        return ForgotPasswordInformation;
    }

    public void setForgotPasswordInformation(ForgotPasswordInformation forgotPasswordInformation) {
        this.ForgotPasswordInformation = forgotPasswordInformation;
    }
}
