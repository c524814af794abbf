/*
 * Pairs a suggestion group name with a ProductListInformationModel. That is the same listing type
 * ProductListResponseModel carries, so one group holds a full product listing.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

public class SuggestionModel {
  private String name;
  private ProductListInformationModel productListInformation;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ProductListInformationModel getProductListInformation() {
    return productListInformation;
  }

  public void setProductListInformation(
      ProductListInformationModel productListInformation) {
    this.productListInformation = productListInformation;
  }
}
