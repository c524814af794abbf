/*
 * Callbacks for purchase actions: size choice, quantity steps, add to cart and fast buy. Each
 * passes an android View rather than a fragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;

/**
 * This interface is the listener for the PurchaseFragment.
 */
public interface PurchaseFragmentListener {
    void onSizeOptionSelected(View purchaseFragment, SizeModel sizeModel);

    /**
     * Each quantity step carries an int quantity.
     */
    void onDecreaseQuantityClicked(View purchaseFragment, int quantity);

    void onIncreaseQuantityClicked(View purchaseFragment, int quantity);

    void onAddToCartClicked(View purchaseFragment);

    void onFastBuyClicked(View purchaseFragment);

    void onFastBuyInfoClicked(View purchaseFragment);
}
