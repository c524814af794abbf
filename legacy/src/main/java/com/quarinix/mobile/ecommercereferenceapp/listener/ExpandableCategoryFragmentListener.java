package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;

/**
 * This interface is the listener for the ExpandableCategoryFragment.
 */
public interface ExpandableCategoryFragmentListener {
    /**
     * Receives only the sub-item model, with no fragment reference.
     */
    void onExpandableCategorySubItemClicked(CategoryMenuItemModel categoryMenuItemModel);
}
