/*
 * Turns any user drag on the bottom sheet into a request to expand it fully, and ignores slide
 * progress.
 */
package com.dorleza.ui.fragments.checkout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val bottomSheetBehavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the start of a drag reacts; all other states pass through.
        if (newState == BottomSheetBehavior.STATE_DRAGGING)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
