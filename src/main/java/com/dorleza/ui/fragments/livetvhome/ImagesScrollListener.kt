package com.dorleza.ui.fragments.livetvhome

/**
 * The mini product page's image strip listener of the live-TV page: the same listener as MiniPdpScrollListener.
 */
typealias ImagesScrollListener = MiniPdpScrollListener
