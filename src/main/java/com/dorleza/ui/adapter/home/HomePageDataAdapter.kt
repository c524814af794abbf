/*
 * Feeds the home screen's vertical RecyclerView with content slots. Each HomeListItem's type picks
 * a view-binding layout in onCreateViewHolder, and onBindViewHolder hands that item's payload and
 * the matching click listeners to the custom view inside. While a slot is bound, its binding is
 * kept in a nullable field, so the host can drive it through the startStop methods, push live-TV
 * or new-arrival data, or save scroll state. onViewRecycled saves that state and clears the field.
 * Horizontal scroll positions are stored as ScrollState in the item's own itemState map and are
 * reapplied the next time the item is bound.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.databinding.ListitemContentSlotBannerBinding
import com.dorleza.databinding.ListitemContentSlotCarouselBannerBinding
import com.dorleza.databinding.ListitemContentSlotCategoriesBinding
import com.dorleza.databinding.ListitemContentSlotDealsOfDaySliderBinding
import com.dorleza.databinding.ListitemContentSlotExploreCollectionBinding
import com.dorleza.databinding.ListitemContentSlotItemsInBagBinding
import com.dorleza.databinding.ListitemContentSlotLivetvBinding
import com.dorleza.databinding.ListitemContentSlotNewArrivalsBinding
import com.dorleza.databinding.ListitemContentSlotNoneBinding
import com.dorleza.databinding.ListitemContentSlotProductSliderBigBinding
import com.dorleza.databinding.ListitemContentSlotTrustPilotBinding
import com.dorleza.databinding.ListitemContentSlotUspBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading
import com.dorleza.ui.customview.CustomViewContentSlotItemsInBag
import com.dorleza.ui.customview.CustomViewContentSlotLiveTv
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * The listeners are not used by the adapter itself. Each one is passed through unchanged to the
 * custom view of the slot that needs it, and mBaseCallbackListener goes to both the banner and USP
 * slots.
 */
