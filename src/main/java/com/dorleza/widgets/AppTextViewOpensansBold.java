/*
 * Shows a text label in the OpenSans Bold font from the app's assets, applied in each constructor
 * after AppCompatTextView setup so it overrides typefaces from XML or styles.
 */
package com.dorleza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppTextViewOpensansBold extends AppCompatTextView {

    public AppTextViewOpensansBold(Context context) {
        super(context);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        setTypeface(myTypeFace);
    }

    public AppTextViewOpensansBold(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor swallows a failed font load, keeping the default typeface; the
        // other two let the exception escape.
        try {
            Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/OpenSans-Bold.ttf");
            setTypeface(myTypeFace);

        } catch (Exception e) {
        }


    }

    public AppTextViewOpensansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        setTypeface(myTypeFace);

    }

    /**
     * Only delegates to the parent's drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
