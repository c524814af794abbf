/*
 * Two callbacks with no arguments, for a show-more section expanding or collapsing.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

public interface PopularFragmentListener {
    void onShowMoreExpanded();
    void onShowMoreCollapsed();
}
