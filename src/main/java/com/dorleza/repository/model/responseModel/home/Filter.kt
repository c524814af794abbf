/*
 * Pairs a category name with its parameter list, reusing SortBy from the plp model.
 */
package com.dorleza.repository.model.responseModel.home

import com.dorleza.repository.model.responseModel.plp.SortBy

data class Filter(
		val category: String,
		val params: List<SortBy>
)
