/*
 * An ImageView that always measures taller than it is wide. Its height is the measured width plus
 * a fixed 50 dp, whatever height the parent offers.
 */
package com.quavavel.mobile.thejewelrychannel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class PortraitImageView extends ImageView {

    private Context context;

    public PortraitImageView(Context context) {
        super(context);
        this.context = context;
    }

    public PortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PortraitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The 50 dp is converted to pixels with the display density. For example, at density 2.0 a
        // 300 px width gives a height of 300 + 100 = 400 px.
        setMeasuredDimension(width, width + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes w to ImageView as both the new width and the new height.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
