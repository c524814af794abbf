/*
 * A ScrollView whose scrolling can be switched off at runtime. Both touch hooks check
 * enableScrolling first and hand over to the normal ScrollView handling only while it is true.
 */
package com.quavavel.mobile.thejewelrychannel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {

    /**
     * Defaults to true, so the view acts as a plain ScrollView until it is disabled.
     */
    private boolean enableScrolling = true;

    public CustomScrollview(Context context) {
        super(context);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, super is skipped, so touches are never intercepted from the
        // child views.
        return isEnableScrolling() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the view consumes no touch events and cannot scroll.
        return isEnableScrolling() && super.onTouchEvent(ev);
    }
}
