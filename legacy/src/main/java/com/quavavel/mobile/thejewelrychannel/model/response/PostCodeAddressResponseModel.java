/*
 * Extends the shared CommonResponseModel with the list of addresses for a postcode. The list stays
 * null until setAddressList is called.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class PostCodeAddressResponseModel extends CommonResponseModel {

  private List<AddressListModel> addressList;

  public List<AddressListModel> getAddressList() {
    return addressList;
  }

  public void setAddressList(List<AddressListModel> addressList) {
    this.addressList = addressList;
  }
}
