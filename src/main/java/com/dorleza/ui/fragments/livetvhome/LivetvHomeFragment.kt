/*
 * Builds a two-tab live TV screen where a TabLayout and a ViewPager, fed by TabViewpagerAdapter,
 * switch between a live page and a recently-aired page. onCreateView inflates the binding, clears
 * stored filter and pagination preferences in the background, shows a shimmer placeholder and
 * works out the starting tab from the arguments or the companion flag. handleSession then builds
 * the pager and selects that tab. Tab taps, adapter callbacks and direct calls all move the pager
 * through set(). Each page change resets the current child's bag call-to-action and tells
 * MainActivity which header button to highlight.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.LivetvHomeFragmentBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.watchtv.TabViewpagerAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself as the viewmodel's Observer, as the adapter's LiveTvTabsChangesListener and as
 * the click listener of both header buttons.
 */
class LivetvHomeFragment : BaseFragment(), Observer, LiveTvTabsChangesListener {

    private lateinit var livetvHomeFragmentBinding: LivetvHomeFragmentBinding
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    var adapter: TabViewpagerAdapter? = null
    /**
     * Tab index kept as a string and parsed with toInt in handleSession; null means no tab was
     * requested, so page 0 is used.
     */
    private var tabPosition: String? = null

    /**
     * Reset to false in onCreateView and set to true in onPause; handleSession builds the pager
     * only while it is false, because setViewpager appends tabs and listeners on every call.
     */
    var viewPagerCall: Boolean = false


    /**
     * Parent of uiScope, so cancelling it in onDestroy also cancels a preference-clearing
     * coroutine that is still pending.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        livetvHomeFragmentBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.livetv_home_fragment,
                        container,
                        false
                )

        livetvHomeViewmodel = LivetvHomeViewmodel(requireContext())

        livetvHomeFragmentBinding.viewmodel = livetvHomeViewmodel
        livetvHomeViewmodel.addObserver(this)

        (activity as MainActivity).showHideLiveTvHeaderSection(true)
        removeSharePreferenceSomeData()
        Constants.filterItems = ""
        // The tabs stay hidden behind the shimmer until setViewpager's delayed showOriginalView
        // runs.
        showShimmerEffect()
        viewPagerCall = false

        // handleSession reads this same key a few lines later, so the value written here feeds its
        // LIVE/BEAUTY choice.
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.WATCHTVHEADERSTATUS, "LIVE", requireContext())

        arguments?.let {
            tabPosition = it.getString("tabposition")
        }

        // A pending request to show the recently aired tab overrides the argument once
        if (isRecentlyAiredItemVisible == true) {
            tabPosition = "1"
            // Cleared to null so the override applies to one creation only; null and false both
            // fail the == true check.
            isRecentlyAiredItemVisible = null
        }

        livetvHomeFragmentBinding.tvLiveButton.setOnClickListener(this)
        livetvHomeFragmentBinding.tvRecentlyAired.setOnClickListener(this)

        handleSession()
        return livetvHomeFragmentBinding.root
    }

    // Clears the stored pagination and filter selections on the IO dispatcher
    private fun removeSharePreferenceSomeData() {
        // Runs on the IO dispatcher but in uiScope, so it dies with the job; if the fragment has
        // lost its context by then, preferences is null and nothing is removed.
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.clearSelectedpagination()
            var preferences: SharedPreferences? =
                    context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)
            var editor: SharedPreferences.Editor? = preferences?.edit()
            editor?.remove("RAFILTERLIST")
            editor?.remove("RACATEGORYSLECTEDFILTER")
            editor?.remove("FILTERLIST")
            editor?.remove("CATEGORYSLECTEDFILTER")
            editor?.apply()
        }
    }

    /**
     * Forwards only when the fragment is attached and the visible page is a LiveTvNewFragment; in
     * any other case nothing happens.
     */
    fun updateAuctionData() {
        if (activity != null && isAdded) {
            val fragment = adapter?.currentFragment
            if (fragment is LiveTvNewFragment) {
                fragment.updateAuctionData()
            }
        }
    }

