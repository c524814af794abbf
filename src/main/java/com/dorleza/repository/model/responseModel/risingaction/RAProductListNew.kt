/*
 * Holds one page of products with string paging counts, an image ratio, and optional filter and
 * sort lists.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RAProductListNew (
    val count: String?,
    val products: List<Product>,
    val start: String?,
    val total: String?,
    var imageRatio: String?,
    val filter: ArrayList<Filter>?,
    val sortBy: ArrayList<SortBy>?
)
