package com.dorleza.ui.fragments.livetvhome

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.viewmodel.home.HomeViewModel
import java.util.Observer

class LiveTvNewFragment() : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener, Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener, BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, VideoMutePlay, ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {

    // Live TV UI data which need to display in list
    private var _liveTvSlotResponse: LiveTvSlotResponse? = null
    private lateinit var homeViewModel: HomeViewModel
    private val liveTvPageData = ArrayList<LiveTvPageDataItem>()
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    private lateinit var navController: NavController
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    private var start_to_endhour = ""

    /*  Live Tv COA Section handling */
    private fun handleCoaProductListResponse(_productListResponse: ProductListInformationRequest) {

        // Strips the recently-missed prefix so one response type can be matched against both
        // branches below. A null responseType matches neither branch, so the response is dropped.
        val responseTypeReplacedString = _productListResponse.responseType?.replace(Request.RECENTLYMISSEDACTION + "_", "")

        // Only a ROA response for the current slot hour is applied. A response carrying any other
        // hour is ignored, so it cannot overwrite the list.
        if(start_to_endhour + "_shopall" == responseTypeReplacedString) {

            /**
             * Find the current Added to Bag Cta State from the ROA list
             * Next preserve it so later can update in the new ROA list so that ROA products CTAs states remain same.
             */

            // #Region Find the current Added to Bag Cta State from the ROA list
            val currentAddedToBagCtaStateList = arrayListOf<RoaProductListLocalState>()

            // CTA states 1 and 2 are saved by SKU before removeRoaProductsItems discards the old
            // rows. Without this, the rebuilt rows would come back in their default state.
            liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT }
                .filter { it.roaProductItem?.currentAddToBagState == 2 || it.roaProductItem?.currentAddToBagState == 1 }.forEach { productItem ->
                    currentAddedToBagCtaStateList.add(RoaProductListLocalState(id = productItem.roaProductItem?.productInfo?.sku, state = productItem.roaProductItem?.currentAddToBagState))
                }

            // #endregion

            removeRoaProductsItems()

            // The heading and the view-all row are added only for a non-empty response. An empty
            // response therefore leaves no ROA section at all.
            if (_productListResponse.productListInformation.products.isNotEmpty()) {
                liveTvPageData.add(LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT, viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin))
            }

