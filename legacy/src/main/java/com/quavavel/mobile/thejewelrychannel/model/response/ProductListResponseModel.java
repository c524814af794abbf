/*
 * Extends CommonResponseModel with one ProductListInformationModel holding a product listing.
 * SuggestionModel nests the same type, so both share its shape.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class ProductListResponseModel extends CommonResponseModel {

  private ProductListInformationModel productListInformation;

  public ProductListInformationModel getProductListInformation() {
    return productListInformation;
  }

  public void setProductListInformation(
      ProductListInformationModel productListInformation) {
    this.productListInformation = productListInformation;
  }
}
