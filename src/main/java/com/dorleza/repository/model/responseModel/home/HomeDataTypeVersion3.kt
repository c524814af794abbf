/*
 * Numbers the same section names in a second ordering; HomeDataType.mapDataTypeVersion1ToVersion3
 * returns these values.
 */
package com.dorleza.repository.model.responseModel.home

enum class HomeDataTypeVersion3(var value: Int) {
    NONE_TYPE(0),
    DEFAULT_FIRST_ITEM(1),
    AFBANNERS(2),
    CATEGORIES(3),
    LIVE_TV(4),
    USP(5),
    DEALS_OF_DAY(6),
    StripeBanners(7),
    NewArrivals(8),
    BANNER_2(9),
    LuxuryDeals(10),
    ItemsInBag(11),
    ExploreTheCollection(12),
    /**
     * BANNER_1 is 13 here but 7 in HomeDataType.
     */
    BANNER_1(13),
    TrustPilot(14),
    TJCFeed(15);
}
