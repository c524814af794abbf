/*
 * One entry in a slot list: titles, phone and tablet image URLs, a link and its type, and
 * promotion fields.
 */
package com.dorleza.repository.model.responseModel.home

/**
 * All properties are mutable and default to null; viewItemType alone is an Int, the rest are
 * Strings.
 */
data class SlotListItem(
       var title: String? = null,
       var titleHeader: String? = null,
       var linkType: String? =null,
       var imageUrl:String?=null,
       var imageUrlTablet: String? =null,
       var imageUrlV3: String? =null,
       var imageUrlV3Tablet: String? =null,
       var link: String? =null,
       var promoName: String? =null,
       var creativeName: String? =null,
       var promoId: String? =null,
       var creativeSlot: String? =null,
       var locationId: String? =null,
       var viewItemType: Int? =null,
)