            // Counts every product, but only the first 6 become rows. For example, 10 products
            // give a heading, 6 rows and a view-all row, which is 8 items.
            var iteratorIndex = 0
            _productListResponse.productListInformation.products.forEach { productItem ->
                if (iteratorIndex < 6) {
                    val rowPageDataItem = LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_PRODUCT, viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin, roaProductItem = productItem)

                    // Matched by SKU. If the saved list holds the same SKU twice, the first entry
                    // wins.
                    val findItem = currentAddedToBagCtaStateList.find { it.id == rowPageDataItem.roaProductItem?.productInfo?.sku }

                    if (findItem != null) {
                        rowPageDataItem.roaProductItem?.currentAddToBagState = findItem.state
                    }

                    liveTvPageData.add(rowPageDataItem)
                }
                iteratorIndex += 1
            }

            if (_productListResponse.productListInformation.products.isNotEmpty()) {
                liveTvPageData.add(LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS, viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin))
            }

            // Now call on Update Data
            livetTvPageDataAdapter?.updateData(liveTvPageData)
        }
        /* For more product for transmission */
        else if (responseTypeReplacedString == Request.PRODUCTLISTING_DEALSOF_DAYS) {

            // Drops the previous more-products row first, so repeated responses never stack
            // duplicates.
            removeMoreProductsFromThisShowItem()

            //Find the proper position and index of COA more products link to place this
            val coaHeadingItem = liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT }.firstOrNull()
            // A value of -1 means there is no ROA heading in the list.
            var indexOfCoaHeadingItem = -1

            if(coaHeadingItem != null) {
                indexOfCoaHeadingItem = liveTvPageData.indexOf(coaHeadingItem)
            }

            val moreProductsDataItem =  _liveTvSlotResponse?.coa_more_products

            // This writes into the slot response's own object, so onViewMoreListItemClick later
            // reads the same data.
            moreProductsDataItem?.products = _productListResponse.productListInformation.products

            if (indexOfCoaHeadingItem != -1) {
                // The position is fixed at 2 whenever a ROA heading exists. ArrayList.add(2, ...)
                // requires at least 2 items already in the list.
                liveTvPageData.add(2,LiveTvPageDataItem(
                    pageDataType = LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW,
                    coaMoreProductsDataItem = moreProductsDataItem))
            } else {
                liveTvPageData.add(LiveTvPageDataItem(
                    pageDataType = LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW,
                    coaMoreProductsDataItem = moreProductsDataItem))
            }

            // Now call on Update Data to make the changes on the list whichever loaded up.
            livetTvPageDataAdapter?.updateData(liveTvPageData)
        }
    }

    private fun removeMoreProductsFromThisShowItem() {

        val liveTvItemsToRemovelist = arrayListOf<LiveTvPageDataItem>()

        // Collected first and then removed in one call, so the list is never modified while it is
        // being filtered.
        liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW }.forEach {
            liveTvItemsToRemovelist.add(it)
        }

        liveTvPageData.removeAll(liveTvItemsToRemovelist)
    }

    private fun removeRoaProductsItems() {

        val liveTvItemsToRemovelist = arrayListOf<LiveTvPageDataItem>()

        // Removes every ROA row type, so the section is always rebuilt from scratch.
        liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
                    || it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT
                    || it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS
        }.forEach { liveTvItemsToRemovelist.add(it) }

        liveTvPageData.removeAll(liveTvItemsToRemovelist)
    }

    private fun handleLiveTvSlotResponse(_LiveTvSlotResponse: LiveTvSlotResponse) {

        /* For More Products from This Show */
        if(_LiveTvSlotResponse.coa_more_products?.link != null){
            // A more-products request is made only when the slot provides a link.
            startToCallFPCProductListApi(_LiveTvSlotResponse.coa_more_products?.link!!)
        }
    }

    private fun startToCallFPCProductListApi(coaMoreProductsLink: String){

        var cgidLink = ""
        var filterLink = ""
        var sortLink = ""

        try {
            // The link is parsed as a query string to read its cgid, filter and sortBy parameters
            val uri = Uri.parse("app://shop.example?cgid=" + coaMoreProductsLink)

            cgidLink = uri.getQueryParameter("cgid") ?: ""
            filterLink = uri.getQueryParameter("filter") ?: ""
            sortLink = uri.getQueryParameter("sortBy") ?: ""

        } catch (e: Exception) {
            // Malformed link: keep whatever parameters were read so far
        }

        // Offset 0 requests the first page.
        callFpcProductListApi(cgidLink,filterLink, sortLink, 0)
    }


    private fun callFpcProductListApi(cgid: String?, filter : String, sortBy : String, loadMoreProductCount: Int) {
        // Requested with PRODUCTLISTING_DEALSOF_DAYS, the type that the more-products branch of
        // handleCoaProductListResponse matches.
        homeViewModel.callHomePageProductListApi(
            responseType = Request.PRODUCTLISTING_DEALSOF_DAYS,
            cgId = cgid, filterLink = filter, sortLink = sortBy,
            offsetForPagination = loadMoreProductCount.toLong())

    }


    /* Product Slot UI Item Click Callbacks for More Product From This Show*/
    override fun onProductItemClick(position: Int, item: Product, headingTitle: String) {
        // Clicks on a product without a SKU do nothing.
        item.productInfo?.sku?.let { redirectToPdp(it, headingTitle) }
    }

    override fun onProductLikelistClick(position: Int, item: Product) {
        onProductLikeListClick(item)
    }

    override fun onViewMoreListItemClick(item: Int) {

        // Nothing happens when the slot response or its more-products data is null.
        val slotListItem = _liveTvSlotResponse?.coa_more_products?.mapDealsDataToSlotListItem(HomeDataType.DEALS_OF_DAY.value)

        if(slotListItem != null){
            redirectToPlpScreen(slotListItem)
        }
    }

    private fun redirectToPlpScreen(item: SlotListItem) {

        try {
            // Only the "fpcplp" link type navigates, matched case-insensitively; any other type
            // does nothing. A null title throws, and the catch below absorbs it.
            if (item.linkType?.equals("fpcplp", true) == true) {
                findNavController().safeNavigate(
                    LivetvHomeFragmentDirections.actionWatchTVFragmentToProductListPageFragment(
                        speicalProducts = false,
                        linkUrl = "${item.link}", title = item.title!!,
                        specialProductsName = "", specialProductUniqueId = "", source = "BANNER",
                        ctaType = item.promoName.toString(), ctaName = item.creativeName.toString(),
                        ctaId = item.promoId.toString(), ctaSlot = item.creativeSlot.toString(),
                        ctaPosition = item.locationId.toString()
                    )
                )
            }
        } catch (e: Exception) {
            // Navigation failures are ignored
        }

    }

    // Navigates only when the current destination knows the action
    fun NavController.safeNavigate(direction: NavDirections) {
        // NavController.navigate throws IllegalArgumentException for an action that is unknown to
        // the current destination. For example, a second tap after leaving this screen is silently
        // skipped.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /** Roa Product List UI Callbacks */
    override fun onRoaProductItemClick(position: Int, item: Product) {
        item.productInfo?.sku?.let { redirectToPdp(it, "Recently On Air") }
    }

    private fun redirectToPdp(sku: String, headingTitle: String) {

        try {
            val directions = LivetvHomeFragmentDirections.actionWatchTVFragmentToProductDetailFragment(
                sku, sku, headingTitle, "", "", "", "", "", "", ""
            )
            navController.navigate(directions)
        }catch(e: Exception){
            // Navigation failures are ignored
        }
    }

    override fun onRoaProductItemCtaClick(position: Int, item: Product, currentTextOnCta: String) {

        when {
            // Dispatch compares against localized CTA labels. Text that matches no label does
            // nothing.
            currentTextOnCta == getString(R.string.add_to_bag) -> {
                val auctionCode = item.productInfo?.auctionCode ?: ""
                val productSku = item.productInfo?.sku ?: ""
                // Quantity is always 1 from this CTA.
                val selectedItemQuantify = 1
                itemAddToBag(
                    item, selectedItemQuantify, position, auctionCode, productSku
                )
            }

            currentTextOnCta == getString(R.string.choose_options) -> {
                showBottomSheetProductMiniPdp(position, item)
            }

            currentTextOnCta == getString(R.string.go_to_bag) -> {
                redirectToShoppingBagScreen()
            }


        }
    }

}
