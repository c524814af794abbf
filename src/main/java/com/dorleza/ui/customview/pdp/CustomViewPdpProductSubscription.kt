/*
 * Shows a horizontal list of subscription frequencies with a "learn more" link, and keeps exactly
 * one frequency marked as selected. Each constructor runs init, which inflates the layout and
 * binds an adapter to the view's own dataList. The host then calls setFrequencyAdapter, or
 * setUIDataForPDP, which wraps it. That call refills dataList, picks a default item and sends that
 * choice through onFrequencySelect to the host listener. Taps on adapter items come back through
 * the same onFrequencySelect. The learn-more sheet forwards taps on its terms link to that
 * listener.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomSheetLearnMorePdpBinding
import com.dorleza.databinding.CustomviewPsfrequencyFpcBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.ui.adapter.pdp.PdpProductSubscriptionListAdapter
import com.dorleza.ui.adapter.pdp.PdpProductSubscriptionListAdapter.PSFrequencyFPCClickedListener
import com.dorleza.ui.customview.CenterLinearLayoutManager

/**
 * A [ConstraintLayout] class to show the Pdp Subscription frequency layout.
 * It takes a [SubscriptionFrequency] list to show the list of frequencies.
 * */
class CustomViewPdpProductSubscription : ConstraintLayout, PSFrequencyFPCClickedListener {

