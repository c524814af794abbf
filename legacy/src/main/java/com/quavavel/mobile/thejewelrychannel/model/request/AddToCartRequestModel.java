/*
 * A mutable request body for adding a product to the cart. Plain getters and setters hold the
 * product id, quantity, codes, channel and budget-pay settings.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class AddToCartRequestModel {
    private String productId;
    /**
     * Defaults to 0, so a request built without calling setQuantity carries a zero quantity.
     */
    private int quantity;
    private String requiredCode;
    private String auctionCode;
    private String channel;
    /**
     * The accessors are isBudgetPay and setBudgetPay, so the bean property name drops the "is"
     * prefix while the field keeps it.
     */
    private boolean isBudgetPay;
    /**
     * An int that defaults to 0. Nothing in this class ties it to isBudgetPay.
     */
    private int installments;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isBudgetPay() {
        return isBudgetPay;
    }

    public void setBudgetPay(boolean budgetPay) {
        isBudgetPay = budgetPay;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }
}
