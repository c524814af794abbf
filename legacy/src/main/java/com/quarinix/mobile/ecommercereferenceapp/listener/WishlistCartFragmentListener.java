/*
 * Declares the callbacks a WishlistCartFragment raises for its list. Each item callback passes the
 * fragment, the row position and the ProductModel, so the implementer knows which row and product
 * the action concerns.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.WishlistCartFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;

public interface WishlistCartFragmentListener {
    void onContinueShopingClicked();
    void onAddToBagItemClicked(WishlistCartFragment fragment, int position,ProductModel productModel);
    /**
     * Unlike the other item callbacks, this one also carries two ids as plain strings alongside
     * the product.
     */
    void onRemoveCartItemClicked(WishlistCartFragment fragment, int position,ProductModel productModel, String itemId, String ecommItemId);
    void onEditableListItemClicked(WishlistCartFragment fragment, int position,ProductModel productModel);
    void onInformQuantityByEmailClicked(WishlistCartFragment fragment, int position,ProductModel productModel, String productId);
}
