package com.dorleza.ui.fragments.home

import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.livetv.URLstreamingResponse
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistorycount
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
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
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.home.HomeViewModel
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This receives every API response through update and dispatches on its type. It also handles the
 * click callbacks of all home slots.
 */
class HomeNewFragment : BaseFragment(), Observer,
    HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener,
    StaticPagesCallback,
    HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
    BaseCustomView.BaseCallbackListener {


    private lateinit var homeViewModel: HomeViewModel

    private var homePageSlot1Response: HomePageSlot1Response? = null
    private var homeApiLoadTime: Long = 0
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var homePageAdapter: HomePageDataAdapter? = null
    private var trace: Trace? = null


    internal var homePageSlot2Response: HomePageSlot2Response? = null

    //Observer
    override fun update(o: Observable?, response: Any?) {
        // Responses can arrive after the fragment is detached, and requireContext and the
        // MainActivity casts below would then throw.
        if (activity != null && isAdded) {
            if (checkInvalidPasswordAndRedirectToLogin(response)) return
            val index: Int
            if (response is HomePageSlot1Response) {
                trace?.stop()
                val prefsEditor = Gson().toJson(response)
                val chachingData = HashMap<String, String>()
                chachingData[ApiUtils.HOME_SLOT_1_DATA] = prefsEditor
                saveDataToLocalDatabase(chachingData)
                addDataForSlot1(response)
                setSitewiderdata()
                callSecondApisGroup()
                // The deals-of-day row is removed when the held slot-1 response has no deal, or
                // its link is null or empty.
                if (homePageSlot1Response?.dealOfDay == null || (homePageSlot1Response?.dealOfDay?.link == null
                            || (homePageSlot1Response?.dealOfDay?.link?.isEmpty() == true))
                ) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.DEALS_OF_DAY)
                }
                // Before this line homeApiLoadTime holds the request start time, and afterwards
                // the elapsed time. For example, a start of 1,000,000 ms and a response at
                // 1,000,450 ms gives 450.
                homeApiLoadTime = System.currentTimeMillis() - homeApiLoadTime
                if (homeApiLoadTime > 0) {
                    sendHomeApiSlot1LoadTimeVersion()
                }
            } else if (response is HomePageSlot2Response) {
                val prefsEditor = Gson().toJson(response)
                val chachingData = HashMap<String, String>()
                chachingData[ApiUtils.HOME_SLOT_2_DATA] = prefsEditor
                saveDataToLocalDatabase(chachingData)
                // This checks the held slot-2 response, not the new one, because it runs before
                // addDataForSlot2 receives this response. The luxury-deals row is dropped when
                // slider1 or its link is null or empty.
                if (homePageSlot2Response?.slider1 == null || (homePageSlot2Response?.slider1?.link == null
                            || (homePageSlot2Response?.slider1?.link?.isEmpty() == true))
                ) {
                    checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
                }
                addDataForSlot2(response)
            } else if (response is OrderHistorycount) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.ORDER_HISTORY_COUNT, response.data.orderHistoryNoOfRecordsDisplay,
                    requireContext()
                )
                // The like badge is shown only for a positive count and hidden otherwise.
                if (response.data.likeListCount > 0) {
                    (activity as MainActivity).activityBinding.likecount.visibility = View.VISIBLE
                    (activity as MainActivity).activityBinding.likecount.text =
                        response.data.likeListCount.toString()
                    (activity as MainActivity).setBadgeColor()
                } else {
                    (activity as MainActivity).activityBinding.likecount.visibility = View.GONE

                }
            } else if (response is CartInformationResponse) {
                // When there is no cart info, the items-in-bag row is removed. A returned index of
                // -1 means the row was not present, so nothing is notified.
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
                    // Minus signs are stripped before saving, so "-2.99" is stored as "2.99". An
                    // empty discount leaves the saved value untouched.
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

                // toInt runs before the save, so a non-numeric total is never stored. If cart info
                // is absent or the total is not an integer, the exception is swallowed and the
                // saved count and badge stay as they were.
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
                // The progress dialog closes whether or not the item was added.
                Constants.getInstance()?.cancelProgressDialog()
                if (response.status) showCustomToastMessage(
                    getString(R.string.item_added_likelist),
                    ContextCompat.getColor(requireContext(), R.color.black),
                    ContextCompat.getColor(requireContext(), R.color.like_list_added_bg),// rv backgroud tint
                    R.drawable.ic_like_list_added, context
                )

            } else if (response is AddtoCartResponse) {
                Constants.getInstance()?.cancelProgressDialog()
                val addToCartInformation = response.addToCartInformation
                // status is compared with true, so a null status counts as failure.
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

                    // The cart is fetched again after a successful add, so the
                    // CartInformationResponse branch refreshes the bag row and the badge.
                    val cartid: String =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                    homeViewModel.callGetCartInfo(cartid)

                } else {
                    // A failed add with no error object shows no message.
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
                // This is triggered before parsing, so the third group loads even if the streaming
                // list is empty and indexing it throws.
                callThirdApisGroup()
                try {
                    val streamingurl = response[0].urlStreamingIos
                    val streamingurlstored = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.LIVE_TV_URL,
                        "",
                        requireContext()
                    ) as String

                    // The preference is written only when the URL has changed.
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
                if (response.responseType == Request.PRODUCTLISTING_DEALSOF_DAYS) {
                    // A caching failure does not stop the slot from being added below.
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
                    // New-arrival response types are the base key plus "_" and the category link.
                    // For example, base + "_abc" leaves "abc" in currentPostion.
                    if (response.responseType?.startsWith(Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING) == true) {
                        try {
                            var currentPostion = response.responseType?.replace(
                                Request.PRODUCTLISTING_NEW_ARRIVAL_LISTING + "_", ""
                            )
                            // Only a response whose link matches the category currently selected
                            // in MainActivity is applied, so late responses for other tabs are
                            // dropped. If the list is null, the !! throws and the outer catch
                            // ignores the response.
                            if (currentPostion == homePageSlot2Response?.seeWhatsNew?.list!![(activity as MainActivity).newArrivalCategoryListCurrentPosition].link) {
                                try {
                                    // Each new-arrival category is cached under its own key, built
                                    // from its link.
                                    val cachingKey =
                                        "NEW_ARRIVALS_" + homePageSlot2Response?.seeWhatsNew?.list!![(activity as MainActivity).newArrivalCategoryListCurrentPosition].link
                                    val prefsEditor =
                                        Gson().toJson(response.productListInformation)
                                    val chachingData = HashMap<String, String>()
                                    chachingData[cachingKey] = prefsEditor
                                    saveDataToLocalDatabase(chachingData)
                                } catch (_: Exception) {
                                }
                                // The products replace those in the held slot-2 object, which then
                                // drives both the slot and the adapter.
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

    private fun saveDataToLocalDatabase(chachingData: HashMap<String, String>) {
        // The context is taken on the main thread before launching. Calling requireContext inside
        // the IO coroutine could throw if the fragment detached in the meantime.
        val context = requireContext()
        // Database writes run on the IO dispatcher, off the main thread.
        uiScope.launch(Dispatchers.IO) {
            storeDataToLocalDatabase(context, chachingData)
        }
    }

}
