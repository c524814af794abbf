/*
 * Extends CommonResponseModel with the three option lists a registration form offers: countries,
 * heard-from sources and TV channels. All three hold RegisterFormListItemModel items.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes CommonResponseModel's fields only if that class is Serializable too.
 * It throws NotSerializableException unless the runtime lists and their items are all
 * serializable.
 */
public class RegisterFormResponseModel extends CommonResponseModel implements Serializable {

  private List<RegisterFormListItemModel> countryList;
  private List<RegisterFormListItemModel> heardFromList;
  private List<RegisterFormListItemModel> tvChannelList;

  public List<RegisterFormListItemModel> getCountryList() {
    return countryList;
  }

  public void setCountryList(List<RegisterFormListItemModel> countryList) {
    this.countryList = countryList;
  }

  public List<RegisterFormListItemModel> getHeardFromList() {
    return heardFromList;
  }

  public void setHeardFromList(List<RegisterFormListItemModel> heardFromList) {
    this.heardFromList = heardFromList;
  }

  public List<RegisterFormListItemModel> getTvChannelList() {
    return tvChannelList;
  }

  public void setTvChannelList(List<RegisterFormListItemModel> tvChannelList) {
    this.tvChannelList = tvChannelList;
  }
}
