/*
 * Persists two values through StoreSharedPrefData.savePrefValue, first the A/B testing flag under
 * IS_AB_TESTING_ON and then the home UI version string under FIREBASE_HOME_UI_VERSION, both with
 * the given context.
 */
package com.dorleza.ui.activity

import android.content.Context
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

internal suspend fun MainActivity.saveFirebaseConfigToDatabase(isAbTestingOn: Boolean, context: Context, homeUiCurrentVersion: String) {
    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.IS_AB_TESTING_ON, isAbTestingOn, context)
    StoreSharedPrefData.INSTANCE.savePrefValue(
        ApiUtils.FIREBASE_HOME_UI_VERSION,
        homeUiCurrentVersion,
        context
    )
}
