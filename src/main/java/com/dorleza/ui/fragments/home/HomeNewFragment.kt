/*
 * Builds the home screen as one RecyclerView whose rows live in MainActivity's homePageDataList.
 * MainActivity's availableHomePageItems map records which slot types are currently in that list.
 * Content first comes from an in-memory application copy or the Room database. Network responses
 * then arrive through update() from the two observed view models. Those calls are chained: slot 1,
 * slot 2 and the count call start first. The slot 1 response starts the cart and streaming calls,
 * and the streaming response starts the deals, new-arrivals and luxury-deals product lists. Each
 * slot passes through setItemsToView, which drops the old row of that type and inserts the new one
 * after the nearest present row above it, using a fixed order for each UI version. The lifecycle
 * methods start and stop timers, save and restore scroll position, and attach the Firebase
 * listeners.
 */
package com.dorleza.ui.fragments.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evergage.android.Evergage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.db.AppDataBase
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.ExploreTheCollectionSlot
import com.dorleza.repository.model.responseModel.home.FirebaseConfigurationSettings
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeDataTypeVersion3
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.livetv.URLstreamingResponse
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistorycount
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.LiveTVVideoActivity
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageContentSlotCarouselBannerAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotTrustPilotAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
import com.dorleza.ui.adapter.home.HomePageDataAdapter
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.home.ProductSliderExploreCollectionAdapter
import com.dorleza.ui.adapter.home.ProductTextCategoryAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading
import com.dorleza.ui.customview.CustomViewContentSlotItemsInBag
import com.dorleza.ui.customview.CustomViewContentSlotLiveTv
import com.dorleza.ui.customview.CustomViewShimmerViewHomeV1
import com.dorleza.ui.customview.CustomViewShimmerViewHomeV2
import com.dorleza.ui.customview.CustomViewShimmerViewHomeV3
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAppUpdateAlertDialog
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Home page slots: takes their data, turns each one into a list item and places it in the
// home data list, and also gives the inner view state of a slot.
class HomeNewFragment : BaseFragment(), Observer, HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener, CustomViewContentSlotHeading.HeadingItemClickListener,
    StaticPagesCallback, HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener, BaseCustomView.BaseCallbackListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView
     * and onDestroy. Callbacks that can fire after the view is gone use _binding?. so they do
     * nothing instead of throwing.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Non-null accessor that throws if read outside the onCreateView to onDestroyView window. Use
     * it only from code that runs while the view exists, such as onPause or addAdapterToView.
     */
    private val binding get() = _binding!!

    /**
     * Parent job for this fragment's coroutines, cancelled in onDestroy.
     *
     * This job is the parent of every coroutine started from uiScope, so cancelling it cancels all
     * of them.
     */
    private val job = Job()

    /**
     * Scope on the main dispatcher. Database and preference work is launched here with
     * Dispatchers.IO, which changes the thread but keeps the coroutine a child of job, so
     * onDestroy cancels it.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Performance trace for this fragment instance. It starts in onCreateView and stops when the
     * first HomePageSlot1Response reaches update().
     */
    private var trace: Trace = Firebase.performance.newTrace("Home Screen")

    /**
     * Usable screen width, copied from MainActivity by calculateScreenViewPortSpace. It is stamped
     * onto the categories and TrustPilot slot data so their adapters can size items.
     */
    private var viewPortSpaceWidthWithoutMargin = 0

    /**
     * Created in onCreateView with this fragment registered as observer, so its results come back
     * through update().
     */
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel

    /**
     * Issues the home API calls. Every response is delivered to update() because this fragment is
     * added as its observer.
     */
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Created in onCreateView before any event is sent. It is also handed to CryptLib when the
     * Firebase sign-in values are decrypted.
     */
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    /**
     * Latest slot 2 data. It is set by addDataForSlot2, or copied from MainActivity when the
     * shared list is reused. The new-arrivals and luxury-deals code reads its seeWhatsNew and
     * slider1 parts.
     */
    var homePageSlot2Response: HomePageSlot2Response? = null

    private lateinit var navController: NavController

    /**
     * Holds a start timestamp until the slot 1 response arrives, then holds the elapsed time. For
     * example, a start of 1000 and a response at 1450 leave 450 ms, which is then reported to
     * analytics.
     */
    private var homeApiLoadTime: Long = 0

    /**
     * Reset to false for each new view and set true by updateAuctionData. The value is copied onto
     * the currently-on-air response each time it is passed to the adapter.
     */
    private var isPlayerDataLoadedToUI = false

    /**
     * onResume reads this flag to skip restarting the live TV player on the first resume after a
     * new view, then clears it. Later resumes (for example after onPause) do restart the player.
     */
    private var wasOnCreateViewCalled = false//This variable is to indicate whether onCreateView was called or not

    /**
     * Gate for the scroll listener's site-wide and carousel handling. It is cleared in
     * onCreateView and set true 900 ms after each onResume.
     */
    private var shouldStartToHandleVisibilityOfSitewider = false

    /**
     * Current slot 1 data. The deals-of-the-day, site-wide, USP and best-buy handling all read it,
     * so it must be set before those run.
     */
    private var homePageSlot1Response: HomePageSlot1Response? = null

    /**
     * elapsedRealtime of the last scroll event that was handled. Scroll events within 10 ms of it
     * are skipped.
     */
    private var timestampSitewideThrottling = 0L
    /**
     * Adapter that holds the same list instance as MainActivity.homePageDataList. Changes made
     * through setItemsToView change its data directly, and the notify calls tell the RecyclerView
     * to redraw.
     */
    var homePageAdapter: HomePageDataAdapter? = null

    /**
     * Kept so that fetchConfigurationSetting can detach the previous listener before adding a new
     * one, and so that onDestroy can detach it.
     */
    private var configurationListener: ValueEventListener? = null

    /**
     * Listener on the MobileVersion/Android node, kept for the same detach-before-reattach pattern
     * and for removal in onDestroy.
     */
    private var versionListener: ValueEventListener? = null

    /**
     * Runs before onViewCreated and onActivityCreated. It resets per-view flags, prepares width
     * and analytics, creates the view models and registers as their observer, and wires the scroll
     * listener. It also sends the UI-version and Evergage/SFMC identity events. Loading the data
     * is left to onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Disable scroll-driven site-wide handling until onResume's delayed post turns it on
        // again, so early layout scrolls are ignored.
        shouldStartToHandleVisibilityOfSitewider = false

        (activity as MainActivity).skuSelected = null//Clear any previously selected SKU when the home screen is initialized

        // Tells the next onResume that this is the first resume for this view, so it skips
        // restarting the live TV player.
        wasOnCreateViewCalled = true

        // Clears the filter shared through Constants. redirectToPlpScreen sets it again only when
        // a raplp link carries a filter.
        Constants.setFilterItems("")
        trace.start()
        // Must run before any slot is built, because the categories and TrustPilot slots copy
        // viewPortSpaceWidthWithoutMargin.
        calculateScreenViewPortSpace()

        (activity as MainActivity).fetchSlotsHeightFromCache()

        // Created before sendAppUIVersion below, which reads it.
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())

        // The binding has to exist before setRecyclerviewScrolling. That method goes through
        // _binding?., so without the binding it would attach no listener and report nothing.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        isPlayerDataLoadedToUI = false

        livetvHomeViewmodel = LivetvHomeViewmodel(requireContext())
        homeViewModel = HomeViewModel(context)

        // Both view models report to update(), which tells their results apart by runtime type.
        livetvHomeViewmodel.addObserver(this)
        homeViewModel.addObserver(this)
        navController = findNavController()

        setRecyclerviewScrolling()

        sendAppUIVersion()

        sendEvergageData()

        return binding.root
    }

    /**
     * Called from onViewCreated. It attaches the adapter and starts the network chain in every
     * case. When the shared list is empty it loads from the app memory copy or the database. When
     * the list is not empty, it reuses MainActivity's slot data and list as they stand and only
     * refreshes the live TV row.
     */
    private fun loadinitialData() {
        // The adapter goes on first so that rows inserted by the cache and database paths are
        // drawn.
        addAdapterToView()
        callInitialFirstApisGroup()

        if ((activity as MainActivity).homePageDataList.isEmpty()) {

            // Slot 1 comes from the in-memory copy when present, otherwise from the database
            // behind a shimmer.
            initiateSlot1DataLoading()
            // Upcoming deals-of-the-day are read from the database in parallel. Rows land wherever
            // their type belongs, whatever order they arrive in.
            fetchSlot2DataFromLocalDB()
        } else {
            homePageSlot1Response = (activity as MainActivity).homePageSlot1Response
            homePageSlot2Response = (activity as MainActivity).homePageSlot2Response
            showOriginalView()
            setLiveTvResponseToAdapter()

            // setItemsToView removes and reinserts the LIVE_TV row and returns its new index, or
            // -1. Notifying that index makes the row rebind with the live TV data just passed to
            // the adapter.
            val index = setItemsToView(HomeDataType.LIVE_TV, HomeListItem(HomeDataType.LIVE_TV))
            if (index != -1) homePageAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Hands the adapter the activity's currently-on-air response, stamped with this fragment's
     * player flag and the activity's UI version. If the activity has none, an object with all
     * eight fields null is used, so the adapter always receives a non-null response.
     */
    private fun setLiveTvResponseToAdapter() {
        val coaResponse: CurrentlyOnAirResponse =
            (activity as MainActivity).coaResponse ?: CurrentlyOnAirResponse(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        coaResponse.isPlayerDataLoadedToUI = isPlayerDataLoadedToUI
        coaResponse.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        homePageAdapter?.updateLiveTVAuctionDetails(coaResponse)
    }

    /**
     * Identifies the user to Evergage and to the SFMC SDK from stored preferences, and uploads a
     * journey log at each step. The SFMC part runs in callbacks, so it can finish after this
     * method returns. Inside the SDK's push module it stores the device id, logs the push token
     * and shows a held in-app message if one is set.
     */
    private fun sendEvergageData() {
        val amscustomerId: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AMSCUSTOMERID,
            "",
            context
        ) as String
        val useremail: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USEREMAIL,
            "",
            context
        ) as String
        val deviceID: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID,
            "",
            context
        ) as String

        val jsonstrjourneyLog = JsonObject()

        val evergage = Evergage.getInstance()

        // A stored customer id wins; when it is empty, Evergage's anonymous id is used as the user
        // id.
        if (amscustomerId != "") {
            evergage.userId = amscustomerId
        } else evergage.userId = evergage.anonymousId

        jsonstrjourneyLog.addProperty("evergage_user_id", evergage.userId)
        // The device attribute is set only when a device id is stored. The journey log still
        // records an empty value.
        if (deviceID != "") evergage.setUserAttribute("deviceID", deviceID)

        jsonstrjourneyLog.addProperty("evergage_deviceId", deviceID)
        jsonstrjourneyLog.addProperty("steps", "INITIAL_HOME_SCREEN_LOAD")

        uploadUserFullJoruneyLogs(jsonstrjourneyLog)

        // Callback body that runs once the SDK is ready. It reads context and calls
        // requireContext, which assumes the fragment is still attached at that time.
        SFMCSdk.requestSdk { sdk ->
            if (deviceID != "") {
                // Profile attributes are set only when a device id is known, because that id
                // becomes the SFMC profile id.
                val phonenumber: String = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USERMOBILENUMBER,
                    "",
                    context
                ) as String
                sdk.identity.setProfileId(deviceID)
                // Each optional attribute is sent only when its stored value is non-empty.
                if (amscustomerId != "")
                    sdk.identity.setProfileAttribute("CO_ID", amscustomerId)
                if (useremail != "")
                    sdk.identity.setProfileAttribute("Email", useremail)
                if (phonenumber != "")
                    sdk.identity.setProfileAttribute("Mobile_Number", phonenumber)

                sdk.identity.setProfileAttribute("App_Enviroment", "Prod")
                // Removes every literal null text from the stored name. For example, "Anna null"
                // becomes "Anna " before it is split.
                val userfullname: String = (StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USERNAME,
                    "",
                    context
                ) as String).replace("null", "")

                if (userfullname != "") {
                    // The first word becomes FName and the remaining words joined by single spaces
                    // become LName. For example, "Anna Maria Lopez" gives FName "Anna" and LName
                    // "Maria Lopez", while "Anna" alone sets only FName.
                    val nameparts = userfullname.split(" ")
                    var lname = ""

                    if (nameparts.isNotEmpty()) {
                        sdk.identity.setProfileAttribute("FName", nameparts[0])

                        if (nameparts.size > 1) {
                            // Skips index 0, which is already FName, and builds the last name word
                            // by word.
                            for ((index, name) in nameparts.withIndex()) {
                                if (index > 0) {
                                    if (lname == "") {
                                        lname = name
                                    } else {
                                        lname += " $name"
                                    }
                                }
                            }
                            sdk.identity.setProfileAttribute("LName", lname)
                        }
                    }
                }
            }

            // Second journey step, logged inside the SDK-ready callback whether or not a device id
            // was stored.
            val jsonstrjourneyLog = JsonObject()
            jsonstrjourneyLog.addProperty("evergage_user_id", evergage.userId)
            jsonstrjourneyLog.addProperty("evergage_deviceId", deviceID)
            jsonstrjourneyLog.addProperty("steps", "HOME_SCREEN_SFMCSdk.requestSdk")

            uploadUserFullJoruneyLogs(jsonstrjourneyLog)

            // Runs against the push module. It saves the registration device id, logs the contact
            // key and push token, and shows the held in-app message.
            sdk.mp {

                var pushTokenVal: String = ""

                // Overwrites the stored DEVICEID with the SDK's registration device id, which the
                // next call of this method will read.
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.DEVICEID,
                    it.registrationManager.deviceId,
                    requireContext()
                )

                val contactKey = it.moduleIdentity.profileId

                LogDebugUtils.logDebug("Profile Id is: ", contactKey ?: "")

                // The push token may be null; in that case the log carries an empty string.
                val pushToken = it.pushMessageManager.pushToken
                if (pushToken != null) {
                    LogDebugUtils.logDebug("FCM TOKEN FROM SFMC ", pushToken)
                    pushTokenVal = pushToken
                }

                val jsonstrjourneyLog = JsonObject()
                jsonstrjourneyLog.addProperty("evergage_user_id", evergage.userId)
                jsonstrjourneyLog.addProperty("evergage_deviceId", deviceID)
                jsonstrjourneyLog.addProperty("evergage_profileId", contactKey)
                jsonstrjourneyLog.addProperty("steps", "HOME_SCREEN_SFMCSdk.getContactKey")
                jsonstrjourneyLog.addProperty("fcm_push_token", pushTokenVal)

                uploadUserFullJoruneyLogs(jsonstrjourneyLog)

                // Message id held by the application. When present, a listener that allows every
                // message is installed first, then that message is shown.
                val messageId = MultiDexApplication.blockedInAppMessageId ?: null
                if (messageId != null) {
                    LogDebugUtils.logDebug("InAppMessage", "messageId available $messageId")
                    it.inAppMessageManager.setInAppMessageListener(
                        object : InAppMessageManager.EventListener {
                            override fun shouldShowMessage(message: InAppMessage): Boolean = true

                            override fun didShowMessage(message: InAppMessage) {
                            }

                            override fun didCloseMessage(message: InAppMessage) {
                            }
                        })
                    it.inAppMessageManager.showMessage(messageId)
                } else
                    LogDebugUtils.logDebug("InAppMessage", "messageId Null")
            }
        }
    }

    /**
     * Adds the shared journey fields (the step name, screen name, stored user name and email) to
     * the given JSON, then passes it to updateLogData. Any exception is dropped, so a logging
     * failure does not interrupt the caller.
     */
    private fun uploadUserFullJoruneyLogs(jsonstrjourneyLog: JsonObject){
        try {
            val username: String = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERNAME,
                "",
                context
            ) as String
            jsonstrjourneyLog.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            jsonstrjourneyLog.addProperty("screen", "HomeNewFragmentScreenJourney")
            jsonstrjourneyLog.addProperty("userName", username)
            val emailid: String = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USEREMAIL,
                "",
                context
            ) as String
            jsonstrjourneyLog.addProperty("email", emailid)
            updateLogData(jsonstrjourneyLog)
        }catch (exception: Exception){

        }
    }

    /**
     * Reports the activity's UI version to Firebase Analytics; failures are ignored.
     */
    private fun sendAppUIVersion() {
        try {
            FirebaseEvents.sendAppUIVersionEvent(
                firebaseAnalytic,
                (activity as MainActivity).APP_UI_VERSION
            )
        } catch (exception: Exception) {

        }
    }

    /**
     * Reports the slot 1 load time held in homeApiLoadTime. update() calls this only after it has
     * turned the start timestamp into a positive duration.
     */
    private fun sendHomeApiSlot1LoadTimeVersion() {
        try {
            FirebaseEvents.sendHomeApiSlot1LoadTimeEvent(
                firebaseAnalytic,
                (activity as MainActivity).APP_UI_VERSION, homeApiLoadTime
            )
        } catch (exception: Exception) {

        }
    }

    /**
     * Adds one scroll listener to the home list. Once enabled, each scroll sends the first visible
     * row to the activity's site-wide bar positioning and lets the adapter start or stop the
     * carousel based on what is visible.
     */
    private fun setRecyclerviewScrolling() {
        _binding?.rvHomeList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ignored until onResume's delayed post sets the flag.
                if (shouldStartToHandleVisibilityOfSitewider) {
                    val layoutManager = recyclerView.layoutManager
                    val firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    // Throttle: if the previous handled scroll was at 5000 ms, a scroll at 5006 ms
                    // returns here, while one at 5012 ms is handled.
                    if (SystemClock.elapsedRealtime() - timestampSitewideThrottling < 10) {
                        return
                    }
                    timestampSitewideThrottling = SystemClock.elapsedRealtime()
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(
                        firstVisibleItemPosition
                    )
                    val carouselBannerItemPosition = fetchCarouselBannerItemPosition()
                    // Passing false does not force a stop; the adapter chooses from the visible
                    // range and the carousel row index.
                    homePageAdapter?.startStopCarouselBanner(
                        false,
                        firstVisibleItemPosition,
                        lastVisibleItemPosition, carouselBannerItemPosition
                    )
                }
            }

            // No extra handling; it only delegates to the base class.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Scans the shared list and returns the last index whose type is StripeBanners, or -1 when
     * there is none.
     */
    private fun fetchCarouselBannerItemPosition(): Int {
        var position: Int = -1
        for ((index, o) in (activity as MainActivity).homePageDataList.withIndex()) {
            if ((o as HomeListItem).type == HomeDataType.StripeBanners) {
                position = index
            }
        }
        return position
    }

    /**
     * Same scan for the NewArrivals row; resetNewArrivalScrollState uses it to find where to reset
     * the inner scroll state.
     */
    private fun fetchNewArrivalItemPosition(): Int {
        var position: Int = -1
        for ((index, o) in (activity as MainActivity).homePageDataList.withIndex()) {
            if ((o as HomeListItem).type == HomeDataType.NewArrivals) {
                position = index
            }
        }
        return position
    }

    /**
     * true stops the carousel (onPause) and false lets it run (onResume). The visible range comes
     * from the list's layout manager, so this must be called while the view exists.
     */
    private fun startStopCarouselBanner(shouldStopCarouselBanner: Boolean) {
        val layoutManager: LinearLayoutManager = _binding?.rvHomeList?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val carouselBannerItemPosition = fetchCarouselBannerItemPosition()
        homePageAdapter?.startStopCarouselBanner(shouldStopCarouselBanner, firstVisibleItemPosition, lastVisibleItemPosition, carouselBannerItemPosition)
    }

    /**
     * Reuses the activity's cached width; a value of zero or less makes the activity compute and
     * store it first.
     */
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (!(viewPortSpaceWidthWithoutMargin > 0)) {
            viewPortSpaceWidthWithoutMargin = (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    /**
     * Starts the data load once the view exists, then tells the activity to call the live TV
     * auction API again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomEvent("Viewed Home")
        loadinitialData()
        (activity as MainActivity).resetToCallLiveTVAuctionApi()
    }

    /**
     * Runs after onViewCreated, so slot 1 data taken from the memory copy or the activity is
     * already set when the site-wide data is applied here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).setRemoveTopMarginToBottomMenu(true)
        setSitewiderdata()
    }

    /**
     * Shows the loaded list in place of the shimmer. It uses _binding?., so it does nothing when
     * called after the view is gone.
     */
    private fun showOriginalView() {
        // Stop Shimmer
        // hide parent / visible home list
        _binding?.shimmerLayout?.let {
            it.stopShimmer()
            it.visibility = View.GONE
        }
        _binding?.rvHomeList?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses a shimmer layout by UI version: version 1 and version 2 get their own views, and any
     * other value gets the V3 view. removeAllViews stops repeated calls from stacking shimmer
     * views.
     */
    private fun showShimmerEffect() {
        val appUiVersion = (activity as MainActivity).APP_UI_VERSION
        _binding?.shimmerLayout?.removeAllViews()
        if (appUiVersion == ApiUtils.UI_VERSION_1) {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV1(requireContext()))
        } else if (appUiVersion == ApiUtils.UI_VERSION_2) {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV2(requireContext()))
        } else {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV3(requireContext()))
        }
        _binding?.shimmerLayout?.visibility = View.VISIBLE
        _binding?.rvHomeList?.visibility = View.GONE
        _binding?.shimmerLayout?.startShimmer()
    }

    /**
     * The adapter receives MainActivity's list instance, so rows changed in that list appear here
     * after a notify. This fragment serves as every click listener, and the last positional
     * argument is the base callback listener.
     */
    private fun addAdapterToView() {
        homePageAdapter = HomePageDataAdapter(
            context = requireContext(),
            data = (activity as MainActivity).homePageDataList,
            afbannerClickListener = this,
            categoryListItemListener = this,
            liveTvClickListener = this,
            productSliderClickListener = this,
            productCategoryItemClickListener = this,
            exploreTheCollectionClickListener = this,
            itemsInBagClickListener = this,
            headingItemClickListener = this,
            trustPilotListItemClickListener = this,
            mStripeBannerClickListener = this,
            this)

        binding.rvHomeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homePageAdapter
        }
    }

    /**
     * Prefers the slot 1 response held by the application. If it exists, HOME_LOAD is saved as
     * false, the slots are drawn at once and cached deals are read. If not, everything comes from
     * the database behind a shimmer.
     */
    private fun initiateSlot1DataLoading() {
        homePageSlot1Response = (MultiDexApplication.appContext as MultiDexApplication).getHomePageSlot1Response()
        if (homePageSlot1Response != null) {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.HOME_LOAD, false, requireContext())
            addDataForSlot1(homePageSlot1Response!!)
            fetchSlot1DealsOfDataFromLocalDB()
        } else {
            fetchSlot1DataFromLocalDB()
        }
    }

    /**
     * Shows the shimmer and reads the cached slot 1 row on IO. It draws that row on the main
     * thread, then reads cached deals.
     */
    private fun fetchSlot1DataFromLocalDB() {
        showShimmerEffect()
        // Context is taken on the main thread before switching threads, so the IO code does not
        // call into the fragment.
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            // Opens a database, reads, and closes it in finally, so the database is closed even
            // when the query throws.
            val homePageSlot1Response = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().let { db -> try { db.appDao().getAllHomePageResponse() } finally { db.close() } }
            withContext(Dispatchers.Main) {
                // Only the first stored row is used; an empty result leaves the shimmer showing
                // until the network response arrives.
                if (homePageSlot1Response.isNotEmpty() && homePageSlot1Response[0] != null) {
                    homePageSlot1Response[0].response.let { response ->
                        addDataForSlot1(response)
                    }
                }
            }
            // Starts only after the main-thread block above has run, because withContext suspends
            // until it finishes. This means cached deals are applied to slot 1 data that may
            // already be set.
            fetchSlot1DealsOfDataFromLocalDB()
        }
    }

    /**
     * Reads cached deals-of-the-day, puts them into the current slot 1 data, and redraws all slot
     * 1 rows. When the deals report dealsAvailable, it also reads the upcoming deals response.
     */
    private fun fetchSlot1DealsOfDataFromLocalDB() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            val homePageSlot1DealsOfResponse = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().let { db -> try { db.appDao().getHomePageDealsOfTheDayResponse() } finally { db.close() } }
            withContext(Dispatchers.Main) {
                if (homePageSlot1DealsOfResponse.isNotEmpty() && homePageSlot1DealsOfResponse[0] != null) {
                    homePageSlot1DealsOfResponse[0].response.let { response ->
                        homePageSlot1Response?.let {
                            // This changes the shared slot 1 object, which MainActivity also
                            // references.
                            it.dealOfDay = response
                            addDataForSlot1(it)
                        }

                        // fetch up coming deal of the day
                        if (homePageSlot1Response != null && homePageSlot1Response!!.dealOfDay?.dealsAvailable == true) {
                            fetchSlot2DataFromLocalDB()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a cached upcoming deals response stored as a Retrofit response. Only a successful call
     * whose body has status "success" and non-null data becomes the DEALS_OF_DAY row.
     */
    private fun fetchSlot2DataFromLocalDB() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            val homePageSlot1Response = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().let { db -> try { db.appDao().getAllHomePageUpComingResponse() } finally { db.close() } }
            withContext(Dispatchers.Main) {
                if (homePageSlot1Response.isNotEmpty() && homePageSlot1Response[0] != null) {
                    homePageSlot1Response[0].response.let { response ->
                        if (response.isSuccessful) {
                            when (response.body()) {
                                null -> { // isn't a valid data
                                }
                                else -> {
                                    // equals on a nullable status is false for null, so a missing
                                    // status is treated as not successful.
                                    if (response.body()?.status.equals("success")) {
                                        if (response.body()?.data != null) {
                                            addDealsOfDaySlot(response.body()?.data)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * fetch new arrivals data in background and sets it to data set
     */
    internal fun fetchLocalNewArrivalsDataAndSetToDataSet(shouldShowShimmer: Boolean) {
        // The cache key is "NEW_ARRIVALS_" plus the link of the selected category, the same form
        // update() writes. For example, a link "abc" gives "NEW_ARRIVALS_abc". A null slot 2 or a
        // position outside the list throws and is only logged.
        val context = requireContext()

        uiScope.launch(Dispatchers.IO) {
            try {
                var localData: HashMap<String, String>?

                //fetch local data here
                val homePageSlot2List = homePageSlot2Response?.seeWhatsNew?.list!!

                val currentAdapterNewArrivalData =
                    "NEW_ARRIVALS_" + homePageSlot2List[(activity as MainActivity).newArrivalCategoryListCurrentPosition].link

                val databaseHelper = DatabaseHelper.getInstance(context)

                localData = databaseHelper?.getCachingData(currentAdapterNewArrivalData)

                withContext(Dispatchers.Main) {
                    setNewArrivalsToDataSet(
                        localData,
                        currentAdapterNewArrivalData,
                        shouldShowShimmer
                    )
                }
            } catch (e: Exception) {
                LogDebugUtils.logDebug("exceptionInNew", e.toString())
            }
        }

    }

    /**
     * First group of network calls. The start time is recorded here so update() can measure the
     * slot 1 call. Each response is handled in update(), which starts the next group.
     */
    private fun callInitialFirstApisGroup() {

        homeApiLoadTime = System.currentTimeMillis()
        homeViewModel.callHomePageSlot1Api();
        homeViewModel.callHomePageSlot2Api();

        homeViewModel.callCountAPI();
    }

    /**
     * Started by the slot 1 response. It fetches the cart for the stored cart id (empty when none
     * is stored) and the live TV streaming data. The streaming response starts the third group.
     */
    private fun callSecondApisGroup() {

        var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        homeViewModel.callGetCartInfo(cartId);

        homeViewModel.callLiveTvStreaming();
    }

    /**
     * Builds the deals-of-the-day product list request from the slot 1 deal link. The link is
     * appended after "cgid=" in a dummy URL so Uri can split it. For example,
     * "sale&filter=red&sortBy=new" gives cgid "sale", filter "red" and sort "new". A null link
     * becomes the text "null", which the check below treats like empty and so removes the row. The
     * fourth group is started in every case.
     */
    private fun callThirdApisGroup() {

        var category_id: String = "";
        var filter: String = "";
        var default_sort: String = "";
        try {
            var link: String? = null;
            if (homePageSlot1Response?.dealOfDay?.link != null) {
                link = homePageSlot1Response?.dealOfDay?.link;
            }

            val u = Uri.parse("app://shop.example?cgid=" + link);
            if (!(u.getQueryParameter("cgid") == null)) {
                category_id = u.getQueryParameter("cgid")!!;
            } else {
                category_id = ""
            }
            if (!(u.getQueryParameter("filter") == null)) {
                filter = u.getQueryParameter("filter")!!;
            }
            if (!(u.getQueryParameter("sortBy") == null)) {
                default_sort = u.getQueryParameter("sortBy")!!;
            }
        } catch (e: java.lang.Exception) {
            default_sort = "";
        }

        // Both "" and "null" mean no category, so no call is made and the stale DEALS_OF_DAY row
        // is dropped.
        if (category_id != "" && category_id != "null") {
            homeViewModel.callHomePageProductListApi(
                Request.PRODUCTLISTING_DEALSOF_DAYS,
                category_id,
                filter,
                default_sort,
                0
            );
        } else {
            checkExistingItemAndRemoveFromDataset(HomeDataType.DEALS_OF_DAY)
        }
        callFourthApisGroup()
    }

    /**
     * Marks the selected new-arrivals category by list position: the entry at
     * newArrivalCategoryListCurrentPosition gets viewItemType 1 and every other entry gets 0.
     */
    internal fun setActiveCategoryInNewArrivals() {
        homePageSlot2Response?.seeWhatsNew?.list?.let {
            for ((index, item) in it.withIndex()) {
                if (index == (activity as MainActivity).newArrivalCategoryListCurrentPosition) {//need on the basis of position, dont remove
                    item.viewItemType = 1; //need on the basis of position, dont remove
                } else {
                    item.viewItemType = 0 //need on the basis of position, dont remove
                }
            }
        }
    }

    /**
     * Last group: it marks the selected new-arrivals category and requests its products, then
     * requests luxury deals. It parses slider1's link the same way as the deals link; an empty
     * cgid drops the LuxuryDeals row.
     */
    private fun callFourthApisGroup() {
        setActiveCategoryInNewArrivals()
        callNewArrivalApi((activity as MainActivity).newArrivalCategoryListCurrentPosition);
        var category_id: String = "";
        var filter: String = "";
        var default_sort: String = "";
        try {
            val u = Uri.parse("app://shop.example?cgid=" + homePageSlot2Response?.slider1?.link)
            if (!(u.getQueryParameter("cgid") == null)) {
                category_id = u.getQueryParameter("cgid")!!
            } else {
                category_id = ""
            }

            if (!(u.getQueryParameter("filter") == null)) {
                filter = u.getQueryParameter("filter")!!
            }
            if (!(u.getQueryParameter("sortBy") == null)) {
                default_sort = u.getQueryParameter("sortBy")!!
            }
        } catch (e: Exception) {
            default_sort = "";
        }
        if (category_id != "") {
            homeViewModel.callHomePageProductListApi(
                Request.PRODUCTLISTING_LUXURY_DEALS_LISTING,
                category_id,
                filter,
                default_sort,
                0
            );
        } else {
            checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
        }

    }

    /**
     * Stores the position and removes the NewArrivals row when slot 2 has no category list.
     * Otherwise it parses that category's link and requests its products. The request type carries
     * the link as a suffix so update() can tell whether a response still matches the selected
     * category.
     */
    private fun callNewArrivalApi(position: Int) {
        (activity as MainActivity).newArrivalCategoryListCurrentPosition =
            position;//need on the basis of position, dont remove

        try {
            if (homePageSlot2Response == null) {
                checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
                return
            } else {
                if (homePageSlot2Response?.seeWhatsNew == null) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
                    return
                } else if (homePageSlot2Response?.seeWhatsNew?.list == null || homePageSlot2Response?.seeWhatsNew?.list?.isEmpty() == true) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
                    return
                } else if (homePageSlot2Response?.seeWhatsNew?.list!!.size <= 0) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
                    return
                }
            }
        } catch (e: Exception) {
            return
        }

        try {
            var category_id: String = "";
            var filter: String = "";
            var default_sort: String = "";
            try {
                // An out-of-range position throws here and is caught by the outer try, so no
                // request is made.
                val u = Uri.parse("app://shop.example?cgid=" + homePageSlot2Response?.seeWhatsNew?.list!![position].link)
                if (!(u.getQueryParameter("cgid") == null)) {
                    category_id = u.getQueryParameter("cgid")!!;
                } else {
                    category_id = ""
                }
                if (!(u.getQueryParameter("filter") == null)) {
                    filter = u.getQueryParameter("filter")!!;
                }
                if (!(u.getQueryParameter("sortBy") == null)) {
                    default_sort = u.getQueryParameter("sortBy")!!;
                }
            } catch (e: java.lang.Exception) {
                default_sort = "";
            }

            if (category_id != "") {
                // Example: with a link "abc", the response type is
                // PRODUCTLISTING_NEW_ARRIVAL_LISTING followed by "_abc".
                homeViewModel.callHomePageProductListApi(Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING + "_" + homePageSlot2Response?.seeWhatsNew?.list!![position].link,
                    category_id,
                    filter,
                    default_sort,
                    0);
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every return to this screen. It re-runs the Firebase sign-in and data listeners,
     * resets the toolbar and navigation, and restarts the deals, banner and carousel timers. It
     * restores the saved scroll position and re-enables site-wide scroll handling after 900 ms.
     */
    override fun onResume() {
        super.onResume()

        // Re-registers the configuration and version listeners; each one detaches its previous
        // instance first.
        startFirebaseAuthAndFetchData();

        (activity as MainActivity)!!.initToolBar()
        (activity as MainActivity)!!.showHeaderSectionForHomePage()
        showToolbar()
        showLogo(true)
        setBackenable(false)
        setMenuenable(true)
        showMenu(true)
        setCloseenable(false)
        (activity as MainActivity).visibilityGuestUser("fromhomeresume")
        (activity as MainActivity).showBothNavigation()
        // Clears every view model held in the activity's ViewModelStore.
        activity?.viewModelStore?.clear()
        Constants.getInstance()?.updateCartCount(requireContext())
        homePageAdapter?.startStopDealsOfDayTimer(true)
        homePageAdapter?.startStopBannerTimer(true)
        startStopCarouselBanner(false)
        // On the first resume after onCreateView the player is not restarted here; on later
        // resumes it is.
        if (!wasOnCreateViewCalled) {
            homePageAdapter?.startStopLiveTvPlayer(true)
        }
        // Cleared so that a later resume without a new view does restart the player.
        wasOnCreateViewCalled = false
        // Registers this fragment with the activity as the video callback target.
        updateCallback()

        // Asks the activity to fetch server time while Constants.SERVERTIME is still 0.
        if (Constants.SERVERTIME == 0L) {
            (activity as MainActivity).callTimerAPI()
        }

        restoreScrollState()

        // The 900 ms delay lets the restored scroll position settle before scroll events drive the
        // site-wide bar.
        Handler(Looper.getMainLooper()).postDelayed(
            { shouldStartToHandleVisibilityOfSitewider = true },
            900
        )

        // Pushes the latest live TV data to the adapter on every resume.
        setLiveTvResponseToAdapter()

    }

    /**
     * Listens on the "Configure Settings" node and saves three key values to preferences whenever
     * the node changes. Each value is stored only when it is a String, and each save has its own
     * try, so one failure does not block the others. Any earlier listener from this fragment is
     * removed first.
     */
    private fun fetchConfigurationSetting() {
        LogDebugUtils.logDebug("FireAuth", "Start to fetch configurations")
        val database = FirebaseDatabase.getInstance()
        val tableName = database.getReference("Configure Settings")

        configurationListener?.let { tableName.removeEventListener(it) }
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    val mFirebaseConfigurationSettings = snapshot.getValue(FirebaseConfigurationSettings::class.java)
                    if (mFirebaseConfigurationSettings != null) {

                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.data8Key is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_DATA8_KEY,
                                        mFirebaseConfigurationSettings.keys?.data8Key,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.yotpoKeys is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_YOTPO_KEY,
                                        mFirebaseConfigurationSettings.keys?.yotpoKeys,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            mFirebaseConfigurationSettings.keys?.let { firebaseConfigurationSettingsKeys ->
                                if (firebaseConfigurationSettingsKeys.yotpoUToken is String) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CONFIG_KEY_YOTPO_UTOKEN,
                                        mFirebaseConfigurationSettings.keys?.yotpoUToken,
                                        requireContext())
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        // A node that maps to null leaves existing preferences unchanged.
                        LogDebugUtils.logDebug("FireAuth",
                            "Getting configuration null ")
                    }
                } catch (e: Exception) {
                }
            }

            override fun onCancelled(error: DatabaseError) {
                LogDebugUtils.logDebug("FireAuth",
                    "Getting configuration failed ")
            }
        }
        // Stored before adding so the next call, or onDestroy, can remove this exact listener.
        configurationListener = listener
        tableName.addValueEventListener(listener)
    }

    /**
     * firebase user authentication and fetch data
     */
    private fun startFirebaseAuthAndFetchData() {
        LogDebugUtils.logDebug("FireAuth",
            "staring to firebase auth")
        // An existing Firebase user skips sign-in and goes straight to the database reads.
        if (FirebaseAuth.getInstance().currentUser != null) {
            LogDebugUtils.logDebug("FireAuth",
                "Already firebase authenticated")
            fetchFirebaseDatabaseData()
        } else {
            LogDebugUtils.logDebug("FireAuth",
                "Already firebase not authenticated")
            firebaseUserAuthentication()
        }
    }

    /**
     * firebase user authentication and fetch data
     */
    private fun firebaseUserAuthentication() {
        // Signs in to Firebase with a stored user name and password. Both are decrypted by
        // CryptLib, and built-in encrypted defaults are used when no preference is stored. On
        // success it starts the database reads. On failure it uploads a journey log flagged for
        // checking. A failed sign-in reaches both the complete listener's unsuccessful branch and
        // the failure listener, so two logs are uploaded.
        val mAuth = FirebaseAuth.getInstance()

        val mFirebaseAuthUserName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FIREBASE_AUTH_USER_NAME,
            "dYdtFgVneh4xx4UvtH/BNmg8vjDyoAg1av151l4cIVq2XhL2EfwSQohGV4GK1M3h", context) as String
        val firebaseUserNameString = CryptLib.decryptCipherTextWithRandomIV(mFirebaseAuthUserName, firebaseAnalytic)

        val mFirebaseAuthPassword = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FIREBASE_AUTH_PASSWORD,
            "wtFauAJFL4y9JttcHtKGch0h0DITve4X3kv7JodgdbTDofFABRMLL1g8nR+TVZAl", context) as String
        val firebaseAuthPasswordString = CryptLib.decryptCipherTextWithRandomIV(mFirebaseAuthPassword, firebaseAnalytic)

        LogDebugUtils.logDebug("FireAuth",
            "Auth start with $firebaseUserNameString")

        // The complete listener fires for both success and failure; only task.isSuccessful leads
        // to fetchFirebaseDatabaseData.
        mAuth.signInWithEmailAndPassword(firebaseUserNameString, firebaseAuthPasswordString)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogDebugUtils.logDebug("FireAuth",
                        "User authenticated successfully")
                    fetchFirebaseDatabaseData()
                } else {
                    val jsonObjectRequestObject = JsonObject()
                    jsonObjectRequestObject.addProperty("LOGS_PRIORITY_TYPE",
                        "NEED_TO_CHECK_AS_SUSPECTED_LOGS")
                    jsonObjectRequestObject.addProperty("steps",
                        "Firebase auth response failed with $firebaseUserNameString")
                    uploadUserFullJoruneyLogs(jsonObjectRequestObject)

                    LogDebugUtils.logDebug("FireAuth",
                        "User failure to authenticated")
                }
            }.addOnFailureListener {
                val jsonObjectRequestObject = JsonObject()
                jsonObjectRequestObject.addProperty("LOGS_PRIORITY_TYPE",
                    "NEED_TO_CHECK_AS_SUSPECTED_LOGS")
                jsonObjectRequestObject.addProperty("steps",
                    "Firebase auth onFailureReceived with $firebaseUserNameString")
                uploadUserFullJoruneyLogs(jsonObjectRequestObject)

                LogDebugUtils.logDebug("FireAuth",
                    "User failure to authenticated")
            }
    }

    /**
     * firebase database data get/read
     */
    private fun fetchFirebaseDatabaseData() {
        // Shows the warning popup only when the activity flag asks for it, clearing the flag so
        // later calls skip it. It then always attaches the version and configuration listeners.
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase Database")

        if (activity != null) {
            if ((activity as MainActivity).isFirebasePopupShow) {
                (activity as MainActivity).isFirebasePopupShow = false
                firebasePopupUpdate()
            }
        }
        forceUpdate()
        fetchConfigurationSetting()
    }

    /**
     * Watches MobileVersion/Android and compares its Version with the build's version code. A
     * higher remote version opens the update dialog; MustUpdate decides whether that dialog can be
     * dismissed.
     */
    private fun forceUpdate() {
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase App update popup MobileVersion")
        val database = FirebaseDatabase.getInstance()
        val versionCheck = database.getReference("MobileVersion")
        // Removes this fragment's previous listener from the same child path it was added to, so
        // repeated resumes keep a single listener.
        versionListener?.let { versionCheck.child("Android").removeEventListener(it) }
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                LogDebugUtils.logDebug("userAuthenFir",
                    "forceUpdate")
                val Version = dataSnapshot.child("Version").value
                val MustUpdate = dataSnapshot.child("MustUpdate").value
                // version code of this build
                val currentVersion = 44492

                // The value is turned into text and parsed, so a remote value of 44500 becomes the
                // Int 44500.
                val intVersion = Version.toString().toInt()
                val stringMustUpdate = MustUpdate.toString()

                // Example: remote 44500 is greater than 44492, so the dialog is shown; a remote
                // 44492 or lower shows nothing. The context check skips the dialog once the
                // fragment is detached.
                if (currentVersion < intVersion && this@HomeNewFragment.context != null) {
                    showAppUpdateVersionNew(stringMustUpdate)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        versionListener = listener
        versionCheck.child("Android").addValueEventListener(listener)
    }

    /**
     * Listens on MobileWarningPopup/HomePage. It shows an alert with the remote title, message and
     * button text when PopUpShow is "true". It also copies canShowAppUpdatePopupInDebugMode into
     * the activity. Unlike the version listener, this one is not stored and is not removed in
     * onDestroy.
     */
    private fun firebasePopupUpdate() {
        LogDebugUtils.logDebug("FireAuth",
            "Starting to Firebase App warning popup MobileWarningPopup")

        val database = FirebaseDatabase.getInstance()
        val versionCheck = database.getReference("MobileWarningPopup")
        versionCheck.child("HomePage").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val PopUpShow = dataSnapshot.child("PopUpShow").value
                val Title = dataSnapshot.child("Title").value
                val Message = dataSnapshot.child("Message").value
                val ButtonTxt = dataSnapshot.child("ButtonTxt").value

                // toString turns a missing child into the text "null", so a missing PopUpShow does
                // not equal "true".
                val stringPopUpShow = PopUpShow.toString()
                val stringTitle = Title.toString()
                val stringMessage = Message.toString()
                val stringButtonTxt = ButtonTxt.toString()

                if (stringPopUpShow == "true" && this@HomeNewFragment.context != null) {

                    Constants.getInstance()
                        ?.showAlertFirebasePopupDialog(activity as Context,
                            stringTitle,
                            stringMessage,
                            stringButtonTxt)
                }

                // The activity flag is true only when the remote value equals the String "true";
                // any other value or type gives false.
                try {
                    val canShowAppIpdate = dataSnapshot.child("canShowAppUpdatePopupInDebugMode").value
                    (activity as MainActivity).canShowAppUpdatePopupInDebugMode = canShowAppIpdate == "true"
                } catch (exception: Exception) {

                }

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    //-------------------------Update Version Popup
    private fun showAppUpdateVersionNew(manditory: String) {
        // The dialog can be dismissed unless the remote flag is exactly "true"; "false" or a
        // missing value (text "null") both allow dismissal.
        val bCancel: Boolean = !manditory.equals("true")

        CustomAppUpdateAlertDialog.showAlertDialog(
            requireContext(),
            bCancel,
            object : CustomAppUpdateAlertDialog.DialogClickListener {
                override fun dialogNoBtnClicked(value: String) {
                }

                override fun dialogOkBtnClicked(value: String) {
                    try {
                        // Opens the store app's page first; when no activity can handle that URI,
                        // it falls back to the web page, and any failure there is ignored.
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.quavavel.mobile.thejewelrychannel")))
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.quavavel.mobile.thejewelrychannel")))
                        } catch (e: Exception) {

                        }
                    }
                }
            })
    }

    /**
     * end Force update popup related method
     */

    override fun onPause() {
        // Saves the scroll position before anything else, while the binding still exists, then
        // stops the banner, deals, live TV and carousel animations. Finally the adapter saves the
        // inner scroll state of its horizontal lists.
        super.onPause()
        saveScrollState()
        homePageAdapter?.startStopBannerTimer(false)
        homePageAdapter?.startStopDealsOfDayTimer(false)
        homePageAdapter?.startStopLiveTvPlayer(false)
        startStopCarouselBanner(true)
        homePageAdapter?.saveInnerRecyclerviewItemsState()
    }

    /**
     * save current scroll state of the recyclerview
     */
    private fun saveScrollState() {
        // Position of the first visible row plus the pixel offset of its top edge. These are
        // stored in MainActivity so a new view of this fragment can restore them.
        val currentPosition =
            (binding.rvHomeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Offset is the first child's top minus the list's top padding. For example, a top of 40
        // with padding 16 gives 24. With no children the offset is 0.
        val currentOffset = binding.rvHomeList.getChildAt(0)?.let { it.top - binding.rvHomeList.paddingTop } ?: 0
        (activity as MainActivity).homescreenRecyclerviewState =
            MainActivity.RecyclerviewScrollState(currentPosition, currentOffset)
    }

    /**
     * restore the previous scroll state of the recyclerview
     */
    private fun restoreScrollState() {
        (activity as MainActivity).homescreenRecyclerviewState?.let { state ->
            (binding.rvHomeList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(state.outerPosition,
                state.outerOffset)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; later code must use _binding?. because binding would throw.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels database and preference coroutines still running in uiScope. Then the two stored
        // Firebase listeners are removed from the same paths they were added to.
        job.cancel()
        configurationListener?.let { FirebaseDatabase.getInstance().getReference("Configure Settings").removeEventListener(it) }
        versionListener?.let { FirebaseDatabase.getInstance().getReference("MobileVersion").child("Android").removeEventListener(it) }
        _binding = null
    }

    /**
     * Public entry point that smoothly scrolls the list back to the top; it does nothing when the
     * view is gone, and exceptions are ignored.
     */
    fun scrollToUpperPosition() {
        try {
            _binding?.rvHomeList?.smoothScrollToPosition(0)
        } catch (exception: Exception) {
        }
    }

    /**
     * Public refresh for live TV auction data. It works only while the fragment is attached. It
     * passes the new data to the adapter and reinserts the LIVE_TV row. The flag is set
     * afterwards, so it reaches the adapter on the next setLiveTvResponseToAdapter call.
     */
    fun updateAuctionData() {
        if (activity != null && isAdded) {
            setLiveTvResponseToAdapter()
            setItemsToView(HomeDataType.LIVE_TV,
                HomeListItem(HomeDataType.LIVE_TV))
            isPlayerDataLoadedToUI = true
        }
    }

    //Observer
    override fun update(o: Observable?, response: Any?) {
        // Handles every view model result by runtime type, and only while the fragment is
        // attached. Slot responses are cached as JSON and drawn. Counts and cart data update
        // badges and preferences. Like and add-to-cart results close the progress dialog and show
        // a toast. Product list responses are routed by their responseType string.
        if (activity != null && isAdded) {
            // When this returns true, nothing else is done with the response.
            if (checkInvalidPasswordAndRedirectToLogin(response)) return
            val index: Int
            // Stops the trace, caches the JSON under HOME_SLOT_1_DATA and draws slot 1. It then
            // applies site-wide data and starts the second API group. It drops the deals row when
            // the deal has no link, and reports the load time.
            if (response is HomePageSlot1Response) {
                trace?.stop()
                val prefsEditor = Gson().toJson(response)
                val chachingData = HashMap<String, String>()
                chachingData[ApiUtils.HOME_SLOT_1_DATA] = prefsEditor
                saveDataToLocalDatabase(chachingData)
                addDataForSlot1(response)
                setSitewiderdata()
                callSecondApisGroup()
                // A deal with no link can never be requested by callThirdApisGroup, so its row is
                // removed right away.
                if (homePageSlot1Response?.dealOfDay == null || (homePageSlot1Response?.dealOfDay?.link == null
                            || (homePageSlot1Response?.dealOfDay?.link?.isEmpty() == true))
                ) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.DEALS_OF_DAY)
                }
                // Turns the stored start time into elapsed milliseconds; only a positive duration
                // is reported.
                homeApiLoadTime = System.currentTimeMillis() - homeApiLoadTime
                if (homeApiLoadTime > 0) {
                    sendHomeApiSlot1LoadTimeVersion()
                }
            } else if (response is HomePageSlot2Response) {
                // Slot 2 JSON is cached under HOME_SLOT_2_DATA, then its banners and collection
                // slots are drawn.
                val prefsEditor = Gson().toJson(response)
                val chachingData = HashMap<String, String>()
                chachingData[ApiUtils.HOME_SLOT_2_DATA] = prefsEditor
                saveDataToLocalDatabase(chachingData)
                if (homePageSlot2Response?.slider1 == null || (homePageSlot2Response?.slider1?.link == null
                            || (homePageSlot2Response?.slider1?.link?.isEmpty() == true))
                ) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
                }
                addDataForSlot2(response)
            } else if (response is OrderHistorycount) {
                // Stores the order history count and shows the like-list badge only when the like
                // count is above zero.
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.ORDER_HISTORY_COUNT, response.data.orderHistoryNoOfRecordsDisplay,
                    requireContext()
                )
                if (response.data.likeListCount > 0) {
                    (activity as MainActivity).activityBinding.likecount.visibility = View.VISIBLE
                    (activity as MainActivity).activityBinding.likecount.text =
                        response.data.likeListCount.toString()
                    (activity as MainActivity).setBadgeColor()
                } else {
                    (activity as MainActivity).activityBinding.likecount.visibility = View.GONE

                }
            } else if (response is CartInformationResponse) {
                // A present cart stores the membership flag and the shipping discount, and redraws
                // the items-in-bag row. A missing cart removes that row and notifies the adapter
                // of the removal.
                if (response.getCartInformation != null) {
                    val userType = if (response.getCartInformation.customerInfo.isTJCPLUSMember) {
                        "yes"
                    } else {
                        "no"
                    }
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.TJCPLUSUSER,
                        userType,
                        requireContext()
                    )
                    // The minus sign is stripped, so "-2.99" is stored as "2.99".
                    if (response.getCartInformation.orderSummary.shippingDiscount.isNotEmpty()) {
                        val shipping =
                            response.getCartInformation.orderSummary.shippingDiscount.replace(
                                "-",
                                ""
                            )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.FREE_SHIPPING_FOR_TJCPLUS,
                            shipping,
                            requireContext()
                        )
                    }
                    setItemsInBageView(response.getCartInformation)
                } else {
                    index =
                        checkExistingItemAndRemoveFromDataset(HomeDataType.ItemsInBag)
                    if (index != -1) {
                        if (homePageAdapter != null) homePageAdapter?.notifyItemRemoved(index)
                    }
                }

                // Updates the cart badge from the total product count. A null cart or a
                // non-numeric count throws here and is ignored, leaving the badge as it was.
                try {
                    val itemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.CARTTOTALPRODUCT,
                        response.getCartInformation.orderSummary.totalProduct,
                        requireContext()
                    )
                    (activity as MainActivity).mCartItemCount = itemCount
                    (activity as MainActivity).setupBadge()
                } catch (_: Exception) {
                }

            } else if (response is LikeListPostResponse) {
                // Closes the progress dialog opened by onProductLikelistClick; a toast is shown
                // only on success.
                Constants.getInstance()?.cancelProgressDialog()
                if (response.status) showCustomToastMessage(
                    getString(R.string.item_added_likelist),
                    ContextCompat.getColor(requireContext(), R.color.black),
                    ContextCompat.getColor(requireContext(), R.color.like_list_added_bg),// rv backgroud tint
                    R.drawable.ic_like_list_added, context
                )

            } else if (response is AddtoCartResponse) {
                // On success it shows a toast and requests the cart again. That result returns
                // here as a CartInformationResponse and refreshes the items-in-bag row and the
                // badge. On failure an error toast is shown only when an error object is present.
                Constants.getInstance()?.cancelProgressDialog()
                val addToCartInformation = response.addToCartInformation
                if (addToCartInformation != null && addToCartInformation.status == true) {
                    showCustomToastMessage(
                        getString(R.string.item_added_bag),
                        ContextCompat.getColor(requireContext(), R.color.black),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.all_toast_bg
                        ),// rv backgroud tint
                        R.drawable.ic_shoppin_bag_added,
                        context
                    )

                    val cartid: String =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                    homeViewModel.callGetCartInfo(cartid)

                } else {
                    response.error?.let { error ->
                        showCustomToastMessage(
                            error.message,
                            ContextCompat.getColor(requireContext(), R.color.red_color),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.like_list_remove_bg
                            ),// rv backgroud tint
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                }

            } else if (response is URLstreamingResponse) {
                // The third group starts before the URL is read, so a bad streaming response does
                // not stop the deals and new-arrivals requests.
                callThirdApisGroup()
                try {
                    val streamingurl = response[0].urlStreamingIos
                    val streamingurlstored = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.LIVE_TV_URL,
                        "",
                        requireContext()
                    ) as String

                    // The stored URL, which onTvPlayerFullScreen later reads, is rewritten only
                    // when it has changed.
                    if (!streamingurlstored.equals(streamingurl)) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.LIVE_TV_URL,
                            streamingurl,
                            requireContext()
                        )
                    }
                } catch (_: Exception) {
                }
            } else if (response is ProductListInformationRequest) {
                // The deals-of-the-day list is cached under its own key and then merged into slot
                // 1's deal before drawing.
                if (response.responseType == Request.PRODUCTLISTING_DEALSOF_DAYS) {
                    try {
                        val prefsEditor =
                            Gson().toJson(response.productListInformation)
                        val chachingData = HashMap<String, String>()
                        chachingData[ApiUtils.PRODUCTLISTING_DEALSOF_DAYS] = prefsEditor
                        saveDataToLocalDatabase(chachingData)
                    } catch (_: Exception) {
                    }
                    addDealsOfDaySlotToDataSet(response.productListInformation.products)
                } else if (response.responseType == Request.PRODUCTLISTING_LUXURY_DEALS_LISTING) {
                    try {
                        val prefsEditor =
                            Gson().toJson(response.productListInformation)
                        val chachingData = HashMap<String, String>()
                        chachingData[ApiUtils.PRODUCTLISTING_LUXURY_DEALS_LISTING] = prefsEditor
                        saveDataToLocalDatabase(chachingData)
                    } catch (_: Exception) {
                    }
                    addLuxuryDealsDataToDataSet(response.productListInformation.products)
                } else {
                    // New-arrivals responses carry the category link after the prefix and
                    // underscore. Only a response whose link matches the currently selected
                    // category is cached and shown. For example, after switching from category A
                    // to B, a late response for A is ignored.
                    if (response.responseType?.startsWith(Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING) == true) {
                        try {
                            var currentPostion = response.responseType?.replace(
                                Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING + "_", ""
                            )
                            if (currentPostion == homePageSlot2Response?.seeWhatsNew?.list!![(activity as MainActivity).newArrivalCategoryListCurrentPosition].link) {
                                try {
                                    val cachingKey =
                                        "NEW_ARRIVALS_" + homePageSlot2Response?.seeWhatsNew?.list!![(activity as MainActivity).newArrivalCategoryListCurrentPosition].link
                                    val prefsEditor =
                                        Gson().toJson(response.productListInformation)
                                    val chachingData = HashMap<String, String>()
                                    chachingData[cachingKey] = prefsEditor
                                    saveDataToLocalDatabase(chachingData)
                                } catch (_: Exception) {
                                }
                                // Puts the products into slot 2's seeWhatsNew and redraws that
                                // row. The adapter also gets the new product list directly.
                                homePageSlot2Response?.seeWhatsNew?.products =
                                    response.productListInformation.products
                                addNewArrivalsSlot(homePageSlot2Response?.seeWhatsNew)
                                if (homePageAdapter != null) {
                                    homePageAdapter!!.setNewSlotProductListData(homePageSlot2Response?.seeWhatsNew)
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures the context on the main thread, then writes each key/JSON pair through the
     * two-argument overload on IO.
     */
    private fun saveDataToLocalDatabase(chachingData: HashMap<String, String>) {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            saveDataToLocalDatabase(context, chachingData)
        }
    }
    /**
     *
     * Setters for the data to be added in Slots
     *
     *
     */
    internal fun addDataForSlot1(homePageData: HomePageSlot1Response) {
        // Stores slot 1 data here and in MainActivity, replaces the shimmer with the list, and
        // reinserts the fixed first row. It then adds the AF banners, categories, live TV and USP
        // rows. The order of these calls does not decide the final row order, because each insert
        // position comes from the slot-type order in setItemsToView.
        this.homePageSlot1Response = homePageData

        (activity as MainActivity).homePageSlot1Response = homePageSlot1Response

        showOriginalView()

        setItemsToView(
            HomeDataType.DEFAULT_FIRST_ITEM, HomeListItem(
                HomeDataType.DEFAULT_FIRST_ITEM, null, null, null, null,
                null, null, null, null, null,
                null
            )
        )

        /**
         * Data Insert into Lists
         */
        addAFBannersSlotToDataSet(homePageSlot1Response!!.afBanners)
        addCagtegorySlotToDataSet(homePageSlot1Response!!.categories)
        setLiveTvDefaultData()

        setUspImageView()
    }

    private fun setSitewiderdata() {
        // Site-wide configuration is taken from slot 1, so nothing happens until slot 1 data
        // exists.
        if (homePageSlot1Response != null) {
            (activity as MainActivity).setGlobalConfigurationDataFromLocal(homePageSlot1Response!!.siteWide)
        }
    }

    /**
     * Stores slot 2 data here and in MainActivity and redraws its six banner and collection slots.
     * Deals and new arrivals are added later, when their product lists arrive.
     */
    internal fun addDataForSlot2(homePageData: HomePageSlot2Response) {
        homePageSlot2Response = homePageData
        (activity as MainActivity).homePageSlot2Response = homePageSlot2Response

        /**
         * To include different Banners apart from Main AfBanners......
         */
        addBanners_1_SlotToDataSet(homePageSlot2Response?.banner1)
        addBanners_2_SlotToDataSet(homePageSlot2Response?.banner2)
        addBanners_TJCFeed_SlotToDataSet(homePageSlot2Response?.tjcFeed)
        addBanners_TrustPilot_SlotToDataSet(homePageSlot2Response?.trustPilot)
        addStripeBanners_SlotToDataSet(homePageSlot2Response?.stripSliders)
        addExploreTheCollection_SlotToDataSet(homePageSlot2Response?.exploreTheCollection)
    }

    /**
     * Pushes live TV data to the adapter, then reinserts the LIVE_TV row and returns its index.
     */
    private fun setLiveTvDefaultData(): Int {
        setLiveTvResponseToAdapter()
        return setItemsToView(
            HomeDataType.LIVE_TV, HomeListItem(
                HomeDataType.LIVE_TV, null, null, null,
                null, null, null, null,
                null, null, null
            )
        )
    }

    private fun addCagtegorySlotToDataSet(homecategory: HomePageCategories?) {

        // A null category slot, a null list or an empty list removes any existing CATEGORIES row
        // instead of adding one.
        if (homecategory == null || homecategory.list == null || (homecategory.list != null && homecategory.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.CATEGORIES)
            return
        }

        // The UI version and width are written onto the data object that the row will carry.
        homecategory.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        homecategory.viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin
        setItemsToView(
            HomeDataType.CATEGORIES, HomeListItem(
                HomeDataType.CATEGORIES, homecategory, null, null,
                null, null, null, null,
                null, null, null
            )
        )
    }

    /**
     * AF banner slot: missing or empty data removes the row. Otherwise the slot data is stamped
     * with the UI version, the activity's AF banner image height and its own type value, then
     * inserted.
     */
    private fun addAFBannersSlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.AFBANNERS)
            return
        }

        /**
         * Only Image with the Height one.....so no need to calculate exact height....
         */

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        afbanners.imageHeight = (activity as MainActivity).afBannerImageHeight

        // The same MainAfBanners type serves several banner slots; viewType records which slot
        // this instance fills.
        afbanners.viewType = HomeDataType.AFBANNERS.value
        setItemsToView(
            HomeDataType.AFBANNERS, HomeListItem(
                HomeDataType.AFBANNERS, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    /**
     * Same steps as the AF banner slot, for BANNER_1, using banner1ImageHeight.
     */
    private fun addBanners_1_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.BANNER_1)
            return
        }

        /**
         * Only Image with the Height one.....so no need to calculate exact height....
         */

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        afbanners.imageHeight = (activity as MainActivity).banner1ImageHeight

        afbanners.viewType = HomeDataType.BANNER_1.value
        setItemsToView(
            HomeDataType.BANNER_1, HomeListItem(
                HomeDataType.BANNER_1, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    /**
     * Same steps for BANNER_2, using banner2ImageHeight.
     */
    private fun addBanners_2_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.BANNER_2)
            return
        }

        /**
         * Only Image with the Height one.....so no need to calculate exact height....
         */

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        afbanners.imageHeight = (activity as MainActivity).banner2ImageHeight

        afbanners.viewType = HomeDataType.BANNER_2.value
        setItemsToView(
            HomeDataType.BANNER_2, HomeListItem(
                HomeDataType.BANNER_2, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    /**
     * Same steps for the TJCFeed slot, using tjcFeedImageHeight.
     */
    private fun addBanners_TJCFeed_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.TJCFeed)
            return
        }

        /**
         * Only Image with the Height one.....so no need to calculate exact height....
         */

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        afbanners.imageHeight = (activity as MainActivity).tjcFeedImageHeight

        afbanners.viewType = HomeDataType.TJCFeed.value
        setItemsToView(
            HomeDataType.TJCFeed, HomeListItem(
                HomeDataType.TJCFeed, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    /**
     * TrustPilot slot: instead of an image height and view type, it is stamped with the usable
     * screen width.
     */
    private fun addBanners_TrustPilot_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.TrustPilot)
            return
        }

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION

        afbanners.viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin

        setItemsToView(
            HomeDataType.TrustPilot, HomeListItem(
                HomeDataType.TrustPilot, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    /**
     * Stripe banner slot: only the UI version is stamped; this row's index drives the carousel
     * start and stop.
     */
    private fun addStripeBanners_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.StripeBanners)
            return
        }

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION

        setItemsToView(
            HomeDataType.StripeBanners, HomeListItem(
                HomeDataType.StripeBanners, null, null,
                null, afbanners, null, null,
                null, null, null, null
            )
        )

    }

    private fun addExploreTheCollection_SlotToDataSet(exploreTheCollection: ExploreTheCollectionSlot?) {

        // Read before the row is removed, because removal drops the old item that holds the inner
        // scroll state. Copying it to the new item keeps the collection's scroll position across
        // refreshes.
        val state = fetchStateOfInnerViews(HomeDataType.ExploreTheCollection)

        if (exploreTheCollection == null || exploreTheCollection.list == null || (exploreTheCollection.list != null && exploreTheCollection.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.ExploreTheCollection)
            return
        }

        val item = HomeListItem(
            HomeDataType.ExploreTheCollection, null, null,
            null, null, exploreTheCollection, null,
            null, null, null, null
        )

        state?.let {
            item.itemState = it
        }
        setItemsToView(
            HomeDataType.ExploreTheCollection, item
        )

    }

    /**
     * Returns the itemState of the first row of the given type in the shared list, or null when
     * there is no such row or it has no state.
     */
    fun fetchStateOfInnerViews(viewtype: HomeDataType): HashMap<Int, HomePageDataAdapter.ScrollState>? {
        var state: HashMap<Int, HomePageDataAdapter.ScrollState>? = null
        // FIND THE POSITION OF RVS IN DATA LIST AND FETCH THEIR INNER VIEWS STATE
        val homePageDataList: MutableList<HomeListItem> =
            (activity as MainActivity).homePageDataList

        val finalHomeDataList: List<HomeListItem> =
            homePageDataList.filter { it.type == viewtype }
        val item = finalHomeDataList.firstOrNull()

        item?.let {
            if (item.itemState != null) {
                state = item.itemState!!
            }
        }

        return state

    }

    /**
     * Writes the product list into slot 1's deal object, which MainActivity shares, then draws it.
     * A null deal leads to the row being removed.
     */
    internal fun addDealsOfDaySlotToDataSet(products: List<Product>?) {
        val dealOfDay = homePageSlot1Response?.dealOfDay

        dealOfDay?.let {
            it.products = products
        }

        addDealsOfDaySlot(dealOfDay)
    }

    private fun addDealsOfDaySlot(dealsOfDays: DealsOfTheDay?): Int {

        // The row is removed and -1 returned when the deal is null, has no link, or has null or
        // empty products. Otherwise the index of the inserted row is returned.
        if ((dealsOfDays == null || dealsOfDays.link == null) || ((dealsOfDays.link != null) && (dealsOfDays.products == null || (dealsOfDays.products is List<Product> && dealsOfDays.products?.isEmpty()!!)))) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.DEALS_OF_DAY)
            return -1
        }

        return setItemsToView(
            HomeDataType.DEALS_OF_DAY, HomeListItem(
                HomeDataType.DEALS_OF_DAY, null, null,
                null, null, null, dealsOfDays,
                null, null, null, null
            )
        )
    }

    /**
     * Puts the luxury product list into slot 2's slider1 and draws it; a null slider1 removes the
     * LuxuryDeals row.
     */
    internal fun addLuxuryDealsDataToDataSet(luxuryDeals: List<Product>?) {
        val luxuryDeal = homePageSlot2Response?.slider1

        luxuryDeal?.let {
            it.products = luxuryDeals
        }

        addLuxuryDealsOfDayItems(luxuryDeal)
    }

    private fun addLuxuryDealsOfDayItems(luxuryDeals: DealsOfTheDay?) {

        // Same rule as the deals row: a link and at least one product are required, otherwise any
        // existing LuxuryDeals row is removed.
        if ((luxuryDeals == null || luxuryDeals.link == null) || ((luxuryDeals.link != null) && (luxuryDeals.products == null || (luxuryDeals.products is List<Product> && luxuryDeals.products?.isEmpty()!!)))) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
            return
        }

        setItemsToView(
            HomeDataType.LuxuryDeals, HomeListItem(
                HomeDataType.LuxuryDeals, null, null,
                null, null, null, luxuryDeals,
                null, null, null, null
            )
        )
    }

    /**
     * Draws the new-arrivals row from slot 2's seeWhatsNew and returns its index. A null or empty
     * category list removes the row and returns -1.
     */
    internal fun addNewArrivalsSlot(newArrivalsSlotData: HomePageCategories?): Int {

        fetchStateOfInnerViews(HomeDataType.NewArrivals)

        if (newArrivalsSlotData == null || newArrivalsSlotData.list == null || (newArrivalsSlotData.list != null && newArrivalsSlotData.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
            return -1
        }

        val item = HomeListItem(
            HomeDataType.NewArrivals, newArrivalsSlotData, null,
            null, null, null, null,
            null, null, null, null
        )

        return setItemsToView(
            HomeDataType.NewArrivals, item
        )
    }

    /**
     * Central insert: it removes any row of the same type, finds the nearest present row that
     * comes before this type in the order for the current UI version, and inserts just after it.
     * For example, if the anchor row is at index 3 the new row goes to 4; with no anchor it goes
     * to 0. Returns the inserted index.
     */
    private fun setItemsToView(
        itemType: HomeDataType,
        homeListItem: HomeListItem
    ): Int {

        //removing existing item of same viewtype
        checkExistingItemAndRemoveFromDataset(itemType)

        // For UI version 3 the type is first mapped to its version 3 value, since that layout
        // orders slots differently.
        return addItemToListData(
            if ((activity as MainActivity).APP_UI_VERSION == ApiUtils.UI_VERSION_3)
                checkJustAboveItemAndIdentifyAboveItemPosition(
                    HomeDataType.mapDataTypeVersion1ToVersion3(
                        itemType
                    )
                )
            else checkJustAboveItemAndIdentifyAboveItemPosition(
                itemType.value
            ), homeListItem, itemType
        )
    }

    /**
     * Replaces the items-in-bag row and sends the matching notifications. If the row was removed
     * at 5 and reinserted at 5, it is a change. If it was removed at 5 and inserted at 3, a
     * removal at 5 then an insert at 3 are sent. With no previous row, only the insert is sent.
     */
    private fun setItemsInBageView(cartInformation: GetCartInformation?) {
        //first remove existing cart data from list
        val removedIndex = checkExistingItemAndRemoveFromDataset(HomeDataType.ItemsInBag)
        var itemPosition = if ((activity as MainActivity).APP_UI_VERSION == ApiUtils.UI_VERSION_3) {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.mapDataTypeVersion1ToVersion3(HomeDataType.ItemsInBag))
        } else {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.ItemsInBag.value)
        }
        itemPosition = addItemToListData(
            itemPosition,
            HomeListItem(HomeDataType.ItemsInBag, null, cartInformation, null, null, null),
            HomeDataType.ItemsInBag
        )
        if (itemPosition != -1) {
            if (removedIndex == itemPosition) {
                homePageAdapter?.notifyItemChanged(itemPosition)
            } else {
                if (removedIndex != -1) homePageAdapter?.notifyItemRemoved(removedIndex)
                homePageAdapter?.notifyItemInserted(itemPosition)
            }
        }
    }

    /**
     * Reinserts the USP row from slot 1's trustBuilders. The row is added even when trustBuilders
     * is null, and the activity's USP image height is set only on a non-null value.
     */
    private fun setUspImageView() {
        //first remove existing usp from list
        checkExistingItemAndRemoveFromDataset(HomeDataType.USP)
        val itemPosition = if ((activity as MainActivity).APP_UI_VERSION == ApiUtils.UI_VERSION_3) {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.mapDataTypeVersion1ToVersion3(HomeDataType.USP))
        } else {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.USP.value)
        }
        val uspData = homePageSlot1Response?.trustBuilders
        uspData?.imageHeight = (activity as MainActivity).uspImageHeight
        addItemToListData(
            itemPosition,
            HomeListItem(HomeDataType.USP, null, null, null, null, null, null, null, null, uspData),
            HomeDataType.USP
        )
    }

    /**
     * Finds the last row of the given type, removes that one row, and marks the type unavailable.
     * Returns the removed index, or -1 when none was found. Together with addItemToListData, this
     * keeps availableHomePageItems in step with the list.
     */
    private fun checkExistingItemAndRemoveFromDataset(itemType:HomeDataType): Int {
        var foundIndex = -1
        (activity as MainActivity).homePageDataList.forEachIndexed { index, listItem ->
            if (listItem.type==itemType) {
                foundIndex = index
            }
        }
        if (foundIndex!=-1) {
            (activity as MainActivity).homePageDataList.removeAt(foundIndex)
            (activity as MainActivity).availableHomePageItems[itemType.name] = false
        }
        return foundIndex
    }

    /**
     * Chooses the anchor search for the current UI version. Both searches return a list index or
     * -1.
     */
    private fun checkJustAboveItemAndIdentifyAboveItemPosition(itemPosition: Int): Int {
        return if ((activity as MainActivity).APP_UI_VERSION == ApiUtils.UI_VERSION_3) {
            setPositionsForVersion3(itemPosition)
        } else {
            setPositionsForVersion1And2(itemPosition)
        }
    }

    // Returns the list index of the first available item (in fixed priority order) placed above itemPosition, or -1.
    private fun setPositionsForVersion1And2(itemPosition: Int): Int {
        // Goes through the slot types in the order written below. It takes the first one marked
        // available whose value is below itemPosition, then returns the last list index holding a
        // row of that type.
        var justAboveItem = HomeDataType.NONE_TYPE
        var newItemPosition = -1

        if ((activity as MainActivity).availableHomePageItems[HomeDataType.TJCFeed.name] == true
            && HomeDataType.TJCFeed.value < itemPosition) {
            justAboveItem = HomeDataType.TJCFeed
        }else if ((activity as MainActivity).availableHomePageItems[HomeDataType.TrustPilot.name] == true
            && HomeDataType.TrustPilot.value < itemPosition) {
            justAboveItem = HomeDataType.TrustPilot
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.ExploreTheCollection.name] == true
            && HomeDataType.ExploreTheCollection.value < itemPosition) {
            justAboveItem = HomeDataType.ExploreTheCollection
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.LuxuryDeals.name] == true
            && HomeDataType.LuxuryDeals.value < itemPosition) {
            justAboveItem = HomeDataType.LuxuryDeals
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.ItemsInBag.name] == true
            && HomeDataType.ItemsInBag.value < itemPosition) {
            justAboveItem = HomeDataType.ItemsInBag
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.BANNER_2.name] == true
            && HomeDataType.BANNER_2.value < itemPosition) {
            justAboveItem = HomeDataType.BANNER_2
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.StripeBanners.name] == true
            && HomeDataType.StripeBanners.value < itemPosition) {
            justAboveItem = HomeDataType.StripeBanners
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.NewArrivals.name] == true
            && HomeDataType.NewArrivals.value < itemPosition) {
            justAboveItem = HomeDataType.NewArrivals
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.BANNER_1.name] == true
            && HomeDataType.BANNER_1.value < itemPosition) {
            justAboveItem = HomeDataType.BANNER_1
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.USP.name] == true
            && HomeDataType.USP.value < itemPosition) {
            justAboveItem = HomeDataType.USP
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.DEALS_OF_DAY.name] == true
            && HomeDataType.DEALS_OF_DAY.value < itemPosition) {
            justAboveItem = HomeDataType.DEALS_OF_DAY
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.CATEGORIES.name] == true
            && HomeDataType.CATEGORIES.value < itemPosition) {
            justAboveItem = HomeDataType.CATEGORIES
        }
        else if ((activity as MainActivity).availableHomePageItems[HomeDataType.AFBANNERS.name] == true
            && HomeDataType.AFBANNERS.value < itemPosition) {
            justAboveItem = HomeDataType.AFBANNERS
        }
        else if ((activity as MainActivity).availableHomePageItems[HomeDataType.LIVE_TV.name] == true
            && HomeDataType.LIVE_TV.value < itemPosition) {
            justAboveItem = HomeDataType.LIVE_TV
        } else if ((activity as MainActivity).availableHomePageItems[HomeDataType.DEFAULT_FIRST_ITEM.name] == true
            && HomeDataType.DEFAULT_FIRST_ITEM.value < itemPosition) {
            justAboveItem = HomeDataType.DEFAULT_FIRST_ITEM
        }

        // If the map marks a type available but no row of it is in the list, the index stays -1
        // and the new row is inserted at the top.
        if (justAboveItem != HomeDataType.NONE_TYPE) {
            (activity as MainActivity).homePageDataList.forEachIndexed { index, listItem ->
                if (listItem.type==justAboveItem) {
                    newItemPosition = index
                }
            }
        }
        return newItemPosition
    }

    /**
     * Version 3 anchor search: it walks HomeDataTypeVersion3 types in their own order, checking
     * availability by name. The availability map is written with HomeDataType names, so this
     * depends on both enums using the same names.
     */
    private fun setPositionsForVersion3(itemPosition: Int): Int {
        val nearestPosition: HomeDataTypeVersion3 =
            if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.TJCFeed.name] == true && HomeDataTypeVersion3.TJCFeed.value < itemPosition) {
                HomeDataTypeVersion3.TJCFeed
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.TrustPilot.name] == true && HomeDataTypeVersion3.TrustPilot.value < itemPosition) {
                HomeDataTypeVersion3.TrustPilot
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.BANNER_1.name] == true && HomeDataTypeVersion3.BANNER_1.value < itemPosition) {
                HomeDataTypeVersion3.BANNER_1
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.ExploreTheCollection.name] == true && HomeDataTypeVersion3.ExploreTheCollection.value < itemPosition) {
                HomeDataTypeVersion3.ExploreTheCollection
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.ItemsInBag.name] == true && HomeDataTypeVersion3.ItemsInBag.value < itemPosition) {
                HomeDataTypeVersion3.ItemsInBag
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.LuxuryDeals.name] == true && HomeDataTypeVersion3.LuxuryDeals.value < itemPosition) {
                HomeDataTypeVersion3.LuxuryDeals
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.BANNER_2.name] == true && HomeDataTypeVersion3.BANNER_2.value < itemPosition) {
                HomeDataTypeVersion3.BANNER_2
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.NewArrivals.name] == true && HomeDataTypeVersion3.NewArrivals.value < itemPosition) {
                HomeDataTypeVersion3.NewArrivals
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.StripeBanners.name] == true && HomeDataTypeVersion3.StripeBanners.value < itemPosition) {
                HomeDataTypeVersion3.StripeBanners
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.DEALS_OF_DAY.name] == true && HomeDataTypeVersion3.DEALS_OF_DAY.value < itemPosition) {
                HomeDataTypeVersion3.DEALS_OF_DAY
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.USP.name] == true && HomeDataTypeVersion3.USP.value < itemPosition) {
                HomeDataTypeVersion3.USP
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.LIVE_TV.name] == true && HomeDataTypeVersion3.LIVE_TV.value < itemPosition) {
                HomeDataTypeVersion3.LIVE_TV
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.CATEGORIES.name] == true && HomeDataTypeVersion3.CATEGORIES.value < itemPosition) {
                HomeDataTypeVersion3.CATEGORIES
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.AFBANNERS.name] == true && HomeDataTypeVersion3.AFBANNERS.value < itemPosition) {
                HomeDataTypeVersion3.AFBANNERS
            } else if ((activity as MainActivity).availableHomePageItems[HomeDataTypeVersion3.DEFAULT_FIRST_ITEM.name] == true && HomeDataTypeVersion3.DEFAULT_FIRST_ITEM.value < itemPosition) {
                HomeDataTypeVersion3.DEFAULT_FIRST_ITEM
            } else {
                HomeDataTypeVersion3.NONE_TYPE
            }

        var position = -1

        if (nearestPosition != HomeDataTypeVersion3.NONE_TYPE) {
            // List items hold HomeDataType values, so they are matched by name against the version
            // 3 type.
            position = (activity as MainActivity).homePageDataList.indexOfLast {
                it.type?.name == nearestPosition.name
            }
        }

        return position
    }

    /**
     * Inserts the item just below its anchor, or at index 0 when the anchor is -1, and marks its
     * type available. For example, an anchor of 2 puts the item at 3. Returns the insert index.
     */
    private fun addItemToListData(
        calculatedItemPosition: Int,
        _homeListItem: HomeListItem,
        itemType: HomeDataType
    ): Int {
        var itemPosition = 0
        if (calculatedItemPosition != -1) {
            itemPosition = calculatedItemPosition + 1
        }
        (activity as MainActivity).homePageDataList.add(
            itemPosition,
            _homeListItem
        )
        (activity as MainActivity).availableHomePageItems[itemType.name] = true
        return itemPosition
    }

    /**
     * Routes a slot item by linkType, ignoring case. raplp opens the auction list with parameters
     * parsed from the link and selects that bottom tab. fpcplp opens the product list with the raw
     * link and promotion fields. web opens the web view only when a network is available. Other
     * link types navigate nowhere, but the analytics event is still logged. Any exception skips
     * the rest, including analytics.
     */
    private fun redirectToPlpScreen(item: SlotListItem) {
        try {
            if (item.linkType.equals("raplp", true)) {
                var cgid = ""
                var q = ""
                var filter = ""
                var sortBy = ""
                try {
                    // The slot link is a query string; a dummy scheme and host let Uri parse it
                    val uri: Uri = Uri.parse("app://shop.example?${(item.link)}")
                    cgid = uri.getQueryParameter("cgid") ?: ""
                    q = uri.getQueryParameter("q") ?: ""
                    filter = uri.getQueryParameter("filter") ?: ""
                    sortBy = uri.getQueryParameter("sortBy") ?: ""
                } catch (_: Exception) {
                }
                // The filter is placed in Constants only when the link carries one.
                if (filter != "") {
                    Constants.setFilterItems(filter)
                }
                // safeNavigate skips navigation when the current destination has no such action,
                // for example after a quick second tap.
                findNavController().safeNavigate(
                    HomeNewFragmentDirections.actionHomeFragmentToDashboardRaisingAuctionListFragment(
                        q,
                        false,
                        sortBy,
                        filter,
                        true,
                        cgid
                    )
                )
                (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                    R.id.dashboardRaisingAuctionListFragment
            } else if (item.linkType.equals("fpcplp", true)) {
                // item.title must be non-null here; a null title throws, and the outer catch drops
                // the click.
                findNavController().safeNavigate(
                    HomeNewFragmentDirections.actionHomeFragmentToProductListPageFragment3(
                        "${item.link}",
                        item.title!!, false,
                        "", "",
                        "BANNER", item.promoName.toString(),
                        item.creativeName.toString(), item.promoId.toString(),
                        item.creativeSlot.toString(), item.locationId.toString()
                    )
                )
            } else if (item.linkType.equals("web", true)) {
                if (Network.isNetworkAvailable(requireContext())) {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, item.link)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, item.title)
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (_: IllegalArgumentException) {
                    }
                }
            }

            // Logs the banner SELECT event with each missing promotion field sent as an empty
            // string.
            FirebaseEvents.logHomeScreenViewOffersBanner(
                firebaseAnalytic,
                item.promoName ?: "",
                item.creativeName ?: "",
                item.promoId ?: "",
                item.creativeSlot ?: "",
                item.locationId ?: "",
                "SELECT",
                (activity as MainActivity).APP_UI_VERSION
            )
        } catch (e: Exception) {
        }
    }

    //Navigation
    fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only when the current destination defines the direction's action id, so a
        // click that arrives after navigation has moved on does not throw.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Banner clicks follow the slot item's link through redirectToPlpScreen.
     */
    override fun bannerClicked(position: Int, item: SlotListItem) {
        redirectToPlpScreen(item)
    }

    override fun onCategoryItemClick(position: Int, listItem: SlotListItem) {
        redirectToPlpScreen(listItem)
    }

    /**
     * See-all switches the bottom navigation to the shop tab instead of navigating from here.
     */
    override fun onCategorySeeAllClick() {
        (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
            R.id.shopFragment
    }

    /**
     * Opens full-screen playback with the streaming URL saved from the last URLstreamingResponse;
     * it is empty if none has been saved.
     */
    override fun onTvPlayerFullScreen() {
        val url: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.LIVE_TV_URL, "", requireContext()
        ) as String
        val intent = Intent(requireActivity(), LiveTVVideoActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(intent)
    }

    override fun onRedirectToLoginScreen() {
        navController.navigate(R.id.loginFragment)
    }

    /**
     * The static flag is set before the tab switch so the live TV screen opens without its
     * recently aired section; onRedirectToMissedAuction sets it to true instead.
     */
    override fun onRedirectToLiveTVClick() {
        try {
            LivetvHomeFragment.isRecentlyAiredItemVisible = false
            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                R.id.watchTVFragment
        } catch (_: Exception) {
        }
    }
    
    /**
     * No pause handling is needed on this screen.
     */
    override fun setVideoPause(pause: Boolean) {
    }

    /**
     * No play handling is needed on this screen.
     */
    override fun setVideoPlay(pause: Boolean) {
    }

    /**
     * Bids only when the on-air response includes product info. It opens a progress dialog and
     * sends the product's budget-pay, warranty and originality fields, with the stored cart id, to
     * the live TV view model.
     */
    override fun onLiveTvBidNowClick(
        coaResponse: CurrentlyOnAirResponse?,
        auctioncode: String,
        productId: String,
        quantity: Long,
        buyall: Boolean,
        buyAllSkuCodes: String
    ) {
        coaResponse?.auction?.productInfo?.let {
            Constants.getInstance()?.showProgressDialog(
                activity as Context, resources.getString(R.string.progressmsg)
            )
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            livetvHomeViewmodel.callBitnowApi(
                auctioncode,
                "tjc",
                it.budgetPay.count,
                it.budgetPay.status,
                it.isOriginalProduct,
                it.isWarrantyEligible,
                it.warrantyInfo.isWarrantySelected,
                productId,
                quantity,
                it.warrantyInfo.warrantyDuration,
                it.warrantyInfo.linkedWarrantyProduct,
                it.warrantyInfo.warrantyQty,
                it.warrantyInfo.warrantyUnitPrice,
                cartId,
                buyall,
                buyAllSkuCodes,
                null,
                false
            )
        }
    }

    /**
     * Opens the live TV tab with its recently aired section showing; failures are ignored.
     */
    override fun onRedirectToMissedAuction() {
        try {
            LivetvHomeFragment.isRecentlyAiredItemVisible = true
            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.watchTVFragment
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Maps slot 1's tv data to a banner list and follows its first item's link; a missing list or
     * empty first entry does nothing.
     */
    override fun onRedirectToBestBuy() {
        try {
            val mappedBannerResponse = homePageSlot1Response?.mapTjcFeedSlotToMainAfBanner(homePageSlot1Response?.tv)
            mappedBannerResponse?.list?.let {
               it.get(0)?.let {
                    redirectToPlpScreen(it)
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Stores the chosen SKU in the activity and asks it to call the live TV auction API again for
     * that SKU.
     */
    override fun onSelectProductFromDropDown(auctionSku: String) {
        (activity as MainActivity).skuSelected = auctionSku
        (activity as MainActivity).resetToCallLiveTVAuctionApi()
    }

    /**
     * The type argument is not used; every message is shown in the error style.
     */
    override fun showToastMessage(type: String, message: String) {
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.red_color),
            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed, context
        )
    }

    /**
     * Opens product detail with the SKU in both arguments and the slot heading. A product without
     * productInfo throws at the non-null assertion and the click is dropped.
     */
    override fun onProductItemClick(position: Int, item: Product, headingTitle: String) {
        try {
            val action = HomeNewFragmentDirections.actionHomeFragmentToProductDetailFragment(
                item.productInfo!!.sku, item.productInfo?.sku ?: "",
                headingTitle,
                "", "", "", "", "", "", ""
            )
            navController.navigate(action)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Guests, identified by an empty stored user id, are sent to login. Otherwise a progress
     * dialog opens and the like call goes out; update() closes the dialog when the response
     * arrives.
     */
    override fun onProductLikelistClick(position: Int, item: Product) {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (userId == "") {
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()?.showProgressDialog(
                requireActivity(), resources.getString(R.string.progressmsg)
            )
            homeViewModel.callLikeListApi(item.productInfo!!.sku)
        }
    }

    /**
     * Matches the clicked slot's type value and follows its link. Deals and luxury deals are first
     * mapped to slot items. The selected new-arrivals category has its linkType set to fpcplp on
     * the shared list object itself, so it always opens the product list page.
     */
    override fun onViewMoreListItemClick(item: Int) {
        when (item) {
            HomeDataType.DEALS_OF_DAY.value -> {
                val mappedSlotItem = homePageSlot1Response?.dealOfDay?.mapDealsDataToSlotListItem(
                    HomeDataType.DEALS_OF_DAY.value
                )
                mappedSlotItem?.let {
                    redirectToPlpScreen(it)
                }
            }
            HomeDataType.LuxuryDeals.value -> {
                val mappedLuxuryItem = homePageSlot2Response?.slider1?.mapDealsDataToSlotListItem(HomeDataType.LuxuryDeals.value)
                mappedLuxuryItem?.let {
                    redirectToPlpScreen(it)
                }
            }
            HomeDataType.NewArrivals.value -> {
                try {
                    val itemLocal =
                        homePageSlot2Response?.seeWhatsNew?.list!!.get((activity as MainActivity).newArrivalCategoryListCurrentPosition)
                    itemLocal.apply {
                        linkType = "fpcplp"
                    }
                    redirectToPlpScreen(itemLocal)
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Stores the new category position, shows cached products for it behind a shimmer, then
     * requests fresh products. update() keeps only the response that still matches the selected
     * category.
     */
    override fun onChangeCategoryOption(position: Int, item: SlotListItem) {
        (activity as MainActivity).newArrivalCategoryListCurrentPosition = position
        fetchLocalNewArrivalsDataAndSetToDataSet(true)
        callNewArrivalApi(position)
    }

    /**
     * Resets the new-arrivals row's inner scroll state to the start. The state map is keyed by the
     * row's position in the main list, and the changed map is written back onto that row.
     */
    private fun resetNewArrivalScrollState() {
        val positionInMainList = fetchNewArrivalItemPosition()
        if (positionInMainList >= 0) {
            val lastNewArrivalsScrollState = fetchStateOfInnerViews(HomeDataType.NewArrivals)
            if (lastNewArrivalsScrollState != null) {
                lastNewArrivalsScrollState[positionInMainList]?.position = 0
                lastNewArrivalsScrollState[positionInMainList]?.offset = 0
                lastNewArrivalsScrollState[positionInMainList]?.scrollSliderPosition = null

                (activity as MainActivity)
                    .homePageDataList[positionInMainList]
                    .itemState = lastNewArrivalsScrollState
            }
        }
    }

    /**
     * Collection items follow their link through redirectToPlpScreen; the positions are not used.
     */
    override fun onExploreItemClick(mainPosition: Int, innerPosition: Int, item: SlotListItem) {
        redirectToPlpScreen(item)
    }

    override fun onClickGoToCart() {
        navController.navigate(R.id.shoppingBagFragment)
    }

    /**
     * Category headings switch to the shop tab, and luxury-deals headings follow the given item.
     * Other slot types, or a null item, do nothing.
     */
    override fun onViewMoreClick(clickType: CustomViewContentSlotHeading.SlotType, slotListItem: SlotListItem?) {
        if (clickType == CustomViewContentSlotHeading.SlotType.CategorySlot) {
            (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.shopFragment
        } else if (clickType == CustomViewContentSlotHeading.SlotType.LuxuryDealsSlot) {
            if (slotListItem != null) {
                redirectToPlpScreen(slotListItem)
            }
        }
    }

    /**
     * Registers this fragment with the activity as the target for video callbacks; onResume calls
     * it each time.
     */
    fun updateCallback() {
        (activity as MainActivity).initVideoCallBack(this@HomeNewFragment)
    }

    /**
     * TrustPilot items follow their link the same way as banners.
     */
    override fun onTrustPilotItemClick(listItem: SlotListItem)
    {
        redirectToPlpScreen(listItem)
    }
/**
 * Carousel items follow their link the same way as banners.
 */
override fun onCarouselItemClick(position: Int, listItem: SlotListItem)
{
    redirectToPlpScreen(listItem)
}

    /**
     * Saves the image height of the given slot type to the shared-preferences cache on the IO dispatcher.
     */
    override fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int) {
        // Ignored when the fragment is detached. The context is captured on the main thread so the
        // IO coroutine does not need the fragment.
        if (activity != null && isAdded) {
            try {
                val context = requireContext()
                uiScope.launch(Dispatchers.IO) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(slotType, imageHeight, context)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }
}
