/*
 * Names the kinds of page entries, each with an integer value from 0 to 6 in declaration order.
 */
package com.dorleza.ui.adapter.watchtv

enum class RoaPageDataType(var value: Int) {
    NONE_TYPE(0),
    ROA_TABS(1),
    ROA_PROGRAM_GUIDE_LIST(2),
    ROA_SORTING_FILTER(3),
    ROA_PRODUCT_LIST(4),
    ROA_PRODUCT_LIST_SHIMMER(5),
    ROA_LOAD_MORE_PRODUCTS_LOADER(6)
}
