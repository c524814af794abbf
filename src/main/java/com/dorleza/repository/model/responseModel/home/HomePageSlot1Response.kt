/*
 * Holds the first group of home page slots, all optional, and can convert a single-item feed slot
 * into a banner slot with one list entry.
 */
package com.dorleza.repository.model.responseModel.home

data class HomePageSlot1Response(

    val siteWide: SiteWiderConfiguration? = null,
        val tv: TvBestBuySlot? = null,
    val afBanners: MainAfBanners? = null,
    val categories: HomePageCategories? = null,
    var dealOfDay: DealsOfTheDay? = null,
        val trustBuilders: TvBestBuySlot? = null
) {
    /**
     * Returns null for a null slot; otherwise it builds a new banner whose list holds exactly one
     * item copied field by field.
     */
    fun mapTjcFeedSlotToMainAfBanner(tjcFeed: TvBestBuySlot?): MainAfBanners? {
        return tjcFeed?.run {
            val afBanner = MainAfBanners()
            // Inside run the receiver is the given slot, so this reads that slot's style
            // configuration.
            afBanner.slotStyleConfiguration = slotStyleConfiguration
            val slotListItem = SlotListItem()
            slotListItem.title = tjcFeed.title
            slotListItem.imageUrl = tjcFeed.imageUrl
            slotListItem.imageUrlTablet = tjcFeed.imageUrlTablet
            slotListItem.link = tjcFeed.link
            slotListItem.linkType = tjcFeed.linkType
            slotListItem.promoName = tjcFeed.promoName
            slotListItem.creativeName = tjcFeed.creativeName
            slotListItem.promoId = tjcFeed.promoId
            slotListItem.creativeSlot = tjcFeed.creativeSlot
            slotListItem.locationId = tjcFeed.locationId
            afBanner.list = arrayListOf(slotListItem)
            afBanner
        }
    }
}
