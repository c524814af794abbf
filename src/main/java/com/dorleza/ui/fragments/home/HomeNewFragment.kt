package com.dorleza.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.evergage.android.Evergage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Observer

class HomeNewFragment : BaseFragment(), Observer, HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener, CustomViewContentSlotHeading.HeadingItemClickListener,
    StaticPagesCallback, HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener, BaseCustomView.BaseCallbackListener {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Valid only after onCreateView assigns _binding. Reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val job = Job()

    /**
     * All coroutines launched here run on the main thread, and cancelling job cancels all of them.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The trace is created once per fragment instance and started in onCreateView.
     */
    private var trace: Trace = Firebase.performance.newTrace("Home Screen")

    private var viewPortSpaceWidthWithoutMargin = 0

    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel

    private lateinit var homeViewModel: HomeViewModel

    private lateinit var firebaseAnalytic: FirebaseAnalytics

    var homePageSlot2Response: HomePageSlot2Response? = null

    private lateinit var navController: NavController

    private var homeApiLoadTime: Long = 0

    private var isPlayerDataLoadedToUI = false

    private var wasOnCreateViewCalled = false//This variable is to indicate whether onCreateView was called or not

    private var shouldStartToHandleVisibilityOfSitewider = false

    private var homePageSlot1Response: HomePageSlot1Response? = null

    private var timestampSitewideThrottling = 0L

    private var homePageAdapter: HomePageDataAdapter? = null

    /**
     * The host must be MainActivity. Every cast to it in this class throws ClassCastException
     * otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Reset on every view creation so sitewide visibility handling starts off for the new
        // view.
        shouldStartToHandleVisibilityOfSitewider = false

        (activity as MainActivity).setSkuSelected(null)//Clear any previously selected SKU when the home screen is initialized

        wasOnCreateViewCalled = true

        Constants.setFilterItems("")
        trace.start()
        calculateScreenViewPortSpace()

        (activity as MainActivity).fetchSlotsHeightFromCache()

        // This must run before sendAppUIVersion. If firebaseAnalytic is still uninitialised there,
        // the exception is caught and the event is silently dropped.
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())

        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Each new view starts with the live TV player marked as not yet loaded.
        isPlayerDataLoadedToUI = false

        // New view models are created on each view creation, and this fragment observes both
        // through java.util.Observer.
        livetvHomeViewmodel = LivetvHomeViewmodel(requireContext())
        homeViewModel = HomeViewModel(context)

        livetvHomeViewmodel.addObserver(this)
        homeViewModel.addObserver(this)
        navController = findNavController()

        setRecyclerviewScrolling()

        sendAppUIVersion()

        sendEvergageData()

        return binding.root
    }

    private fun loadinitialData() {
        addAdapterToView()
        callInitialFirstApisGroup()

        // An empty cached list means the home data has not been loaded yet. Otherwise the
        // activity's slot 1 and slot 2 responses are reused without loading again.
        if ((activity as MainActivity).homePageDataList.isEmpty()) {

            initiateSlot1DataLoading()
            fetchSlot2DataFromLocalDB()
        } else {
            homePageSlot1Response = (activity as MainActivity).homePageSlot1Response
            homePageSlot2Response = (activity as MainActivity).homePageSlot2Response
            showOriginalView()
            setLiveTvResponseToAdapter()

            // A result of -1 means no row was placed, so a row is refreshed only for a real index.
            val index = setItemsToView(HomeDataType.LIVE_TV, HomeListItem(HomeDataType.LIVE_TV))
            if (index != -1) homePageAdapter?.notifyItemChanged(index)
        }
    }


    private fun setLiveTvResponseToAdapter() {
        // With no currently-on-air response cached, an all-null one is sent so the adapter still
        // receives the player-loaded flag and UI version.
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
        // Tells the adapter whether player data is already shown, for the live TV row.
        coaResponse.playerDataLoadedToUI = isPlayerDataLoadedToUI
        coaResponse.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        homePageAdapter?.updateLiveTVAuctionDetails(coaResponse)
    }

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

        // Without a stored customer ID, the anonymous ID is used as the user ID.
        if (amscustomerId != "") {
            evergage.userId = amscustomerId
        } else evergage.userId = evergage.anonymousId

        jsonstrjourneyLog.addProperty("evergage_user_id", evergage.userId)
        // The attribute is set only when the ID is non-empty, but the log records it even when
        // empty.
        if (deviceID != "") evergage.setUserAttribute("deviceID", deviceID)

        jsonstrjourneyLog.addProperty("evergage_deviceId", deviceID)
        jsonstrjourneyLog.addProperty("steps", "INITIAL_HOME_SCREEN_LOAD")

        uploadUserFullJoruneyLogs(jsonstrjourneyLog)

        // Profile attributes are set only when a device ID is stored. The journey log and the mp
        // block below run either way.
        SFMCSdk.requestSdk { sdk ->
            if (deviceID != "") {
                val phonenumber: String = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USERMOBILENUMBER,
                    "",
                    context
                ) as String
                sdk.identity.setProfileId(deviceID)
                if (amscustomerId != "")
                    sdk.identity.setProfileAttribute("CO_ID", amscustomerId)
                if (useremail != "")
                    sdk.identity.setProfileAttribute("Email", useremail)
                if (phonenumber != "")
                    sdk.identity.setProfileAttribute("Mobile_Number", phonenumber)

                sdk.identity.setProfileAttribute("App_Enviroment", "Prod")
                val userfullname: String = (StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USERNAME,
                    "",
                    context
                ) as String).replace("null", "")

                if (userfullname != "") {
                    // The first word becomes FName and the remaining words, joined by single
                    // spaces, become LName. For example, "Mary Ann Smith" gives FName "Mary" and
                    // LName "Ann Smith". A single word sets no LName.
                    val nameparts = userfullname.split(" ")
                    var lname = ""

                    if (nameparts.isNotEmpty()) {
                        sdk.identity.setProfileAttribute("FName", nameparts[0])

                        if (nameparts.size > 1) {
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

            val jsonstrjourneyLog = JsonObject()
            jsonstrjourneyLog.addProperty("evergage_user_id", evergage.userId)
            jsonstrjourneyLog.addProperty("evergage_deviceId", deviceID)
            jsonstrjourneyLog.addProperty("steps", "HOME_SCREEN_SFMCSdk.requestSdk")

            uploadUserFullJoruneyLogs(jsonstrjourneyLog)

            sdk.mp {

                var pushTokenVal: String = ""

                // This overwrites the stored DEVICEID with the SDK registration ID, so the next
                // run of this method reads that value into deviceID.
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.DEVICEID,
                    it.registrationManager.deviceId,
                    requireContext()
                )

                val contactKey = it.moduleIdentity.profileId

                LogDebugUtils.logDebug("Profile Id is: ", contactKey ?: "")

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

                // When an in-app message was held back, a listener that approves every message is
                // installed before showMessage, so the held message is displayed now.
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
     * Adds journey, screen, user name and email to the caller's object, then passes it on. Any
     * exception is swallowed so that logging never interrupts screen setup.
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
     * Reports the current homeApiLoadTime, which is 0 until it is assigned. Failures are ignored.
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
}
