package com.dorleza.ui.fragments.livetvhome

/**
 * The mini product page's image strip listener of the recently-on-air page: the same listener as MiniPdpScrollListener.
 */
typealias ProductImageScrollListener = MiniPdpScrollListener
