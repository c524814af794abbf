package com.dorleza.ui.fragments.home

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.sqldatabase.DatabaseHelper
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
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.home.HomeViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeNewFragment() : BaseFragment(), Observer,
    HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener, CustomViewContentSlotHeading.HeadingItemClickListener,
    StaticPagesCallback, HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener, BaseCustomView.BaseCallbackListener {

    private val uiScope = CoroutineScope(Dispatchers.Main + Job())
    private lateinit var homeViewModel: HomeViewModel
    private var homeApiLoadTime: Long = 0
    private var homePageAdapter: HomePageDataAdapter? = null

    private var homePageSlot1Response: HomePageSlot1Response? = null

    private var shouldStartToHandleVisibilityOfSitewider = false

    internal var homePageSlot2Response: HomePageSlot2Response? = null
    private var wasOnCreateViewCalled = false


    /**
     * fetch new arrivals data in background and sets it to data set
     */
    internal fun fetchLocalNewArrivalsDataAndSetToDataSet(shouldShowShimmer: Boolean) {
        // Read the context on the main thread before switching to IO. requireContext throws once
        // the fragment is detached, so it must not be called from the background block.
        val context = requireContext()

        // Any failure in this block, such as a null list hitting !! or a position out of range, is
        // only logged. Nothing is then posted to the adapter.
        uiScope.launch(Dispatchers.IO) {
            try {
                var localData: MutableMap<String, String?>?

                //fetch local data here
                val homePageSlot2List = homePageSlot2Response?.seeWhatsNew?.list!!

                // The cache key is built from the selected category's link. A link "abc" gives
                // "NEW_ARRIVALS_abc". The position read from MainActivity must be the same one
                // used by callNewArrivalApi.
                val currentAdapterNewArrivalData =
                    "NEW_ARRIVALS_" + homePageSlot2List[(activity as MainActivity).newArrivalCategoryListCurrentPosition].link

                val databaseHelper = DatabaseHelper.getInstance(context)

                localData = databaseHelper?.getCachingData(currentAdapterNewArrivalData)

                // Dataset and adapter changes happen on the main thread, so the cached data is
                // handed back through Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    setNewArrivalsDataOnMainThread(
                        localData,
                        currentAdapterNewArrivalData,
                        this@HomeNewFragment,
                        shouldShowShimmer
                    )
                }
            } catch (e: Exception) {
                LogDebugUtils.logDebug("exceptionInNew", e.toString())
            }
        }

    }

    /**
     * Record the start time before the slot requests are fired. Slot1 and Slot2 are requested
     * together.
     */
    private fun callInitialFirstApisGroup() {

        homeApiLoadTime = System.currentTimeMillis()
        homeViewModel.callHomePageSlot1Api();
        homeViewModel.callHomePageSlot2Api();

        homeViewModel.callCountAPI();
    }

    private fun callSecondApisGroup() {

        // An empty string is passed when no cart id has been stored.
        var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        homeViewModel.callGetCartInfo(cartId);

        homeViewModel.callLiveTvStreaming();
    }

    private fun callThirdApisGroup() {

        // These stay empty when the link has no matching parameter or parsing throws.
        var category_id: String = "";
        var filter: String = "";
        var default_sort: String = "";
        try {
            var link: String? = null;
            if (homePageSlot1Response?.dealOfDay?.link != null) {
                link = homePageSlot1Response?.dealOfDay?.link;
            }

            // The link is appended to a placeholder query so that its own "&filter=" and
            // "&sortBy=" parts parse as parameters. For example, "123&filter=x&sortBy=y" gives
            // cgid 123, filter x and sortBy y. A null link is appended as the text "null".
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

        // A missing deal link arrives here as cgid "null". In that case the deals-of-day row is
        // removed instead of requested.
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
        // The fourth group always runs after this one, whether or not deals were requested.
        callFourthApisGroup()
    }

    internal fun setActiveCategoryInNewArrivals() {
        homePageSlot2Response?.seeWhatsNew?.list?.let {
            for ((index, item) in it.withIndex()) {
                // At most one item gets viewItemType 1, the one at the shared current position.
                // All others get 0.
                if (index == (activity as MainActivity).newArrivalCategoryListCurrentPosition) {//need on the basis of position, dont remove
                    item.viewItemType = 1; //need on the basis of position, dont remove
                } else {
                    item.viewItemType = 0 //need on the basis of position, dont remove
                }
            }
        }
    }

    private fun callFourthApisGroup() {
        // Mark the active category before requesting its products, so both use the same position.
        setActiveCategoryInNewArrivals()
        callNewArrivalApi((activity as MainActivity).newArrivalCategoryListCurrentPosition);
        var category_id: String = "";
        var filter: String = "";
        var default_sort: String = "";
        try {
            // The slider link is parsed the same way as the deal link above.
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
            // With no category id, the luxury deals row is dropped from the dataset.
            checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
        }

    }

    /**
     * The position is stored on MainActivity so that the cache lookup and the active-category
     * marking read the same value.
     */
    private fun callNewArrivalApi(position: Int) {
        (activity as MainActivity).newArrivalCategoryListCurrentPosition =
            position;//need on the basis of position, dont remove

        // A missing response, a missing seeWhatsNew, or an empty list removes the NewArrivals row
        // and skips the request.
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
                // The request key is suffixed with the category link, so each category's listing
                // gets its own key.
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
     * The home page reloads its data on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()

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
        activity?.viewModelStore?.clear()
        Constants.getInstance()?.updateCartCount(requireContext())
        homePageAdapter?.startStopDealsOfDayTimer(true)
        homePageAdapter?.startStopBannerTimer(true)
        startStopCarouselBanner(false)
        // Restart the live TV player only when the view was not just created. The flag is then
        // cleared so the next plain resume restarts it.
        if (!wasOnCreateViewCalled) {
            homePageAdapter?.startStopLiveTvPlayer(true)
        }
        wasOnCreateViewCalled = false
        updateCallback()

        // The timer API is only called while Constants.SERVERTIME is still 0.
        if (Constants.SERVERTIME == 0L) {
            (activity as MainActivity).callTimerAPI()
        }

        restoreScrollState()

        // Sitewider visibility handling starts 900 ms after resume, not immediately.
        Handler(Looper.getMainLooper()).postDelayed(
            { shouldStartToHandleVisibilityOfSitewider = true },
            900
        )

        setLiveTvResponseToAdapter()

    }
}
