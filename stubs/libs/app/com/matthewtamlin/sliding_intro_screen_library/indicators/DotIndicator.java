/*
 * Stand-in for the sliding-intro-screen library's DotIndicator (com.matthew-tamlin:sliding-intro-screen),
 * which no registry here serves: a row of dots (four, or more when a later item is selected), the
 * selected one white and larger, the others grey. Only the members the app calls.
 */
package com.matthewtamlin.sliding_intro_screen_library.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotIndicator extends View {
    private static final int DEFAULT_NUMBER_OF_ITEMS = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int numberOfItems = DEFAULT_NUMBER_OF_ITEMS;
    private int selectedItem;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Selects the item (zero-based); the change shows at once whether or not animate is set. */
    public void setSelectedItem(int index, boolean animate) {
        if (index < 0) {
            return;
        }
        selectedItem = index;
        numberOfItems = Math.max(numberOfItems, index + 1);
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (numberOfItems * 16 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 16 * density;
        float startX = (getWidth() - numberOfItems * step) / 2 + step / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < numberOfItems; i++) {
            boolean selected = i == selectedItem;
            paint.setColor(selected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * step, cy, (selected ? 5 : 3) * density, paint);
        }
    }
}
