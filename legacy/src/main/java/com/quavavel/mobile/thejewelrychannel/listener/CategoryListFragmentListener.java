/*
 * Implements the library's category-list listener as a BaseFragment whose single click handler has
 * an empty body, so category clicks routed here change nothing.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

/**
 * The interface is written fully qualified because it shares this class's simple name.
 */
public class CategoryListFragmentListener extends BaseFragment implements com.quarinix.mobile.ecommercereferenceapp.listener.CategoryListFragmentListener {
    @Override
    public void onCategoryItemClicked(CategoryMenuItemModel menuItemModel) {

    }
}
