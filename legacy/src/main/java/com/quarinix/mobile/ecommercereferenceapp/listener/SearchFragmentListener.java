/*
 * Callbacks from a search box: each text change passes the new text, and the search button passes
 * a SearchFragmentModel with the fragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.SearchFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.SearchFragmentModel;

/**
 * Listener for a search fragment.
 */
public interface SearchFragmentListener {
    void onSearchButtonClicked(SearchFragment searchFragment, SearchFragmentModel searchFragmentModel);

    void onSearchTextChanged(SearchFragment searchFragment, String textChanged);
}
