package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorleza.ui.fragments.livetvhome.LiveTvNewFragment
import com.dorleza.ui.fragments.livetvhome.LiveTvTabsChangesListener
import com.dorleza.ui.fragments.livetvhome.RecentlyOnAirNewFragment

/**
 * The two live-TV tabs: "Currently on Air" (LiveTvNewFragment) and "Recently on Air"
 * (RecentlyOnAirNewFragment). Only the visible tab reaches RESUMED; the page on screen is kept in
 * currentFragment.
 */
class TabViewpagerAdapter(
    var context: Context,
    fm: FragmentManager,
    var totalTabs: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The host of the tabs, told when a page asks for a tab change or stops the pager's swipes.
     */
    var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null

    /**
     * The page now on screen; null until the pager has shown one.
     */
    var currentFragment: Fragment? = null
        private set

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> LiveTvNewFragment()
            else -> RecentlyOnAirNewFragment()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        if (currentFragment !== item) {
            currentFragment = item as Fragment
        }
        super.setPrimaryItem(container, position, item)
    }
}
