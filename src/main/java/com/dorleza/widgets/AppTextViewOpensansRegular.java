/*
 * Shows a text label in the OpenSans Regular font from the app's assets. Each constructor first
 * runs AppCompatTextView setup, then applies the font so it wins over any typeface from
 * attributes.
 */
package com.dorleza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppTextViewOpensansRegular extends AppCompatTextView {

    public AppTextViewOpensansRegular(Context context) {
        super(context);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Regular.ttf");
        setTypeface(myTypeFace);
    }

    public AppTextViewOpensansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A failed load is ignored only in this two-argument constructor; the one-argument and
        // three-argument versions propagate it.
        try {
            Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/OpenSans-Regular.ttf");
            setTypeface(myTypeFace);

        } catch (Exception e) {
        }
    }

    public AppTextViewOpensansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Regular.ttf");
        setTypeface(myTypeFace);

    }

    /**
     * Draws exactly as the parent does.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
