package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Logout response
 */
public class LogoutResponseModel extends CommonResponseModel {
    private LogoutInformationModel logoutInformation;

    public LogoutInformationModel getLogoutInformation() {
        return logoutInformation;
    }

    public void setLogoutInformation(LogoutInformationModel logoutInformation) {
        this.logoutInformation = logoutInformation;
    }
}
