/*
 * Optional header background color and style strings, both defaulting to null.
 */
package com.dorleza.repository.model.responseModel.home

data class AppHeaderConfiguration(val bg_color : String? = null, val style : String? = null)
