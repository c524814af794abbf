/*
 * Shows a paging banner carousel built on ViewPager2, with a row of dot indicators, optional timed
 * auto-advance, and a hidden placeholder image that measures the slot height. A caller picks home
 * or search mode with setSliderAdapterForHome or setSliderAdapterForSearch. Both store the view
 * type and pass to setSliderAdapter, which sets the height, fills in style defaults, refills the
 * list shared with the adapter and starts the timer. The page-change callback keeps currentPage in
 * step, and the timer's runnable advances it. The Timer lives in the companion object, so all
 * instances share one.
 */
package com.dorleza.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentSlotBannerBinding
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter.BannerLoadListener
import com.dorleza.ui.customview.BaseCustomView.BaseCallbackListener
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import java.util.Timer
import java.util.TimerTask

class CustomViewContentSlotBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr), BannerLoadListener {
    /**
     * Inflating with attachToParent true adds the layout as a child of this view; this initializer
     * runs before the init block, so the binding is ready when initAdapter uses it.
     */
    private val binding: CustomviewContentSlotBannerBinding = CustomviewContentSlotBannerBinding.inflate(LayoutInflater.from(context),this,true)
    companion object {
        // Static, so there is one timer for every instance: scheduling or cancelling it from any
        // banner affects the slideshow started by another.
        @SuppressLint("StaticFieldLeak")
        var timer : Timer? = null
    }
    private var firebaseAnalytic : FirebaseAnalytics
    private var productAdapter: HomePageContentSlotViewPager2SliderAdapter? = null
    private var contentSlotBanner: MainAfBanners? = null
    /**
     * At most one of these two type fields is non-null after a set call. The home type chooses the
     * style defaults and the cache key, while the search type is used only for the cache key.
     */
    private var dataTypeViewHome: Int? = null
    private var dataTypeViewSearch: Int? = null
    /**
     * Once true, later set calls skip both the cached height and the re-measurement, keeping the
     * first measured height.
     */
    private var isHeightCalculatedAndSet = false
    // Current pointer position.
    var currentPage = 0

    // Counting all dots.
    lateinit var dots: MutableList<ImageView>

    /**
     * Delay between automatic advances in milliseconds; replaced by sliderScrollingDuration
     * seconds times 1000 when the config gives a number.
     */
    private var periodMS: Long = 3000
    /**
     * Keeps its last value across calls when a config omits isAutoScrolling or gives a value other
     * than "true" or "false".
     */
    private var isAutoScrolling : Boolean = true
    private var baseCallbackListener : BaseCallbackListener? = null

    /**
     * The list instance handed to the adapter in initAdapter; setSliderProductAdapter refills it
     * in place and then calls notifyDataSetChanged.
     */
    lateinit var dataSet: MutableList<SlotListItem>


