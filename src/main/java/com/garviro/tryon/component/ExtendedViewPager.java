package com.garviro.tryon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return boolean Return true if possible to scroll (lateral scrolling). false otherwise.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // While a TouchImageView can still pan in the swipe direction, the pager leaves the
        // gesture to it instead of turning the page. The sign of dx is flipped for it.
        if (v instanceof TouchImageView) {
            //
            // canScrollHorizontallyFroyo will cast "v" to TouchImageView (which will receive a lateral scrolling)
            //
            return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }

    }


    /**
     * Switches to the given page without smooth scrolling.
     *
     * @param item Item index to select
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    /**
     * Switches to the given page, always without smooth scrolling.
     *
     * @param item Item index to select
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored, so every page change jumps instantly, even when a caller asks
        // for animation.
        super.setCurrentItem(item, false);
    }
}
