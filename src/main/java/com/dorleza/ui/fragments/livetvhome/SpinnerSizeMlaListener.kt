package com.dorleza.ui.fragments.livetvhome

/**
 * Size pick of a single-lot product on the recently-on-air mini product page: RecentlyOnAirSizeSelectedListener.
 */
typealias SpinnerSizeMlaListener = RecentlyOnAirSizeSelectedListener
