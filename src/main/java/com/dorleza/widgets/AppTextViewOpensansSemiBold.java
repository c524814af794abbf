/*
 * Shows a text label in the OpenSans SemiBold font from the app's assets, set in every constructor
 * after AppCompatTextView has initialised so it replaces typefaces from XML or styles.
 */
package com.dorleza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppTextViewOpensansSemiBold extends AppCompatTextView {

    public AppTextViewOpensansSemiBold(Context context) {
        super(context);
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-SemiBold.ttf");
        setTypeface(myTypeFace);
    }

    public AppTextViewOpensansSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only here is a failed font load caught and ignored, leaving the default typeface;
        // elsewhere the exception escapes the constructor.
        try {
            Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/OpenSans-SemiBold.ttf");
            setTypeface(myTypeFace);

        } catch (Exception e) {
        }
    }

    public AppTextViewOpensansSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-SemiBold.ttf");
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
