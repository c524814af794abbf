/*
 * Holds the second group of home page slots; every field defaults to null, so any slot may be
 * absent.
 */
package com.dorleza.repository.model.responseModel.home

data class HomePageSlot2Response(

    val banner1: MainAfBanners? = null,
        val seeWhatsNew: HomePageCategories? = null,
        val stripSliders: MainAfBanners? = null,
        val banner2: MainAfBanners? = null,
        val slider1: DealsOfTheDay? = null,
        val exploreTheCollection: ExploreTheCollectionSlot? = null,
        val trustPilot: MainAfBanners? = null,
        val tjcFeed: MainAfBanners? = null
)
