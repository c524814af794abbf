package com.dorleza.ui.activity

/**
 * A connectivity change handed to MainActivity's observer: whether the network is available now.
 */
data class NetworkAvailabiltyModel(val isNetworkAvailable: Boolean)
