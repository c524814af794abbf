/*
 * Carries the bundle details, the bundled products' details, a discount string and an optional
 * list of bundle discounts that defaults to null.
 */
package com.dorleza.repository.model.requestModel.cart

import com.dorleza.repository.model.responseModel.pdp.BundleProductDiscount

data class BundleProductRequest(
    val c_bundlingDetails: BundleProductItemRequest,
    val c_bundlingProductDetails: BundleAllProductItemRequest,
    val discount: String,
    val bundleDiscount: List<BundleProductDiscount>? = null
)
