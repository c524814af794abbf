/*
 * Stores the given screen width as an Int preference under SCREEN_VIEW_PORT_WIDTH, passing the
 * activity as the context to StoreSharedPrefData.
 */
package com.dorleza.ui.activity

import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

internal suspend fun MainActivity.saveScreenWidthViewPortToCache(screenWidth: Int, activity: MainActivity) {
    StoreSharedPrefData.INSTANCE.savePrefValue(
        ApiUtils.SCREEN_VIEW_PORT_WIDTH,
        screenWidth,
        activity
    )
}
