/*
 * Wrapper holding a single ProductInfo and no other fields.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RAProductDetail(
    val productInfo: ProductInfo
)
