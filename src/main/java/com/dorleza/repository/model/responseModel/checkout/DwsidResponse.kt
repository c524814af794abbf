/*
 * Holds one nullable status flag, which stays null when it is not given.
 */
package com.dorleza.repository.model.responseModel.checkout

data class DwsidResponse(var status: Boolean? = null)
