/*
 * Shows a checkbox whose label uses the OpenSans Bold font from the app's assets, applied after
 * AppCompatCheckBox setup in every constructor.
 */
package com.dorleza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AppCheckboxOpensansBold extends AppCompatCheckBox {

    public AppCheckboxOpensansBold(Context context) {
        super(context);
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        setTypeface(myTypeFace);
    }

    public AppCheckboxOpensansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // None of the constructors catch errors, so if the font asset cannot be loaded, inflating
        // this checkbox from a layout fails with the thrown exception.
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        setTypeface(myTypeFace);
    }

    public AppCheckboxOpensansBold(Context context, AttributeSet attrs, int defStyleAttr) {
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
