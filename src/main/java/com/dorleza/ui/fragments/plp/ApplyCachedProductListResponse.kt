package com.dorleza.ui.fragments.plp

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest

/**
 * Parses cached [ProductListInformationRequest] JSON from [apiResponseData] when [cachingKey]
 * is non-empty, assigns it to the fragment, and uses [showOriginalView] when the list already exists.
 */
internal fun applyCachedProductListResponse(
    apiResponseData: HashMap<String, String>?,
    cachingKey: String,
    fragment: ProductListPageFragment
) {
    // An empty map or an empty key skips parsing. A missing entry gives null JSON, which Gson
    // turns into null, so nothing is applied.
    if (apiResponseData != null && apiResponseData.size > 0 && cachingKey != "") {

        try {
            val productResponse: ProductListInformationRequest? =
                Gson().fromJson(
                    apiResponseData[cachingKey],
                    ProductListInformationRequest::class.java
                )

            productResponse?.let {
                // Cached data only fills an empty list. Existing products are kept, and the view
                // is restored instead.
                if (fragment.productInfoList.isEmpty()) {
                    fragment.setProductListResponse(productResponse)
                } else {
                    fragment.showOriginalView()
                }
            }
        } catch (e: Exception) {
            // Unreadable cache entries are ignored.
        }
    }
}
