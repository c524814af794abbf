/*
 * Callbacks from an order-number search: a change passes only the fragment, without the text,
 * while the search click adds an orderLocation String.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.SearchOrderFragment;

/**
 * This interface is the listener for the SearchOrderNumberFragment.
 */
public interface SearchOrderNumberFragmentListener {
    void onOrderNumberChanged(SearchOrderFragment searchOrderNumberFragment);

    void onSearchOrderNumberClicked(SearchOrderFragment searchOrderNumberFragment, String orderLocation);
}
