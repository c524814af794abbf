/*
 * Scroll listener for the mini product detail sheet's list. It hides the view-more overlay when
 * the last item is visible during a forward horizontal scroll, and shows it on any other scroll
 * event.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.utils.LogDebugUtils

class MiniPdpScrollListener(
    private val miniPdpBinding: BottomsheetProductDetailsBinding,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        LogDebugUtils.logDebug("RecyclerView=", "x= " + dx + " and y= " + dy)
        // If the list does not use a LinearLayoutManager, the cast gives null and the overlay is
        // left unchanged.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            val total = it.itemCount
            val past = it.findLastVisibleItemPosition()
            // Only dx is checked, so vertical scrolling never hides the overlay. For example, with
            // 5 items, last visible position 4 and dx 12, the overlay is hidden; dx 0 or -12 shows
            // it again.
            if (past == total - 1 && dx > 0) {
                // Last item is visible while scrolling forward: hide the overlay
                miniPdpBinding.viewMoreOverlay.visibility = View.GONE
                LogDebugUtils.logDebug("RecyclerView=", "Bottom-most position reached")
            } else {
                miniPdpBinding.viewMoreOverlay.visibility = View.VISIBLE
            }
        }
    }
}
