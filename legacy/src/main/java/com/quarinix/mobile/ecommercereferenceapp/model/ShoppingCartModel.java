/*
 * Serializable snapshot of the cart for display: the product list, the money figures, budget-pay
 * data, vouchers and the shipping choices. Every amount is a preformatted String, so this class
 * does no arithmetic and does not recompute totals when a line changes. Whatever fills the model
 * must keep the figures consistent with each other.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The cart as the cart fragments show it.
 */
public class ShoppingCartModel implements Serializable {
    private ProductListModel productList;
    /**
     * Amounts stay as strings, so any numeric use needs parsing by the caller.
     */
    private String subtotal;
    /**
     * discount and orderDiscount are kept as two separate fields, and this class folds neither
     * into estimatedTotal.
     */
    private String discount;
    private String orderDiscount;
    private String vat;
    private String estimatedTotal;
    private BudgetPayModel budgetPay;
    /**
     * Both lists are stored by reference and are null until set, so callers that iterate them
     * should check for null first.
     */
    private List<CartVoucherModel> cartVoucherModels;
    private List<ShippingMethodItemModel> shippingMethodItemModels;

    public ProductListModel getProductList() {
        return productList;
    }

    public void setProductList(ProductListModel productList) {
        this.productList = productList;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getEstimatedTotal() {
        return estimatedTotal;
    }

    public void setEstimatedTotal(String estimatedTotal) {
        this.estimatedTotal = estimatedTotal;
    }

    public BudgetPayModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayModel budgetPay) {
        this.budgetPay = budgetPay;
    }

    public List<CartVoucherModel> getCartVoucherModels() {
        return cartVoucherModels;
    }

    public void setCartVoucherModels(List<CartVoucherModel> cartVoucherModels) {
        this.cartVoucherModels = cartVoucherModels;
    }

    public List<ShippingMethodItemModel> getShippingMethodItemModels() {
        return shippingMethodItemModels;
    }

    public void setShippingMethodItemModels(List<ShippingMethodItemModel> shippingMethodItemModels) {
        this.shippingMethodItemModels = shippingMethodItemModels;
    }
}
