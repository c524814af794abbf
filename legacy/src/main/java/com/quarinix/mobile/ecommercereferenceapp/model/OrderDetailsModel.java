/*
 * Holds the full breakdown of one order: recipient name and address, shipping method, each money
 * line as a string, the list of ordered items and a budget-pay offer. It nests ItemsSummaryModel
 * and BudgetPayModel objects, both Serializable, so the whole graph serializes together;
 * OrderHistoryModel puts an instance into its parcel through writeSerializable. Totals are stored
 * as given, not summed from their parts.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The details of one order, loaded when its row is opened.
 */
public class OrderDetailsModel implements Serializable {
    private String name;
    private String street;
    private String street2;
    private String country;
    private String shippingMethod;
    /**
     * Money lines from subTotal through shippingDiscount are strings; nothing here checks that
     * grandTotal agrees with subTotal, delivery, tax and the discounts, so whoever fills them
     * keeps them consistent.
     */
    private String subTotal;
    private String delivery;
    private String discount;
    private String creditApplied;
    private String grandTotal;
    private String tax;
    private String orderDiscount;
    private String shippingDiscount;
    /**
     * Declared as ArrayList rather than List, so setItemsSummary only accepts an ArrayList, itself
     * Serializable; it is stored by reference and starts null.
     */
    private ArrayList<ItemsSummaryModel> itemsSummary;
    private BudgetPayModel budgetPay;
    /**
     * budgetPayImage is an int starting at 0 and kept apart from the budgetPay object; nothing
     * here links the two.
     */
    private int budgetPayImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCreditApplied() {
        return creditApplied;
    }

    public void setCreditApplied(String creditApplied) {
        this.creditApplied = creditApplied;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getShippingDiscount() {
        return shippingDiscount;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public ArrayList<ItemsSummaryModel> getItemsSummary() {
        return itemsSummary;
    }

    public void setItemsSummary(ArrayList<ItemsSummaryModel> itemsSummary) {
        this.itemsSummary = itemsSummary;
    }

    public BudgetPayModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayModel budgetPay) {
        this.budgetPay = budgetPay;
    }

    public int getBudgetPayImage() {
        return budgetPayImage;
    }

    public void setBudgetPayImage(int budgetPayImage) {
        this.budgetPayImage = budgetPayImage;
    }
}
