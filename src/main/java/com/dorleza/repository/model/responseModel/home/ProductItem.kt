/*
 * Display fields for one product; every property is nullable and defaults to null.
 */
package com.dorleza.repository.model.responseModel.home

data class ProductItem(
    val title: String?=null ,
    val imageUrl: String?=null,
    val current_price: String?=null,
    val origional_price: String?=null,
    val price_off: String?=null,
    val viewItemType:Int?=null
)
