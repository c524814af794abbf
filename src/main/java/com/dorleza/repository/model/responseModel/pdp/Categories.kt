/*
 * Wraps one nullable category id, which has no default value and must always be passed.
 */
package com.dorleza.repository.model.responseModel.pdp

data class Categories(
    var _id: String?,
)
