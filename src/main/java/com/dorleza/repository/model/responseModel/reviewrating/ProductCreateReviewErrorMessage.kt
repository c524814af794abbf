/*
 * Holds the text of one error message, which defaults to null.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductCreateReviewErrorMessage(val message: String? = null) {
}
