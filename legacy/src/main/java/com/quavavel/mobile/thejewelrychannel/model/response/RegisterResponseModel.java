/*
 * Extends CommonResponseModel with one RegisterInformationModel. That field stays null until
 * setRegisterInformation is called.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class RegisterResponseModel extends CommonResponseModel {

  private RegisterInformationModel registerInformation;

  public RegisterInformationModel getRegisterInformation() {
    return registerInformation;
  }

  public void setRegisterInformation(RegisterInformationModel registerInformation) {
    this.registerInformation = registerInformation;
  }
}
