/*
 * Lists the kinds of product page sections, each with a fixed integer code from 0 for NONE_TYPE up
 * to 15.
 */
package com.dorleza.ui.adapter.pdp

/**
 * value is a var, so a section's code can be changed at runtime.
 */
enum class PdpPageDataType constructor(var value: Int) {
    NONE_TYPE(0),
    PDP_HEADER(1),
    PDP_VARIANTS(2),
    PDP_PACKAGING_BOX(3),
    PDP_CONTENT_DETAILS(4),
    PDP_WARRANTY(5),
    PDP_PRODUCT_BUY_MORE_PAY_LESS(6),
    PDP_PRODUCT_BUNDLE(7),
    PDP_TRUST_BUILDER(8),


    PDP_EBC(9),
    PDP_TJC_PLUS(10),
    PDP_REVIEW_RATING(11),

    PDP_VIEW_SIMILAR(12),
    PDP_YOU_MAY_ALSO_LIKE(13),
    PDP_RECENTLY_VIEWED(14),
    PDP_RELATED_SEARCHES(15)

}
