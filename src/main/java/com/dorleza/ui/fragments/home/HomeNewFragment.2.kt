package com.dorleza.ui.fragments.home

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.db.AppDataBase
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeNewFragment : BaseFragment(),
    Observer, HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener, StaticPagesCallback, HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
    BaseCustomView.BaseCallbackListener {
    private var _binding: FragmentHomeBinding? = null
    var homePageAdapter: HomePageDataAdapter? = null
    private var homePageSlot1Response: HomePageSlot1Response? = null
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private fun setRecyclerviewScrolling() {
        _binding?.rvHomeList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll handling is skipped until shouldStartToHandleVisibilityOfSitewider is
                // set.
                if (shouldStartToHandleVisibilityOfSitewider) {
                    val layoutManager = recyclerView.layoutManager
                    val firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Throttle: a scroll event less than 10 ms after the last handled one is
                    // dropped. The timestamp only moves when an event gets through, so a steady
                    // stream still gets handled about every 10 ms.
                    if (SystemClock.elapsedRealtime() - timestampSitewideThrottling < 10) {
                        return
                    }
                    timestampSitewideThrottling = SystemClock.elapsedRealtime()
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(
                        firstVisibleItemPosition
                    )
                    val carouselBannerItemPosition = fetchCarouselBannerItemPosition()
                    // false means the carousel is not forced to stop. The adapter gets the visible
                    // range and the banner index, which is -1 when there is no banner.
                    homePageAdapter?.startStopCarouselBanner(
                        false,
                        firstVisibleItemPosition,
                        lastVisibleItemPosition, carouselBannerItemPosition
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Returns the index of the last StripeBanners entry, or -1 if there is none. The loop does not
     * break early, so a later match overrides an earlier one. Every element is cast to
     * HomeListItem, so any other element type throws.
     */
    private fun fetchCarouselBannerItemPosition(): Int {
        var position: Int = -1
        for ((index, o) in (activity as MainActivity).getHomePageDataList().withIndex()) {
            if ((o as HomeListItem).type == HomeDataType.StripeBanners) {
                position = index
            }
        }
        return position
    }

    /**
     * Same rule as the banner lookup: returns the last NewArrivals index, or -1 if there is none.
     */
    private fun fetchNewArrivalItemPosition(): Int {
        var position: Int = -1
        for ((index, o) in (activity as MainActivity).getHomePageDataList().withIndex()) {
            if ((o as HomeListItem).type == HomeDataType.NewArrivals) {
                position = index
            }
        }
        return position
    }

    private fun startStopCarouselBanner(shouldStopCarouselBanner: Boolean) {
        // Requires the binding and a LinearLayoutManager to be present. A null here fails the
        // cast.
        val layoutManager: LinearLayoutManager = _binding?.rvHomeList?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val carouselBannerItemPosition = fetchCarouselBannerItemPosition()
        homePageAdapter?.startStopCarouselBanner(shouldStopCarouselBanner, firstVisibleItemPosition, lastVisibleItemPosition, carouselBannerItemPosition)
    }

    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        // Treats both zero and negative widths as not yet calculated.
        if (!(viewPortSpaceWidthWithoutMargin > 0)) {
            viewPortSpaceWidthWithoutMargin = (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomEvent("Viewed Home")
        loadinitialData()
        (activity as MainActivity).resetToCallLiveTVAuctionApi()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).setRemoveTopMarginToBottomMenu(true)
        setSitewiderdata()
    }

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

    private fun showShimmerEffect() {
        val appUiVersion = (activity as MainActivity).APP_UI_VERSION
        // Old placeholders are cleared so that repeated calls do not stack shimmer views.
        _binding?.shimmerLayout?.removeAllViews()
        // UI versions 1 and 2 get their own placeholder. Any other value falls back to V3.
        if (appUiVersion == ApiUtils.UI_VERSION_1) {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV1(requireContext()))
        } else if (appUiVersion == ApiUtils.UI_VERSION_2) {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV2(requireContext()))
        } else {
            _binding?.shimmerLayout?.addView(CustomViewShimmerViewHomeV3(requireContext()))
        }
        _binding?.shimmerLayout?.visibility = View.VISIBLE
        // The list stays hidden while the shimmer is showing; showOriginalView reverses this.
        _binding?.rvHomeList?.visibility = View.GONE
        _binding?.shimmerLayout?.startShimmer()
    }

    private fun addAdapterToView() {
        // The adapter is given the activity's list itself, which is the same source the position
        // lookups read.
        homePageAdapter = HomePageDataAdapter(
            context = requireContext(),
            homePageDataList = (activity as MainActivity).getHomePageDataList(),
            bannerListItemClickListener = this,
            categoryListItemClickListener = this,
            liveTVItemClickListener = this,
            productSliderClickListener = this,
            productCategoryItemClickListener = this,
            exploreTheCollectionClickListener = this,
            itemsInBagClickListener = this,
            headingItemClickListener = this,
            trustPilotListItemClickListener = this,
            carouselItemClickListener = this,
            this)

        binding.rvHomeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homePageAdapter
        }
    }

    /**
     * A response cached on the application takes the fast path: HOME_LOAD is cleared and the data
     * renders without shimmer. Otherwise the local DB is read behind a shimmer.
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

    private fun fetchSlot1DataFromLocalDB() {
        showShimmerEffect()
        val context = requireContext()
        // Each call builds a new Room database instance on the IO dispatcher. The UI update
        // switches back to Main.
        uiScope.launch(Dispatchers.IO) {
            // Only the first row is used. An empty result renders nothing, and the deals fetch
            // below still runs.
            val homePageSlot1Response = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().appDao().getAllHomePageResponse()
            withContext(Dispatchers.Main) {
                if (homePageSlot1Response.isNotEmpty() && homePageSlot1Response[0] != null) {
                    homePageSlot1Response[0].response.let { response ->
                        addDataForSlot1(response)
                    }
                }
            }
            // Runs only after the main-thread block above has returned, so slot 1 is rendered
            // before deals are loaded. requireContext() inside the called method throws if the
            // fragment has been detached by then.
            fetchSlot1DealsOfDataFromLocalDB()
        }
    }

    private fun fetchSlot1DealsOfDataFromLocalDB() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            val homePageSlot1DealsOfResponse = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().appDao().getHomePageDealsOfTheDayResponse()
            withContext(Dispatchers.Main) {
                if (homePageSlot1DealsOfResponse.isNotEmpty() && homePageSlot1DealsOfResponse[0] != null) {
                    homePageSlot1DealsOfResponse[0].response.let { response ->
                        homePageSlot1Response?.let {
                            it.dealsOfTheDayWidget = response
                            addDataForSlot1(it)
                        }

                        // fetch up coming deal of the day
                        if (homePageSlot1Response != null && homePageSlot1Response!!.dealsOfTheDayWidget.dealsAvailable) {
                            fetchSlot2DataFromLocalDB()
                        }
                    }
                }
            }
        }
    }

    private fun fetchSlot2DataFromLocalDB() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            // This local holds the upcoming-deals rows and shadows the field of the same name.
            val homePageSlot1Response = Room.databaseBuilder(context, AppDataBase::class.java, ApiUtils.DATABASE_NAME).build().appDao().getAllHomePageUpComingResponse()
            withContext(Dispatchers.Main) {
                if (homePageSlot1Response.isNotEmpty() && homePageSlot1Response[0] != null) {
                    homePageSlot1Response[0].response.let { response ->
                        if (response.isSuccessful) {
                            when (response.body()) {
                                null -> { // isn't a valid data
                                }
                                else -> {
                                    // equals on a nullable String returns false for null. The
                                    // match is case-sensitive, so only an exact "success" reaches
                                    // the view.
                                    if (response.body()?.status.equals("success")) {
                                        if (response.body()?.data != null) {
                                            customViewContentSlotItemsInBag?.setUpcomingDealsOfTheData(response.body()?.data)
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

}
