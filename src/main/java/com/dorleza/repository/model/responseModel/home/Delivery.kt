/*
 * Holds a delivery's estimated date, location and notes as non-null strings.
 */
package com.dorleza.repository.model.responseModel.home

data class Delivery(
		val estimatedDate: String,
		val location: String,
		val notes: String
)
