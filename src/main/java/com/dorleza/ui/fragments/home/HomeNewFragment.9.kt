package com.dorleza.ui.fragments.home

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.plp.Product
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
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeNewFragment : BaseFragment(), Observer, HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener, CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener, CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener, StaticPagesCallback,HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,BaseCustomView.BaseCallbackListener{

    private var homePageSlot1Response: HomePageSlot1Response? = null
    var homePageSlot2Response:HomePageSlot2Response? = null
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    var homePageAdapter: HomePageDataAdapter? = null
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navController: NavController
    var homeApiLoadTime: Long = 0
    var shouldStartToHandleVisibilityOfSitewider = false
    var timestampSitewideThrottling: Long = 0
    /**
     * This job is the parent of every coroutine started from uiScope, so cancelling it cancels all
     * of them.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    
    override fun setVideoPause(pause: Boolean) {
    }

    override fun setVideoPlay(pause: Boolean) {
    }

    override fun onLiveTvBidNowClick(
        coaResponse: CurrentlyOnAirResponse?,
        auctioncode: String,
        productId: String,
        quantity: Long,
        buyall: Boolean,
        buyAllSkuCodes: String
    ) {
        // Without an auction or its productInfo, no progress dialog is shown and no bid request is
        // sent.
        coaResponse?.auction?.productInfo?.let {
            Constants.getInstance()?.showProgressDialog(
                activity as Context, resources.getString(R.string.progressmsg)
            )
            // When no cart id is stored, an empty string is sent as the cart id.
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

    override fun onRedirectToMissedAuction() {
        try {
            // The flag is set before the tab changes, so it is already in place when the new
            // selection is applied. If the activity is not a MainActivity, the exception is
            // swallowed.
            LivetvHomeFragment.setRecentlyAiredItemVisible(true)
            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.watchTVFragment
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun onRedirectToBestBuy() {
        try {
            val mappedBannerResponse = homePageSlot1Response?.mapTjcFeedSlotToMainAfBanner(homePageSlot1Response?.tv)
            mappedBannerResponse?.list?.let {
               // An empty list makes get(0) throw, and the catch below turns that into no
               // redirect.
               it.get(0)?.let {
                    redirectToPlpScreen(it)
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun onSelectProductFromDropDown(auctionSku: String) {
        (activity as MainActivity).skuSelected = auctionSku
        (activity as MainActivity).resetToCallLiveTVAuctionApi()
    }

    /**
     * The type argument is not used. Every message gets the red remove-style colours and icon.
     */
    override fun showToastMessage(type: String, message: String) {
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.red_color),
            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed, context
        )
    }

    override fun onProductItemClick(position: Int, item: Product, headingTitle: String) {
        try {
            // A product with no productInfo throws here. The catch swallows it and no navigation
            // happens.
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

    override fun onProductLikelistClick(position: Int, item: Product) {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // An empty stored user id is treated as logged out, so the login screen opens instead of
        // the like-list request.
        if (userId == "") {
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()?.showProgressDialog(
                requireActivity() as Context, resources.getString(R.string.progressmsg)
            )
            homeViewModel.callLikeListApi(item.productInfo!!.sku)
        }
    }

    override fun onViewMoreListItemClick(item: Int) {
        // A value that matches none of these types does nothing.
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
                    // This changes the item held inside homePageSlot2Response itself, so the new
                    // linkType stays on it after this call.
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

    override fun onChangeCategoryOption(position: Int, item: SlotListItem) {
        (activity as MainActivity).newArrivalCategoryListCurrentPosition = position
        // The cached items are shown before the request for the newly selected category starts.
        fetchLocalNewArrivalsDataAndSetToDataSet(true)
        callNewArrivalApi(position)
    }

    private fun resetNewArrivalScrollState() {
        val positionInMainList = fetchNewArrivalItemPosition()
        // A negative position means there is no New Arrivals row in the home list, so there is
        // nothing to reset.
        if (positionInMainList >= 0) {
            val lastNewArrivalsScrollState = fetchStateOfInnerViews(HomeDataType.NewArrivals)
            if (lastNewArrivalsScrollState != null) {
                // The row goes back to its first item with no offset, and the slider position is
                // cleared. The updated state is then stored on that row in homePageDataList.
                lastNewArrivalsScrollState[positionInMainList]?.position = 0
                lastNewArrivalsScrollState[positionInMainList]?.offset = 0
                lastNewArrivalsScrollState[positionInMainList]?.scrollSliderPosition = null

                (activity as MainActivity)
                    .homePageDataList[positionInMainList]
                    .itemState = lastNewArrivalsScrollState
            }
        }
    }

    override fun onExploreItemClick(mainPosition: Int, innerPosition: Int, item: SlotListItem) {
        redirectToPlpScreen(item)
    }

    override fun onClickGoToCart() {
        navController.navigate(R.id.shoppingBagFragment)
    }

    override fun onViewMoreClick(clickType: CustomViewContentSlotHeading.SlotType, slotListItem: SlotListItem?) {
        // Any other slot type is ignored. A LuxuryDeals click with no item also does nothing.
        if (clickType == CustomViewContentSlotHeading.SlotType.CategorySlot) {
            (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.shopFragment
        } else if (clickType == CustomViewContentSlotHeading.SlotType.LuxuryDealsSlot) {
            if (slotListItem != null) {
                redirectToPlpScreen(slotListItem)
            }
        }
    }

    fun updateCallback() {
        (activity as MainActivity).initVideoCallBack(this@HomeNewFragment)
    }

    override fun onTrustPilotItemClick(listItem: SlotListItem)
    {
        redirectToPlpScreen(listItem)
    }
override fun onCarouselItemClick(position: Int, listItem: SlotListItem)
{
    redirectToPlpScreen(listItem)
}

    /**
     * Saves the image height of the given slot type to the shared-preferences cache on the IO dispatcher.
     */
    override fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int) {
        // When the fragment is not attached, the height is not cached at all.
        if (activity != null && isAdded) {
            try {
                // The context is read on the calling thread before the launch, while the fragment
                // is still known to be attached; requireContext throws when it is not.
                val context = requireContext()
                // The launched block runs on the IO dispatcher rather than Main, so it needs the
                // context captured above and not the fragment, which may have detached by the time
                // the write runs.
                uiScope.launch(Dispatchers.IO) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(slotType, imageHeight, context)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

}
