/*
 * Holds one product record decoded from JSON by Gson, with each constructor property bound to a
 * JSON key through its SerializedName annotation. It nests further parsed types for auction,
 * delivery, features, price and warranty data. Only qty and userName are var, so other code can
 * change them after parsing.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "images" fills imagesLike as one String, while "images_ar" is a list. The userName
 * property has no annotation, so Gson matches it to a JSON key named "userName". Properties typed
 * Any, and List<Any> elements, take whatever shape Gson builds, such as Double for numbers,
 * String, or a map for objects. If a key is missing from the JSON, Gson can leave that property
 * null even though its Kotlin type is non-null.
 */
data class Product(
    @SerializedName("articleType")
    val articleType: String,
    @SerializedName("auction")
    val auction: Auction,
    @SerializedName("auctionCode")
    val auctionCode: String,
    @SerializedName("badge")
    val badge: String,
    @SerializedName("budgetPay")
    val budgetPay: Boolean,
    @SerializedName("currentSubTotalPrice")
    val currentSubTotalPrice: String,
    @SerializedName("delivery")
    val delivery: Delivery,
    @SerializedName("description")
    val description: String,
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("id")
    val id: String,
    @SerializedName("images")
    val imagesLike: String,
    @SerializedName("images_ar")
    val imagesAr: List<Any>,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("IsMLAAuction")
    val isMLAAuction: String,
    @SerializedName("isOriginalProduct")
    val isOriginalProduct: Boolean,
    @SerializedName("isWarrantyEligible")
    val isWarrantyEligible: Boolean,
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<Any>,
    @SerializedName("orderItemId")
    val orderItemId: String,
    @SerializedName("originalSubTotalPrice")
    val originalSubTotalPrice: String,
    @SerializedName("payPalCredit")
    val payPalCredit: Boolean,
    @SerializedName("presenterName")
    val presenterName: String,
    @SerializedName("price")
    val price: Price,
    @SerializedName("productAvailability")
    val productAvailability: String,
    @SerializedName("promo")
    val promo: String,
    @SerializedName("qty")
    var qty: Int,
    @SerializedName("rating")
    val rating: Any,
    @SerializedName("requiredCode")
    val requiredCode: String,
    @SerializedName("showHour")
    val showHour: String,
    @SerializedName("showName")
    val showName: String,
    @SerializedName("sizes")
    val sizes: List<Any>,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("usp")
    val usp: List<Any>,
    @SerializedName("video")
    val video: String,
    @SerializedName("warrantyInfo")
    val warrantyInfo: WarrantyInfo,
    @SerializedName("warrantyProductInfo")
    val warrantyProductInfo: WarrantyProductInfo,
    var userName: String
)
