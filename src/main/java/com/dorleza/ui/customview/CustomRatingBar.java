package com.dorleza.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating of the product lists and pages (custom_ratingbar), next to the review count. It is
 * drawn and read like CustomRatingBarSmall and shows the rating only.
 */
public class CustomRatingBar extends CustomRatingBarSmall {

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
