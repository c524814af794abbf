/*
 * Casts the host activity to MainActivity and refreshes its badge through setupBadge.
 */
package com.dorleza.ui.fragments.risingauction.plp

import com.dorleza.ui.activity.MainActivity

internal fun updateBadge(fragment: DashboardRaisingAuctionListFragment) {
    (fragment.activity as MainActivity).setupBadge()
}
