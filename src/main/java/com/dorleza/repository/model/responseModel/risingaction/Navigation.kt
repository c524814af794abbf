/*
 * Holds two navigation counts, both kept as strings rather than numbers.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class Navigation(
    val activebidcount: String,
    val paynowcount: String
)
