/*
 * Holds one Key string with its Value string, both immutable and non-null.
 */
package com.dorleza.repository.model.responseModel

data class CustomFeatureItem(val Key: String,
                             val Value: String)
