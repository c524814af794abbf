/*
 * Holds one page of product-list results: products plus optional filters, sort options and a
 * nullable page count.
 */
package com.dorleza.repository.model.responseModel.plp

data class ProductListInformation(
    val name: String,
    val totalProduct: Int,
    val availableWarrantyId: List<Any?>,
    val totalPages: Long?,
    val breadcrumbs: List<Any?>?,
    val products: MutableList<Product>,
    val filter: MutableList<Filter>?,
    val sortBy: MutableList<SortBy>?
)
