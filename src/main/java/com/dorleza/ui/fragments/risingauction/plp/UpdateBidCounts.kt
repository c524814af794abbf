/*
 * Shows the pay-now and active-bid counts from the first navigation entry of a
 * BidCountInformationModel and stores both values in preferences.
 */
package com.dorleza.ui.fragments.risingauction.plp

import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

internal fun DashboardRaisingAuctionListFragment.updateBidCountsCommonMethod(response: Any) {
    // This cast smart-casts response for the lines that follow. Any other type throws here, and an
    // empty navigation list throws on the index.
    raisingAuctionPlpListBinding.tvCount.text =
            (response as BidCountInformationModel).bidInfo.navigation[0].paynowcount
    raisingAuctionPlpListBinding.tvActiveBidCount.text =
            response.bidInfo.navigation[0].activebidcount
    // Without a context, saving is skipped, but the text views above have already been updated.
    context?.let {
        StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.PAYNOWCOUNT,
                response.bidInfo.navigation[0].paynowcount,
                it
        )
    }
    context?.let {
        StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.ACTIVEBIDCOUNT,
                response.bidInfo.navigation[0].activebidcount,
                it
        )
    }
}
