package com.dorleza.ui.fragments.livetvhome

/**
 * Size pick of a single-lot product on the live-TV mini product page: MiniPdpSizeSelectedListener.
 */
typealias MlaSizeItemSelectedListener = MiniPdpSizeSelectedListener
