/*
 * Extension on MainActivity that suspends while StoreSharedPrefData clears the stored navigation
 * counts.
 */
package com.dorleza.ui.activity

import com.dorleza.utils.StoreSharedPrefData

internal suspend fun MainActivity.clearNavigationCountAction() {
    StoreSharedPrefData.INSTANCE.clearNavigationCount()
}
