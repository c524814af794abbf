/*
 * A serializable holder for one budget-pay order: plain text fields plus two lists of instalments,
 * each a BudgetPayPaymentModel. Every field is null until its setter runs, and nothing here checks
 * or converts a value.
 */
package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;
import java.util.List;

/**
 * One budget-pay order in the payment history.
 */
public class BudgetPayOrderModel implements Serializable {
    private String trackNumber;
    private String detailId;
    /**
     * The total and alreadyPaid are kept as the text that was given. Nothing here parses them or
     * checks that one is no larger than the other.
     */
    private String orderTotal;
    private String image;
    private String alreadyPaid;
    private String date;
    private String status;
    /**
     * The setters store the caller's list object itself and the getters hand it back, so later
     * changes to that list show through here. Serializing an order also writes both lists, which
     * only works if those list objects are serializable.
     */
    private List<BudgetPayPaymentModel> nextPayment;
    private List<BudgetPayPaymentModel> prevPayment;

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAlreadyPaid() {
        return alreadyPaid;
    }

    public void setAlreadyPaid(String alreadyPaid) {
        this.alreadyPaid = alreadyPaid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BudgetPayPaymentModel> getNextPayment() {
        return nextPayment;
    }

    public void setNextPayment(List<BudgetPayPaymentModel> nextPayment) {
        this.nextPayment = nextPayment;
    }

    public List<BudgetPayPaymentModel> getPrevPayment() {
        return prevPayment;
    }

    public void setPrevPayment(List<BudgetPayPaymentModel> prevPayment) {
        this.prevPayment = prevPayment;
    }
}
