/*
 * Groups how-to-measure entries by garment category, one nullable list per category, and every
 * list defaults to null.
 */
package com.dorleza.repository.model.responseModel.pdp

/**
 * A category that is never set stays null rather than becoming an empty list.
 */
data class SizeGuideHowToMeasure(
    var Clothing: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Ring: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Bras: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Shapers: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Socks: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Shoes: ArrayList<SizeGuideHowToMeasureItem>? = null,
    var Jackets: ArrayList<SizeGuideHowToMeasureItem>? = null,
)
