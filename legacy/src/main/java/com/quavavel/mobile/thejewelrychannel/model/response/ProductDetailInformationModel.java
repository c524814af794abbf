/*
 * Bundles a product's core info with its suggestion groups, review, promo message and warranty. It
 * holds references only and adds no logic.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.util.List;

/**
 * ProductModel declares these same five fields as well, plus presenter, show and bid-history data.
 */
public class ProductDetailInformationModel {
  private ProductInfoModel productInfo;

  /**
   * Each SuggestionModel pairs a name with its own product list data, so this list nests whole
   * product listings.
   */
  private List<SuggestionModel> suggestions;
  private ReviewModel review;
  private String promoMessage;

  private WarrantyModel warranty;

  public ProductInfoModel getProductInfo() {
    return productInfo;
  }

  public void setProductInfo(ProductInfoModel productInfo) {
    this.productInfo = productInfo;
  }

  public List<SuggestionModel> getSuggestions() {
    return suggestions;
  }

  public void setSuggestions(List<SuggestionModel> suggestions) {
    this.suggestions = suggestions;
  }

  public ReviewModel getReview() {
    return review;
  }

  public void setReview(ReviewModel review) {
    this.review = review;
  }

  public String getPromoMessage() {
    return promoMessage;
  }

  public void setPromoMessage(String promoMessage) {
    this.promoMessage = promoMessage;
  }

  public WarrantyModel getWarranty() {
    return warranty;
  }

  public void setWarranty(WarrantyModel warranty) {
    this.warranty = warranty;
  }
}
