/*
 * Extends CommonResponseModel with the product detail payload. The field is typed as ProductModel
 * rather than ProductDetailInformationModel, so presenter, show and bid-history data come along
 * with it.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class ProductDetailsResponseModel extends CommonResponseModel {

  private ProductModel productDetailInformation;

  public ProductModel getProductDetailInformation() {
    return productDetailInformation;
  }

  public void setProductDetailInformation(ProductModel productDetailInformation) {
    this.productDetailInformation = productDetailInformation;
  }
}
