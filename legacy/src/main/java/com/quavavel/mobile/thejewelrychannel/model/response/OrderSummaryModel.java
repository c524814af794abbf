/*
 * Carries the figures of an order summary: the product count as an int and every money figure as a
 * String, exactly as received, with no calculation.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

public class OrderSummaryModel {

  /**
   * The money values stay Strings, so any arithmetic or formatting is up to the caller. Nothing
   * here checks that total agrees with subtotal, discounts, shipping and taxes.
   */
  private String orderDiscount;
  /**
   * This is a primitive int, so it reads 0 rather than null when it was never set.
   */
  private int totalProduct;
  private String subtotal;
  private String promotions;
  private String estimatedShipping;
  private String estimatedTaxes;
  private String shippingDiscount;
  private String total;

  public String getOrderDiscount() {
    return orderDiscount;
  }

  public void setOrderDiscount(String orderDiscount) {
    this.orderDiscount = orderDiscount;
  }

  public int getTotalProduct() {
    return totalProduct;
  }

  public void setTotalProduct(int totalProduct) {
    this.totalProduct = totalProduct;
  }

  public String getSubtotal() {
    return subtotal;
  }

  public void setSubtotal(String subtotal) {
    this.subtotal = subtotal;
  }

  public String getPromotions() {
    return promotions;
  }

  public void setPromotions(String promotions) {
    this.promotions = promotions;
  }

  public String getEstimatedShipping() {
    return estimatedShipping;
  }

  public void setEstimatedShipping(String estimatedShipping) {
    this.estimatedShipping = estimatedShipping;
  }

  public String getEstimatedTaxes() {
    return estimatedTaxes;
  }

  public void setEstimatedTaxes(String estimatedTaxes) {
    this.estimatedTaxes = estimatedTaxes;
  }

  public String getShippingDiscount() {
    return shippingDiscount;
  }

  public void setShippingDiscount(String shippingDiscount) {
    this.shippingDiscount = shippingDiscount;
  }

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }
}
