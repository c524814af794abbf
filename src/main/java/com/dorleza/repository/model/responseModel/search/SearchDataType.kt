package com.dorleza.repository.model.responseModel.search

/*
* 	This enum will use to indicate the type of data
*/
enum class SearchDataType(var value: Int) {
    /**
     * Values run from 0 to 8 across both groups, with no gaps or repeats.
     */
    NONE_TYPE(0),
    SEARCH_NO_RESULT_FOUND_VIEW(1),
    SEARCH_RECENT_SEARCHES(2),
    SEARCH_CATEGORY_SUGGESTIONS(3),
    SEARCH_PRODUCT_SUGGESTIONS(4),

    SLOT_SINGLE_BANNER(5),
    SEARCH_POPULAR_SEARCHES(6),
    SLOT_CATEGORY_LIST(7),
    SLOT_MOST_LOVED_PRODUCTS(8),
}
