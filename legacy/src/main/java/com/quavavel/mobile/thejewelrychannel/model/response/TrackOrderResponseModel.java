/*
 * Extends CommonResponseModel with the details of a tracked order: shipping address and method,
 * order summary, per-item summaries, totals and BudgetPay data. Its parts come from three places:
 * uimodel types for the address and order summary, shared ecommerce types for the item and total
 * summaries, and BudgetPayResponseModel from this package.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.model.TotalDetailSummaryModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.OrderDetailSummaryModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ShippingAddressModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.ArrayList;

public class TrackOrderResponseModel extends CommonResponseModel {

  private ShippingAddressModel shippingAddress;
  private String shippingMethod;
  private OrderDetailSummaryModel orderSummary;
  /**
   * The field is declared as ArrayList, so setItemsSummary needs that concrete type. A null list
   * and an empty one are different states, and callers must handle both.
   */
  private ArrayList<ItemsSummaryModel> itemsSummary;
  private TotalDetailSummaryModel totalSummary;
  /**
   * budgetPay stays null when it was never set, so code reading it must check for null before use.
   */
  private BudgetPayResponseModel budgetPay;

  public ShippingAddressModel getShippingAddress() {
    return shippingAddress;
  }

  public void setShippingAddress(ShippingAddressModel shippingAddress) {
    this.shippingAddress = shippingAddress;
  }

  public String getShippingMethod() {
    return shippingMethod;
  }

  public void setShippingMethod(String shippingMethod) {
    this.shippingMethod = shippingMethod;
  }

  public OrderDetailSummaryModel getOrderSummary() {
    return orderSummary;
  }

  public void setOrderSummary(OrderDetailSummaryModel orderSummary) {
    this.orderSummary = orderSummary;
  }

  public ArrayList<ItemsSummaryModel> getItemsSummary() {
    return itemsSummary;
  }

  public void setItemsSummary(ArrayList<ItemsSummaryModel> itemsSummary) {
    this.itemsSummary = itemsSummary;
  }

  public TotalDetailSummaryModel getTotalSummary() {
    return totalSummary;
  }

  public void setTotalSummary(TotalDetailSummaryModel totalSummary) {
    this.totalSummary = totalSummary;
  }

  public BudgetPayResponseModel getBudgetPay() {
    return budgetPay;
  }

  public void setBudgetPay(BudgetPayResponseModel budgetPay) {
    this.budgetPay = budgetPay;
  }
}
