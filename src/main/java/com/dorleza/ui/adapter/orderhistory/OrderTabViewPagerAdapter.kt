/*
 * Supplies a ViewPager with order tab pages: position 0 builds an OrderHistoryFragment, position 1
 * a TvOrderFragment, and the page count is the totalTabs value passed in. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.dorleza.ui.adapter.orderhistory

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorleza.ui.fragments.orderhistory.OrderHistoryFragment
import com.dorleza.ui.fragments.orderhistory.TvOrderFragment

class OrderTabViewPagerAdapter(
    var context: Context,
    fm: FragmentManager,
    var totalTabs: Int
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    // this is for fragment tabs
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                // Each call builds a new fragment, and FragmentPagerAdapter calls getItem only
                // when no fragment for that position is already attached.
                return OrderHistoryFragment()
            }
            1 -> {

                return TvOrderFragment()
            }
            else -> return getItem(position)
        }
    }

    // this counts total number of tabs
    override fun getCount(): Int {
        return totalTabs
    }
}
