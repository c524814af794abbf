/*
 * Restores a product detail page from LocalCachingData. It parses the cached product JSON and
 * hands it to setProductDetailsData, replaces the recently viewed list, then parses the content
 * slot JSON, whose precart slider link starts startToCallFPCProductListApi. Each step has its own
 * try block, so one failing still lets the later steps run, and exceptions are dropped silently.
 */
package com.dorleza.ui.fragments.pdp

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.utils.ApiUtils

internal class CachingDataLoader(
    private val categoriesInformation: ProductDetailsNewFragment.LocalCachingData?,
    private val fragment: ProductDetailsNewFragment
) {
    fun load() {
        try {
            // The cache key is PDP_DATA, an underscore and the fragment's link. A missing entry
            // passes the empty-string check, but the cast to String then throws and the catch
            // absorbs it.
            if (categoriesInformation?.pdpInformationData != null && categoriesInformation.pdpInformationData.size > 0 && categoriesInformation.pdpInformationData[ApiUtils.PDP_DATA + "_" + fragment.link] != "") {
                val gson = Gson().fromJson(
                    categoriesInformation.pdpInformationData[ApiUtils.PDP_DATA + "_" + fragment.link] as String,
                    ProductDetailInformationResponse::class.java
                )

                if (gson != null) {
                    fragment.setProductDetailsData(gson)
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // Clearing first makes this a replace, not an append; a null cache leaves the list
            // empty.
            fragment.recentlyViewedList.clear()
            fragment.recentlyViewedList.addAll(categoriesInformation?.recentlyViewedList ?: listOf())
        } catch (ignored: Exception) {
        }
        try {
            val gsonContentSlot = Gson()
            // Gson returns null for null JSON, so a cache without content slot data resets this
            // field to null and skips the slider call.
            fragment.mGenericContentSlotResponse =
                gsonContentSlot.fromJson(categoriesInformation?.contentSlotJsonData, GenericContentSlotResponse::class.java)
            if (fragment.mGenericContentSlotResponse != null) {
                if (fragment.mGenericContentSlotResponse?.precartSlider != null) {
                    fragment.mGenericContentSlotResponse?.precartSlider?.link?.let {
                        fragment.startToCallFPCProductListApi(
                            it
                        )
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
