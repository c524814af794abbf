/*
 * Callback contract that reports a selected tab position and toggles image swiping.
 */
package com.dorleza.ui.fragments.livetvhome

interface LiveTvTabsChangesListener {
    fun onChangeTabsItem(position: Int)
    fun onImagesSwipeStateChange(isEnableSwipe: Boolean)
}
