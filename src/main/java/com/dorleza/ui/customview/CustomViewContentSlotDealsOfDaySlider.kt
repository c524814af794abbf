/*
 * Shows a deals-of-the-day slot: a heading, a horizontal product list and an optional countdown
 * timer. setDataList fills in a default heading, trims the products, styles the background and
 * passes flags to HomePageProductSliderBigAdapter before notifying it. setDataListForLiveTv does
 * the same and then wires the bottom scrollbar. The view registers itself as the timer's callback
 * listener, so onTimerCompleted hides the whole slot and onInvalidTimestamp hides only the timer.
 * startTimerThread and stopTimerThread forward to the timer view.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotDealsofdaySliderBinding
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.TitleHeader
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter

class CustomViewContentSlotDealsOfDaySlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseCustomView(context, attrs, defStyleAttr), CustomViewContentSlotTimer.CustomTimerCallbackListener {

    /**
     * Inflated in init with attachToParent true, so the layout's views become children of this
     * view.
     */
    val binding: CustomviewContentslotDealsofdaySliderBinding

    private var adapter: HomePageProductSliderBigAdapter? = null

    /**
     * Handed to the adapter at construction; setDataList clears and refills this same instance and
     * then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private val dataList = arrayListOf<Product>()

    init {
        binding = CustomviewContentslotDealsofdaySliderBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true)
        // The binding must be assigned before initAdapter, which reads rvCategoriesList and the
        // heading views from it.
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }


    private fun initAdapter() {
        adapter = HomePageProductSliderBigAdapter(context, dataList,false)
        binding.rvCategoriesList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategoriesList.adapter = adapter
        // The heading is centred and coloured once here; each setDataList call only passes new
        // header data to cvContentSlotHeading.
        binding.cvContentSlotHeading.binding.tvHeadingText.gravity = Gravity.CENTER
        binding.cvContentSlotHeading.binding.tvHeadingText.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun setAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {}

    /**
     * Returns the current x position of the inner scrollbar view.
     */
    fun fetchBottomSliderStatePosition() = binding.cvSliderScrollbar.binding.cvScrollbarInner.x

    fun setDataListForLiveTv(
        dealsData: DealsOfTheDay?,
        listener1: HomePageProductSliderBigAdapter.ProductSliderClickListener,
        initialBottomScrollState: Float?
    ) {
        setDataList(dealsData, listener1)
        val cvSliderScrollbar = binding.cvSliderScrollbar
        // A null saved state starts the scrollbar at 0F.
        handleScroll(binding.rvCategoriesList, cvSliderScrollbar.binding, initialBottomScrollState ?: 0F)
        // Runs after setDataList, so it sees the refilled dataList.
        setBottomSliderVisibility(dataList, cvSliderScrollbar, 3, 2)
    }


    fun setDataList(dealsData: DealsOfTheDay?, listener1: HomePageProductSliderBigAdapter.ProductSliderClickListener) {
        // Set on every call, replacing any earlier listener.
        adapter?.setMatchesItemClickListener(listener1)

        // A missing or empty heading is written into the caller's DealsOfTheDay object itself, so
        // the header view below and later calls see the default title with type "text".
        if (dealsData != null) {
            val titleHeader = dealsData.titleHeader
            if (titleHeader != null) {
                if (titleHeader.heading.isNullOrEmpty()) {
                    titleHeader.heading = context.getString(R.string.deals_of_the_day)
                    titleHeader.headingType = "text"
                }
            } else {
                dealsData.titleHeader = TitleHeader(context.getString(R.string.deals_of_the_day), "text", null, null, null, "#FFFFFF")
            }
        }

        var title = dealsData?.titleHeader?.heading
        val titleType = dealsData?.titleHeader?.headingType

        // The adapter always gets a text title: for an "image" header or a null dealsData the
        // string resource is used, while the header view still receives the original titleHeader.
        if (titleType == "image" || title.isNullOrEmpty()) {
            title = context.getString(R.string.deals_of_the_day)
        }
        adapter?.setHeadingTitle(title ?: "")
        adapter?.setItemType(HomeDataType.DEALS_OF_DAY.value)

        binding.cvContentSlotHeading.setHeaderData(dealsData?.titleHeader)
        // Becomes true when any product added to the list has a non-empty productInfo.promo.
        var constLayoutDiscountVisible: Boolean = false

        dataList.clear()
        val tempDataList = arrayListOf<Product>()
        // Show at most 9 products followed by a "view more" item
        if (dealsData?.products?.size != null && dealsData?.products?.size!! > 9) {
            // Example: 12 products give items 0 to 8 plus the view-more tile, 10 entries in all;
            // the promos of products 9 to 11 are not checked.
            dealsData?.products?.forEachIndexed { index, item ->
                if (index < 9) {
                    tempDataList.add(item)
                    if (item.productInfo?.promo != null && item.productInfo?.promo?.length!!>0) {
                        constLayoutDiscountVisible = true
                    }
                }
            }
            // Placeholder product: only viewItemType is set, and the adapter uses it as the "view
            // more" tile.
            tempDataList.add(
                com.dorleza.repository.model.responseModel.plp.Product(
                    viewItemType = ViewItemType.ViewItemMore.value
                )
            )
        } else if (dealsData?.products?.size != null) {
            // With 9 or fewer products all are shown and no tile is added; null products leave the
            // list empty.
            dealsData?.products?.forEachIndexed { index, item ->
                if (item.productInfo?.promo != null && item.productInfo?.promo?.length!!>0) {
                    constLayoutDiscountVisible = true
                }
            }
            tempDataList.addAll(dealsData?.products!!)
        }

        dataList.addAll(tempDataList)

        // A null or empty bgColor leaves both the background and the adapter's background flag as
        // they were.
        if (dealsData?.slotStyleConfiguration?.bgColor != null && !dealsData?.slotStyleConfiguration?.bgColor.equals("")) {
            try {
              // Color.parseColor throws on an unparseable string before setBackgroundColor runs,
              // so the catch keeps the old background and sets the flag to false.
              binding.constLayoutDealsMain.setBackgroundColor(Color.parseColor(dealsData?.slotStyleConfiguration?.bgColor))
                // The flag is true only when bgColor equals #FFFFFF ignoring case.
                if (dealsData?.slotStyleConfiguration?.bgColor?.equals("#FFFFFF", true)!!||
                    dealsData?.slotStyleConfiguration?.bgColor?.equals("#ffffff", true)!!) {
                    adapter?.setBackgroundColorCondition(true)
                } else {
                    adapter?.setBackgroundColorCondition(false)
                }
            } catch (exception: Exception) {
                adapter?.setBackgroundColorCondition(false)
            }
        }

        adapter?.changeOfferTextVisibility(constLayoutDiscountVisible)
        adapter?.notifyDataSetChanged()

        // Registered before setTimerConfigurations so the timer's completion and invalid-timestamp
        // callbacks reach this view.
        binding.cvContentSlotTimer.setMatchesItemClickListener(this)
        // Made visible on every call, undoing a hide left by an earlier onTimerCompleted.
        binding.clRootView.visibility = View.VISIBLE

        if (dealsData?.timer != null) {
            binding.cvContentSlotTimer.visibility = View.VISIBLE
            binding.cvContentSlotTimer.setTimerConfigurations(dealsData.timer)
        } else {
            binding.cvContentSlotTimer.visibility = View.GONE
        }

    }

    fun stopTimerThread() {
        binding.cvContentSlotTimer.stopTimerThread()
    }

    fun startTimerThread() {
        binding.cvContentSlotTimer.startTimerThread()
    }

    /**
     * Hides the entire slot, not just the timer.
     */
    override fun onTimerCompleted() {
        binding.clRootView.visibility = GONE
    }

    override fun onInvalidTimestamp() {
        binding.cvContentSlotTimer.visibility = GONE
    }
}
