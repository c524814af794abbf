/*
 * Holds one product's auction details as parsed from JSON with Gson, and trims its image list for
 * display. Most fields take their JSON key from the property name, while imagesAr and isMLAAuction
 * use explicit serialized keys.
 */
package com.dorleza.repository.model.responseModel

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * warrantyProductInfo stays a raw JsonObject, and rating is typed Any, so callers must inspect
 * their contents themselves.
 */
data class ProductAuctionInfo(
        val name: String,
        val requiredCode: String,
        val auctionCode: String,
        val masterId: String?=null,
        val sku: String,
        val id: String,
        val isAvailable: Boolean,
        val productAvailability: String,
        val rating: Any?=null,
        val badge: String,
        val promo: String,
        val description: String,
        val shortDescription: String,
        val brandLogo: String?,
        val features: List<ProductInfoFeature>,
        val  link: String,
        val video: String,
        val images: List<String>,
        @SerializedName("images_ar") @Expose val imagesAr: List<Any>,
        val articleType: String,
        val qty: Long,
        val price: Price,
        val sizes: List<Size>?,
        val delivery: Delivery,
        val budgetPay: BudgetPay,
        val payPalCredit: Boolean,
        val usp: List<Any>,
        val auction: ProductInfoAuction,
        val isWarrantyEligible: Boolean,
        val isOriginalProduct: Boolean,
        val warrantyInfo: WarrantyInfo,
        val warrantyProductInfo: JsonObject,
        val presenterName: String,
        val showName: String,
        val showHour: String,
        @SerializedName("IsMLAAuction") @Expose val  isMLAAuction: String
) {

    // Up to three image paths; a single empty path when there are no images.
    fun fetchFirstMax3ImagesPath():List<String>{
        // For example, five images give the first three, two images come back as the same list,
        // and zero images give one empty entry, so callers always get at least one element.
        return if (images.size >= 3) images.take(3)
        else if (images.isEmpty()) arrayListOf("")
        else images
    }
}
