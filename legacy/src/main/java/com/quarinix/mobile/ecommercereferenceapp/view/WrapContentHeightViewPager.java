package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * {@link ViewPager} which wraps content according to the height of child view.
 **/
public class WrapContentHeightViewPager extends ViewPager {

    private boolean isSwipeEnable = true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass measures the pager and its children with the incoming specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children are in the order the pages were added, not in adapter order, so the current
        // page is found by place: a page laid out already sits at the current item's offset (one
        // page width plus margin per item); otherwise it is the first page not laid out yet, as
        // the pager adds the current page before its neighbours.
        int pageStep = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        View child = null;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (((LayoutParams) page.getLayoutParams()).isDecor) {
                continue;
            }
            if (!ViewCompat.isLaidOut(page)) {
                if (child == null) {
                    child = page;
                }
            } else if (Math.abs(page.getLeft() - getPaddingLeft() - getCurrentItem() * pageStep) < pageStep / 2) {
                child = page;
                break;
            }
        }
        // No page (empty adapter): keep the default measure
        if (child == null) {
            return;
        }
        // An UNSPECIFIED height lets the current page report its full natural height.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int newHeight = child.getMeasuredHeight();

        // Second pass fixes the pager to exactly that height. For example, a 480px page gives a
        // 480px pager.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSwipeEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeEnable && super.onTouchEvent(event);
    }

    /**
     * Both touch hooks defer to the pager only while this flag is set. With false, touches are not
     * intercepted and pass on to the children.
     */
    public void setSwipeEnable(boolean isEnable) {
        isSwipeEnable = isEnable;
    }

    /**
     * Call this after the current page changes size, so onMeasure runs again and picks up the new
     * height.
     */
    public void refreshHeightBasedChild() {
        requestLayout();
        invalidate();
    }
}
