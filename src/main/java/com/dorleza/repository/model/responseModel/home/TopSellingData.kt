/*
 * Holds one top-selling item with only required, non-null fields; as a plain class, it compares by
 * reference.
 */
package com.dorleza.repository.model.responseModel.home

class TopSellingData(
    val viewType:Int,
    val img: Int, val title: String,
    val subTitle:String, val price:String
)
