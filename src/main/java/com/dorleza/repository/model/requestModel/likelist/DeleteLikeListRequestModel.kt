/*
 * Identifies a like-list entry to delete; every identifier may be null.
 */
package com.dorleza.repository.model.requestModel.likelist

data class DeleteLikeListRequestModel(
    val productListId: String?,
    val itemId: String?,
    val plid: String?,
    val Id: String?
)
