package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;

/**
 * This interface is the listener for the OrderDetailsFragment.
 */
public interface OrderDetailsFragmentListener {
    /**
     * Receives only the ItemsSummaryModel, with no fragment reference.
     */
    void onReviewClicked(ItemsSummaryModel itemsSummaryModel);
}
