/*
 * A single review entry that carries an optional list of catalog items.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class Review(
    val catalogItems: List<CatalogItem>? = null
)
