/*
 * Works like the media-strip listener, but for the product-details sheet binding. Whenever a
 * rightward scroll shows the last product, it hides the sheet's "view more" overlay, and it
 * restores the overlay on every other scroll callback.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.utils.LogDebugUtils

class LiveTvNewFragmentProductScrollListener(private val miniPdpBinding : BottomsheetProductDetailsBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        LogDebugUtils.logDebug("RecyclerView=", "x= $dx and y= $dy")

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            val itemCount = it.itemCount
            val lastVisibleItemPosition = it.findLastVisibleItemPosition()

            // For example, with 5 items the overlay hides only when position 4 is the last visible
            // item and dx is positive. A leftward scroll brings the overlay back.
            if (lastVisibleItemPosition == itemCount - 1 && dx > 0) {
                miniPdpBinding.viewMoreOverlay.visibility = View.GONE
                LogDebugUtils.logDebug("RecyclerView=","Bottom-most position reached")
                // User has reached the bottom of the list
            } else {
                miniPdpBinding.viewMoreOverlay.visibility = View.VISIBLE
            }
        }
    }
}
