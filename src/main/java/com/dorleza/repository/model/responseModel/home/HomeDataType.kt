/*
 * Numbers the home section types in one ordering and translates each one to the integer of the
 * same-named HomeDataTypeVersion3 constant. Most sections are numbered differently in that enum.
 * Callers that hold a HomeDataType call the companion mapper to get the Version3 integer.
 */
package com.dorleza.repository.model.responseModel.home

enum class HomeDataType(var value: Int) {
    NONE_TYPE(0),
    DEFAULT_FIRST_ITEM(1),
    LIVE_TV(2),
    AFBANNERS(3),
    CATEGORIES(4),
    DEALS_OF_DAY(5),
    USP(6),
    BANNER_1(7),
    NewArrivals(8),
    StripeBanners(9),
    BANNER_2(10),
    ItemsInBag(11),
    LuxuryDeals(12),
    ExploreTheCollection(13),
    TrustPilot(14),
    TJCFeed(15);

    companion object {
        /**
         * Matches by name, not by number: LIVE_TV (2) returns HomeDataTypeVersion3.LIVE_TV.value,
         * which is 4, and CATEGORIES (4) returns 3. NONE_TYPE, DEFAULT_FIRST_ITEM, NewArrivals,
         * ItemsInBag, TrustPilot and TJCFeed keep the same number.
         */
        fun mapDataTypeVersion1ToVersion3(type: HomeDataType): Int {
            return when (type) {
                NONE_TYPE -> {
                    HomeDataTypeVersion3.NONE_TYPE.value
                }
                LIVE_TV -> {
                    HomeDataTypeVersion3.LIVE_TV.value
                }
                DEFAULT_FIRST_ITEM -> {
                    HomeDataTypeVersion3.DEFAULT_FIRST_ITEM.value
                }
                AFBANNERS -> {
                    HomeDataTypeVersion3.AFBANNERS.value
                }
                CATEGORIES -> {
                    HomeDataTypeVersion3.CATEGORIES.value
                }
                DEALS_OF_DAY -> {
                    HomeDataTypeVersion3.DEALS_OF_DAY.value
                }
                USP -> {
                    HomeDataTypeVersion3.USP.value
                }
                BANNER_1 -> {
                    HomeDataTypeVersion3.BANNER_1.value
                }
                NewArrivals -> {
                    HomeDataTypeVersion3.NewArrivals.value
                }
                StripeBanners -> {
                    HomeDataTypeVersion3.StripeBanners.value
                }
                BANNER_2 -> {
                    HomeDataTypeVersion3.BANNER_2.value
                }
                ItemsInBag -> {
                    HomeDataTypeVersion3.ItemsInBag.value
                }
                LuxuryDeals -> {
                    HomeDataTypeVersion3.LuxuryDeals.value
                }
                ExploreTheCollection -> {
                    HomeDataTypeVersion3.ExploreTheCollection.value
                }
                TrustPilot -> {
                    HomeDataTypeVersion3.TrustPilot.value
                }
                else -> {
                    // Only TJCFeed reaches this branch, since every other constant has its own
                    // case. Any constant added later without its own case would also land here and
                    // map to 15.
                    HomeDataTypeVersion3.TJCFeed.value
                }
            }
        }
    }
}
