/*
 * Declares paired expand and collapse callbacks for the reviews, details and Q&A sections, all
 * without arguments.
 */
package com.quavavel.mobile.vglomnichannel.listener;

public interface ProductSpecificationFragmentListener {
    void onReviewsExpanded();

    void onReviewsCollapsed();

    void onDetailsCollapsed();

    void onDetailsExpanded();

    void onQAExpanded();

    void onQACollapsed();
}
