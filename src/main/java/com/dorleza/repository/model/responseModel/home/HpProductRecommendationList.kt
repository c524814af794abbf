/*
 * Flattens recommendation items into display rows with non-null text fields, dropping items that
 * have no id.
 */
package com.dorleza.repository.model.responseModel.home

data class HpProductRecommendationList(
    var items: List<ProductRecommendationItem>? = null
) {

    /**
     * Returns an empty list when items is null. Otherwise a null description, a null or empty
     * image URL and a null price each become "". For example, an item with _id "A1" and no price
     * yields sku "A1", price "".
     */
    fun mapToRecentProductInfoItem(): ArrayList<HpRecommendationProductItem> {
        val list: ArrayList<HpRecommendationProductItem> = ArrayList()
        this.items?.forEach { productRecommendationItem ->
            var strTitle = productRecommendationItem.description ?: ""
            var strImageUrl =
                if (productRecommendationItem.attributes?.imageUrl?.value != null && (productRecommendationItem.attributes?.imageUrl?.value?.length
                        ?: 0) > 0
                ) productRecommendationItem.attributes?.imageUrl?.value!! else ""
            var strPrice =
                if (productRecommendationItem.attributes?.price?.value != null) productRecommendationItem.attributes?.price?.value!! else ""


            // Items whose _id is null or empty are skipped, so the result can be shorter than
            // items.
            if (productRecommendationItem._id != null && productRecommendationItem._id!!.isNotEmpty()) {
                list.add(
                    HpRecommendationProductItem(
                        sku = productRecommendationItem._id!!,
                        price = strPrice,
                        image = strImageUrl,
                        title = strTitle
                    )
                )
            }
        }
        return list
    }

}