    init {
        firebaseAnalytic = FirebaseAnalytics.getInstance(context)
        initAdapter()
    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {
        // Created before the adapter so the adapter receives this list instance.
        dataSet = ArrayList()
        productAdapter = HomePageContentSlotViewPager2SliderAdapter(context, dataSet)
        val isTabletMode = ViewUtil.isTablet(context)
        productAdapter?.setIsTabletView(isTabletMode)
        binding.viewPagerHomeSlideList.adapter = productAdapter
        binding.viewPagerHomeSlideList.registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indicators are only built for two or more slides, so dot updates are skipped
                // otherwise.
                if (dataSet.size > 1) {
                    // Calling method to add dots dynamically at bottom of the screen.
                    addBottomDots(position)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs repeatedly during a drag or animation, so currentPage follows the page
                // currently scrolled to, and the timer advances from there.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Saving current pointer position.
                currentPage = position
            }
        })
    }

    /**
     * Restores a position saved through fetchBannerCurrentState, setting the field too so the next
     * timer tick continues from it.
     */
    fun restorePreviousContentSlotBannerData(mCurrentPagePos: Int) {
        currentPage = mCurrentPagePos
        binding.viewPagerHomeSlideList.currentItem = mCurrentPagePos
    }

    /**
     * Creating Indicators container for ViewPager2
     */
    private fun createIndicators(
        imageSlider: List<SlotListItem>,
        indicatorsContainer: LinearLayout?
    ) {
        // A fresh list plus removeAllViews drops the dots left over from earlier data, so the dot
        // count always matches the new slide count.
        dots = ArrayList()
        indicatorsContainer?.removeAllViews()
        for (i in imageSlider.indices) {
            val indicator =  ImageView(context)
            // Every dot starts inactive; addBottomDots highlights the selected one afterwards.
            indicator.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_banner_dots_inactive))
            indicator.setPadding(5,5,5,5)
            dots.add(indicator)
            indicatorsContainer?.addView(indicator)
        }
    }

    /**
     * Method for adding the dots on the bottom
     *
     * @param currentPage current page position
     */
    private fun addBottomDots(currentPage: Int){
        // Every dot is reset, then the one at the given position is highlighted. Any exception
        // raised here, such as an index outside the dots list, is caught and ignored.
        try {
            for (dot in dots) {
                dot.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_banner_dots_inactive)
                )
            }
            if (!dots.isNullOrEmpty() && dots.isNotEmpty() && context.theme != null) {
                dots[currentPage]?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_viewpg_selected_circle)
                )
            }
        }catch (ex : Exception){
        }
    }
    /**
     * Home mode: the type decides the style defaults in setSlotStyleConfigurations and the height
     * cache key.
     */
    fun setSliderAdapterForHome(
        mainAfBanners: MainAfBanners?, listener: BannerListItemClickListener,
        baseCallbackListener: BaseCallbackListener,
        dataTypeView: Int?
    ) {
        // The search type is cleared so that saveSlotHeightToCache cannot pick a key left over
        // from an earlier search binding.
        this.dataTypeViewHome = dataTypeView
        this.dataTypeViewSearch = null
        setSliderAdapter(mainAfBanners,listener,baseCallbackListener)
    }

    /**
     * Search mode: the home type is null, so no style defaults apply and only SLOT_SINGLE_BANNER
     * gets a height cache key.
     */
    fun setSliderAdapterForSearch(
        mainAfBanners: MainAfBanners?, listener: BannerListItemClickListener,
        baseCallbackListener: BaseCallbackListener,
        dataTypeView: Int?
    ) {
        this.dataTypeViewHome = null
        this.dataTypeViewSearch = dataTypeView
        setSliderAdapter(mainAfBanners,listener,baseCallbackListener)
    }
    /**
     * Order matters here. Height comes first from the model's imageHeight and then from measuring
     * the first image, style config follows, and the data comes last. Because of that order,
     * autoSlideShow sees the updated periodMS and isAutoScrolling.
     */
    private fun setSliderAdapter(
        carouselBannerData: MainAfBanners?,
        listener: BannerListItemClickListener,
        baseCallbackListener: BaseCallbackListener
    ) {
        this.baseCallbackListener = baseCallbackListener
        this.contentSlotBanner = carouselBannerData
        // Undoes a hide done by an earlier onBannerLoadFailed.
        binding.clRootView.visibility = VISIBLE
        if(!isHeightCalculatedAndSet){
            setSlotHeightFromCache()
            setDummyImageToFindImageHeight(carouselBannerData)
        }
        setSlotStyleConfigurations(carouselBannerData)
        // Passes this view as the BannerLoadListener so load results call onBannerLoaded or
        // onBannerLoadFailed.
        productAdapter?.setMatchesItemClickListener(listener, this@CustomViewContentSlotBanner)
        setSliderProductAdapter()
    }

    private fun setSliderProductAdapter() {
        // Copied to a local so the null checks below can smart-cast.
        val contentSlotBanner = this.contentSlotBanner
        val mSlideList = contentSlotBanner?.list
        // Cleared even when the new list is null, so a null list leaves the carousel empty.
        dataSet.clear()
        if (mSlideList != null) {
            dataSet.addAll(mSlideList)
            // With one slide the dots are hidden; onBannerLoaded shows them again only when there
            // are two or more slides.
            if (mSlideList.size < 2) {
                binding.llDots.visibility = GONE
            } else {
                createIndicators(mSlideList, binding.llDots)
                addBottomDots(0)
            }
            if(mSlideList.size > 1){
                autoSlideShow()
            }
            // Logs one "VIEW" event per slide on every binding, so binding the same data again
            // logs the events again.
            for (slotListItem in mSlideList){
                val promoName = slotListItem.promoName
                val creativeName = slotListItem.creativeName
                val promoId = slotListItem.promoId
                val creativeSlot = slotListItem.creativeSlot
                val locationId = slotListItem.locationId
                // "NO_VERSION" is logged when the response has no app UI version.
                val appUiVersion: String = contentSlotBanner?.appUiVersion ?: "NO_VERSION"

                FirebaseEvents.logHomeScreenViewOffersBanner(
                    firebaseAnalytic,
                    promoName,
                    creativeName,
                    promoId,
                    creativeSlot,
                    locationId,
                    "VIEW",
                    appUiVersion
                )

            }
        }
        productAdapter?.notifyDataSetChanged()
    }

    /**
     * Fills in missing style values for each home type and mutates the model in place, so
     * fetchContentSlotBannerData returns the completed config. TJCFeed only defaults the side
     * margin to "true". BANNER_2 defaults to margin "false", auto-scroll "false" and duration "3".
     * BANNER_1 matches BANNER_2 except that the margin defaults to "true". Other types, and search
     * mode, get no defaults.
     */
    private fun setSlotStyleConfigurations(mainAfBanners: MainAfBanners?) {

        // For TJC Feed data Set isSideMargin true
        if(dataTypeViewHome == HomeDataType.TJCFeed.value){
            //For TJC Feed
            if (mainAfBanners?.slotStyleConfiguration!=null){
                val slotStyleConfiguration = mainAfBanners.slotStyleConfiguration
                if (slotStyleConfiguration?.isSideMargin.isNullOrEmpty()){
                    slotStyleConfiguration?.isSideMargin = "true"
                }
            } else {
                // Creates a config when the response had none, so the block below still applies
                // the TJCFeed side margin.
                mainAfBanners?.slotStyleConfiguration = SlotConfiguration(null,null,null,null,"true")
            }
        } else if(dataTypeViewHome == HomeDataType.BANNER_2.value) {
            if (mainAfBanners?.slotStyleConfiguration!=null){
                val slotStyleConfiguration = mainAfBanners.slotStyleConfiguration
                if (slotStyleConfiguration?.isSideMargin.isNullOrEmpty()){
                    slotStyleConfiguration?.isSideMargin = "false"
                }
                if (slotStyleConfiguration?.isAutoScrolling.isNullOrEmpty()){
                    slotStyleConfiguration?.isAutoScrolling = "false"
                }
                if (slotStyleConfiguration?.sliderScrollingDuration.isNullOrEmpty()){
                    slotStyleConfiguration?.sliderScrollingDuration = "3"
                }
            } else {
                mainAfBanners?.slotStyleConfiguration = SlotConfiguration("3","false",null,null,"false")
            }
        } else if(dataTypeViewHome == HomeDataType.BANNER_1.value){
            if (mainAfBanners?.slotStyleConfiguration!=null){
                val slotStyleConfiguration = mainAfBanners.slotStyleConfiguration
                if (slotStyleConfiguration?.isSideMargin.isNullOrEmpty()){
                    slotStyleConfiguration?.isSideMargin = "true"
                }
                if (slotStyleConfiguration?.isAutoScrolling.isNullOrEmpty()){
                    slotStyleConfiguration?.isAutoScrolling = "false"
                }
                if (slotStyleConfiguration?.sliderScrollingDuration.isNullOrEmpty()){
                    slotStyleConfiguration?.sliderScrollingDuration = "3"
                }
            } else {
                mainAfBanners?.slotStyleConfiguration = SlotConfiguration("3","false",null,null,"true")
            }
        }

        if (mainAfBanners?.slotStyleConfiguration!=null){
            val slotStyleConfiguration = mainAfBanners.slotStyleConfiguration
            //Configuration for Side Margin
            //True - Set Side Margins to Carousel Slider
            if (slotStyleConfiguration?.isSideMargin == "true"){
                setHorizontalPadding(binding.clRootView,true)
            }
            //Configuration for Slider Scrolling Duration
            //Default - 3 secs Delay Per Slider
            val sliderScrollingDuration = slotStyleConfiguration?.sliderScrollingDuration
            if (sliderScrollingDuration!=null){
                try {
                    // For example, "5" becomes 5000 ms. A non-integer such as "2.5" throws
                    // NumberFormatException, which is caught, and the previous periodMS is kept.
                    periodMS = (sliderScrollingDuration.toLong() * 1000)
                } catch (ex : Exception){
                    //do Nothing
                }
            }
            //ConfigurationFor Auto Scrolling Slider
            // By default Auto Scroll On
            if (slotStyleConfiguration?.isAutoScrolling!=null){
                try {
                    when(slotStyleConfiguration.isAutoScrolling){
                        "true" -> {
                            isAutoScrolling = true
                        }
                        "false" -> {
                            isAutoScrolling = false
                        }
                    }
                }catch (ex : Exception){
                    //Do nothing
                }
            }
        }
    }

    /**
     * Measures the slot with the first slide's image, using the tablet URL on tablets when that
     * URL is non-empty.
     */
    private fun setDummyImageToFindImageHeight(carouselBannerData: MainAfBanners?) {
        var imageUrl = carouselBannerData?.list?.getOrNull(0)?.imageUrl

        if(ViewUtil.isTablet(context) && carouselBannerData != null
            && carouselBannerData.list != null
            && carouselBannerData.list?.getOrNull(0) != null
            && carouselBannerData.list?.get(0)?.imageUrlTablet != null
            && carouselBannerData.list?.get(0)?.imageUrlTablet?.length!! > 0){
            imageUrl = carouselBannerData.list?.get(0)?.imageUrlTablet
        }

        Glide.with(binding.imageViewPlaceHolder)
            .load(imageUrl)
            .placeholder(R.drawable.shimmer_placeholder)
            .into(object: CustomTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.imageViewPlaceHolder.setImageDrawable(resource)
                    // The calculation is posted so the placeholder's laid-out width is known.
                    // Height is width times the image's aspect ratio; for example, a 1200x600
                    // image shown 1080 px wide gives 540 px, applied to both the placeholder and
                    // the pager.
                    binding.imageViewPlaceHolder.post{
                        val params = binding.imageViewPlaceHolder.layoutParams
                        val desiredHeight = (binding.imageViewPlaceHolder.width * resource.intrinsicHeight) / resource.intrinsicWidth
                        params.height = desiredHeight
                        binding.imageViewPlaceHolder.layoutParams = params

                        val paramSlot = binding.viewPagerHomeSlideList.layoutParams
                        paramSlot.height = desiredHeight
                        binding.viewPagerHomeSlideList.layoutParams = paramSlot

                        // Saves the height under a per-type key, then marks it as set so later
                        // bindings skip measuring.
                        saveSlotHeightToCache(desiredHeight)
                        setBannerHeightSetCondition()
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Do nothing
                }
            })
    }

    /**
     * Uses the model's imageHeight only when it is positive; setSliderAdapter assigns
     * contentSlotBanner before calling this, so the new data is read.
     */
    private fun setSlotHeightFromCache() {
        val contentSlotBanner = this.contentSlotBanner
        if(contentSlotBanner != null){
            val desiredHeight = contentSlotBanner.imageHeight
            if(desiredHeight != null && desiredHeight > 0){
                val paramSlot = binding.viewPagerHomeSlideList.layoutParams
                paramSlot.height = desiredHeight
                binding.viewPagerHomeSlideList.layoutParams = paramSlot
            }
        }
    }

    /**
     * The key comes from the home type first; the search single-banner key is used only when the
     * home type matches none of the cases, and an empty key means nothing is saved.
     */
    private fun saveSlotHeightToCache(imgHeight: Int) {
        var key = ""
        when (dataTypeViewHome) {
            // For TJC Feed
            HomeDataType.TJCFeed.value -> {
                key = ApiUtils.TJC_FEED_IMAGE_HEIGHT
            }
            HomeDataType.BANNER_2.value -> {
                key = ApiUtils.BANNER_2_IMAGE_HEIGHT
            }
            HomeDataType.BANNER_1.value -> {
                key = ApiUtils.BANNER_1_IMAGE_HEIGHT
            }
            // For AF Banner
            HomeDataType.AFBANNERS.value -> {
                key = ApiUtils.AF_BANNER_IMAGE_HEIGHT
            }
            else -> {
                if(dataTypeViewSearch == SearchDataType.SLOT_SINGLE_BANNER.value){
                    key = SearchDataType.SLOT_SINGLE_BANNER.value.toString()
                }
            }
        }
        if(key!=""){
            baseCallbackListener?.saveSlotImageHeightToCache(key, imgHeight)
        }
    }

    fun autoSlideShow() {
        // When auto-scrolling is off, the shared timer is cancelled even if another instance
        // started it.
        if(!isAutoScrolling){
            cancelTimer()
            return
        }
        System.gc()
        /** After a period of time (`periodMS`), the scroll is made from the current
         * slides `binding.viewPagerHomeSlideList` through `periodMS` to the
         * next slides */
        val handler = Handler()
        // Wraps to the first page after the last; with 3 slides currentPage goes 0, 1, 2, 0.
        val update = Runnable {
            currentPage++
            if (currentPage == dataSet.size) {
                currentPage = 0
            }
            binding.viewPagerHomeSlideList.setCurrentItem(currentPage, true)
        }
        // Any earlier schedule is stopped first, including one from another instance, so only one
        // slideshow ticks at a time.
        timer?.cancel()
        timer = null
        timer = Timer()
        // The first tick comes after 1500 ms and later ticks every periodMS; TimerTask runs on the
        // Timer's own thread, so it only posts the update to the handler.
        timer?.schedule(object : TimerTask() {
            // task to be scheduled
            override fun run() {
                LogDebugUtils.logDebug("BannerTimer","Running")
                System.gc()
                handler.post(update)
            }
        }, 1500, periodMS)
    }

    fun cancelTimer(){
        timer?.cancel()
        timer = null
    }

    /**
     * Called by the adapter once a banner image loads; reveals the dots hidden earlier, but only
     * when there is more than one slide.
     */
    override fun onBannerLoaded() {
        if (dataSet.size > 1) {
            binding.llDots.visibility = VISIBLE
        }
    }

    /**
     * Hides the whole carousel after a load failure; the next setSliderAdapter call makes it
     * visible again.
     */
    override fun onBannerLoadFailed() {
        binding.clRootView.visibility = GONE
    }

    private fun setBannerHeightSetCondition() {
        isHeightCalculatedAndSet = true
    }

    /**
     * Returns the position that restorePreviousContentSlotBannerData accepts to restore the page
     * later.
     */
    fun fetchBannerCurrentState(): Int {
        return currentPage
    }

    fun fetchContentSlotBannerData(): MainAfBanners? {
        return contentSlotBanner
    }
}
