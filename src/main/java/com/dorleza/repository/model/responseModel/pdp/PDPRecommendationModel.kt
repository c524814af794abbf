/*
 * Turns a PDP recommendation response into the list shapes used elsewhere. recs become
 * HpRecommendationProductItem entries, and either recs or viewSimilar become Product objects with
 * a filled ProductInfo. Each mapper builds a fresh list on every call and leaves the model
 * unchanged. A null source list yields an empty result.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.plp.Product
import java.util.ArrayList

data class PDPRecommendationModel(
    var requestType: String = "",
    val recs: List<PDPRecommendationItem>?,
    val viewSimilar: List<PDPRecommendationItem>?,
) {
    fun mapToRecentProductInfoItem(): ArrayList<HpRecommendationProductItem> {
        val list = ArrayList<HpRecommendationProductItem>()
        recs?.forEach { item ->
            val name = item.product_name ?: ""
            val image = item.image ?: ""
            // A missing price becomes the empty string. The next line removes only the pound sign,
            // so a current price of "£12.99" becomes "12.99".
            var price = (item.price?.current ?: "")
            price = price.replace("£","")
            // Items with an empty id are skipped, so the result can be shorter than recs.
            if (item.id.isNotEmpty()) {
                val mappedItem = HpRecommendationProductItem(
                    item.id,
                    name,
                    price,
                    image
                )
                list.add(mappedItem)
            }
        }

        return list
    }

    fun mapToLatestListingToProductList(viewType : String): ArrayList<Product> {
        val list = ArrayList<Product>()
        var item = viewSimilar
        // Any viewType other than exactly "recommendation" maps viewSimilar, and the comparison is
        // case-sensitive.
        if(viewType == "recommendation"){
            item = recs
        }
        item?.forEach {productItem ->
            val product = Product()
            // The item id fills requiredCode, sku, id and masterId. isAvailable is true only when
            // qty is present and above zero, so a qty of 0 or null gives false. Fields the item
            // lacks are set blank, empty, false or null.
            product.productInfo =
                ProductInfo(
                    name = productItem.product_name ?: "",
                    requiredCode = productItem.id,
                    auctionCode = null,
                    sku = productItem.id,
                    id = productItem.id,
                    isAvailable = productItem.qty != null && productItem.qty > 0,
                    isLike = false,
                    masterId = productItem.id,
                    plid = "",
                    productListId = "",
                    itemId = "",
                    productAvailability = productItem.productAvailabilityStr ?: "",
                    rating = productItem.rating?.toString() ?: "",
                    revooRating = productItem.revooRating?.toDouble()?:0.0,
                    turntoAverageRating = productItem.turntoAverageRating?:0.0,
                    turntoReviewCount = productItem.turntoReviewCount?:"",
                    badge = "",
                    promo = "",
                    description = "",
                    features = emptyList(),
                    link = "",
                    video = null,
                    images = productItem.images?: emptyList(),
                    images_ar = emptyList(),
                    articleType = "",
                    qty = (productItem.qty?.toLong() ?: 0L),
                    price = productItem.price,
                    ebc = null,
                    sizes = productItem.sizes?: emptyList(),
                    colors = productItem.colors,
                    tjcPlusProducts = null,
                    budgetPay = productItem.budgetPay
                )
            list.add(product)
        }
        return list
    }
}
