/*
 * Holds a list of error messages. When none is given, the list is null rather than empty.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductCreateReviewError(val errors: List<ProductCreateReviewErrorMessage?>? = null) {
}
