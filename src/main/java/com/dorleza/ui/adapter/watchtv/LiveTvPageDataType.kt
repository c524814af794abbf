/*
 * Lists the live TV page entry kinds, each carrying an Int value from 0 to 6 in declaration order.
 */
package com.dorleza.ui.adapter.watchtv

enum class LiveTvPageDataType(var value: Int) {
    NONE_TYPE(0),
    LIVE_TV_STREAMING(1),
    LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS(2),
    LIVE_TV_MORE_PRODUCTS_FROM_SHOW(3),
    LIVE_TV_ROA_HEADING_TEXT(4),
    LIVE_TV_ROA_PRODUCT(5),
    LIVE_TV_ROA_VIEW_ALL_PRODUCTS(6)
}
