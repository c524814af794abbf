/*
 * Wraps a list of saved card entries under the property saveCardsInfo.
 */
package com.dorleza.repository.model.responseModel.checkout

data class GetSavedCardResponseModel(val saveCardsInfo: List<SaveCardsInfo>)
