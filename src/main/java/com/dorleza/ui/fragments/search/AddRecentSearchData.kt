/*
 * Forwards to processToAddRecentSearchData so callers can reach it under this name.
 */
package com.dorleza.ui.fragments.search

internal fun SearchFragment.addRecentSearchData() {
    processToAddRecentSearchData()
}
