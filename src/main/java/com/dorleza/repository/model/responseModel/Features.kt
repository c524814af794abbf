/*
 * Describes one stone entry with serial, quantity and weight kept as strings and optional shape,
 * cut and size, and builds display text from these fields through ProductDetailsUtility.
 */
package com.dorleza.repository.model.responseModel

import com.dorleza.utils.ProductDetailsUtility

data class Features(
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
     * Joins name, shape, size and cut in that order with single spaces and skips any that are null
     * or empty; for name Ruby, shape Oval, size present and cut Brilliant the result is Ruby Oval,
     * the formatted size, then Brilliant Cut.
     */
    fun fetchStoneName(pageType:String): String {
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
            // With no size, the name-plus-shape text built so far goes to addMmToSize and its
            // result replaces the builder contents; cut is appended afterwards, so it never
            // reaches that call.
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
     * Returns an empty string when size is null or empty, otherwise the size as returned by
     * addMmToSizeWithReceivedSize.
     */
    fun fetchSizeValueWithMM(): String {
        var sizeValue = ""
        if (!size.isNullOrEmpty() && size.length > 0) {
            sizeValue = ProductDetailsUtility.addMmToSizeWithReceivedSize(size)

        }
        return sizeValue
    }
}
