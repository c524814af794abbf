package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;

import java.util.List;

/**
 * This interface is the listener for the ShoppingCartFragment.
 */
public interface ShoppingCartFragmentListener {
    void onCartItemClicked(ProductModel productModel);

    /**
     * Receives the whole product list, despite the singular parameter name.
     */
    void onCheckoutButtonClicked(List<ProductModel> productModel);
}
