/*
 * Supplies the manage-auction tab pages to a ViewPager, creating a new fragment for each of the
 * positions 0 to 3 when the pager asks for one. totalTabs alone sets the page count. Only the
 * visible page is resumed.
 */
package com.dorleza.ui.adapter.risingauction.tabviewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionActiveBidsFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionBidHistoryFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionHowItWorksWebviewFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionPaynowFragment
import com.dorleza.ui.fragments.risingauction.tab.RaisingAuctionHomeTabFragment

class RaisingAuctionTabViewpagerAdapter (var context: RaisingAuctionHomeTabFragment, fm: FragmentManager, var totalTabs: Int) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 0 is pay-now, 1 active bids, 2 bid history and 3 the how-it-works page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ManageAuctionPaynowFragment()
            }
            1 -> {
                ManageAuctionActiveBidsFragment()
            }
            2 -> {
                ManageAuctionBidHistoryFragment()
            }
            3 -> {
                ManageAuctionHowItWorksWebviewFragment()
            }

            else -> getItem(position)
        }
    }

    /**
     * The page count comes from the constructor rather than from the cases handled in getItem.
     */
    override fun getCount(): Int {
        return totalTabs
    }
}
