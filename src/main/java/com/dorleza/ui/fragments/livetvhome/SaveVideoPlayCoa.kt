/*
 * Gives LiveTvNewFragment a helper that writes a text flag through StoreSharedPrefData's
 * singleton, so readers compare strings, not booleans.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context

import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Stores the VIDEOPLAY_COA preference as "true".
 */
internal fun LiveTvNewFragment.saveVideoPlayCoa(context: Context) {
    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "true", context)
}
