/*
 * Extends CommonResponseModel with one ChangeEmailInformation object, held by reference and null
 * until setChangeEmailInformation is called.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class UpdateEmailResponseModel extends CommonResponseModel {

  private ChangeEmailInformation changeEmailInformation;

  public ChangeEmailInformation getChangeEmailInformation() {
    return changeEmailInformation;
  }

  public void setChangeEmailInformation(
      ChangeEmailInformation changeEmailInformation) {
    this.changeEmailInformation = changeEmailInformation;
  }
}
