/*
 * Response that carries the list of newly added card entries.
 */
package com.dorleza.repository.model.responseModel.checkout

data class AddCardResponseModel(val AddNewCardInfo: List<AddNewCardInfo>)
