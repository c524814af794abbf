/*
 * Holds a product detail record and derives ready-to-display lists from it: colour swatches capped
 * at four plus an overflow count, non-empty sizes, the first one or three image paths, size
 * variants without the "BUY ALL" entry, the first subscription frequency and a budget-pay
 * instalment schedule. Each helper reads only constructor fields and builds a fresh result, so
 * they can be called in any order and repeatedly. Null lists such as colors or sizes give empty
 * results rather than null.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.ui.adapter.pdp.PdpSwatchesListAdapter
import com.dorleza.repository.model.responseModel.Delivery
import com.dorleza.repository.model.responseModel.likelist.Feature

data class ProductInfo(
    val name: String,
    val requiredCode: String,
    val auctionCode: String?,
    val productTag: String? = null,
    val sku: String,
    val id: String,
    val isAvailable: Boolean,
    val isLike: Boolean,
    val masterId: String,
    val plid: String,
    val productListId: String,
    val itemId: String,
    val productAvailability: String,
    val rating: String,
    val revooRating: Double,
    val turntoAverageRating: Double,
    val turntoReviewCount: String,
    val badge: String,
    val promo: String,
    val jewelleryBox: PdpJewellaryBox? = null,
    val description: String,
    val shortDescription: String? = null,
    val brandLogo: String? = null,
    val features: List<Feature>,
    val link: String,
    val video: String?,
    val images: List<String>,
    val relatedSearches: List<String>? = null,
    val buyMorePayLess: List<BMPLProductItem>? = null,
    val bundle: BundleProducts? = null,
    val images_ar: List<String>,
    val articleType: String,
    val qty: Long,
    val price: Price?,
    val ebc: EBCData?,
    val sizes: List<Size>?,
    val colors: ArrayList<ProductColorVariation>?,
    val tjcPlusProducts: ArrayList<TJCPlusProductItem>?,
    val delivery: Delivery? = null,
    val budgetPay: BudgetPay? = null,
    val payPalCredit: Boolean? = null,
    val usp: List<Any>? = null,
    val auction: Auction? = null,
    val isWarrantyEligible: Boolean? = null,
    val isFreeDelivery: Boolean? = null,
    val estDate: String? = null,
    val isOriginalProduct: Boolean? = null,
    val warrantyInfo: WarrantyInfo? = null,
    val warrantyProductInfo: WarrantyInfo? = null,
    val presenterName: String? = null,
    val showName: String? = null,
    val showHour: String? = null,
    val IsMLAAuction: String? = null,
    val category: String? = null,
    val isMLAMissedAuction: Boolean? = null,
    val subscriptionInfoROA: ArrayList<SubscriptionFrequency>? = null
) {

    // With seven colours the result is four image entries followed by a "count" entry of "3"; with
    // four or fewer it is one image entry per colour and no count entry. A missing image_url
    // becomes an empty path.
    fun fetchSwatchesList(): List<PdpSwatchesListAdapter.PdpSwatchesData> {
        val swatchesList = arrayListOf<PdpSwatchesListAdapter.PdpSwatchesData>()
        colors?.let {
            if (it.size > 4) {
                colors?.take(4)?.forEach {
                    swatchesList.add(PdpSwatchesListAdapter.PdpSwatchesData(it.image_url ?: "", type = "image"))
                }
                // Remaining colour count shown after the first four swatches
                swatchesList.add(
                    PdpSwatchesListAdapter.PdpSwatchesData(
                        ((colors?.size ?: 4) - 4).toString(),
                        type = "count"
                    )
                )
            } else {
                colors?.forEach {
                    swatchesList.add(PdpSwatchesListAdapter.PdpSwatchesData(it.image_url ?: "", type = "image"))
                }
            }
        }

        return swatchesList
    }

    fun fetchValidSizeList(): List<Size> {
        var validSizeList = emptyList<Size>()
        sizes?.let {
            // Keeps only sizes whose label is not exactly empty; when sizes is null the result
            // stays an empty list.
            validSizeList = it.filter { it.label != "" }
        }

        return validSizeList
    }

    // Five images give the first three and two images give both. No images give a one-element list
    // holding an empty string, so callers always receive at least one entry.
    fun fetchFirstMax3ImagesPath(): List<String> {
        return when {
            images.size >= 3 -> {
                images.take(3)
            }
            images.isEmpty() -> {
                arrayListOf("")
            }
            else -> {
                images
            }
        }
    }

    // Caps the result at the first image; with no images it returns a one-element list holding an
    // empty string.
    fun fetchFirstMax1ImagesPath(): List<String> {
        return when {
            images.size >= 1 -> {
                images.take(1)
            }
            images.isEmpty() -> {
                arrayListOf("")
            }
            else -> {
                images
            }
        }
    }

    fun fetchFirstMax4SizeVariants(): List<Size>? {
        // Drops every size labelled "BUY ALL" in any letter case before capping at four, so six
        // sizes that include one BUY ALL give the first four of the remaining five. The result is
        // never null despite the nullable return type.
        val list = sizes?.filterNot { it.label.equals("BUY ALL", ignoreCase = true) }
        return if ((list?.size ?: 0) >= 4) {
            list?.take(4) ?: emptyList()
        } else {
            list ?: emptyList()
        }
    }

    fun fetchSizeVariantsWithoutBuyAll(): List<Size>? {
        // Same case-insensitive "BUY ALL" filter with no cap; null sizes give an empty list.
        val list = sizes?.filterNot { it.label.equals("BUY ALL", ignoreCase = true) }
        return list ?: emptyList()
    }

    fun fetchFirstSubscriptionFrequency(): SubscriptionFrequency? {
        // Returns null for a null or empty list, otherwise its first entry.
        return if (subscriptionInfoROA.isNullOrEmpty()) {
            null
        } else {
            subscriptionInfoROA[0]
        }
    }

    // Produces one entry per instalment, and only when budgetPay is present with status true;
    // otherwise the list is empty.
    fun fetchBpMonthlyInfoList(): List<BpMonthlyInfo> {
        val BpMonthlyInfoList = arrayListOf<BpMonthlyInfo>()
        budgetPay?.let {
            if (it.status) {
                for (index in 0 until it.count) {
                    // The first instalment is labelled "Today" and later ones "Month 1", "Month 2"
                    // and so on.
                    val monthString = if (index.toInt() == 0) {
                        "Today"
                    } else {
                        "Month $index"
                    }

                    BpMonthlyInfoList.add(
                        BpMonthlyInfo(
                            amount = it.price,
                            bpDay = monthString,
                            bpProgress = ((100.0 / it.count) * (index + 1)).toFloat()
                        )
                    )
                }
            }
        }

        return BpMonthlyInfoList
    }
}
