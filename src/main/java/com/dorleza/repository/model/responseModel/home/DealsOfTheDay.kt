/*
 * Holds one home-screen deals widget, with its header, style, timer, products, recently viewed
 * items and promotion tracking fields, and maps it to a SlotListItem.
 */
package com.dorleza.repository.model.responseModel.home

import com.dorleza.repository.model.responseModel.pdp.TempInfoModel
import com.dorleza.repository.model.responseModel.plp.Product

data class DealsOfTheDay(
    var viewType: Int? = null,
    val link: String? = null,
    val promoName: String? = null,
    val creativeName: String? = null,
    val promoId: String? = null,
    val creativeSlot: String? = null,
    val locationId: String? = null,
    var titleHeader: TitleHeader? = null,
    var slotStyleConfiguration: SlotConfiguration? = null,
    val timer: SlotTimer? = null,
    var products: List<Product>? = null,
    var recentlyViewList: MutableList<TempInfoModel>? = null
) {
    /** Deals are available when the widget carries products. */
    val dealsAvailable: Boolean get() = !products.isNullOrEmpty()

    /**
     * Copies the heading, link and promotion fields into a new SlotListItem, with linkType fixed
     * to fpcplp. For an image header, a slotType matching DEALS_OF_DAY gives "Deals Of the Day"
     * and LuxuryDeals gives "Luxury Deals". Any other slotType keeps the heading, which is null
     * when titleHeader is null.
     */
    fun mapDealsDataToSlotListItem(slotType: Int): SlotListItem {
        val slotItem = SlotListItem()
        var title: String? = titleHeader?.heading
        // image headers carry no text, so a fixed title is used instead
        if (titleHeader?.headingType == "image") {
            if (slotType == HomeDataType.DEALS_OF_DAY.value) {
                title = "Deals Of the Day"
            } else if (slotType == HomeDataType.LuxuryDeals.value) {
                title = "Luxury Deals"
            }
        }
        slotItem.title = title
        slotItem.link = link
        slotItem.linkType = "fpcplp"
        slotItem.promoName = promoName
        slotItem.creativeName = creativeName
        slotItem.promoId = promoId
        slotItem.creativeSlot = creativeSlot
        slotItem.locationId = locationId
        return slotItem
    }
}