    /**
     * Assigned in init, which every constructor calls, so the public methods can use it once the
     * view is constructed.
     */
    private lateinit var productDetailsBinding: CustomviewPsfrequencyFpcBinding
    /**
     * Inflated again each time the learn-more sheet is opened.
     */
    private lateinit var bottomSheetLearnMorePopupPdp: BottomSheetLearnMorePdpBinding
    /**
     * Holds the most recently shown sheet, so that its close, okay and terms handlers dismiss that
     * instance.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var adapter: PdpProductSubscriptionListAdapter? = null
    /**
     * This list is handed to the adapter in init, and setFrequencyAdapter refills it in place
     * before notifying the adapter.
     */
    private val dataList = ArrayList<SubscriptionFrequency>()
    /**
     * Stays null until setFrequencyAdapter receives a non-empty list, so until then selections and
     * terms taps are not forwarded.
     */
    private var mListener: PSFrequencyCallbackListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        init()

    }

    private fun init() {
        // Inflate the layout and attach it to this view
        productDetailsBinding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.customview_psfrequency_fpc,
            this,
            true
        )
        // Set Layout Manager of View
        productDetailsBinding.recyclerViewPSFrequency.layoutManager =
            CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Set adapter of View
        adapter = PdpProductSubscriptionListAdapter(context, dataList)
        // Item taps in the list arrive at this view's onFrequencySelect, which resets the
        // selection flags before telling the host.
        adapter?.setMatchesItemClickListener(this)
        productDetailsBinding.recyclerViewPSFrequency.adapter = adapter
        productDetailsBinding.subscribeLearnMore.setOnClickListener {
            showLearnMoreBottomSheetForPdp()
        }
    }

    /**
     * Sets data regarding the Subscribe option in Pdp.
     * @param itemsList is a list containing a subscription frequency items
     * @param mListener is listener for callback of the selected option.
     */
    fun setUIDataForPDP(
        itemsList: List<SubscriptionFrequency>,
        mListener: PSFrequencyCallbackListener
    ) {
        // This variant runs the same setup as setFrequencyAdapter, then overrides some of the
        // visibility and spacing that setFrequencyAdapter applies.
        productDetailsBinding.spaceViewPs.visibility = View.GONE
        productDetailsBinding.cvSeperator1.visibility = View.VISIBLE
        productDetailsBinding.subscribeLearnMore.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.view_more_color
            )
        )
        setFrequencyAdapter(itemsList, mListener)
        // This line must come after setFrequencyAdapter, which hides the edit/cancel handler;
        // otherwise that call would hide it again.
        productDetailsBinding.constLayoutEditCancelHandler.visibility = View.VISIBLE
        // This replaces the top margin of 8sdp that setFrequencyAdapter has just applied with the
        // heading spacing dimension.
        val heading_and_card_space =
            context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()

        // Both this cast and the let block refer to the same params object, so left, right and
        // bottom keep their values and only the top margin changes, falling back to 0 if no
        // dimension is read.
        val layoutParams =
            productDetailsBinding.recyclerViewPSFrequency.layoutParams as MarginLayoutParams
        productDetailsBinding.recyclerViewPSFrequency.layoutParams.let {
            layoutParams.setMargins(
                (it as? MarginLayoutParams)?.leftMargin ?: 0,
                heading_and_card_space ?: 0,
                (it as? MarginLayoutParams)?.rightMargin ?: 0,
                (it as? MarginLayoutParams)?.bottomMargin ?: 0
            )
        }

        productDetailsBinding.tvSubscriptionText.visibility = View.VISIBLE
        productDetailsBinding.tvSubscriptionValue.visibility = View.VISIBLE
    }


    /**
     * Set adapter for showing the dynamic frequency list
     * @param itemsList is a list containing a list of subscription frequency items .
     */
    fun setFrequencyAdapter(
        itemsList: List<SubscriptionFrequency>,
        mListener: PSFrequencyCallbackListener
    ) {

        // An empty list returns at once, leaving the previous items, listener and visibility as
        // they were.
        if (itemsList.isEmpty()) return
        this.mListener = mListener
        dataList.clear()
        dataList.addAll(itemsList)
        // Select the recommended frequency, otherwise fall back to the second item (or the only one)
        val recommendedIndex = dataList.indexOfFirst {
            it.recommend != null && it.recommend == 1
        }
        var selectedIndex: Int
        // With no item recommended, the second entry (or the first, when it is the only one) is
        // marked both selected and recommended.
        if (recommendedIndex < 0 || recommendedIndex >= dataList.size){
            // For example, with three items and none recommended, index 1 is chosen; with a single
            // item, index 0 is chosen.
            val fallbackIndex = if (dataList.size > 1) 1 else 0
            dataList[fallbackIndex].selectedItemLocal= 1
            dataList[fallbackIndex].recommend= 1
            selectedIndex= fallbackIndex
        }else{
            selectedIndex= recommendedIndex
            dataList[recommendedIndex].selectedItemLocal= 1
        }
        adapter?.notifyDataSetChanged()
        // The host's onFrequencySelect is called for the default choice during setup, before any
        // user tap.
        onFrequencySelect(selectedIndex)
        val heading_and_card_space =
            context.resources?.getDimension(R.dimen._8sdp)?.toInt()
        val layoutParams =
            productDetailsBinding.recyclerViewPSFrequency.layoutParams as MarginLayoutParams
        productDetailsBinding.recyclerViewPSFrequency.layoutParams.let {
            layoutParams.setMargins(
                (it as? MarginLayoutParams)?.leftMargin ?: 0,
                heading_and_card_space ?: 0,
                (it as? MarginLayoutParams)?.rightMargin ?: 0,
                (it as? MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
        productDetailsBinding.spaceViewPs.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.white
            )
        )
        // This collapses the spacer to a 1-pixel white line.
        productDetailsBinding.spaceViewPs.layoutParams.height = 1
        productDetailsBinding.constLayoutEditCancelHandler.visibility = View.GONE
        productDetailsBinding.tvSubscriptionText.visibility = View.VISIBLE
        productDetailsBinding.tvSubscriptionValue.visibility = View.VISIBLE

    }

    /**
     * Sets the value to show user's selected Subscription frequency.
     * @param text is the value to be set.
     */
    fun setSelectedFrequencyText(text: String) {
        // This changes only the displayed label; the selection flags in dataList are left as they
        // are.
        productDetailsBinding.tvSubscriptionValue.text = text
    }

    /**
     * Open the [BottomSheetDialog] for showing the information regarding learn more.
     */
    private fun showLearnMoreBottomSheetForPdp() {
        // Each learn-more tap builds a new binding and a new dialog, replacing the references held
        // in the fields.
        bottomSheetLearnMorePopupPdp = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.bottom_sheet_learn_more_pdp,
            null,
            false
        )
        // The sheet is dismissed before the host handles terms and conditions.
        bottomSheetLearnMorePopupPdp.tvTermsConsitions.setOnClickListener {
            bottomSheetDialog?.dismiss()
            mListener?.onSelectTermsAndConditions()
        }
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        bottomSheetDialog?.window?.setDimAmount(.8f)

        val behavior: BottomSheetBehavior<*>? = bottomSheetDialog?.getBehavior()
        // The sheet is asked to open fully expanded rather than in its collapsed state.
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLearnMorePopupPdp.getRoot())
        bottomSheetDialog?.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface? ->

        })
        bottomSheetLearnMorePopupPdp.ivClosealert.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetLearnMorePopupPdp.rlOkayText.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()

    }

    /**
     * The position must be a valid index in dataList, or the indexing below throws. All flags are
     * cleared first, so exactly one item ends up with selectedItemLocal equal to 1.
     */
    override fun onFrequencySelect(position: Int) {
        dataList.forEach {
            it.selectedItemLocal = 0
        }
        dataList[position].selectedItemLocal = 1
        mListener?.onFrequencySelect(position)
    }

    /**
     * Interface of Subscription frequency click of pdp
     */
    interface PSFrequencyCallbackListener {

        /**
         * This receives the index into the list last passed to setFrequencyAdapter.
         */
        fun onFrequencySelect(position: Int)
        fun onSelectTermsAndConditions()
    }

}
