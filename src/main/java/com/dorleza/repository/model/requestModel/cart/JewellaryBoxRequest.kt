/*
 * Pairs a pid with a jewelry box pid; jewelryBox is mutable and null by default.
 */
package com.dorleza.repository.model.requestModel.cart

data class JewellaryBoxRequest(
    val pid: String,
    val jewelryBoxPid: String,
    var jewelryBox: Boolean? = null
)
