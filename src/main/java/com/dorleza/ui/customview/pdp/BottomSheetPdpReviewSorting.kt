/*
 * Shows a bottom sheet that picks the review sort order from two options, most recent ("date") and
 * most useful ("votes_up"), and reports the chosen key to a listener on Apply. The two options
 * behave as a radio pair: setMostRecentActive and setMostUseFullActive each update selectedSortBy,
 * both images and both tags in one step. show stores the current key and the listener, opens the
 * dialog and then marks the option that matches the key. Each option's tag ("1" or "0") records
 * which option is active, so the click handlers can tell which one is on.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpReviewRatingSortingBinding

class BottomSheetPdpReviewSorting(context: Context, attributeSet: AttributeSet?=null) : FrameLayout(context, attributeSet) {

    private val bottomSheetDialog: BottomSheetDialog
    private val binding: BottomsheetPdpReviewRatingSortingBinding
    /**
     * show accepts any string, and Apply reports whatever is held, even a key that matches neither
     * option.
     */
    private var selectedSortBy: String?=null  //date or votes_up
    private var mReviewRatingSortingListener:ReviewRatingSortingListener?=null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_pdp_review_rating_sorting, null, false)
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener(){
        // Tapping the active option does nothing, so once one option is on it cannot be turned
        // off, only switched.
        binding.rbMostRecent.setOnClickListener {
            if(binding.rbMostRecent.tag=="1"){
                //already active
                return@setOnClickListener
            }else{
                setMostRecentActive()
            }
        }

        binding.rbMostUsefull.setOnClickListener {
            if(binding.rbMostUsefull.tag=="1"){
                //already active
                return@setOnClickListener
            }else{
                setMostUseFullActive()
            }
        }

        binding.ivClosealert.setOnClickListener {
            dismiss()
        }

        // If nothing is held (null), Apply neither closes the sheet nor calls the listener. After
        // show, a value is always held.
        binding.btApplyFilter.setOnClickListener {
            selectedSortBy?.let {
                dismiss()
                mReviewRatingSortingListener?.onApplyReviewRatingSortingClick(it)
            }
        }
    }

    /**
     * Sets both tags and both images together so the two options never both read as active.
     */
    private fun setMostRecentActive(){
        selectedSortBy="date"
        binding.rbMostRecent.setImageResource(R.drawable.radiobutton_selected)
        binding.rbMostUsefull.setImageResource(R.drawable.radiobutton_unselected)
        binding.rbMostRecent.tag="1"
        binding.rbMostUsefull.tag="0"
    }
    private fun setMostUseFullActive(){
        selectedSortBy="votes_up"
        binding.rbMostUsefull.setImageResource(R.drawable.radiobutton_selected)
        binding.rbMostRecent.setImageResource(R.drawable.radiobutton_unselected)
        binding.rbMostRecent.tag="0"
        binding.rbMostUsefull.tag="1"
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog.window?.setDimAmount(0.8f) //0 to 1
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show(selectedSortBy:String,mReviewRatingSortingListener: ReviewRatingSortingListener){
        this.selectedSortBy=selectedSortBy
        this@BottomSheetPdpReviewSorting.mReviewRatingSortingListener=mReviewRatingSortingListener
        bottomSheetDialog.show()
        setUiData()
    }

    /**
     * Example: "votes_up" marks Most Useful and "date" marks Most Recent. Any other key leaves
     * both options as they were.
     */
    private fun setUiData(){
        if(selectedSortBy=="votes_up")
            setMostUseFullActive()
        else if(selectedSortBy=="date")
            setMostRecentActive()
    }

    fun dismiss(){
        bottomSheetDialog.dismiss()
    }

    interface ReviewRatingSortingListener{
        fun onApplyReviewRatingSortingClick(selectedSortBy:String)
    }

}
