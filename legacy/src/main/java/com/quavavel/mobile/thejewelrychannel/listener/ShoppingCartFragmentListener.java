/*
 * Implements the library's shopping-cart listener as a BaseFragment. Both overrides have empty
 * bodies, so checkout and cart-item clicks routed here do nothing.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

import java.util.List;

/**
 * Fully qualified because the interface shares this class's simple name.
 */
public class ShoppingCartFragmentListener extends BaseFragment implements com.quarinix.mobile.ecommercereferenceapp.listener.ShoppingCartFragmentListener {
    @Override
    public void onCheckoutButtonClicked(List<ProductModel> productModels) {

    }

    @Override
    public void onCartItemClicked(ProductModel productModel) {

    }
}
