/*
 * Callbacks from a product list. They cover paging and banner taps, product taps with their left,
 * right, video and special-text actions, saving and retail taps, grid or list mode switches,
 * clearing and applying refine, and sort choices. The two banner callbacks take no arguments, and
 * every other call passes the ProductListFragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;

/**
 * This interface is the listener for the ProductListFragment.
 */
public interface ProductListFragmentListener {
    void onLoadMore(ProductListFragment productListFragment);

    void onNewArrivalBannerClick();

    void onWebExclusiveBannerClick();

    void onProductClicked(ProductListFragment productListFragment, ProductModel productModel);

    void onProductLeftButtonClicked(ProductListFragment productListFragment, ProductModel productModel);

    void onProductRightButtonClicked(ProductListFragment productListFragment, ProductModel productModel);

    void onProductVideoClicked(ProductListFragment productListFragment, String videoUrl);

    void onSavingClicked(ProductListFragment productListFragment);

    void onRetailClicked(ProductListFragment productListFragment);

    /**
     * Passes the grid View first; onListModeClicked puts the list View first, so argument order
     * follows the method rather than a fixed grid-then-list order.
     */
    void onGridModeClicked(View gridView, View listView, ProductListFragment productListFragment);

    void onListModeClicked(View listView, View gridView, ProductListFragment productListFragment);

    void onClearRefineClicked(ProductListFragment productListFragment);

    /**
     * The chosen refinement arrives as a url String.
     */
    void onApplyRefineClicked(ProductListFragment productListFragment, String url);

    void onSortByItemClicked(View productListView, ProductListFragment productListFragment, SortByModel sortByModel);

    void onSpecialProductTextClicked(ProductListFragment productListFragment, ProductModel productModel);
}
