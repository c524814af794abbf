package com.dorleza.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeDataTypeVersion3
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.activity.LiveTVVideoActivity
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageContentSlotCarouselBannerAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotTrustPilotAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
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
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer

class HomeNewFragment : BaseFragment(), Observer,
    HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotLiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener, StaticPagesCallback,
    HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
    BaseCustomView.BaseCallbackListener {

    private lateinit var navController: NavController
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    /**
     * Picks the anchor section for a Version 3 item: the first type, in the order checked below,
     * that is marked available and whose value is below itemPosition. Returns the last index of
     * that type in homePageDataList, or -1 when no type qualifies or none of its items is in the
     * list.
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

        // -1 tells addItemToListData to insert the item at the head of the list.
        var position = -1

        if (nearestPosition != HomeDataTypeVersion3.NONE_TYPE) {
            position = (activity as MainActivity).homePageDataList.indexOfLast {
                it.type?.name == nearestPosition.name
            }
        }

        return position
    }

    /**
     * Inserts the item just after the anchor index from setPositionsForVersion3 and returns where
     * it landed, then marks itemType available so later items can anchor on it. For example, an
     * anchor at 3 puts the item at 4, and -1 puts it at 0.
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
     * Handles three link types, matched ignoring case; any other type navigates nowhere but is
     * still logged. Any exception aborts silently, even before the analytics event, for example a
     * null title on an fpcplp link.
     */
    private fun redirectToPlpScreen(item: SlotListItem) {
        try {
            if (item.linkType.equals("raplp", true)) {
                var cgid = ""
                var q = ""
                var filter = ""
                var sortBy = ""
                // If parsing fails, the four fields keep their empty defaults and navigation still
                // goes ahead with them.
                try {
                    // The slot link is a query string; a dummy scheme and host let Uri parse it
                    val uri: Uri = Uri.parse("app://shop.example?${(item.link)}")
                    cgid = uri.getQueryParameter("cgid") ?: ""
                    q = uri.getQueryParameter("q") ?: ""
                    filter = uri.getQueryParameter("filter") ?: ""
                    sortBy = uri.getQueryParameter("sortBy") ?: ""
                } catch (_: Exception) {
                }
                // Constants.setFilterItems is called only when the link carries a filter, so an
                // empty one leaves the stored filter untouched.
                if (filter != "") {
                    Constants.setFilterItems(filter)
                }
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
                // Without a network the web link is dropped silently, and only the analytics event
                // below is sent.
                if (Network.isNetworkAvailable(requireContext())) {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, item.link)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, item.title)
                    // navigate throws IllegalArgumentException when the webview destination cannot
                    // be reached from the current one, and the tap is then ignored.
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (_: IllegalArgumentException) {
                    }
                }
            }

            // Logged for every link type after any navigation attempt, with missing fields sent as
            // empty strings.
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
        // navigate is called only when the current destination defines this action. Otherwise
        // nothing happens instead of an exception, for instance on a second tap after the first
        // one already navigated.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }


    override fun bannerClicked(position: Int, item: SlotListItem) {
        redirectToPlpScreen(item)
    }

    override fun onCategoryItemClick(position: Int, listItem: SlotListItem) {
        redirectToPlpScreen(listItem)
    }

    override fun onCategorySeeAllClick() {
        (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
            R.id.shopFragment
    }


    override fun onTvPlayerFullScreen() {
        // An empty URL is passed on when no live TV URL has been stored.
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

    override fun onRedirectToLiveTVClick() {
        // The recently aired flag is set before the watch TV tab is selected. Any exception is
        // swallowed, such as requireActivity throwing when the fragment is no longer attached, and
        // the current tab then stays as it is.
        try {
            (LivetvHomeFragment.setRecentlyAiredItemVisible(false))
            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                R.id.watchTVFragment
        } catch (_: Exception) {
        }
    }


}
