/*
 * Immutable value holding estimatedDate, location and notes, all as non-null Strings.
 */
package com.dorleza.repository.model.responseModel

data class Delivery(val estimatedDate: String,
                    val location: String,
                    val notes: String)
