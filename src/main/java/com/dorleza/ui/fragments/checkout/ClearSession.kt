/*
 * Wipes stored session data by clearing both preference stores, then deleting the app cache
 * directory recursively.
 */
package com.dorleza.ui.fragments.checkout

import androidx.fragment.app.FragmentActivity
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData

suspend fun clearSession(context: FragmentActivity) {
    StoreSharedPrefData.INSTANCE.clearPref()
    Preferences.clearPreferences(context)
    context?.cacheDir?.deleteRecursively()
}
