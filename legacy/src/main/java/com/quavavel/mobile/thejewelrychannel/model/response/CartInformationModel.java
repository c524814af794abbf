/*
 * Describes a cart as an order id, products, an order summary, vouchers, a checkout URL and budget
 * pay data. It is not a response itself. CartResponseModel nests it, and unlike
 * AuctionCartInformationModel it does not extend CommonResponseModel. Every field is an object
 * reference, so each getter returns null until its setter runs.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.util.List;

public class CartInformationModel {
    private String orderId;
    private List<ProductInfoModel> products;
    private OrderSummaryModel orderSummary;
    /**
     * Holds the vouchers as a list although the name is singular, and the getter returns this same
     * list.
     */
    private List<VoucherModel> voucher;
    /**
     * Kept as a plain String, and nothing here checks that it forms a valid URL.
     */
    private String checkoutUrl;
    private BudgetPayResponseModel budgetPay;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ProductInfoModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductInfoModel> products) {
        this.products = products;
    }

    public OrderSummaryModel getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummaryModel orderSummary) {
        this.orderSummary = orderSummary;
    }

    public List<VoucherModel> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<VoucherModel> voucher) {
        this.voucher = voucher;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public BudgetPayResponseModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayResponseModel budgetPay) {
        this.budgetPay = budgetPay;
    }
}
