/*
 * Shows a horizontal, selectable list of subscription frequencies with a caption of the selected
 * value and a "learn more" link that opens a bottom sheet. Callers fill it through
 * setFrequencyAdapter, or through setUIDataForPDP for the product-page layout, and the view picks
 * one initial selection and reports it. Selection state lives in the selectedItemLocal flag of
 * each item in dataList, which is the same list object given to the adapter. Taps arrive from the
 * adapter through onFrequencySelect and are forwarded to the host's PSFrequencyCallbackListener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomSheetLearnMoreBinding
import com.dorleza.databinding.BottomSheetLearnMorePdpBinding
import com.dorleza.databinding.CustomviewPsfrequencyFpcBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.ui.adapter.pdp.PSFrequencyFPCAdapter

/**
 * Acts as the adapter's click listener, so item taps come back to onFrequencySelect.
 */
class CustomViewPSFrequencyFPC : ConstraintLayout,
    PSFrequencyFPCAdapter.PSFrequencyFPCClickedListener {

    /**
     * Every constructor runs init, so the layout and adapter exist whether the view is built in
     * code or from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private lateinit var productDetailsBinding: CustomviewPsfrequencyFpcBinding
    private var adapter: PSFrequencyFPCAdapter? = null
    /**
     * Handed to the adapter in init and refilled in place by setFrequencyAdapter, so the adapter
     * sees new items after notifyDataSetChanged.
     */
    private val dataList: ArrayList<SubscriptionFrequency> = ArrayList()
    private var mListener: PSFrequencyCallbackListener? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetLearnMorePopup: BottomSheetLearnMoreBinding
    private lateinit var bottomSheetLearnMorePopupPdp: BottomSheetLearnMorePdpBinding

    /**
     * Only setUIDataForPDP assigns this, and only to true; null and false both lead to the generic
     * learn-more sheet.
     */
    private var isShowingUIForPDP: Boolean? = null

    /**
     * Inflates the layout and attaches it to this view, so the lateinit binding is ready before
     * any public method runs.
     */
    private fun init() {
        val infalInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        productDetailsBinding =
            DataBindingUtil.inflate(
                infalInflater,
                R.layout.customview_psfrequency_fpc,
                this,
                true
            )
        val manager = CenterLinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )

        productDetailsBinding.recyclerViewPSFrequency.layoutManager = manager
        adapter = PSFrequencyFPCAdapter(context, dataList)
        adapter?.setFrequencyListener(this)
        productDetailsBinding.recyclerViewPSFrequency.adapter = adapter

        // The sheet variant is chosen at tap time, so calling setUIDataForPDP after init still
        // switches it.
        productDetailsBinding.subscribeLearnMore.setOnClickListener {
            if (isShowingUIForPDP == true)
                showLearnMoreBottomSheetForPdp()
            else
                showLearnMoreBottomSheet()
        }
    }

    /**
     * Sets the product-page flag on both the adapter and this view before loading data, then
     * reveals the separator, edit/cancel area and caption.
     */
    fun setUIDataForPDP(
        itemsList: List<SubscriptionFrequency>,
        mListener: PSFrequencyCallbackListener
    ) {
        adapter?.isShowingUIForPDP = true
        isShowingUIForPDP = true

        (productDetailsBinding.spaceViewPs).visibility = GONE
        (productDetailsBinding.cvSeperator1).visibility = VISIBLE

        productDetailsBinding.subscribeLearnMore.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.view_more_color
            )
        )

        setFrequencyAdapter(itemsList, mListener)

        productDetailsBinding.constLayoutEditCancelHandler.visibility = VISIBLE

        // getDimension gives pixels as a float and toInt truncates, so 12.7 px becomes a 12 px top
        // margin.
        val dimensionPixelSize = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
        (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams)?.setMargins(
            (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
            dimensionPixelSize,
            (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
            (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        )
        productDetailsBinding.tvSubscriptionText.visibility = VISIBLE
        productDetailsBinding.tvSubscriptionValue.visibility = VISIBLE
    }

    /**
     * An empty list returns at once, leaving the old items and the old listener in place.
     */
    fun setFrequencyAdapter(itemsList: List<SubscriptionFrequency>,mListener: PSFrequencyCallbackListener,isFromRoaPLP:Boolean? = false) {
        if (itemsList.isEmpty()) return
        this.mListener = mListener
        dataList.clear()
        dataList.addAll(itemsList)
        var selectPos = -1
        // The first item with recommend equal to 1 wins; later recommended items are ignored. With
        // recommend values 0, 1, 0 the loop stops at index 1.
        for ((index, item) in dataList.withIndex()) {
            if(item.recommend ?: 0 == 1){
                selectPos = index
                break
            }
        }

        // No recommended frequency: fall back to the second one (or the only one) and mark it recommended
        if(selectPos < 0 || selectPos >= dataList.size) {
            // This fallback indexes position 1, or position 0 when the list holds a single entry.
            selectPos = if (dataList.size > 1) 1 else 0
            dataList[selectPos].selectedItemLocal = 1
            dataList[selectPos].recommend = 1
        } else dataList[selectPos].selectedItemLocal = 1

        // The adapter is refreshed before onFrequencySelect runs, which then clears every flag,
        // sets the chosen one again and tells the host the initial position.
        adapter?.notifyDataSetChanged()
        onFrequencySelect(selectPos)

        // Product-listing mode uses an 8sdp top margin, turns the spacer into a 1 px white line
        // and hides the edit/cancel area while keeping the caption.
        if(isFromRoaPLP == true) {
            val dimensionPixelSize = context.resources?.getDimension(R.dimen._8sdp)?.toInt() ?: 0
            (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams)?.setMargins(
                (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                dimensionPixelSize,
                (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (productDetailsBinding.recyclerViewPSFrequency.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )

            (productDetailsBinding.spaceViewPs).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ))
            (productDetailsBinding.spaceViewPs).layoutParams.height = 1

            productDetailsBinding.constLayoutEditCancelHandler.visibility = GONE
            productDetailsBinding.tvSubscriptionText.visibility = VISIBLE
            productDetailsBinding.tvSubscriptionValue.visibility = VISIBLE
        }
    }

    /**
     * The caption text comes from the caller; this view does not derive it from the selection.
     */
    fun setSelectedFrequencyText(text: String) {
        productDetailsBinding.tvSubscriptionValue.text= text
    }

    /**
     * Each tap inflates a fresh layout and builds a new dialog, replacing the stored reference.
     */
    private fun showLearnMoreBottomSheetForPdp() {
        val infalInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetLearnMorePopupPdp =
            DataBindingUtil.inflate(
                infalInflater,
                R.layout.bottom_sheet_learn_more_pdp,
                null, false
            )

        // The handler reads bottomSheetDialog when clicked, so it dismisses the dialog created
        // below, then asks the host to show the terms.
        bottomSheetLearnMorePopupPdp.tvTermsConsitions.setOnClickListener {
            bottomSheetDialog?.dismiss()
            mListener?.onSelectTermsAndConditions()
        }

        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // Dims the screen behind the sheet at 0.8; the generic sheet below keeps the style's
        // default.
        bottomSheetDialog?.window?.setDimAmount(0.8f)
        val bottomSheetBehavior = bottomSheetDialog?.behavior
        // Requests the expanded state so the whole sheet shows without a drag.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLearnMorePopupPdp.root)
        bottomSheetDialog?.setOnShowListener {
        }
        bottomSheetLearnMorePopupPdp.ivClosealert.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetLearnMorePopupPdp.rlOkayText.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }

    /**
     * Same flow as the product-page sheet, but with the generic layout and its own close and OK
     * buttons.
     */
    private fun showLearnMoreBottomSheet() {
        val infalInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetLearnMorePopup = DataBindingUtil.inflate(
            infalInflater,
            R.layout.bottom_sheet_learn_more,
            null, false
        )

        bottomSheetLearnMorePopup.tvTermsConsitions.setOnClickListener {
            bottomSheetDialog?.dismiss()
            mListener?.onSelectTermsAndConditions()
        }
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        var bottomSheetBehavior = bottomSheetDialog?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLearnMorePopup.root)
        bottomSheetDialog?.setOnShowListener {
        }
        bottomSheetLearnMorePopup.ibClose.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetLearnMorePopup.btnOk.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }

    /**
     * Clears every item's flag before setting one, so exactly one item is marked selected;
     * position must be a valid index into dataList. This view does not refresh the adapter here.
     */
    override fun onFrequencySelect(position: Int) {
        for (item in dataList) {
            item.selectedItemLocal = 0
        }
        dataList[position].selectedItemLocal = 1
        mListener?.onFrequencySelect(position)
    }

    /**
     * The position passed to the host indexes the list last given to setFrequencyAdapter.
     */
    interface PSFrequencyCallbackListener {
        fun onFrequencySelect(position: Int)
        fun onSelectTermsAndConditions()
    }

}
