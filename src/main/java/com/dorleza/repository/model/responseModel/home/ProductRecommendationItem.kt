/*
 * Recommendation entry whose optional categories list nests further entries of this same type,
 * forming a tree.
 */
package com.dorleza.repository.model.responseModel.home

data class ProductRecommendationItem (

    var type: String?,


    var _id: String?,

    var listPrice:String?,

    var description :String?,

    var attributes :Attributes?,

    var categories:List<ProductRecommendationItem>?=null,

)
