package com.dorleza.ui.customview.carouselview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.TimeUnit

/**
 * A banner carousel: a horizontal ViewPager2 over a CarouselAdapter that starts in the middle of
 * its repeated pages, so it can be swiped either way, and that start() moves on one page at a
 * time until stop().
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager2: ViewPager2 = ViewPager2(context)
    private var carouselAdapter: CarouselAdapter<*>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var periodMillis = 0L

    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            val count = viewPager2.adapter?.itemCount ?: 0
            if (count > 1 && viewPager2.currentItem < count - 1) {
                viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
            }
            handler.postDelayed(this, periodMillis)
        }
    }

    // New pages: show the first one from the middle of the repeats.
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            moveToMiddle()
        }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: CarouselAdapter<*>) {
        carouselAdapter?.unregisterAdapterDataObserver(dataObserver)
        carouselAdapter = adapter
        adapter.registerAdapterDataObserver(dataObserver)
        viewPager2.adapter = adapter
        moveToMiddle()
    }

    private fun moveToMiddle() {
        val adapter = carouselAdapter ?: return
        val pageCount = adapter.getPageCount()
        if (pageCount > 1) {
            viewPager2.setCurrentItem(pageCount * (CarouselAdapter.LOOP_COUNT / 2), false)
        }
    }

    /**
     * Moves on one page every period; a second call replaces the first.
     */
    fun start(period: Int, unit: TimeUnit) {
        stop()
        periodMillis = unit.toMillis(period.toLong())
        if (periodMillis > 0) {
            handler.postDelayed(autoScrollRunnable, periodMillis)
        }
    }

    fun stop() {
        handler.removeCallbacks(autoScrollRunnable)
    }
}
