package com.dorleza.ui.fragments.livetvhome

/**
 * Variation pick of a multi-lot auction on the live-TV mini product page: LiveTvNewFragmentVariationSelectedListener.
 */
typealias GlaVariationItemSelectedListener = LiveTvNewFragmentVariationSelectedListener
