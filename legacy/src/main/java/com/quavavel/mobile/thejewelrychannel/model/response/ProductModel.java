/*
 * Holds the full product detail payload: presenter and show data, core product info, suggestions,
 * review, promo message, warranty and bid history. The fields from productInfo to warranty match
 * ProductDetailInformationModel one for one. ProductDetailsResponseModel returns this class rather
 * than that one.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.util.List;

public class ProductModel {
    /**
     * The presenter and show fields are plain Strings. showHour is kept as text, and nothing here
     * parses it into a time.
     */
    private String presenterName;
    private String presenterImageUrl;
    private String showName;
    private String showHour;
    /**
     * Reference fields stay null until set. The list getters return the stored list itself, so a
     * change a caller makes to it shows up here.
     */
    private ProductInfoModel productInfo;
    private List<SuggestionModel> suggestions;
    private ReviewModel review;
    private String promoMessage;
    private WarrantyModel warranty;
    /**
     * A null bidHistory and an empty one are different states, and code reading this field must
     * handle both.
     */
    private List<BidHistoryModel> bidHistory;

  public String getPresenterName() {
    return presenterName;
  }

  public void setPresenterName(String presenterName) {
    this.presenterName = presenterName;
  }

  public String getPresenterImageUrl() {
    return presenterImageUrl;
  }

  public void setPresenterImageUrl(String presenterImageUrl) {
    this.presenterImageUrl = presenterImageUrl;
  }

  public String getShowName() {
    return showName;
  }

  public void setShowName(String showName) {
    this.showName = showName;
  }

  public String getShowHour() {
    return showHour;
  }

  public void setShowHour(String showHour) {
    this.showHour = showHour;
  }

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

  public List<BidHistoryModel> getBidHistory() {
    return bidHistory;
  }

  public void setBidHistory(List<BidHistoryModel> bidHistory) {
    this.bidHistory = bidHistory;
  }
}
