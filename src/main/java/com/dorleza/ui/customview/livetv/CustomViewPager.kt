/*
 * A ViewPager whose touch paging can be switched off at runtime through setSwipeEnabled. While it
 * is off, both touch handlers return false, so drags are neither intercepted nor consumed.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context,attrs:AttributeSet) : ViewPager(context,attrs) {
    private var isSwipeEnabled: Boolean=true
    /**
     * An IllegalArgumentException thrown by the base handler is printed and treated as not
     * intercepting, instead of being passed up.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                false
            }
        } else false
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                false
            }
        } else false
    }

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        isSwipeEnabled = swipeEnabled
    }



    }
