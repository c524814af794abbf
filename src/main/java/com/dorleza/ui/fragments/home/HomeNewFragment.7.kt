package com.dorleza.ui.fragments.home

import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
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
import java.util.Observer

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
    HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener, HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
    BaseCustomView.BaseCallbackListener {

    private var homePageAdapter: HomePageDataAdapter? = null
    private var homePageSlot1Response: HomePageSlot1Response? = null

    /**
     * Re-inserts the items-in-bag slot with the given cart information as its data, which is
     * passed on even when null.
     */
    private fun setItemsInBageView(cartInformation: GetCartInformation?) {
        //first remove existing cart data from list
        checkExistingItemAndRemoveFromDataset(HomeDataType.ItemsInBag)
        // Under UI version 3 the type's order value comes from the version 3 mapping; otherwise
        // the type's own value is the ordering key.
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
        // -1 from addItemToListData means nothing was placed, so there is no row to refresh.
        if (itemPosition != -1) {
            homePageAdapter?.notifyItemChanged(itemPosition)
        }
    }

    /**
     * Rebuilds the USP slot from the trustBuilders of the slot 1 response.
     */
    private fun setUspImageView() {
        //first remove existing usp from list
        checkExistingItemAndRemoveFromDataset(HomeDataType.USP)
        val itemPosition = if ((activity as MainActivity).APP_UI_VERSION == ApiUtils.UI_VERSION_3) {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.mapDataTypeVersion1ToVersion3(HomeDataType.USP))
        } else {
            checkJustAboveItemAndIdentifyAboveItemPosition(HomeDataType.USP.value)
        }
        // If the response or trustBuilders is null, the image height is not set and a null payload
        // is passed on.
        val uspData = homePageSlot1Response?.trustBuilders
        uspData?.imageHeight = (activity as MainActivity).getUspImageHeight()
        // The returned position is not used, so no adapter notification happens here.
        addItemToListData(
            itemPosition,
            HomeListItem(HomeDataType.USP, null, null, null, null, null, null, null, null, uspData),
            HomeDataType.USP
        )
    }

    /**
     * Only the last entry of that type is removed and its availability flag cleared. Returns the
     * removed index, or -1 when there is no such entry, in which case the list and flags stay
     * unchanged.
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
     * The argument is a type's order value, not a list index; the UI version decides which
     * placement rules it is compared against.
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
        var justAboveItem = HomeDataType.NONE_TYPE
        var newItemPosition = -1

        // The branches are tested in this fixed order, and the first available type whose value is
        // below itemPosition wins. A type with no entry in the map counts as unavailable.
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

        // If the chosen type appears more than once, the last index is kept. The result stays -1
        // when no type qualified or the chosen type is not in the list.
        if (justAboveItem != HomeDataType.NONE_TYPE) {
            (activity as MainActivity).homePageDataList.forEachIndexed { index, listItem ->
                if (listItem.type==justAboveItem) {
                    newItemPosition = index
                }
            }
        }
        return newItemPosition
    }

}
