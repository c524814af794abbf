/*
 * Shows a horizontal list of program guide entries, keeps one entry flagged as selected, and shows
 * that entry's description in a caption above the padding below. A host feeds it through
 * updateDataSet, which stores the listener and page data before the default selection is chosen.
 * Taps from the adapter, or updateSelectedItemPostion, then move the single selected flag and
 * refresh the caption and padding. Once a listener is set, scroll position is reported on every
 * scroll-state change, tagged with presenterListType, and setScrollState restores it. A separate
 * tooltip animation nudges the list back and forth on the main looper a fixed number of times.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.ui.adapter.watchtv.ProgramGuideListAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.utils.LogDebugUtils
import unnamed.ProgramGuide

class CustomViewRoaPresenterList : BaseCustomView, ProgramGuideListAdapter.ProgramGuideClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    /**
     * Holds the first visible adapter position and the pixel offset of its left edge, in the form
     * scrollToPositionWithOffset accepts.
     */
    data class RoaPresenterScrollState(var position: Int, var offset: Int)
    /**
     * selectedItemPosition defaults to 0, so a guide with no explicit choice starts on its first
     * entry.
     */
    data class ProgramGuideItemData(
        var selectedItemPosition: Int? = 0,
        var pageDateItemPosition: Int? = null,
        var programGuide: List<ProgramGuide>? = null
    )

    interface ProgramGuideClickListener {
        fun changeScrollState(scrollState: RoaPresenterScrollState, presenterListType: String)

        fun onProgramGuideItemClick(position: Int, item: ProgramGuide, presenterListType: String)
    }

    var mPageItemData: ProgramGuideItemData? = null
    private var adapter: ProgramGuideListAdapter? = null
    val dataList: ArrayList<ProgramGuide> = ArrayList()
    val binding: CustomviewContentslotCategoriesBinding
    private var mProgramGuideListener: ProgramGuideClickListener? = null
    val scrollPixels = 100 // The distance to scroll in pixels

    /**
     * Each iteration is one forward scroll plus one backward scroll, so 3 iterations mean 6
     * smoothScrollBy calls.
     */
    val animationRepeatCount = 3 // Number of times to repeat the animation
    /**
     * This counter is never reset here, so once it reaches animationRepeatCount, later calls to
     * startPresenterTooltipAnimation scroll nothing.
     */
    var currentIteration = 0 // To track the current iteration

    val scrollDuration = 300L
    /**
     * Passed back unchanged with every scroll-state and click callback, so the host can tell which
     * list instance reported.
     */
    var presenterListType: String = "non-sticky"
    var forwardScroll = true  // Start with forward scrolling

    var handlerToolTipAnimation: Handler? = null  // Handler that drives the tooltip animation

    init {
        binding = CustomviewContentslotCategoriesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val topPadding = context.resources.getDimension(R.dimen.small_space_between_views).toInt()
        val bottomPadding =
            context.resources.getDimension(R.dimen.heading_and_slot_space).toInt()
        binding.cvContentSlotHeading.visibility = View.GONE
        binding.clRootView.setPadding(0, topPadding, 0, bottomPadding)

        binding.rvCategoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Get the LayoutManager and the scroll state
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val position: Int =
                    layoutManager.findFirstVisibleItemPosition()
                // Offset of the first visible child relative to the left padding
                val childAt = recyclerView.getChildAt(0)
                // If the first child's left edge is at 40 px and the left padding is 16 px, the
                // offset is 24. With no child attached, the offset is 0.
                val offset = childAt?.left?.minus(recyclerView.paddingLeft) ?: 0

                mProgramGuideListener?.changeScrollState(
                    RoaPresenterScrollState(position, offset),
                    presenterListType
                )
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    private fun initAdapter() {
        adapter = ProgramGuideListAdapter(context)
        binding.rvCategoriesList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Inside run, this refers to the RecyclerView, so the qualified this picks the view's
            // own adapter field.
            binding.rvCategoriesList.adapter = this@CustomViewRoaPresenterList.adapter
        }
    }

    fun startPresenterTooltipAnimation() {
        scrollAnimation()
    }

    /**
     * Each call performs one half of the back-and-forth and posts itself again 800 ms later (300
     * ms scroll plus 500 ms pause). After the sixth scroll, currentIteration equals 3, and the
     * next posted call does nothing and posts no further call, which ends the loop.
     */
    fun scrollAnimation() {

        // Initialize the handler if it's null
        if (handlerToolTipAnimation == null) {
            handlerToolTipAnimation = Handler(Looper.getMainLooper())
        }

        if (currentIteration < animationRepeatCount) {
            if (forwardScroll) {
                // Start forward scroll
                LogDebugUtils.logDebug("ToolTipProgramGuide","forwardScroll")
                binding.rvCategoriesList.smoothScrollBy(scrollPixels, 0, null, scrollDuration.toInt())
                forwardScroll = false  // Set to false to trigger backward scroll next
            } else {
                // Start backward scroll
                LogDebugUtils.logDebug("ToolTipProgramGuide","forwardScroll else")
                binding.rvCategoriesList.smoothScrollBy(-scrollPixels, 0, null, scrollDuration.toInt())
                forwardScroll = true  // Set to true to trigger forward scroll next
                // The count advances only after the backward leg, so every completed iteration
                // leaves the list back where it started.
                currentIteration++  // Increment iteration count after backward scroll
            }

            // Post delayed to restart the animation after the scrollDuration plus a short pause
            handlerToolTipAnimation?.postDelayed({
                LogDebugUtils.logDebug("ToolTipProgramGuide","starting again scrollAnimation")
                scrollAnimation()  // Recursively call to alternate between forward and backward scroll
            }, scrollDuration + 500)
        }
    }

    /**
     * The listener and mPageItemData must be stored before setDefaultActiveItem runs, because it
     * reads selectedItemPosition from mPageItemData.
     */
    fun updateDataSet(pageItemData: ProgramGuideItemData, mProgramGuideListener: CustomViewRoaPresenterList.ProgramGuideClickListener) {
        mPageItemData = pageItemData
        this.mProgramGuideListener = mProgramGuideListener

        // dataList is the list passed to the adapter, so it is emptied and refilled in place
        // rather than replaced.
        dataList.clear()

        pageItemData.programGuide?.let {
            // This resets the selected flag on the caller's own ProgramGuide objects before they
            // are copied into dataList.
            setDefaultActiveItem(it)
            dataList.addAll(it)
        }
        adapter?.updateData(dataList)
        adapter?.setMatchesItemClickListener(this)
        // Set the program Name
        dataList.filter { it.selected == true }
            .firstOrNull()
            ?.let { programGuide -> setProgramName(programGuide) }

    }

    /**
     * An index outside dataList is ignored and leaves the selection and caption unchanged.
     */
    fun updateSelectedItemPostion(selectedItemPosition: Int) {
        if (selectedItemPosition in dataList.indices) {
            // Only the first entry flagged as selected is cleared, which keeps a single selection
            // as long as at most one was flagged.
            dataList.filter { it.selected == true }
                .firstOrNull()?.selected = false
            dataList[selectedItemPosition].selected = true
            adapter?.updateData(dataList)
            adapter?.notifyDataSetChanged()
            // Set the program Name
            dataList[selectedItemPosition]?.let { programGuide -> setProgramName(programGuide) }
        }
    }

    fun setScrollState(itemScrollState: RoaPresenterScrollState) {
        val layoutManager = binding.rvCategoriesList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(
            itemScrollState.position,
            itemScrollState.offset
        )
    }

    /**
     * A null or out-of-range selectedItemPosition falls back to the first entry. For example,
     * position 5 with 3 items selects item 0. An empty list is left untouched.
     */
    private fun setDefaultActiveItem(items: List<ProgramGuide>) {
        if (items.isEmpty()) return
        items.forEach { it.selected = false }
        val selectedPosition = mPageItemData?.selectedItemPosition ?: 0
        if (selectedPosition in items.indices) {
            items[selectedPosition].selected = true
        } else {
            items[0].selected = true
        }
    }

    /**
     * The adapter calls this on a tap. It moves the selection, forwards the tap to the host
     * listener with presenterListType added, and updates the caption.
     */
    override fun onProgramGuideItemClick(position: Int, item: ProgramGuide) {
        dataList.filter { it.selected == true }
            .firstOrNull()?.selected = false
        dataList[position].selected = true
        adapter?.updateData(dataList)
        adapter?.notifyDataSetChanged()
        mProgramGuideListener?.onProgramGuideItemClick(position, item, presenterListType)
        // Set the program Name
        dataList[position]?.let { programGuide -> setProgramName(programGuide) }
    }

    private fun setProgramName(_programGuide: ProgramGuide) {
        val bottomPadding: Int
        val topPadding = context.resources.getDimension(R.dimen.small_space_between_views).toInt()
        // A non-empty description shows the caption and uses the larger heading spacing below it.
        // Otherwise the caption is hidden and the bottom padding shrinks to the small spacing.
        if (_programGuide.description != "") {
            binding.tvProgramName.text = _programGuide.description
            binding.tvProgramName.visibility = View.VISIBLE
            bottomPadding = context.resources.getDimension(R.dimen.heading_and_slot_space).toInt()
        } else {
            bottomPadding = context.resources.getDimension(R.dimen.small_space_between_views).toInt()
            binding.tvProgramName.visibility = View.GONE
        }
        binding.clRootView.setPadding(0, topPadding, 0, bottomPadding)
    }
}
