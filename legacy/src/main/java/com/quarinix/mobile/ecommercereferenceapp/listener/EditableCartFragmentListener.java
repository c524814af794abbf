/*
 * Callbacks from an editable shopping cart. They report per-item click, remove and quantity
 * refresh, requests to be told the quantity by email, shipping method and voucher changes, and the
 * checkout, PayPal checkout, continue-shopping and budget-pay terms actions. Every call passes the
 * EditableShoppingCartFragment first, and item-level calls add an int groupOrder alongside the
 * ProductModel.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.EditableShoppingCartFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.CartVoucherModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShippingMethodItemModel;

/**
 * This interface is the listener for the EditableShoppingCartFragment.
 */
public interface EditableCartFragmentListener {
    void onEditableListItemClicked(EditableShoppingCartFragment editableShoppingCartFragment, int groupOrder, ProductModel productModel);

    void onRemoveCartItemClicked(EditableShoppingCartFragment editableShoppingCartFragment, int groupOrder, ProductModel productModel);

    void onRefreshCartQuantityItemClicked(EditableShoppingCartFragment editableShoppingCartFragment, int groupOrder, ProductModel productModel);

    /**
     * Adds the email address String to the usual item arguments.
     */
    void onInformQuantityByEmailClicked(EditableShoppingCartFragment editableShoppingCartFragment, int groupOrder, ProductModel productModel, String email);

    void onShippingMethodChanged(EditableShoppingCartFragment editableShoppingCartFragment, ShippingMethodItemModel shippingMethodItemModel);

    void onApplyVoucherButtonClicked(EditableShoppingCartFragment editableShoppingCartFragment, String promoCode);

    /**
     * Applying a voucher takes the code as a String, but deleting one passes a CartVoucherModel
     * together with its groupOrder.
     */
    void onDeleteVoucherItemClicked(EditableShoppingCartFragment editableShoppingCartFragment, int groupOrder, CartVoucherModel promoCode);

    void onCheckoutButtonClicked(EditableShoppingCartFragment editableShoppingCartFragment);

    void onCheckoutPayPalButtonClicked(EditableShoppingCartFragment editableShoppingCartFragment);

    void onContinueShoppingTextButtonClicked(EditableShoppingCartFragment editableShoppingCartFragment);

    void onBudgetPayTermAndCondition(EditableShoppingCartFragment editableShoppingCartFragment);
}
