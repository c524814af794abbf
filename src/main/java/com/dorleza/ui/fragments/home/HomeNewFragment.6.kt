package com.dorleza.ui.fragments.home

import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.ExploreTheCollectionSlot
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.MainAfBanners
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
import com.dorleza.utils.ApiUtils
import java.util.Observer

// Home page slots: takes their data, turns each one into a list item and places it in the
// home data list, and also gives the inner view state of a slot.
class HomeNewFragment : BaseFragment(),
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    Observer, CustomViewContentSlotLiveTv.LiveTvClickListener,
    ProductTextCategoryAdapter.ProductCategoryItemClickListener,
    ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
    CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener,
    StaticPagesCallback,
    HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
    HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
    BaseCustomView.BaseCallbackListener {

    private var homePageSlot1Response: HomePageSlot1Response? = null
    var homePageSlot2Response: HomePageSlot2Response? = null

    /**
     * Starts at 0. Only the categories and TrustPilot slots read it.
     */
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    /**
     *
     * Setters for the data to be added in Slots
     *
     *
     */
    internal fun addDataForSlot1(homePageData: HomePageSlot1Response) {
        // The field is set before the `!!` reads below, so those reads see the non-null value
        // passed in.
        this.homePageSlot1Response = homePageData

        (activity as MainActivity).setHomePageSlot1Response(homePageSlot1Response)

        showOriginalView()

        // The DEFAULT_FIRST_ITEM entry carries no data. It is placed before the other slot 1
        // items.
        setItemsToView(
            HomeDataType.DEFAULT_FIRST_ITEM, HomeListItem(
                HomeDataType.DEFAULT_FIRST_ITEM, null, null, null, null,
                null, null, null, null, null,
                null, null
            )
        )

        /**
         * Data Insert into Lists
         */
        addAFBannersSlotToDataSet(homePageSlot1Response!!.afBanners)
        addCagtegorySlotToDataSet(homePageSlot1Response!!.categories)
        // The LIVE_TV item is added with empty payloads. The adapter gets its data from
        // setLiveTvResponseToAdapter.
        setLiveTvDefaultData()

        setUspImageView()
    }

    private fun setSitewiderdata() {
        // Does nothing until slot 1 has been stored.
        if (homePageSlot1Response != null) {
            (activity as MainActivity).setGlobalConfigurationDataFromLocal(homePageSlot1Response!!.siteWide)
        }
    }

    internal fun addDataForSlot2(homePageData: HomePageSlot2Response) {
        // Slot 2 sections read the field with `?.`, so a null section removes that slot rather
        // than throwing.
        homePageSlot2Response = homePageData
        (activity as MainActivity).setHomePageSlot2Response(homePageSlot2Response)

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

    private fun setLiveTvDefaultData(): Int {
        setLiveTvResponseToAdapter()
        return setItemsToView(
            HomeDataType.LIVE_TV, HomeListItem(
                HomeDataType.LIVE_TV, null, null, null,
                null, null, null, null,
                null, null, null, null
            )
        )
    }

    private fun addCagtegorySlotToDataSet(homecategory: HomePageCategories?) {

        // A missing, null or empty list removes any category item already shown, so an earlier
        // load does not linger. The same rule holds for every banner slot below.
        if (homecategory == null || homecategory.list == null || (homecategory.list != null && homecategory.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.CATEGORIES)
            return
        }

        // The UI version and width are copied onto the response object at the moment it is added.
        // A later change to viewPortSpaceWidthWithoutMargin does not reach an item that is already
        // in the list.
        homecategory.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        homecategory.viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin
        setItemsToView(
            HomeDataType.CATEGORIES, HomeListItem(
                HomeDataType.CATEGORIES, homecategory, null, null,
                null, null, null, null,
                null, null, null, null
            )
        )
    }

    private fun addAFBannersSlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.AFBANNERS)
            return
        }

        /**
         * Only Image with the Height one.....so no need to calculate exact height....
         */

        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION
        // Each banner slot takes its own image height from MainActivity: afBanner, banner1,
        // banner2 or tjcFeed.
        afbanners.imageHeight = (activity as MainActivity).afBannerImageHeight

        // viewType carries the slot's own type value, so banners that share the MainAfBanners
        // model can be told apart.
        afbanners.viewType = HomeDataType.AFBANNERS.value
        setItemsToView(
            HomeDataType.AFBANNERS, HomeListItem(
                HomeDataType.AFBANNERS, null, null,
                null, afbanners, null, null,
                null, null, null, null, null
            )
        )

    }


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
                null, null, null, null, null
            )
        )

    }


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
                null, null, null, null, null
            )
        )

    }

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
                null, null, null, null, null
            )
        )

    }


    private fun addBanners_TrustPilot_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.TrustPilot)
            return
        }

        // TrustPilot is given the view width rather than an image height or viewType.
        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION

        afbanners.viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin

        setItemsToView(
            HomeDataType.TrustPilot, HomeListItem(
                HomeDataType.TrustPilot, null, null,
                null, afbanners, null, null,
                null, null, null, null, null
            )
        )

    }


    private fun addStripeBanners_SlotToDataSet(afbanners: MainAfBanners?) {

        if (afbanners == null || afbanners.list == null || (afbanners.list != null && afbanners.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.StripeBanners)
            return
        }


        // Strip sliders get only the UI version, with no height, width or viewType.
        afbanners.appUiVersion = (activity as MainActivity).APP_UI_VERSION

        setItemsToView(
            HomeDataType.StripeBanners, HomeListItem(
                HomeDataType.StripeBanners, null, null,
                null, afbanners, null, null,
                null, null, null, null, null
            )
        )

    }


    private fun addExploreTheCollection_SlotToDataSet(exploreTheCollection: ExploreTheCollectionSlot?) {

        // The state is read before the check below and before setItemsToView, because both remove
        // the existing ExploreTheCollection item. Reading it afterwards would lose the inner
        // scroll state.
        val state = fetchStateOfInnerViews(HomeDataType.ExploreTheCollection)

        if (exploreTheCollection == null || exploreTheCollection.list == null || (exploreTheCollection.list != null && exploreTheCollection.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.ExploreTheCollection)
            return
        }

        val item = HomeListItem(
            HomeDataType.ExploreTheCollection, null, null,
            null, null, exploreTheCollection, null,
            null, null, null, null, null
        )

        // With no earlier item, or one without state, the new item keeps its default itemState.
        state?.let {
            item.itemState = it
        }
        setItemsToView(
            HomeDataType.ExploreTheCollection, item
        )

    }

    /**
     * Looks in the shared home list held by MainActivity. Only the first item of the given type is
     * used. Returns null when no such item exists or it has no itemState.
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
     * The products are written into the dealOfDay object inside the stored slot 1 response. If
     * slot 1 has not arrived yet, dealOfDay is null and the slot is removed instead of shown.
     */
    internal fun addDealsOfDaySlotToDataSet(products: List<Product>?) {
        val dealOfDay = homePageSlot1Response?.dealOfDay

        dealOfDay?.let {
            it.products = products
        }

        addDealsOfDaySlot(dealOfDay)
    }

    private fun addDealsOfDaySlot(dealsOfDays: DealsOfTheDay?): Int {

        // The slot is shown only when it has a link and a non-empty product list. Otherwise any
        // shown copy is removed and -1 is returned.
        if ((dealsOfDays == null || dealsOfDays.link == null) || ((dealsOfDays.link != null) && (dealsOfDays.products == null || (dealsOfDays.products is List<Product> && dealsOfDays.products?.isEmpty()!!)))) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.DEALS_OF_DAY)
            return -1
        }


        return setItemsToView(
            HomeDataType.DEALS_OF_DAY, HomeListItem(
                HomeDataType.DEALS_OF_DAY, null, null,
                null, null, null, dealsOfDays,
                null, null, null, null, null
            )
        )
    }


    /**
     * Same as deals of the day, but the products go into slider1 of the slot 2 response. It is
     * null until addDataForSlot2 has run.
     */
    internal fun addLuxuryDealsDataToDataSet(luxuryDeals: List<Product>?) {
        val luxuryDeal = homePageSlot2Response?.slider1

        luxuryDeal?.let {
            it.products = luxuryDeals
        }

        addLuxuryDealsOfDayItems(luxuryDeal)
    }

    private fun addLuxuryDealsOfDayItems(luxuryDeals: DealsOfTheDay?) {

        // Needs a link and at least one product, the same as deals of the day. Otherwise the item
        // is removed.
        if ((luxuryDeals == null || luxuryDeals.link == null) || ((luxuryDeals.link != null) && (luxuryDeals.products == null || (luxuryDeals.products is List<Product> && luxuryDeals.products?.isEmpty()!!)))) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.LuxuryDeals)
            return
        }

        setItemsToView(
            HomeDataType.LuxuryDeals, HomeListItem(
                HomeDataType.LuxuryDeals, null, null,
                null, null, null, luxuryDeals,
                null, null, null, null, null
            )
        )
    }

    internal fun addNewArrivalsSlot(newArrivalsSlotData: HomePageCategories?): Int {

        fetchStateOfInnerViews(HomeDataType.NewArrivals)

        if (newArrivalsSlotData == null || newArrivalsSlotData.list == null || (newArrivalsSlotData.list != null && newArrivalsSlotData.list!!.isEmpty())) {
            checkExistingItemAndRemoveFromDataset(HomeDataType.NewArrivals)
            return -1
        }

        val item = HomeListItem(
            HomeDataType.NewArrivals, newArrivalsSlotData, null,
            null, null, null, null,
            null, null, null, null, null
        )

        return setItemsToView(
            HomeDataType.NewArrivals, item
        )
    }

    /**
     * Every slot goes through here. Any item of the same type is removed first, so loading a slot
     * again replaces it instead of adding a second copy. The position is then worked out from the
     * item just above it. On UI_VERSION_3 the type is first mapped to its version 3 value;
     * otherwise its own value is used. Returns whatever addItemToListData gives back.
     */
    private fun setItemsToView(
        itemType: HomeDataType,
        homeListItem: HomeListItem
    ): Int {

        //removing existing item of same viewtype
        checkExistingItemAndRemoveFromDataset(itemType)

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
}
