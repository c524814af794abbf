/*
 * Holds an account profile result on top of the shared CommonResponseModel fields, through a
 * single field and its two accessors.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Account profile response
 */
public class AccountProfileResponseModel extends CommonResponseModel {
    /**
     * Read and written only through getAccountProfileModel and setAccountProfileModel, whose names
     * differ from this field's name.
     */
    private AccountProfileModel getProfileInformation;

    public AccountProfileModel getAccountProfileModel() {
        return getProfileInformation;
    }

    public void setAccountProfileModel(AccountProfileModel accountProfileModel) {
        this.getProfileInformation = accountProfileModel;
    }
}
