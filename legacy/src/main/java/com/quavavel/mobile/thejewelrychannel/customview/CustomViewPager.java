package com.quavavel.mobile.thejewelrychannel.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the Watch TV page. Its owner turns paging by swipe on and off with a touch listener
 * (WatchTvPageFragment.handleViewPagerSwipeEvent), so the pager itself is a plain ViewPager that can be
 * placed in a layout.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
