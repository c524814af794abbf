/*
 * Shows a paged banner carousel with dot indicators that can advance itself on a timer.
 * setDataList is the entry point: it stores the banners, sizes the pager from the first image's
 * aspect ratio, fills in default scroll settings, copies the items into adapterData, rebuilds the
 * dots and then starts scrolling. The page-change callback registered at construction reads
 * adapterData and dots, so it acts only once setDataList has supplied at least two items.
 * startCarouselBanner and stopCarouselBanner share the isCarouselScrolling flag, so a start is
 * ignored until a stop has reset it.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentSlotCarouselBannerBinding
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.adapter.home.HomePageContentSlotCarouselBannerAdapter
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import java.util.concurrent.TimeUnit

class CustomViewContentSlotCarouselViewBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the binding already exists when
     * initAdapter uses it.
     */
    private val binding: CustomviewContentSlotCarouselBannerBinding =
        CustomviewContentSlotCarouselBannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private var stripeBanner: HomePageContentSlotCarouselBannerAdapter? = null
    var carouselBannerData: MainAfBanners? = null
    var isCarouselScrolling = false
    lateinit var dots: MutableList<ImageView>
    lateinit var adapterData: MutableList<SlotListItem>
    var currentPage = 0

    init {
        setAttributes(context, attrs, defStyleAttr)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        initAdapter()
    }

    private fun initAdapter() {
        stripeBanner = HomePageContentSlotCarouselBannerAdapter(context)
        stripeBanner?.setIsTabletView(ViewUtil.isTablet(context))
        // Starting with an empty list lets the page callback read its size safely before any data
        // arrives.
        adapterData = ArrayList()
        binding.viewPagerHomeSlideList.setAdapter(stripeBanner!!)

        binding.viewPagerHomeSlideList.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                var selectedPosition = position
                // Highlight the dot of the selected page, wrapping positions beyond the data size
                if (adapterData.size > 1) {
                    // With 3 items, position 7 becomes 7 % 3 = 1, so the second dot is lit; with
                    // one item or none, no dots are touched.
                    if (selectedPosition >= adapterData.size) {
                        selectedPosition %= adapterData.size
                    }
                    LogDebugUtils.logDebug(
                        "CarouselBanner=",
                        "$selectedPosition Getting Item position " + binding.viewPagerHomeSlideList.viewPager2.currentItem
                    )
                    addBottomDots(selectedPosition)
                }
            }
        })
    }

    fun setDataList(
        homePageData: MainAfBanners?,
        listener1: HomePageContentSlotCarouselBannerAdapter.CarouselItemClickListener
    ) {
        this.carouselBannerData = homePageData
        // calculateViewPagerHeight reads carouselBannerData, so the assignment above must come
        // first.
        calculateViewPagerHeight()
        stripeBanner?.setMatchesItemClickListener(listener1)
        val slotStyleConfiguration: SlotConfiguration? = homePageData?.slotStyleConfiguration
        // Missing or blank settings are written back into the passed-in model: auto-scrolling
        // "true" and a duration of "3". With no configuration at all, a new SlotConfiguration is
        // built from "3" and "true". These defaults stay on the caller's object.
        if (homePageData != null && slotStyleConfiguration != null) {
            var isAutoScrolling = slotStyleConfiguration.isAutoScrolling
            if (isAutoScrolling == null || isAutoScrolling.isEmpty()) {
                slotStyleConfiguration.isAutoScrolling = "true"
            }
            var sliderScrollingDuration = slotStyleConfiguration.sliderScrollingDuration
            if (sliderScrollingDuration == null || sliderScrollingDuration.isEmpty()) {
                slotStyleConfiguration.sliderScrollingDuration = "3"
            }
        } else if (homePageData != null) {
            homePageData.slotStyleConfiguration = SlotConfiguration("3", "true")
        }
        // Cleared even when the data or its list is null, so the adapter then gets an empty list.
        adapterData.clear()

        homePageData?.list?.let {
            adapterData.addAll(it)
            // A single banner shows no dots; with two or more, one dot is made per item and the
            // first is lit.
            if (it.size < 2) {
                binding.llDots.visibility = GONE
            } else {
                binding.llDots.visibility = VISIBLE
                createIndicators(it, binding.llDots)
                addBottomDots(0)
            }
        }

        stripeBanner?.notifyDataSetChanged()
        stripeBanner?.setData(adapterData)
        // Because of the isCarouselScrolling guard, this has no effect on a second setDataList
        // unless stopCarouselBanner was called in between, so new scroll settings are not picked
        // up.
        startCarouselBanner()
    }

    private fun calculateViewPagerHeight() {
        var bitmapUrl: String? = null

        if (!carouselBannerData?.list.isNullOrEmpty()) {
            // The first item's image sets the height for the whole carousel; on tablets its tablet
            // image is used instead when non-empty.
            bitmapUrl = carouselBannerData?.list?.get(0)?.imageUrl
            if (ViewUtil.isTablet(context)) {
                if (
                    !carouselBannerData?.list?.get(0)?.imageUrlTablet.isNullOrEmpty()
                ) {
                    bitmapUrl = carouselBannerData?.list?.get(0)?.imageUrlTablet
                }
            }

            Glide.with(binding.imageViewPlaceHolder).load(bitmapUrl).placeholder(R.drawable.shimmer_placeholder)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.imageViewPlaceHolder.setImageDrawable(resource)

                        // Posting waits until the placeholder has been laid out, so its width can
                        // be read.
                        binding.imageViewPlaceHolder.post {
                            val params = binding.imageViewPlaceHolder.layoutParams
                            // Height keeps the image's aspect ratio: width 1000 and a 1200 by 600
                            // drawable give 1000 * 600 / 1200 = 500. The pager is then 5% of the
                            // width shorter: offset 50, so the pager is 450 high. All of this is
                            // integer arithmetic.
                            params.height = (binding.imageViewPlaceHolder.width
                                    * resource.intrinsicHeight) / resource.intrinsicWidth
                            binding.imageViewPlaceHolder.layoutParams = params
                            val offset =
                                binding.imageViewPlaceHolder.width * 5 / 100

                            val layoutParams = binding.viewPagerHomeSlideList.layoutParams
                            layoutParams.height = params.height - offset
                            binding.viewPagerHomeSlideList.layoutParams = layoutParams
                        }
                    }
                })
        }
    }

    /**
     * Resetting the flag lets the next startCarouselBanner reread the configuration and restart.
     */
    fun stopCarouselBanner() {
        isCarouselScrolling = false
        binding.viewPagerHomeSlideList.stop()
    }

    fun startCarouselBanner() {
        if (isCarouselScrolling) {
            return
        }
        isCarouselScrolling = true
        var isAutoScrolling = true
        var scrollingDuration = 3
        // Unknown values fall back to the defaults: an isAutoScrolling other than "true" or
        // "false" keeps true, and a duration such as "abc" fails toInt and keeps 3, while "5"
        // gives five seconds.
        carouselBannerData?.slotStyleConfiguration?.let { slotStyleConfiguration ->
            slotStyleConfiguration.isAutoScrolling?.let {
                try {
                    isAutoScrolling = when (it) {
                        "true" -> true
                        "false" -> false
                        else -> isAutoScrolling
                    }
                } catch (_: Exception) {
                }
            }
            slotStyleConfiguration.sliderScrollingDuration?.let {
                try {
                    scrollingDuration = it.toInt()
                } catch (_: Exception) {
                }
            }
        }
        // Stopping first means that with auto-scrolling off, the pager stays stopped, even though
        // isCarouselScrolling is now true.
        binding.viewPagerHomeSlideList.stop()
        if (isAutoScrolling) {
            binding.viewPagerHomeSlideList.start(
                scrollingDuration,
                TimeUnit.SECONDS
            )
        }
    }

    private fun createIndicators(
        allMatchesItem: List<SlotListItem>,
        indicatorLayout: LinearLayout?
    ) {
        // The old dots and indicator views are discarded, so repeated setDataList calls do not
        // pile up dots. One inactive dot is added per item, with 5 pixels of padding on each side.
        dots = ArrayList()
        indicatorLayout?.removeAllViews()
        for (i in allMatchesItem) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_banner_dots_inactive
                )
            )
            imageView.setPadding(5, 5, 5, 5)
            dots.add(imageView)
            indicatorLayout?.addView(imageView)
        }
    }


    /**
     * Every dot is reset to inactive and the one at the given index is then marked selected. The
     * parameter shadows the currentPage field, which is never updated. An out-of-range index or an
     * uninitialized dots list throws inside the try and is swallowed, leaving all dots inactive.
     */
    private fun addBottomDots(currentPage: Int) {
        try {
            for (view in dots) {
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_banner_dots_inactive
                    )
                )
            }
            if (dots.isNotEmpty() && dots.size != 0) {
                if (context?.theme != null) {
                    dots[currentPage].setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_viewpg_selected_circle
                        )
                    )
                }
            }
        } catch (_: Exception) {
        }
    }
}
