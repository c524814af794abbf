/*
 * Replaces the stored navigation counts with those from a bid count response. It clears the old
 * counts, then saves paynowcount and activebidcount from the first navigation entry, both with the
 * given context.
 */
package com.dorleza.ui.activity

import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

internal suspend fun MainActivity.updateNavigationCounts(response: Any, context: MainActivity) {
    StoreSharedPrefData.INSTANCE.clearNavigationCount()

    // Clearing runs before this cast, so a response of any other type throws ClassCastException
    // and leaves the counts cleared.
    val responseModel = (response as BidCountInformationModel)
    // Only the first navigation entry is read; any later entries are ignored.
    val bidInfoModel = responseModel.bidInfo.navigation[0]

    StoreSharedPrefData.INSTANCE.savePrefValue(
        ApiUtils.PAYNOWCOUNT,
        bidInfoModel.paynowcount,
        context
    )

    StoreSharedPrefData.INSTANCE.savePrefValue(
        ApiUtils.ACTIVEBIDCOUNT,
        bidInfoModel.activebidcount,
        context
    )
}
