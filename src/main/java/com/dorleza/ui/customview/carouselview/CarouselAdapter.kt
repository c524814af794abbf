package com.dorleza.ui.customview.carouselview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of a CarouselView. With two pages or more the pages repeat LOOP_COUNT times, so the
 * carousel can run on past the last page; each adapter position is bound as its page,
 * position % getPageCount().
 */
abstract class CarouselAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun onCreatePageViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindPageViewHolder(holder: VH, position: Int)

    abstract fun getPageCount(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreatePageViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindPageViewHolder(holder, getPagePosition(position))
    }

    override fun getItemCount(): Int {
        val pageCount = getPageCount()
        return if (pageCount > 1) pageCount * LOOP_COUNT else pageCount
    }

    /** The page shown at an adapter position. */
    fun getPagePosition(position: Int): Int {
        val pageCount = getPageCount()
        return if (pageCount == 0) 0 else position % pageCount
    }

    companion object {
        const val LOOP_COUNT = 1000
    }
}
