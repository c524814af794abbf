/*
 * Converts a recommendation list into recent-product models, one for each entry that has an id.
 */
package com.dorleza.repository.model.responseModel.pdp

data class ProductRecommendationList(
    var items : List<ProductRecommendationItem>? = null
){

    /**
     * Returns an empty list when items is null; kept entries stay in their input order.
     */
    fun mapToRecentProductInfoItem() : ArrayList<RecentProductInfoModel>{
        val list: ArrayList<RecentProductInfoModel> = ArrayList()
        items?.forEach {
            // The title is the product name unless the first category has an id
            var parentCategoryId = it.attributes?.name?.value ?: ""
            if(it.categories?.isNotEmpty() == true) {
                if(it.categories?.get(0)?._id != null){
                    parentCategoryId = it.categories?.get(0)?._id ?: ""
                }
            }
            // Holds at most one image: the attribute URL, added only when it is non-empty.
            val images = ArrayList<String>()
            val imageUrl = it.attributes?.imageUrl?.value
            if(imageUrl != null && imageUrl.isNotEmpty()) images.add(imageUrl)
            // Entries with a null or empty id are dropped, so three items with one blank id give
            // two models.
            if(it._id != null && it._id!!.isNotEmpty()) {
                list.add(
                    RecentProductInfoModel(sku = it._id!!, title = parentCategoryId, images)
                )
            }
        }
        return list
    }
}
