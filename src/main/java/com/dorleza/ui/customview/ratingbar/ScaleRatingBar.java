package com.dorleza.ui.customview.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomRatingBarSmall;

/**
 * The star bar a user rates with (the review screens, the rating of an ordered item). Unlike the
 * display-only bars it takes touches from the start, in whole stars: a tap on a star rates that
 * star; it tells its listener each change. The layout's srb_isIndicator, or setIsIndicator(true),
 * makes it display-only.
 */
public class ScaleRatingBar extends CustomRatingBarSmall {

    /** Star size when the layout gives none. */
    private static final int DEFAULT_STAR_SIZE_DP = 30;

    public interface OnRatingChangeListener {
        /**
         * @param ratingBar the bar whose rating changed
         * @param rating    the new rating, 0 to the number of stars
         * @param fromUser  true when a touch changed it
         */
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public ScaleRatingBar(Context context) {
        super(context);
        setUp(null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(attrs);
    }

    private void setUp(AttributeSet attrs) {
        boolean hasStarSize = false;
        boolean indicator = false;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatingBar);
            hasStarSize = ta.hasValue(R.styleable.RatingBar_srb_starSize);
            indicator = ta.getBoolean(R.styleable.RatingBar_srb_isIndicator, false);
            ta.recycle();
        }
        if (!hasStarSize) {
            setStarSizeInDp(DEFAULT_STAR_SIZE_DP);
        }
        setShouldSelectTheTappedRating(true);
        setIsIndicator(indicator);
    }

    /**
     * A null listener stops the reports.
     */
    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        if (listener == null) {
            setOnRatingBarChangeListener(null);
        } else {
            setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(CustomRatingBarSmall ratingBar, float rating, boolean fromTouch) {
                    listener.onRatingChange(ScaleRatingBar.this, rating, fromTouch);
                }
            });
        }
    }
}
