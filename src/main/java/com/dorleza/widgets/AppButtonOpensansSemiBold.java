/*
 * Shows a button drawn in the OpenSans SemiBold font from the app's assets. The font is applied
 * after the AppCompatButton constructor returns, so it overrides any typeface given in layout
 * attributes.
 */
package com.dorleza.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AppButtonOpensansSemiBold extends AppCompatButton {

    public AppButtonOpensansSemiBold(Context context) {
        super(context);

        // Loaded outside any try, so a missing fonts/OpenSans-SemiBold.ttf makes this constructor
        // throw.
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-SemiBold.ttf");
        setTypeface(myTypeFace);
    }

    public AppButtonOpensansSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/OpenSans-SemiBold.ttf");
            setTypeface(myTypeFace);

        } catch (Exception e) {
        }
    }

    public AppButtonOpensansSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/OpenSans-SemiBold.ttf");
            setTypeface(myTypeFace);

        } catch (Exception e) {
        }
    }


    /**
     * Adds nothing to the parent's drawing; the text is painted with the typeface set in the
     * constructor.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
