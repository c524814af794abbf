/*
 * Orders category suggestions by squenceId from highest to lowest by passing the two arguments to
 * compareValues in reverse order.
 */
package com.dorleza.ui.fragments.search

import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion

class SquenceIdDescendingComparator: Comparator<SearchCategorySuggestion> {
    override fun compare(lhs: SearchCategorySuggestion, rhs: SearchCategorySuggestion): Int {
        return compareValues(rhs.squenceId, lhs.squenceId)
    }
}
