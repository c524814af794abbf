/*
 * Extends BaseFragment and implements the library's product-list listener. That interface shares
 * this class's simple name, so it is written fully qualified. All fifteen overrides have empty
 * bodies. Any event routed here is accepted and ignored, from product clicks and paging to
 * sorting, refining, banners, video and switches between list and grid view.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

public class ProductListFragmentListener extends BaseFragment implements com.quarinix.mobile.ecommercereferenceapp.listener.ProductListFragmentListener {
    @Override
    public void onProductClicked(ProductListFragment productListFragment, ProductModel productModel) {

    }

    /**
     * With an empty body, a load-more request that reaches this class loads nothing.
     */
    @Override
    public void onLoadMore(ProductListFragment productListFragment) {

    }

    /**
     * Receives the clicked view as well as the sort option.
     */
    @Override
    public void onSortByItemClicked(View view, ProductListFragment productListFragment, SortByModel sortByModel) {

    }

    /**
     * The refine selection arrives as a single String.
     */
    @Override
    public void onApplyRefineClicked(ProductListFragment productListFragment, String string) {

    }

    @Override
    public void onClearRefineClicked(ProductListFragment productListFragment) {

    }

    /**
     * The right and left product buttons have separate callbacks, each taking the fragment and the
     * product.
     */
    @Override
    public void onProductRightButtonClicked(ProductListFragment productListFragment, ProductModel productModel) {

    }

    @Override
    public void onProductLeftButtonClicked(ProductListFragment productListFragment, ProductModel productModel) {

    }

    @Override
    public void onWebExclusiveBannerClick() {

    }

    @Override
    public void onNewArrivalBannerClick() {

    }

    @Override
    public void onProductVideoClicked(ProductListFragment productListFragment, String s) {

    }

    /**
     * List mode and grid mode each pass two views plus the fragment.
     */
    @Override
    public void onListModeClicked(View view, View view1, ProductListFragment productListFragment) {

    }

    @Override
    public void onGridModeClicked(View view, View view1, ProductListFragment productListFragment) {

    }

    @Override
    public void onSpecialProductTextClicked(ProductListFragment productListFragment, ProductModel productModel) {

    }

    @Override
    public void onRetailClicked(ProductListFragment productListFragment) {

    }

    @Override
    public void onSavingClicked(ProductListFragment productListFragment) {

    }
}