    private fun setViewpager() {

        livetvHomeFragmentBinding.tabLayout.addTab(
                livetvHomeFragmentBinding.tabLayout.newTab().setText("Currently on Air")
        )
        livetvHomeFragmentBinding.tabLayout.addTab(
                livetvHomeFragmentBinding.tabLayout.newTab().setText("Recently on Air")
        )
        // Two tabs were just added, so tabCount hands the adapter two pages; the adapter stays
        // null if there is no context.
        adapter = context?.let {
            TabViewpagerAdapter(
                    it,
                    childFragmentManager,
                    livetvHomeFragmentBinding.tabLayout.tabCount
            )
        }
        // Lets the child pages call back into onChangeTabsItem and onImagesSwipeStateChange.
        adapter?.mLiveTvTabsChangesListener = this
        livetvHomeFragmentBinding.viewPager.adapter = adapter
        // Keeps the tab indicator in step with swipes; the tab listener below handles the opposite
        // direction through set().
        livetvHomeFragmentBinding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(livetvHomeFragmentBinding.tabLayout)
        )
        // With 2 pages this gives a limit of 1, so the other page stays in memory; a single page
        // would also give 1.
        livetvHomeFragmentBinding.viewPager.offscreenPageLimit =
                if (adapter!!.count > 1) adapter!!.count - 1 else 1
        livetvHomeFragmentBinding.viewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                    }

                    // Both branches reset the bag call-to-action on whichever fragment the adapter
                    // reports as current; they differ only in the MainActivity header button they
                    // activate.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                var fragmentCurrent: Fragment? = null
                                fragmentCurrent = adapter?.currentFragment
                                if (fragmentCurrent is RecentlyOnAirNewFragment) {
                                    fragmentCurrent.resetGoToBagCTAStatus()
                                } else if (fragmentCurrent is LiveTvNewFragment) {
                                    fragmentCurrent.resetGoToBagCTAStatus()
                                }

                                (activity as MainActivity).setLiveTvButtonActive()

                            }
                            1 -> {

                                (activity as MainActivity).setROAButtonActive()
                                var fragmentCurrent: Fragment? = null
                                fragmentCurrent = adapter?.currentFragment
                                if (fragmentCurrent is RecentlyOnAirNewFragment) {
                                    fragmentCurrent.resetGoToBagCTAStatus()
                                } else if (fragmentCurrent is LiveTvNewFragment) {
                                    fragmentCurrent.resetGoToBagCTAStatus()
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                }
        )

        livetvHomeFragmentBinding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                set(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Reveals the tabs after a fixed 1850 ms on the main thread, whether or not the child
        // pages have finished loading.
        Handler(Looper.getMainLooper()).postDelayed({
            showOriginalView()
        }, 1850)
    }


    /**
     * Scrolls to the top only when the live page is current; on the recently-aired page this does
     * nothing.
     */
    fun setToReachTopToLiveTvScreen() {
        var fragmentCurrent: Fragment? = null
        fragmentCurrent = adapter?.currentFragment
        if (fragmentCurrent is LiveTvNewFragment) {
            fragmentCurrent.setToReachTopOnScreen()
        }
    }


    /**
     * Required by the Observer interface registered in onCreateView; viewmodel notifications are
     * ignored.
     */
    override fun update(p0: Observable?, p1: Any?) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GPayPaymentsUtil.GPAY_REQUEST_CODE -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the pager as already built, although the next onCreateView sets the flag back to
        // false before handleSession reads it.
        viewPagerCall = true
    }



    /**
     * Only restyles the two header buttons, without changing the page: the chosen button gets the
     * header drawable and ordertabcolour text, and the other has its background cleared with
     * resource 0 and white text.
     */
    override fun onClick(v: View?) {
      when (v?.id) {
          R.id.tvLiveButton -> {
              livetvHomeFragmentBinding.tvLiveButton.setBackgroundResource(R.drawable.shape_rectangle_header_button)
              livetvHomeFragmentBinding.tvRecentlyAired.setBackgroundResource(0)
              livetvHomeFragmentBinding.tvLiveButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.ordertabcolour))
              livetvHomeFragmentBinding.tvRecentlyAired.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorWhite))
          }
          R.id.tvRecentlyAired -> {
              livetvHomeFragmentBinding.tvLiveButton.setBackgroundResource(0)
              livetvHomeFragmentBinding.tvRecentlyAired.setBackgroundResource(R.drawable.shape_rectangle_header_button)
              livetvHomeFragmentBinding.tvLiveButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorWhite))
              livetvHomeFragmentBinding.tvRecentlyAired.setTextColor(ContextCompat.getColor(requireContext(),R.color.ordertabcolour))

          }
      }

    }


    /**
     * Valid ids are 0 and 1. Changing currentItem fires onPageSelected and moves the tab indicator
     * through the page listeners.
     */
    fun set(id: Int) {
        livetvHomeFragmentBinding.viewPager.currentItem = id
    }


    override fun onDestroy() {
        // Cancels the coroutine scope before the base teardown, then restores the global mode to
        // "LIVE" for the next screen.
        job.cancel()
        super.onDestroy()
        Constants.LIVE_BEAUTY_CLICK = "LIVE"
    }

    /**
     * Reapplies the shared toolbar and navigation state every time the screen becomes visible,
     * because the host activity's header is shared with other fragments.
     */
    override fun onResume() {
        super.onResume()
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SALE_PAGE_VISIT, false, requireContext())

        setMenuenable(true)
        setHeaderTitle("LIVE TV")
        showLogo(false)
        profileMenu(true)

        setBackenable(false)
        setCloseenable(false)

        (activity as MainActivity).showBothNavigation()
        (activity as MainActivity).initToolBar()
        (activity as MainActivity).visibilityGuestUser("fromshop")

    }

    fun showOriginalView() {
        livetvHomeFragmentBinding.shimmerLayout.stopShimmer()
        livetvHomeFragmentBinding.shimmerLayout.visibility = View.GONE
        livetvHomeFragmentBinding.tabLayout.visibility = View.VISIBLE
    }

    private fun showShimmerEffect() {
        livetvHomeFragmentBinding.shimmerLayout.visibility = View.VISIBLE
        livetvHomeFragmentBinding.tabLayout.visibility = View.GONE
        livetvHomeFragmentBinding.shimmerLayout.startShimmer()
    }

    /**
     * Picks the global mode and the starting page. For example, tabPosition null with the stored
     * value "BEAUTY" sets the mode to "BEAUTY" and shows page 0, while tabPosition "1" forces the
     * mode and the stored value to "LIVE" and shows page 1.
     */
    private fun handleSession() {
        var userDefault: String? = ""
        userDefault = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.WATCHTVHEADERSTATUS,
                "",
                requireContext()
        ) as String
        if (tabPosition == null) {
            // True for every stored value except "BEAUTY", including an empty one.
            if (userDefault.isNullOrEmpty() || userDefault != "BEAUTY") {
                Constants.LIVE_BEAUTY_CLICK = "LIVE"

                // set(0) below runs even when the pager was not rebuilt here.
                if (viewPagerCall == false) {
                    setViewpager()
                }

                set(0)
                (activity as MainActivity).setLiveTvButtonActive()

            } else {
                Constants.LIVE_BEAUTY_CLICK = "BEAUTY"
                if (viewPagerCall == false) {
                    setViewpager()
                }
                (activity as MainActivity).setLiveTvButtonActive()
                set(0)
            }
        } else {
            Constants.LIVE_BEAUTY_CLICK = "LIVE"
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.WATCHTVHEADERSTATUS, "LIVE", requireContext())
            if (viewPagerCall == false) {
                setViewpager()
            }

            if (tabPosition != null) {
                set(tabPosition!!.toInt())
            } else {
                (activity as MainActivity).setLiveTvButtonActive()
                set(0)
            }

        }
    }

    /**
     * Only a request for position 1 moves the pager; every other position is ignored.
     */
    override fun onChangeTabsItem(position: Int) {
        if (position == 1) {
            set(1)
        }
    }


    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        // Lets a child page stop the pager from paging, for example while the user is swiping
        // images inside it.
        livetvHomeFragmentBinding.viewPager.setSwipeEnabled(isEnableSwipe)
    }

    companion object {
        /**
         * Shared by every instance. Only true has an effect in onCreateView, which switches to tab
         * 1 and then clears the flag.
         */
        var isRecentlyAiredItemVisible: Boolean? = false
    }

}
