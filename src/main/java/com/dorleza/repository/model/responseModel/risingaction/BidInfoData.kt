/*
 * Holds a navigation list with a status, a numeric error code and an error message.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class BidInfoData(
    val navigation: List<Navigation>,
    val status: String,
    val errorCode: Int,
    val errorMsg: String
)
