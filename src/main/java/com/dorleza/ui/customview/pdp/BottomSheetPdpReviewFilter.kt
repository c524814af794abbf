/*
 * Shows a bottom sheet where the user can pick at most one star rating, from 1 to 5, as a review
 * filter, and reports the pick to a listener when Apply is tapped. The init block builds the
 * data-bound layout and the dialog, then wires the content and every click handler. Each star
 * keeps its on/off state twice, in its tag ("1" or "0") and in its image, while
 * selectedRatingFilter holds the chosen rating, with -1 meaning none. show must be called to set
 * the preset and the listener; it opens the dialog and then replays the preset through that star's
 * own click handler.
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
import com.dorleza.databinding.BottomsheetPdpReviewRatingFilterBinding

class BottomSheetPdpReviewFilter(context: Context, attributeSet: AttributeSet?=null) : FrameLayout(context, attributeSet) {

    private val bottomSheetDialog: BottomSheetDialog
    private val binding: BottomsheetPdpReviewRatingFilterBinding
    /**
     * Written by the star handlers and by show; Apply reports it as is, so -1 reaches the listener
     * when no star is on.
     */
    private var selectedRatingFilter=-1  //-1 to 5
    /**
     * Set only in show; until then Apply dismisses the sheet but reports nothing.
     */
    private var mReviewRatingFilterListener:ReviewRatingFilterListener?=null

    /**
     * Order matters here: the binding must exist before setupBottomSheet attaches binding.root and
     * before setClickListener touches its views.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_pdp_review_rating_filter, null, false)
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    /**
     * Resets the tags and images of all five stars but leaves selectedRatingFilter alone, so
     * callers set the rating themselves.
     */
    private fun setUnselectedAllFilters(){
        binding.cbStar1.tag="0"
        binding.cbStar1.setImageResource(R.drawable.checkbox_unselected)
        binding.cbStar2.tag="0"
        binding.cbStar2.setImageResource(R.drawable.checkbox_unselected)
        binding.cbStar3.tag="0"
        binding.cbStar3.setImageResource(R.drawable.checkbox_unselected)
        binding.cbStar4.tag="0"
        binding.cbStar4.setImageResource(R.drawable.checkbox_unselected)
        binding.cbStar5.tag="0"
        binding.cbStar5.setImageResource(R.drawable.checkbox_unselected)
    }

    private fun setClickListener(){
        // The five handlers below work alike, so only one star is ever on. Example: star 3 is on
        // and star 5 is tapped, so the rating becomes 5, star 3 is cleared and star 5 is marked.
        // Tapping star 5 again sets -1 and clears it.
        binding.cbStar1.setOnClickListener {
            if(binding.cbStar1.tag=="0") {
                selectedRatingFilter=1
                // This also resets this star's own tag, so the star must be marked after this
                // call.
                setUnselectedAllFilters()
                binding.cbStar1.tag = "1"
                binding.cbStar1.setImageResource(R.drawable.checkbox_selected)
            }else{
                selectedRatingFilter=-1
                binding.cbStar1.tag = "0"
                binding.cbStar1.setImageResource(R.drawable.checkbox_unselected)
            }
        }

        binding.cbStar2.setOnClickListener {
            if(binding.cbStar2.tag=="0") {
                selectedRatingFilter=2
                setUnselectedAllFilters()
                binding.cbStar2.tag = "1"
                binding.cbStar2.setImageResource(R.drawable.checkbox_selected)
            }else{
                selectedRatingFilter=-1
                binding.cbStar2.tag = "0"
                binding.cbStar2.setImageResource(R.drawable.checkbox_unselected)
            }
        }

        binding.cbStar3.setOnClickListener {
            if(binding.cbStar3.tag=="0") {
                selectedRatingFilter=3
                setUnselectedAllFilters()
                binding.cbStar3.tag = "1"
                binding.cbStar3.setImageResource(R.drawable.checkbox_selected)
            }else{
                selectedRatingFilter=-1
                binding.cbStar3.tag = "0"
                binding.cbStar3.setImageResource(R.drawable.checkbox_unselected)
            }
        }

        binding.cbStar4.setOnClickListener {
            if(binding.cbStar4.tag=="0") {
                selectedRatingFilter=4
                setUnselectedAllFilters()
                binding.cbStar4.tag = "1"
                binding.cbStar4.setImageResource(R.drawable.checkbox_selected)
            }else{
                selectedRatingFilter=-1
                binding.cbStar4.tag = "0"
                binding.cbStar4.setImageResource(R.drawable.checkbox_unselected)
            }
        }

        binding.cbStar5.setOnClickListener {
            if(binding.cbStar5.tag=="0") {
                selectedRatingFilter=5
                setUnselectedAllFilters()
                binding.cbStar5.tag = "1"
                binding.cbStar5.setImageResource(R.drawable.checkbox_selected)
            }else{
                selectedRatingFilter=-1
                binding.cbStar5.tag = "0"
                binding.cbStar5.setImageResource(R.drawable.checkbox_unselected)
            }
        }

        // The sheet closes before the callback runs, so the listener acts on a dismissed dialog.
        binding.btApplyFilter.setOnClickListener {
            dismiss()
           mReviewRatingFilterListener?.onApplyReviewRatingFilterClick(selectedRatingFilter)
        }

        // Closing reports nothing; any star changes stay in selectedRatingFilter until the next
        // show overwrites it.
        binding.ivClosealert.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The show listener runs on every show: it dims the background to 0.8 and forces the sheet
     * fully expanded.
     */
    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog.window?.setDimAmount(0.8f) //0 to 1
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * selectedFilters is expected to be -1 or 1 to 5; it is stored before the dialog opens, so the
     * replay below reads it.
     */
    fun show(selectedFilters:Int,mReviewRatingFilterListener:ReviewRatingFilterListener){
        selectedRatingFilter=selectedFilters
        this@BottomSheetPdpReviewFilter.mReviewRatingFilterListener=mReviewRatingFilterListener
        bottomSheetDialog.show()
        // Runs after the dialog is shown and goes through callOnClick, so the preset star is
        // marked by the same toggle handler as a tap. All stars are cleared first, so the
        // handler always selects it. A value outside 1 to 5 marks nothing.
        setUnselectedAllFilters()
        setDefaultSelectedActiveFilter()
    }

    /**
     * Matches only 1 to 5, and each match goes through the star's click handler, which writes the
     * same value back into selectedRatingFilter.
     */
    private fun setDefaultSelectedActiveFilter(){
        if(selectedRatingFilter==1)
            binding.cbStar1.callOnClick()
        else if(selectedRatingFilter==2)
            binding.cbStar2.callOnClick()
        else if(selectedRatingFilter==3)
            binding.cbStar3.callOnClick()
        else if(selectedRatingFilter==4)
            binding.cbStar4.callOnClick()
        else if(selectedRatingFilter==5)
            binding.cbStar5.callOnClick()
    }

    /**
     * Shared by Apply and by the close icon.
     */
    fun dismiss(){
        bottomSheetDialog.dismiss()
    }

    /**
     * Receives the chosen rating, 1 to 5, or -1 for no filter.
     */
    interface ReviewRatingFilterListener{
        fun onApplyReviewRatingFilterClick(selectedFilters:Int)
    }

}
