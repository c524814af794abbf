package com.dorleza.ui.fragments.livetvhome

/**
 * Size pick of a multi-lot auction on the live-TV mini product page: LiveTvNewFragmentProductSizeSelectedListener.
 */
typealias GlaSizeItemSelectedListener = LiveTvNewFragmentProductSizeSelectedListener