class HomePageDataAdapter(
        private val context: Context,
        private val data: List<HomeListItem>,
        private val afbannerClickListener: HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
        private val categoryListItemListener: HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
        private val liveTvClickListener: CustomViewContentSlotLiveTv.LiveTvClickListener,
        private val productSliderClickListener: HomePageProductSliderBigAdapter.ProductSliderClickListener,
        private val productCategoryItemClickListener: ProductTextCategoryAdapter.ProductCategoryItemClickListener,
        private val exploreTheCollectionClickListener: ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
        private val itemsInBagClickListener: CustomViewContentSlotItemsInBag.ItemsInBagClickListener,
        private val headingItemClickListener: CustomViewContentSlotHeading.HeadingItemClickListener,
        private val trustPilotListItemClickListener: HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener,
        private val mStripeBannerClickListener: HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener,
        private val mBaseCallbackListener: BaseCustomView.BaseCallbackListener
) : RecyclerView.Adapter<HomePageDataAdapter.ViewHolder>() {

    /**
     * Binding of the slot of each kind that is bound right now. Each field is set in
     * onBindViewHolder and set back to null in onViewRecycled, so null means no such slot is
     * bound, and the save and start/stop methods then skip it. Only one binding per kind is held,
     * so if two items use the same slot kind, the later bind wins.
     */
    private var listItemMainAfBanner: ListitemContentSlotBannerBinding? = null
    private var listItemCategorySlotBinding: ListitemContentSlotCategoriesBinding? = null
    private var listItemNewArrivalSlotBinding: ListitemContentSlotNewArrivalsBinding? = null
    private var liveTvViewHolderItemBinding: ListitemContentSlotLivetvBinding? = null
    /**
     * Latest on-air data from updateLiveTVAuctionDetails. It is read on every live TV bind to
     * choose how the player is prepared, and it is handed to the view with the listener.
     */
    private var coaResponse:CurrentlyOnAirResponse? = null
    private var dealsOfDaySliderBinding: ListitemContentSlotDealsOfDaySliderBinding? = null
    private var listItemExploreTheCollection: ListitemContentSlotExploreCollectionBinding? = null
    private var luxuryDealsSlotBinding: ListitemContentSlotProductSliderBigBinding? = null
    private var listItemBanner1:ListitemContentSlotBannerBinding? = null
    private var listItemBanner2:ListitemContentSlotBannerBinding? = null
    private var listItemTjcFeed:ListitemContentSlotBannerBinding? = null
    private var carouselBannerBinding: ListitemContentSlotCarouselBannerBinding? = null

    /**
     * Empty until setAppScreenBgColor is called. It is read only when binding the new-arrivals and
     * luxury-deals slots, so a change reaches views bound after it and not views already bound.
     */
    private var wholeAppScreenBgColor: String = ""

    /**
     * The list is fixed at construction and no method here replaces it, so the count changes only
     * if the caller mutates the list it passed in.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Maps the view type from getItemViewType to a layout. AFBANNERS, BANNER_1, BANNER_2 and
     * TJCFeed all share the banner layout and are told apart later from the payload's own
     * viewType. Holders are pooled per view type, so these four never share holders even though
     * the layout is the same.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if(viewType == HomeDataType.DEFAULT_FIRST_ITEM.value){
            LogDebugUtils.logDebug("viewholder","clling..firstitem..oncrete")
            ViewHolder(ListitemContentSlotNoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.AFBANNERS.value || viewType == HomeDataType.BANNER_1.value ||
                viewType == HomeDataType.BANNER_2.value || viewType == HomeDataType.TJCFeed.value){
            LogDebugUtils.logDebug("viewholder","clling..bnners..oncrete "+viewType)
            ViewHolder(ListitemContentSlotBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.CATEGORIES.value){
            LogDebugUtils.logDebug("viewholder","clling..ctegory..oncrete")
            ViewHolder(ListitemContentSlotCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.LIVE_TV.value) {
            LogDebugUtils.logDebug("viewholder","clling..livetv..oncrete")
            ViewHolder(ListitemContentSlotLivetvBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.DEALS_OF_DAY.value) {
            LogDebugUtils.logDebug("viewholder","clling..delsofdy..oncrete")
            ViewHolder(ListitemContentSlotDealsOfDaySliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.USP.value) {
            LogDebugUtils.logDebug("viewholder","clling..usp..oncrete")
            ViewHolder(ListitemContentSlotUspBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.NewArrivals.value) {
            LogDebugUtils.logDebug("viewholder","clling..newrrivls..oncrete")
            ViewHolder(ListitemContentSlotNewArrivalsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.LuxuryDeals.value){
            LogDebugUtils.logDebug("viewholder","clling..luxydels..oncrete")
            ViewHolder(ListitemContentSlotProductSliderBigBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.ExploreTheCollection.value) {
            LogDebugUtils.logDebug("viewholder","clling..explorcollection..oncrete")
            ViewHolder(ListitemContentSlotExploreCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.ItemsInBag.value) {
            LogDebugUtils.logDebug("viewholder","clling..itemsin_bg..oncrete")
            ViewHolder(ListitemContentSlotItemsInBagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == HomeDataType.StripeBanners.value) {
            LogDebugUtils.logDebug("viewholder","clling..stripe_bnners..oncrete")
            ViewHolder(ListitemContentSlotCarouselBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if(viewType == HomeDataType.TrustPilot.value){
            LogDebugUtils.logDebug("viewholder","clling..trust_pilot..oncrete")
            ViewHolder(ListitemContentSlotTrustPilotBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else{
            // Reached for any type not listed above. This includes the 0 that getItemViewType
            // returns for a null item type, unless one of the listed HomeDataType values is itself
            // 0.
            throw IllegalArgumentException("unknown view type " + viewType)
        }
    }

    /**
     * The HomeDataType value doubles as the RecyclerView view type, and a null type falls back to
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type?.value ?: 0
    }

    /**
     * Dispatches on the binding's runtime class rather than on the view type, because one banner
     * layout serves four types. Most branches store the binding in a field, tag the custom view
     * with the adapter position for the save methods, pass data and listeners, and then restore
     * any saved scroll.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemLayoutBinding = holder.binding

        if(itemLayoutBinding is ListitemContentSlotBannerBinding){

            val banners = data[position].afbanners

            LogDebugUtils.logDebug("viewholder","clling..bnners..onbindview "+banners?.viewType.toString())

            val viewType = banners?.viewType
            // The payload's own viewType, not the adapter's view type, picks which of the four
            // banner fields holds this binding. Only the AFBANNERS binding gets a position tag,
            // since saveAFBannerSliderState is the only banner save that reads one. When banners
            // is null, no field is set.
            if(banners != null && viewType == HomeDataType.AFBANNERS.value){
                listItemMainAfBanner = itemLayoutBinding
                itemLayoutBinding.listItemCvSlotBanner.tag = position
            }else if(banners != null && viewType == HomeDataType.BANNER_1.value){
                listItemBanner1 = itemLayoutBinding
            }else if(banners != null && viewType == HomeDataType.BANNER_2.value){
                listItemBanner2 = itemLayoutBinding
            }else if(banners != null && viewType == HomeDataType.TJCFeed.value){
                listItemTjcFeed = itemLayoutBinding
            }

            // This call is made even when banners is null, in which case both the data and the
            // viewType passed are null.
            itemLayoutBinding.listItemCvSlotBanner.setSliderAdapterForHome(banners, afbannerClickListener,
                    mBaseCallbackListener, banners?.viewType)

            // Only the AFBANNERS slot restores its page. Here ScrollState.position holds the
            // slider page saved by saveAFBannerSliderState, not a list index.
            if (banners != null && viewType == HomeDataType.AFBANNERS.value) {
                val scrollState = data[position].itemState[position]
                if (scrollState != null) {
                    itemLayoutBinding.listItemCvSlotBanner.restorePreviousContentSlotBannerData(scrollState.position)
                }
            }


        }else if(itemLayoutBinding is ListitemContentSlotCategoriesBinding){

            LogDebugUtils.logDebug("viewholder","clling..ctegroy..onbindview")

            // The binding is kept and the tag set so saveCategorySlotRecyclerviewState can later
            // find both the view and its item.
            listItemCategorySlotBinding = itemLayoutBinding
            itemLayoutBinding.listItemCvSlotCategories.tag = position
            val homePageCategories = data[position].homeCategories
            itemLayoutBinding.listItemCvSlotCategories.setDataList(position, homePageCategories,
                    categoryListItemListener, headingItemClickListener)

            // Reapplies the first visible index and pixel offset last saved for this item. The
            // restore runs after setDataList has handed the view its data.
            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotCategories.binding.rvCategoriesList)

        }else if(itemLayoutBinding is ListitemContentSlotUspBinding){

            LogDebugUtils.logDebug("viewholder","clling..usp..onbindview")

            // The USP slot keeps no binding field, so none of the save or start/stop methods reach
            // it.
            val tvBestBuy = data[position].tvBestBuy
            itemLayoutBinding.listItemCvSlotBanner.setDataList(tvBestBuy, mBaseCallbackListener)

        } else if(itemLayoutBinding is ListitemContentSlotDealsOfDaySliderBinding){

            LogDebugUtils.logDebug("viewholder","clling..delsof_dy..onbindview")

            val dealsOfDay = data[position].dealsOfDay
            // The binding is kept so startStopDealsOfDayTimer and onViewRecycled can reach the
            // view's timer and its list.
            dealsOfDaySliderBinding = itemLayoutBinding
            itemLayoutBinding.listItemCvSlotDealsOfDay.tag = position
            itemLayoutBinding.listItemCvSlotDealsOfDay.setDataList(dealsOfDay, productSliderClickListener)

            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotDealsOfDay.binding.rvCategoriesList)

        }else if(itemLayoutBinding is ListitemContentSlotLivetvBinding){

            LogDebugUtils.logDebug("viewholder","clling..livetv..onbindview")

            liveTvViewHolderItemBinding = itemLayoutBinding

            // Uses the stored live TV URL, or the second argument as the default when none is
            // stored. The cast on the next line throws if the stored value is not a String.
            val liveTvUrl = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LIVE_TV_URL,
                    "https://live-cdn.example/Content/HLS_HLS/Live/channel(HDcustomGFX)/master.m3u8",context)
            val playUrl = liveTvUrl as String

            // When the on-air data has already reached the UI, the player is built and prepared
            // only if the view's url is still empty, so a rebind whose url is already set leaves
            // the player as it is. Without that flag, preparePlayer runs on every bind and
            // initializePlayer is not called.
            if(coaResponse?.isPlayerDataLoadedToUI == true) {
                if (itemLayoutBinding.listItemCvSlotLiveTv.url == "") {
                    itemLayoutBinding.listItemCvSlotLiveTv.initializePlayer()
                    itemLayoutBinding.listItemCvSlotLiveTv.preparePlayer(playUrl)
                }
            } else {
                itemLayoutBinding.listItemCvSlotLiveTv.preparePlayer(playUrl)
            }

            // The listener and the current coaResponse, which may be null, are passed on every
            // bind.
            itemLayoutBinding.listItemCvSlotLiveTv.setLiveTvListener(liveTvClickListener,coaResponse)

        }else if(itemLayoutBinding is ListitemContentSlotNewArrivalsBinding){

            LogDebugUtils.logDebug("viewholder","clling..newrrivls..onbindview")

            // The binding is kept for setNewSlotProductListData and
            // saveNewArrivalsRecyclerviewState.
            listItemNewArrivalSlotBinding = itemLayoutBinding
            itemLayoutBinding.listItemCvSlotNewArrivals.tag = position
            val homePageCategories = data[position].homeCategories
            // The saved bottom slider position is read before setDataList so the view can be given
            // it along with the data. It is null when nothing has been saved.
            val bottomSliderScrollState = fetchBottomSliderScrollState(position)
            itemLayoutBinding.listItemCvSlotNewArrivals.setDataList(wholeAppScreenBgColor, homePageCategories,
                    productCategoryItemClickListener, productSliderClickListener, bottomSliderScrollState)

            // This slot has two lists. The product list uses position and offset, and the category
            // title list restored next uses the other* fields of the same ScrollState.
            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotNewArrivals.binding.rvProductList)

            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotNewArrivals.binding.rvCategoriesTitleList, true)

        }else if(itemLayoutBinding is ListitemContentSlotProductSliderBigBinding){

            LogDebugUtils.logDebug("viewholder","clling..luxurydels..onbindview")

            // The luxury-deals slot uses the ProductSliderBig layout, whose custom view field is
            // named listItemCvSlotExploreCollection.
            luxuryDealsSlotBinding = itemLayoutBinding
            itemLayoutBinding.listItemCvSlotExploreCollection.tag = position
            val dealsOfDay = data[position].dealsOfDay
            // Writes this item's adapter view type into the dealsOfDay payload before it is handed
            // to the view. A null payload skips the write.
            dealsOfDay?.viewType = getItemViewType(position)
            val bottomSliderScrollState = fetchBottomSliderScrollState(position)
            itemLayoutBinding.listItemCvSlotExploreCollection.setDataList(
                    wholeAppScreenBgColor, dealsOfDay, productSliderClickListener,
                    headingItemClickListener, bottomSliderScrollState)

            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotExploreCollection.binding.rvProductList)

        }else if(itemLayoutBinding is ListitemContentSlotExploreCollectionBinding){

            LogDebugUtils.logDebug("viewholder","clling..explorecollect..onbindview")

            // The binding is kept so saveExploreTheCollectionSlotRecyclerviewState can read the
            // product list and the bottom slider position.
            listItemExploreTheCollection = itemLayoutBinding
            itemLayoutBinding.listItemCvSlotExploreCollection.tag = position
            val exploreColln = data[position].exploreTheCollections
            val bottomSliderScrollState = fetchBottomSliderScrollState(position)
            itemLayoutBinding.listItemCvSlotExploreCollection.setDataList(exploreColln, exploreTheCollectionClickListener,
                    bottomSliderScrollState)

            restorePreviousRecyclerviewItemState(position,
                    itemLayoutBinding.listItemCvSlotExploreCollection.binding.rvProductList)

        }else if(itemLayoutBinding is ListitemContentSlotItemsInBagBinding){

            LogDebugUtils.logDebug("viewholder","clling..itemsinbg..onbindview")

            // Like USP, the items-in-bag slot keeps no binding, so its data changes only through a
            // rebind.
            val itemsInBagData = data[position].cartInformation
            itemLayoutBinding.listItemItemsInBag.setData(itemsInBagData)
            itemLayoutBinding.listItemItemsInBag.setClickListener(itemsInBagClickListener)


        } else if(itemLayoutBinding is ListitemContentSlotCarouselBannerBinding){

            LogDebugUtils.logDebug("viewholder","clling..stripebnners..onbindview")
            // The binding is kept so startStopCarouselBanner can start or stop the auto-scroll.
            // When afbanners is null, setDataList is skipped and the view keeps whatever it showed
            // before.
            carouselBannerBinding = itemLayoutBinding

            val afBanners = data[position].afbanners
            afBanners?.let { itemLayoutBinding.listItemCvSlotStripeBanner.setDataList(it, mStripeBannerClickListener) }

        }else if(itemLayoutBinding is ListitemContentSlotTrustPilotBinding){
            
            LogDebugUtils.logDebug("viewholder","clling..trustpilot..onbindview")

            // The last slot also reads afbanners, is skipped when it is null, and keeps no binding
            // field.
            val trustPilotBanner = data[position].afbanners
            trustPilotBanner?.let {
                itemLayoutBinding.listItemCvSlotTrustPilot.
                setDataList(it,trustPilotListItemClickListener) }

        }
    }

    /**
     * Stores the on-air data for later binds and pushes it at once to the live TV view if one is
     * bound. With none bound, the ?. chain does nothing and the data waits for the next bind.
     */
    fun updateLiveTVAuctionDetails(coaResponse: CurrentlyOnAirResponse?) {
        this.coaResponse = coaResponse
        liveTvViewHolderItemBinding.let {
            it?.listItemCvSlotLiveTv?.setLiveTvProductData(coaResponse)
        }
    }

    /**
     * Saves the state of slots that have state before the holder is reused, then clears the field
     * so later host calls skip a view that may soon show another item. Saving must come first,
     * because each save method reads the field and returns early once it is null. The live TV
     * player is not released here; only startStopLiveTvPlayer(false) releases it.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        val itemLayoutBinding = holder.binding

        if(itemLayoutBinding is ListitemContentSlotDealsOfDaySliderBinding){
            LogDebugUtils.logDebug("onViewRecycled","DealsOfDay")
            saveDealsOfDaySlotRecyclerviewState()
            dealsOfDaySliderBinding = null
            // The timer is stopped through the holder's own binding, after the field has been
            // cleared.
            itemLayoutBinding.listItemCvSlotDealsOfDay.stopTimerThread()

        }else if(itemLayoutBinding is ListitemContentSlotProductSliderBigBinding){
            LogDebugUtils.logDebug("onViewRecycled","LuxuryDeals")
            saveLuxuryDealsRecyclerviewState()
            luxuryDealsSlotBinding = null

        }else if(itemLayoutBinding is ListitemContentSlotNewArrivalsBinding){
            LogDebugUtils.logDebug("onViewRecycled","New Arrival")
            saveNewArrivalsRecyclerviewState()
            listItemNewArrivalSlotBinding = null

        }else if(itemLayoutBinding is ListitemContentSlotCategoriesBinding){
            LogDebugUtils.logDebug("onViewRecycled","Categories")
            saveCategorySlotRecyclerviewState()
            listItemCategorySlotBinding = null

        }else if(itemLayoutBinding is ListitemContentSlotExploreCollectionBinding){
            LogDebugUtils.logDebug("onViewRecycled","ExploreTheCollection")
            saveExploreTheCollectionSlotRecyclerviewState()
            listItemExploreTheCollection = null

        }else if(itemLayoutBinding is ListitemContentSlotLivetvBinding){
            LogDebugUtils.logDebug("onViewRecycled","LiveTv")

        }else if(itemLayoutBinding is ListitemContentSlotCarouselBannerBinding){
            // The auto-scroll is stopped through the field before it is cleared. When the field is
            // already null, nothing is stopped.
            carouselBannerBinding?.listItemCvSlotStripeBanner?.stopCarouselBanner()
            carouselBannerBinding = null
        }
        else if(itemLayoutBinding is ListitemContentSlotBannerBinding){

            // The payload is read back from the view to learn which of the four banner fields to
            // clear, since the binding class alone does not say. The timer is cancelled for every
            // banner kind, but if the view returns null, no field is cleared.
            val getBannerUrlList = itemLayoutBinding.listItemCvSlotBanner.fetchContentSlotBannerData()
            itemLayoutBinding.listItemCvSlotBanner.cancelTimer()
            if(getBannerUrlList != null && getBannerUrlList.viewType == HomeDataType.AFBANNERS.value){
                // Only the AFBANNERS slot saves its page before its field is cleared.
                saveAFBannerSliderState()
                listItemMainAfBanner = null
                LogDebugUtils.logDebug("onViewRecycled","MainAFBanner")
            }else if(getBannerUrlList != null && getBannerUrlList.viewType == HomeDataType.BANNER_1.value){
                listItemBanner1 = null
                LogDebugUtils.logDebug("onViewRecycled","Banner1")
            }else if(getBannerUrlList != null && getBannerUrlList.viewType == HomeDataType.BANNER_2.value){
                listItemBanner2 = null
                LogDebugUtils.logDebug("onViewRecycled","Banner2")
            }else if(getBannerUrlList != null && getBannerUrlList.viewType == HomeDataType.TJCFeed.value){
                listItemTjcFeed = null
                LogDebugUtils.logDebug("onViewRecycled","TJCFeed")
            }

        }
    }

    /**
     * Lets the host snapshot every bound slot that has state without waiting for recycling. Slots
     * that are not bound are skipped by each helper's null check, and the order of the calls does
     * not matter because each item has its own entry.
     */
    fun saveInnerRecyclerviewItemsState(){
        saveCategorySlotRecyclerviewState()

        saveExploreTheCollectionSlotRecyclerviewState()

        saveDealsOfDaySlotRecyclerviewState()

        saveLuxuryDealsRecyclerviewState()

        saveNewArrivalsRecyclerviewState()

        saveAFBannerSliderState()
    }

    fun saveCategorySlotRecyclerviewState(){

        if (listItemCategorySlotBinding != null) {

            // The adapter position comes from the tag set at bind time. The cast throws if the tag
            // was never set.
            val position = (listItemCategorySlotBinding?.listItemCvSlotCategories?.tag as Int)

            setScrollStateLinearRecyclerview(position,
                    listItemCategorySlotBinding!!.listItemCvSlotCategories.binding.rvCategoriesList)
        }

    }

    fun saveExploreTheCollectionSlotRecyclerviewState(){

        if (listItemExploreTheCollection != null) {

            val position = (listItemExploreTheCollection?.listItemCvSlotExploreCollection?.tag as Int)
            // The bottom slider position is stored as scrollSliderPosition and fed back through
            // fetchBottomSliderScrollState on the next bind.
            val sliderPosition = listItemExploreTheCollection!!.listItemCvSlotExploreCollection.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(position,
                    listItemExploreTheCollection!!.listItemCvSlotExploreCollection.binding.rvProductList, sliderPosition)
        }

    }

    /**
     * Stores the banner's current page as ScrollState.position with an offset of 0. The other
     * fields stay null, so fetchBottomSliderScrollState returns null for this item.
     */
    fun saveAFBannerSliderState(){
        if(listItemMainAfBanner != null){

            val position = (listItemMainAfBanner?.listItemCvSlotBanner?.tag as Int)
            val sliderPosition = listItemMainAfBanner!!.listItemCvSlotBanner.fetchBannerCurrentState()
            val scroll = ScrollState(sliderPosition, 0)
            // Both the list index and the itemState key are the tagged position, matching the
            // lookups in restorePreviousRecyclerviewItemState and fetchBottomSliderScrollState.
            data[position].itemState[position] = scroll
        }

    }

    fun saveDealsOfDaySlotRecyclerviewState(){

        if (dealsOfDaySliderBinding != null) {

            val position = (dealsOfDaySliderBinding?.listItemCvSlotDealsOfDay?.tag as Int)
            setScrollStateLinearRecyclerview(position,
                    dealsOfDaySliderBinding!!.listItemCvSlotDealsOfDay.binding.rvCategoriesList)
        }

    }

    fun saveLuxuryDealsRecyclerviewState(){

        if (luxuryDealsSlotBinding != null) {

            val position = (luxuryDealsSlotBinding?.listItemCvSlotExploreCollection?.tag as Int)
            val sliderPosition = luxuryDealsSlotBinding!!.listItemCvSlotExploreCollection.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(position,
                    luxuryDealsSlotBinding!!.listItemCvSlotExploreCollection.binding.rvProductList, sliderPosition)
        }

    }

    fun saveNewArrivalsRecyclerviewState(){

        if (listItemNewArrivalSlotBinding != null) {

            val position = (listItemNewArrivalSlotBinding?.listItemCvSlotNewArrivals?.tag as Int)
            val sliderPosition = listItemNewArrivalSlotBinding!!.listItemCvSlotNewArrivals.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(position,
                    listItemNewArrivalSlotBinding!!.listItemCvSlotNewArrivals.binding.rvProductList, sliderPosition,
                    listItemNewArrivalSlotBinding!!.listItemCvSlotNewArrivals.binding.rvCategoriesTitleList)
        }

    }

    /**
     * Captures the first visible index and the first child's left edge minus the list's left
     * padding, because these lists scroll horizontally. For example, a child at left -40 with
     * paddingLeft 0 gives offset -40, and the restore then places that item 40 px left of the
     * start. When no second list is given, firstItem2 and topOffset2 stay 0 rather than null.
     */
    private fun setScrollStateLinearRecyclerview(itemPosition:Int, recyclerItem:RecyclerView,
                                                 scrollSliderPosition:Float? = null, otherRecyclerItem:RecyclerView? = null ){

        var firstItem     = 0
        var topOffset     = 0
        var firstItem2    = 0
        var topOffset2    = 0

        // The cast throws if the list is not laid out by a LinearLayoutManager, and the same holds
        // for the second list.
        val layoutManagerLst = recyclerItem.layoutManager as LinearLayoutManager
        firstItem = layoutManagerLst.findFirstVisibleItemPosition()

        // getChildAt(0) is the first attached child. If the list has none, the offset stays 0.
        val view: View? = recyclerItem.getChildAt(0)
        if (view != null) {
            topOffset = view.left - recyclerItem.paddingLeft
        }

        if(otherRecyclerItem != null){

            val layoutManagerLst2 = otherRecyclerItem.layoutManager as LinearLayoutManager
            firstItem2 = layoutManagerLst2.findFirstVisibleItemPosition()
            val view2: View? = otherRecyclerItem.getChildAt(0)
            if (view2 != null) {
                topOffset2 = view2.left - otherRecyclerItem.paddingLeft
            }
        }

        val scroll = ScrollState(firstItem, topOffset, scrollSliderPosition, firstItem2, topOffset2)
        // Any exception from the write, such as an itemPosition outside data, is swallowed and
        // that state is not stored.
        try{
            data[itemPosition].itemState[itemPosition] = scroll
        }catch (e:Exception){}

    }

    /**
     * With isThisSecondRecyclerView true, the other* fields are used, and nothing happens if
     * either is null, as with states from saveAFBannerSliderState. Otherwise position and offset
     * are used. With no saved state, the list is not scrolled.
     */
    private fun restorePreviousRecyclerviewItemState(itemPosition:Int, recyclerItem:RecyclerView,
                                                     isThisSecondRecyclerView:Boolean? = false) {

        val layoutManager = recyclerItem.layoutManager as LinearLayoutManager
        val scrollState = data[itemPosition].itemState[itemPosition]

        if(scrollState != null){
            if(isThisSecondRecyclerView == true){
                if(scrollState.otherRecyclerviewOffset != null && scrollState.otherRecyclerviewPosition != null){
                    layoutManager.scrollToPositionWithOffset(scrollState.otherRecyclerviewPosition,
                            scrollState.otherRecyclerviewOffset)
                }

            }else{
                layoutManager.scrollToPositionWithOffset(scrollState.position, scrollState.offset)
            }

        }

    }

    /**
     * Returns the saved bottom slider position. It returns null when the item has no saved state
     * or when the state was saved without a slider position.
     */
    private fun fetchBottomSliderScrollState(itemPosition:Int):Float?{

        val scrollState = data[itemPosition].itemState[itemPosition]

        if(scrollState != null){
            return scrollState.scrollSliderPosition
        }
        return null

    }

    interface HomePageItemClickListener{
        fun onHomePageItemClick(position:Int)
    }

    /**
     * Starting rebuilds the player and prepares it with the stored URL or the same default used at
     * bind time. Stopping releases it. With no live TV slot bound, both do nothing.
     */
    fun startStopLiveTvPlayer(isStart:Boolean){
        if(isStart){
            liveTvViewHolderItemBinding?.let {
                it.listItemCvSlotLiveTv?.initializePlayer()
            }

            val liveTvUrl = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LIVE_TV_URL,
                    "https://live-cdn.example/Content/HLS_HLS/Live/channel(HDcustomGFX)/master.m3u8",context)
            val playUrl = liveTvUrl as String
            liveTvViewHolderItemBinding?.let {
                it.listItemCvSlotLiveTv?.preparePlayer(playUrl)
            }

        }else{
            liveTvViewHolderItemBinding?.let {
                it.listItemCvSlotLiveTv?.releasePlayer()
            }
        }

    }

    /**
     * Only reaches the deals-of-day slot while it is bound. A slot bound later is not started by
     * an earlier call.
     */
    fun startStopDealsOfDayTimer(isStart: Boolean){

        if(isStart){
            dealsOfDaySliderBinding?.let {
                it.listItemCvSlotDealsOfDay?.startTimerThread()
            }
        }else{
            dealsOfDaySliderBinding?.let {
                it.listItemCvSlotDealsOfDay?.stopTimerThread()
            }
        }

    }

    /**
     * Applies to each of the four banner bindings that is currently set, so the main banner and
     * the three other banner kinds start or stop together.
     */
    fun startStopBannerTimer(isStart: Boolean){

        if(isStart){
            listItemMainAfBanner?.let {
                it.listItemCvSlotBanner?.autoSlideShow()
            }
            listItemBanner1?.let {
                it.listItemCvSlotBanner?.autoSlideShow()
            }
            listItemBanner2?.let {
                it.listItemCvSlotBanner?.autoSlideShow()
            }
            listItemTjcFeed?.let {
                it.listItemCvSlotBanner?.autoSlideShow()
            }
        }else{
            listItemMainAfBanner?.let {
                it.listItemCvSlotBanner?.cancelTimer()
            }
            listItemBanner1?.let {
                it.listItemCvSlotBanner?.cancelTimer()
            }
            listItemBanner2?.let {
                it.listItemCvSlotBanner?.cancelTimer()
            }
            listItemTjcFeed?.let {
                it.listItemCvSlotBanner?.cancelTimer()
            }
        }

    }

    /**
     * The host passes the outer list's visible range and the carousel's adapter position. The
     * carousel runs only when not told to stop, when its position is above 0, and when it lies
     * within first..last inclusive. For example, with first 2 and last 5, a carousel at 4 starts,
     * while one at 6 or at 0 stops.
     */
    fun startStopCarouselBanner(shouldStopCarouselBanner: Boolean,firstVisiblItmPosition:Int,lastVisibleItemPosition:Int,carouselItemPosition:Int){
        LogDebugUtils.logDebug("CarouselBanner=","firstVisiblItmPosition = $firstVisiblItmPosition" +
                " lastVisibleItemPosition= $lastVisibleItemPosition carouselItemPosition= $carouselItemPosition ")
        if(shouldStopCarouselBanner){
            carouselBannerBinding?.let {binding ->
                binding.listItemCvSlotStripeBanner?.stopCarouselBanner()
            }
        }else{
            if(carouselItemPosition > 0){
                if(firstVisiblItmPosition <= carouselItemPosition && lastVisibleItemPosition >= carouselItemPosition){
                    carouselBannerBinding?.let {binding ->
                        binding.listItemCvSlotStripeBanner?.startCarouselBanner()
                    }
                    LogDebugUtils.logDebug("CarouselBanner=="," start banner ")
                }else{
                    carouselBannerBinding?.let {binding ->
                        binding.listItemCvSlotStripeBanner?.stopCarouselBanner()
                    }
                    LogDebugUtils.logDebug("CarouselBanner=="," Stop banner ")
                }
            }else{
                carouselBannerBinding?.let {binding ->
                    binding.listItemCvSlotStripeBanner?.stopCarouselBanner()
                }
                LogDebugUtils.logDebug("CarouselBanner="," Stop banner ")
            }
        }

    }

    /**
     * The data is forwarded only while the new-arrivals slot is bound. Otherwise it is not kept,
     * and the next bind uses the item's homeCategories.
     */
    fun setNewSlotProductListData(newArrivals: HomePageCategories?){
        listItemNewArrivalSlotBinding?.let {
            it.listItemCvSlotNewArrivals?.setNewSlotProductListData(newArrivals)
        }
    }

    /**
     * The new color reaches only slots bound after this call, since it is read in
     * onBindViewHolder.
     */
    fun setAppScreenBgColor(wholeAppScreenBgColor: String){
        this.wholeAppScreenBgColor = wholeAppScreenBgColor
    }

    /**
     * position and offset hold the main list's first visible index and pixel offset, or the page
     * for the main banner. scrollSliderPosition comes from a custom view's bottom slider. The
     * other* fields hold the second list in the new-arrivals slot. States live in each
     * HomeListItem's itemState map, so they last as long as the data list.
     */
    data class ScrollState(var position:Int, var offset:Int, var scrollSliderPosition:Float? = null,
                           val otherRecyclerviewPosition:Int? = null, val otherRecyclerviewOffset:Int? = null)

    /**
     * Holds any slot binding. onBindViewHolder and onViewRecycled tell slot kinds apart by its
     * runtime class.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
