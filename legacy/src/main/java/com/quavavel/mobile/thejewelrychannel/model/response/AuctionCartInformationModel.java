/*
 * Describes an auction cart as an order id, a product list, an order summary and a suggestion
 * block, on top of the CommonResponseModel fields. It repeats the first three fields of
 * CartInformationModel. Unlike that class, it extends CommonResponseModel and has no voucher,
 * checkout URL or budget pay data.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class AuctionCartInformationModel extends CommonResponseModel {
    private String orderId;
    private List<ProductInfoModel> products;
    private OrderSummaryModel orderSummary;
    private SuggestionModel suggestionModel;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model, and it is
     * null if never set.
     */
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

    public SuggestionModel getSuggestionModel() {
        return suggestionModel;
    }

    public void setSuggestionModel(SuggestionModel suggestionModel) {
        this.suggestionModel = suggestionModel;
    }
}
