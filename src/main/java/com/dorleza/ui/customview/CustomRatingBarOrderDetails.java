package com.dorleza.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating of the reviews and the review summary (custom_ratingbar_new). It is drawn and read
 * like CustomRatingBarSmall and shows the rating only.
 */
public class CustomRatingBarOrderDetails extends CustomRatingBarSmall {

    public CustomRatingBarOrderDetails(Context context) {
        super(context);
    }

    public CustomRatingBarOrderDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBarOrderDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRatingBarOrderDetails(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
