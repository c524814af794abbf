/*
 * Extends CommonResponseModel with one UpdateProfileModel stored in the field
 * editProfileInformation. A mapping that goes by field name uses editProfileInformation, while one
 * that goes by bean property sees updateProfileModel.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class UpdateProfileResponseModel extends CommonResponseModel {

  private UpdateProfileModel editProfileInformation;

  public UpdateProfileModel getUpdateProfileModel() {
    return editProfileInformation;
  }

  public void setUpdateProfileModel(
      UpdateProfileModel editProfileInformation) {
    this.editProfileInformation = editProfileInformation;
  }
}
