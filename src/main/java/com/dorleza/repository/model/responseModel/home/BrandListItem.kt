/*
 * Brand entry in which every field defaults to null, so any subset of fields can be given.
 */
package com.dorleza.repository.model.responseModel.home

data class BrandListItem(
    val title: String? = null,
    val linkType: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val brand_title: String? = null,
    val brand_logo_url: String? = null,
)
