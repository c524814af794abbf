package com.dorleza.ui.fragments.livetvhome

/**
 * Variation pick of a multi-lot auction on the recently-on-air mini product page: RecentlyOnAirVariationSelectedListener.
 */
typealias SpinnerVariationsGlaListener = RecentlyOnAirVariationSelectedListener
