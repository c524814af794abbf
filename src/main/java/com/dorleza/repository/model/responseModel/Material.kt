/*
 * Describes one diamond or material entry with string serial, quantity and weight and optional
 * shape, cut and size, turning them into display text through ProductDetailsUtility.
 */
package com.dorleza.repository.model.responseModel

import com.dorleza.utils.ProductDetailsUtility

data class Material(
    var viewType: Int,
    val serial: String,
    val name: String,
    val qty: String,
    val weight: String,
    val shape: String? = null,
    val cut: String? = null,
    val size: String? = null
) {
    /**
     * Outside "ra" pages, the text is name, shape, size, then cut plus the word Cut, each part
     * space-separated and left out when null or empty; name Emerald with only cut Step gives
     * Emerald run through addMmToSize, then Step Cut.
     */
    fun fetchDiamondName(pageType:String): String {
        // "ra" pages show the plain name only
        if(pageType=="ra"){
            return name
        }
        val nameStrBuilder = StringBuilder(name)

        if (!shape.isNullOrEmpty() && shape.length > 0) {
            nameStrBuilder.append(" ").append(shape)
        }
        if (!size.isNullOrEmpty() && size.length > 0) {
            nameStrBuilder.append(" ").append(ProductDetailsUtility.addMmToSizeWithReceivedSize(size))
        }else{
            // The whole text built so far is rewritten by addMmToSize and replaces the builder
            // contents, which is why shape is appended before this step and cut after it.
            val sizedName = ProductDetailsUtility.addMmToSize(nameStrBuilder.toString())
            nameStrBuilder.setLength(0)
            nameStrBuilder.append(sizedName)
        }
        if (!cut.isNullOrEmpty() && cut.length > 0) {
            nameStrBuilder.append(" ").append(cut).append(" Cut")
        }
        return nameStrBuilder.toString()
    }

    /**
     * Gives an empty string for a missing or empty size and the addMmToSizeWithReceivedSize result
     * otherwise.
     */
    fun fetchSizeValueWithMM(): String {
        var sizeValue = ""
        if (!size.isNullOrEmpty() && size.length > 0) {
            sizeValue = ProductDetailsUtility.addMmToSizeWithReceivedSize(size)
        }
        return sizeValue
    }
}
