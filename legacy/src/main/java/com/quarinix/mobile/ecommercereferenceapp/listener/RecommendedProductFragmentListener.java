/*
 * Callbacks from a recommended product strip: an item tap passes the ProductModel, while left and
 * right arrow taps pass a View and the fragment but no product model.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.RecommendedProductFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;

/**
 * This interface is the listener for the RecommendedProductFragment.
 */
public interface RecommendedProductFragmentListener {
    void onItemClick(RecommendedProductFragment recommendedProductFragment, ProductModel productModel);

    void onLeftArrowClicked(View product, RecommendedProductFragment recommendedProductFragment);

    void onRightArrowClicked(View product, RecommendedProductFragment recommendedProductFragment);
}
