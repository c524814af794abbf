package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;

/**
 * This interface is the listener for the CategoryListFragment.
 */
public interface CategoryListFragmentListener {
    /**
     * Receives only the clicked item model, with no fragment reference.
     */
    void onCategoryItemClicked(CategoryMenuItemModel categoryMenuItemModel);
}
