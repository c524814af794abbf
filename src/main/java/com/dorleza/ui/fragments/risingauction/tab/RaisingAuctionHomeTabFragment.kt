/*
 * Shows a four-tab auction screen in a view pager, where the first two tabs carry count badges for
 * pay-now and active bids. onCreateView reads cached counts and the user id from shared
 * preferences, asks the view model for fresh counts, and builds the tabs with custom views from
 * prepareTabView. The view model answers through the java.util.Observer update callback, which
 * saves the new counts to preferences and redraws both badges. While resumed, a one-second Rx
 * timer rereads the stored counts into the badges, and onPause disposes it and stops the
 * activity's count task. onResume and update both touch the binding, so they rely on onCreateView
 * having run first.
 */
package com.dorleza.ui.fragments.risingauction.tab

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.RaisingAuctionTabLayoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.risingauction.tabviewpager.RaisingAuctionTabViewpagerAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.tabhome.RaisingAuctionHomeTabViewmodel
import com.dorleza.widgets.CircularTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Observer
import java.util.concurrent.TimeUnit

/**
 * Registered as an observer of its own view model in onCreateView, so update receives that view
 * model's results.
 */
class RaisingAuctionHomeTabFragment : BaseFragment(), Observer {

    private lateinit var raisingAuctionTabLayoutBinding: RaisingAuctionTabLayoutBinding
    /**
     * The array index is the tab position, and each title doubles as the search text the tab
     * listener uses to find that tab's title TextView.
     */
    private val tabTitle = arrayOf("Pay Now", "Active Bids", "Bid History", "How it Works?")
    /**
     * Overwritten on every prepareTabView call, so after setup it points at the badge of the last
     * tab built.
     */
    private var tvCount1: TextView? = null
    private lateinit var tabitem: TabLayout.Tab
    var adapter: RaisingAuctionTabViewpagerAdapter? = null
    /**
     * Page shown first, taken from the "tabposition" argument, for example "2" gives the third tab
     * and a missing argument gives 0.
     */
    private var viewPagerPosition = 0
    private lateinit var raisingAuctionHomeTabViewmodel: RaisingAuctionHomeTabViewmodel
    private var tabPosition: String? = ""
    /**
     * Counts are kept as strings, as stored in preferences, with "0" as the default.
     */
    private var paynowcount = "0"
    private var unReadCount =  "0"
    private var activebidcount = "0"
    private var userId: String? = ""
    /**
     * Kept so onPause can stop the badge timer; each onResume replaces it with a new subscription.
     */
    private var rxCountRefereshTimer: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        raisingAuctionTabLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.raising_auction_tab_layout, container, false)
        raisingAuctionHomeTabViewmodel = RaisingAuctionHomeTabViewmodel(requireContext())
        raisingAuctionTabLayoutBinding.viewmodel = raisingAuctionHomeTabViewmodel
        raisingAuctionHomeTabViewmodel.addObserver(this)
        // Cached counts are read before the tabs are built so the badges show the last known
        // values until the count request answers.
        paynowcount = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PAYNOWCOUNT, "0", context) as String
        activebidcount = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ACTIVEBIDCOUNT, "0", context) as String
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        context?.let {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.GUESTPABTABS, false, it)
        }
        // The reply to this request arrives later in update, not as a return value.
        getBidCountApi()
        tabPosition = arguments?.getString("tabposition")
        // The argument must hold an integer string, because toInt throws on anything else and this
        // runs outside any try block.
        viewPagerPosition = if (tabPosition != null) {
            tabPosition.toString().toInt()
        } else {
            0
        }
        setViewpager()

        return raisingAuctionTabLayoutBinding.root
    }

    private fun getBidCountApi() {
        raisingAuctionHomeTabViewmodel.getBidCountApi()
    }

    /**
     * Any exception while building the tabs is swallowed, which can leave the tab strip partly
     * built without a crash.
     */
    private fun setViewpager() {
        try {

            setupTabIcons()
        } catch (e: Exception) {

        }
    }

    /**
     * Called from onTabSelected so a tap moves the pager; the TabLayoutOnPageChangeListener added
     * below covers the other direction, moving the tab highlight when the pager is swiped.
     */
    fun set(position: Int) {
        raisingAuctionTabLayoutBinding.viewPager
            .setCurrentItem(position)
    }

    private fun setupTabIcons() {

        for (i in tabTitle.indices) {
            // Each tab gets a custom view whose tv_count badge is later found again by the timer
            // and by update.
            tabitem = raisingAuctionTabLayoutBinding.raTabLayout.newTab()
            tabitem.customView = prepareTabView(i)
            raisingAuctionTabLayoutBinding.raTabLayout.addTab(tabitem)
            adapter = if (context != null) {
                RaisingAuctionTabViewpagerAdapter(this, childFragmentManager, raisingAuctionTabLayoutBinding.raTabLayout.tabCount)
            } else {
                null
            }

            raisingAuctionTabLayoutBinding.viewPager
                .adapter = adapter
            raisingAuctionTabLayoutBinding.viewPager
                .offscreenPageLimit = 1
            raisingAuctionTabLayoutBinding.viewPager
                .currentItem = viewPagerPosition
            raisingAuctionTabLayoutBinding.viewPager
                .addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        raisingAuctionTabLayoutBinding.raTabLayout
                    )
                )

            raisingAuctionTabLayoutBinding.raTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Stores the position in a shared Constants field so other code can see which
                    // tab is selected.
                    Constants.CURRENT_SELECTED_RA_TAB_POSITION = tab.position
                    LogDebugUtils.logDebug("RAPLPTimer", "Current selected tab ${Constants.CURRENT_SELECTED_RA_TAB_POSITION}")
                    set(tab.position)
                    val tabView = tab.view
                    val tabTextViews = ArrayList<View>()
                    // The title TextView is found by matching its text against tabTitle, so the
                    // text set in prepareTabView must match that entry.
                    tabView.findViewsWithText(tabTextViews, tabTitle[tab.position], View.FIND_VIEWS_WITH_TEXT)
                    for (view in tabTextViews) {
                        if (view is TextView) {
                            // The selected tab gets a bold font and the unselected one a semi-bold
                            // font, and each switch loads the font from assets again.
                            val type: Typeface = Typeface.createFromAsset(context?.assets, "fonts/OpenSans-Bold.ttf")
                            view.setTypeface(type)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabView = tab.view
                    val tabTextViews = ArrayList<View>()
                    tabView.findViewsWithText(tabTextViews, tabTitle[tab.position], View.FIND_VIEWS_WITH_TEXT)
                    for (view in tabTextViews) {
                        if (view is TextView) {
                            val type: Typeface = Typeface.createFromAsset(context?.assets, "fonts/OpenSans-SemiBold.ttf")
                            view.setTypeface(type)
                        }
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    private fun prepareTabView(pos: Int): View {
        val view: View = layoutInflater.inflate(R.layout.custom_tab, null)
        val textView = view.findViewById<TextView>(R.id.titleTv)
        tvCount1 = view.findViewById<CircularTextView>(R.id.tv_count)

        textView.text = tabTitle[pos]

        tvCount1?.visibility = View.VISIBLE
        // The cast requires the tv_count view in custom_tab to be a CircularTextView, otherwise a
        // ClassCastException is thrown.
        setBadgeColor(tvCount1 as CircularTextView)

        when (pos) {
            0 -> {
                // A logged-out user, stored with an empty userId, gets no badge on this tab, and
                // either text branch shows the cached count.
                if (userId!!.isEmpty() || userId.equals(null))
                    tvCount1?.visibility = View.GONE
                else
                    tvCount1?.visibility = View.VISIBLE
                if (paynowcount == "0")
                    tvCount1?.text = "0"
                else
                    tvCount1?.text = paynowcount
            }
            1 -> {
                if (userId!!.isEmpty() || userId.equals(null))
                    tvCount1?.visibility = View.GONE
                else
                    tvCount1?.visibility = View.VISIBLE
                if (activebidcount == "0")
                    tvCount1?.text = "0"
                else
                    tvCount1?.text = activebidcount
            }
            // The last two tabs never show a badge.
            2 -> {
                tvCount1?.visibility = View.GONE
            }
            3 -> {
                tvCount1?.visibility = View.GONE
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        StoreSharedPrefData.INSTANCE.clearBidhistorySelectedpagination()
        // Toolbar and navigation are set up on every resume, so returning from another screen
        // restores this screen's header and menus.
        profileMenu(true)
        setHeaderTitle("Manage Auctions")
        setMenuenable(true)
        setBackenable(true)
        setCloseenable(false)
        raisingAuctionTabLayoutBinding.spaceView.visibility = View.VISIBLE
        (activity as MainActivity).showBothNavigation()
        (activity as MainActivity).initToolBar()
        (activity as MainActivity).visibilityGuestUser("fromManageAuction")
        // The local badge timer only reads preferences, and the activity's count task is started
        // alongside it and stopped in onPause.
        updateCountTask()
        startCountTask()
    }

    // Refreshes the first two tab badges from the stored counts every second
    private fun updateCountTask() {
        // Observable.interval ticks on RxJava's computation scheduler, and the first tick comes
        // one second after resume, so the badges keep the cached text until then.
        val rxCountTimer = Observable.interval(1, TimeUnit.SECONDS)
        val rxCountRefereshTimer = rxCountTimer.observeOn(AndroidSchedulers.mainThread())
        // In RxJava 2 an exception thrown in the onNext lambda, such as from a missing tab or
        // custom view, goes to the empty error handler and ends the subscription, so the badges
        // stop refreshing without any sign.
        this.rxCountRefereshTimer = rxCountRefereshTimer.subscribe({
            val tabOne = raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(0)!!
            val countView1 = tabOne.customView!!
            val tvCount1 = countView1.findViewById<TextView>(R.id.tv_count)
            // requireContext throws if the fragment is detached, and onPause disposes the timer
            // before that can happen in normal use.
            val paynowcount = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.PAYNOWCOUNT,
                "0",
                requireContext()
            ) as String
            tvCount1.text = paynowcount

            val tabTwo = raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(1)!!
            val countView2 = tabTwo.customView!!
            val tvCount2 = countView2.findViewById<TextView>(R.id.tv_count)
            val activebidcount = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.ACTIVEBIDCOUNT,
                "0",
                requireContext()
            ) as String
            tvCount2.text = activebidcount
        },
            {

            })
    }

    private fun startCountTask() {
        (activity as MainActivity).startCountTask()
    }

    override fun onPause() {
        super.onPause()
        // Without this dispose each resume would add another timer that keeps running while the
        // fragment is paused.
        rxCountRefereshTimer?.dispose()
        (activity as MainActivity).stopCountTask()
    }

    private fun setBadgeColor(countText: CircularTextView) {
        // Every badge gets a one-pixel white stroke and a red fill.
        countText.setStrokeWidth(1)
        countText.setStrokeColor("#FFFFFFFF")
        countText.setSolidColor("#C20000")
    }

    override fun update(observable: java.util.Observable?, data: Any?) {
        // The progress dialog is dismissed for every result, including errors and results that
        // come after the fragment is detached.
        cancelProgressDialog(context)
        if (activity != null && isAdded) {
            try {
                // An invalid-password result redirects to login and ends handling here, and
                // ErrorHandler results are then ignored.
                if (checkInvalidPasswordAndRedirectToLogin(data)) {
                    return
                } else if (data is ErrorHandler) {

                } else if (data is BidCountInformationModel) {
                    if (data.bidInfo != null) {
                        // Only the first navigation entry is read, and an empty list throws here,
                        // which the outer catch swallows.
                        unReadCount = data.bidInfo!!.navigation[0].activebidcount
                        paynowcount = data.bidInfo!!.navigation[0].paynowcount
                        activebidcount = data.bidInfo!!.navigation[0].activebidcount
                        context?.let {
                            // Saving to preferences lets the one-second timer keep showing the new
                            // counts after this update.
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.PAYNOWCOUNT, data.bidInfo!!.navigation[0].paynowcount, it)
                        }
                        context?.let {
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ACTIVEBIDCOUNT, data.bidInfo!!.navigation[0].activebidcount, it)
                        }
                        // Both badges are made visible whenever fresh counts arrive, whatever
                        // visibility prepareTabView gave them.
                        raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                        raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE

                        val tabOne = raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(0)!!
                        val countView1 = tabOne.customView!!
                        val tvCount1 = countView1.findViewById<TextView>(R.id.tv_count)
                        // The badge text is reread from preferences rather than taken from the
                        // response, so if the save above was skipped for a null context,
                        // requireContext throws and the catch leaves the old text.
                        val paynowcount = StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.PAYNOWCOUNT,
                            "0",
                            requireContext()
                        ) as String
                        tvCount1.text = paynowcount

                        val tabTwo = raisingAuctionTabLayoutBinding.raTabLayout.getTabAt(1)!!
                        val countView2 = tabTwo.customView!!
                        val tvCount2 = countView2.findViewById<TextView>(R.id.tv_count)
                        val activebidcount = StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.ACTIVEBIDCOUNT,
                            "0",
                            requireContext()
                        ) as String
                        tvCount2.text = activebidcount
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
