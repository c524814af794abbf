/*
 * Image view sized from its width alone: its measured height is the width plus 20 dp, whatever the
 * height measure spec says.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class RoundedImageView extends AppCompatImageView{

    private Context mContext;

    public RoundedImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec's size for exact or at-most specs and the suggested minimum when
        // unspecified. The dp offset is scaled by display density, e.g. width 300 px at density 2
        // gives 300 + 40 = 340 px.
        int width = getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec);
        int extraHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                mContext.getResources().getDisplayMetrics());
        setMeasuredDimension(width, width+extraHeight);
    }
}
