package com.dorleza.ui.fragments.livetvhome

/**
 * Size pick of a multi-lot auction on the recently-on-air mini product page: MlaSizeSelectedListener.
 */
typealias SpinnerSizeGlaListener = MlaSizeSelectedListener
