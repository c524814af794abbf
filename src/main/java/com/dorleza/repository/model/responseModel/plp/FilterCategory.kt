/*
 * Holds a category name and a count, both mutable, with no behavior.
 */
package com.dorleza.repository.model.responseModel.plp

data class FilterCategory(
    var categoryName:String,
    var count:Int
)
