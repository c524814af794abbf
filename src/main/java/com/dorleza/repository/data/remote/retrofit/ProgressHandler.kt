/*
 * Pairs a show-or-hide flag with an Int message value.
 */
package com.dorleza.repository.data.remote.retrofit

data class ProgressHandler(
    val ShowHide: Boolean,
    val Message: Int
)
