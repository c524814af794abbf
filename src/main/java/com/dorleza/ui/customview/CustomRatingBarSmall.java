/*
 * A custom View that draws a horizontal row of star drawables and shows a possibly fractional
 * rating by clipping a filled star over an empty one. `init` reads XML attributes or falls back to
 * default drawables. The setters update shared fields and then ask for a redraw or a layout.
 * `onMeasure` and `onDraw` lay out each star in a cell of star size plus a margin on every side.
 * When touch is enabled, the private touch listener turns the tap's x position into a rating
 * through `getSelectedRating` and reports it through `setRating`.
 */
package com.dorleza.ui.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorleza.R;

public class CustomRatingBarSmall extends View {
    protected static final int DEFAULT_FILLED_DRAWABLE = R.drawable.rating_small;
    protected static final int DEFAULT_EMPTY_DRAWABLE = R.drawable.ic_blank_star_small;
    private static final String TAG = "RatingBar";

    private Drawable baseDrawable;
    /**
     * Wraps the filled drawable so that its level (0 to 10000) controls how much of the star
     * shows, starting from the left.
     */
    private ClipDrawable overlayDrawable;

    private int mMaxCount = 5;
    private int mMinSelectionAllowed = 0;


    /**
     * Stays 0 when the view is built without attributes, so stars have empty bounds until
     * `setStarSize` is called.
     */
    private int mStarSize = 0;

    private float mRating;

    /**
     * Applied on the left and right of every star, and once above and once below the row.
     */
    private int mMargin;

    private boolean isIndicator = true;

    private float mStepSize = 1;

    private OnRatingBarChangeListener mRatingBarListener = null;


    private int filledDrawable, emptyDrawable;

    /**
     * When true, a tap that lands partway into a step rounds up to the next step instead of down.
     */
    private boolean selectTheTappedRating = false;

    public interface OnRatingBarChangeListener {
        /**
         * Notification that the rating has changed.
         *
         * @param ratingBar The RatingBar whose rating has changed.
         * @param rating    The current rating. This will be in the range 0..max.
         * @param fromTouch True if the rating change was initiated by a user's touch gesture.
         */
        void onRatingChanged(CustomRatingBarSmall ratingBar, float rating, boolean fromTouch);
    }

    public CustomRatingBarSmall(Context context) {
        super(context);

        init(null);
    }

    public CustomRatingBarSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public CustomRatingBarSmall(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    public CustomRatingBarSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            // Missing attributes fall back to the defaults given in each getter call.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatingBar);
            filledDrawable = ta.getResourceId(R.styleable.RatingBar_srb_drawableFilled, DEFAULT_FILLED_DRAWABLE);
            emptyDrawable = ta.getResourceId(R.styleable.RatingBar_srb_drawableEmpty, DEFAULT_EMPTY_DRAWABLE);
            mStarSize = ta.getDimensionPixelSize(R.styleable.RatingBar_srb_starSize, getPixelValueForDP(15));
            mMaxCount = ta.getInt(R.styleable.RatingBar_srb_numStars, 5);
            mMinSelectionAllowed = ta.getInt(R.styleable.RatingBar_srb_minimumStars, 0);
            mMargin = ta.getDimensionPixelSize(R.styleable.RatingBar_srb_starSpacing, getPixelValueForDP(2));
            mRating = ta.getFloat(R.styleable.RatingBar_srb_rating, mMinSelectionAllowed);
            isIndicator = ta.getBoolean(R.styleable.RatingBar_srb_isIndicator, false);
            mStepSize = ta.getFloat(R.styleable.RatingBar_srb_stepSize, 1f);
            selectTheTappedRating = ta.getBoolean(R.styleable.RatingBar_srb_selectTheTappedRating, false);
            ta.recycle();
        } else {
            // Stores the default resource ids in the fields through the int setters, so the two
            // calls below load them again.
            setDefaultDrawables();
        }
        // Forced to true whatever the attribute said, so touch input stays off after construction
        // until `setIsIndicator(false)` is called.
        isIndicator = true;
        setEmptyDrawable(emptyDrawable);
        setFilledDrawable(filledDrawable);
        setIsIndicator(isIndicator);
    }

    private void setDefaultDrawables() {
        setFilledDrawable(DEFAULT_FILLED_DRAWABLE);
        setEmptyDrawable(DEFAULT_EMPTY_DRAWABLE);
    }

    /**
     * Clamps the rating into [minimum, max] and notifies any listener with the clamped value, even
     * when it has not changed. `postInvalidate` allows the call to come from any thread.
     */
    private void setRating(float rating, boolean fromUser) {
        rating -= rating % mStepSize < mStepSize ? 0f : rating % mStepSize;
        mRating = rating;
        if (rating < mMinSelectionAllowed) {
            mRating = mMinSelectionAllowed;
        } else if (rating > mMaxCount) {
            mRating = mMaxCount;
        }
        if (mRatingBarListener != null) {
            mRatingBarListener.onRatingChanged(this, mRating, fromUser);
        }
        postInvalidate();
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /**
     * @param max maximum count
     */
    public void setMax(int max) {
        this.mMaxCount = max;
        // Layout is posted rather than requested directly; `onMeasure` reads `mMaxCount` to
        // compute the width.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * @param minimumSelection how many star you want user to select always, minimum
     */
    public void setMinimumSelectionAllowed(int minimumSelection) {
        // Only affects later `setRating` calls; the current rating is not clamped again here.
        this.mMinSelectionAllowed = minimumSelection;
        postInvalidate();
    }

    /**
     * @param pixel margin between stars in dp
     */
    public void setStarMarginsInDP(int pixel) {
        setStarMargins(getPixelValueForDP(pixel));
    }

    public void setStarMargins(int marginPixel) {
        this.mMargin = marginPixel;
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private int getPixelValueForDP(int dpValues) {
        Resources r = getResources();
        // The result is truncated by the int cast: 15 dp at density 1.5 gives 22.5, which becomes
        // 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValues, r.getDisplayMetrics());
    }

    /**
     * @param dp set star size in DP
     */
    public void setStarSizeInDp(int dp) {
        setStarSize(getPixelValueForDP(dp));
    }

    /**
     * @param pixel set star size in pixel
     */
    public void setStarSize(int pixel) {
        // Both drawables are drawn at origin bounds of this size, and `onDraw` moves the canvas to
        // place each star, so the bounds must follow the size.
        this.mStarSize = pixel;
        if (baseDrawable != null) {
            baseDrawable.setBounds(0, 0, mStarSize, mStarSize);
        }
        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, mStarSize, mStarSize);
        }
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private void createFilledClipDrawable(Drawable d) {
        // A new wrapper starts at level 0, so nothing of the filled star shows until `onDraw` sets
        // a level.
        overlayDrawable = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        overlayDrawable.setBounds(0, 0, mStarSize, mStarSize);
    }

    public void setFilledDrawable(Drawable d) {
        if (overlayDrawable == null) {
            if (d != null) {
                createFilledClipDrawable(d);
            }
        } else {
            // Passing null removes the filled layer, and `onDraw` then draws only empty stars.
            if (d == null) {
                overlayDrawable = null;
            } else {
                createFilledClipDrawable(d);
            }
        }
        postInvalidate();
    }

    public void setFilledDrawable(int d) {
        this.filledDrawable = d;
        setFilledDrawable(ContextCompat.getDrawable(getContext(), d));
    }

    public void setEmptyDrawable(Drawable d) {
        baseDrawable = d;
        // Requires a non-null drawable, because its bounds are set straight away.
        baseDrawable.setBounds(0, 0, mStarSize, mStarSize);
        postInvalidate();
    }

    public void setEmptyDrawable(int d) {
        this.emptyDrawable = d;
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), d));
    }

    public void setIsIndicator(boolean shouldBeIndicator) {
        isIndicator = shouldBeIndicator;
        if (isIndicator) {
            // Calls the superclass directly because this class's own `setOnTouchListener` ignores
            // every listener passed to it.
            super.setOnTouchListener(null);
        } else {
            super.setOnTouchListener(mTouchListener);
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        //don't let it override our touch listener
    }

    public void setShouldSelectTheTappedRating(boolean selectTheTappedRating) {
        this.selectTheTappedRating = selectTheTappedRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs the parent passes in. For example, size 30, margin 4 and 5
        // stars give a width of (30+8)*5 = 190 and a height of 38.
        int widthAllowed = (mStarSize + (2 * mMargin)) * mMaxCount;
        setMeasuredDimension(widthAllowed, mStarSize + (2 * mMargin));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All translations are relative and are undone at the end, so the canvas leaves this
        // method where it started.
        canvas.translate(0, mMargin);
        float rating = mRating;
        float totalLength = 0;
        for (int i = 0; i < mMaxCount; i++) {
            canvas.translate(mMargin, 0);
            totalLength += mMargin;
            if (baseDrawable != null) {
                baseDrawable.draw(canvas);
            }
            if (overlayDrawable != null) {
                // `rating` counts down by one per star. With 2.5 on five stars, stars one and two
                // get level 10000, star three gets 5000, and stars four and five get level 0 and
                // are not drawn.
                if (rating >= 1) {
                    overlayDrawable.setLevel(10000);
                    overlayDrawable.draw(canvas);
                } else if (rating > 0) {
                    int level = (int) (rating * 10000);
                    overlayDrawable.setLevel(level);
                    overlayDrawable.draw(canvas);
                } else {
                    overlayDrawable.setLevel(0);
                }
                rating -= 1;
            }
            canvas.translate(mStarSize, 0);
            totalLength += mStarSize;
            canvas.translate(mMargin, 0);
            totalLength += mMargin;
        }
        // Undoes the horizontal total of every margin and star size, plus the initial vertical
        // margin.
        canvas.translate(totalLength * -1, mMargin * -1);
    }

    private final OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes the event without changing the rating while touch is disabled.
            if (isIndicator) {
                return true;
            }
            int baseLayoutWidth = (int) event.getX();
            float newRating = 0;
            // Returning true for every event keeps the move events coming, so dragging updates the
            // rating continuously.
            if (baseLayoutWidth >= 0 && baseLayoutWidth <= getWidth()) {

                int singleViewWidth = (mStarSize + (2 * mMargin));
                // A touch within the first quarter of one star cell clears the rating to 0, so the
                // first star can be deselected.
                if (baseLayoutWidth < (singleViewWidth * .25f)) {
                    newRating = 0;
                } else {
                    float tappedViewNumber;
                    if (mStepSize <= 0) {
                        // This overwrites the field, so the fallback step also applies to later
                        // taps.
                        mStepSize = .1f;// fall back to a small positive step
                    }
                    tappedViewNumber = getSelectedRating(baseLayoutWidth, singleViewWidth, mStepSize);

                    newRating = tappedViewNumber;
                }

            }
            // Touches left of the view give 0 and touches right of it give the max, before
            // clamping in `setRating`.
            if (baseLayoutWidth < 0) {
                newRating = 0;
            } else if (baseLayoutWidth > getWidth()) {
                newRating = mMaxCount;
            }

            setRating(newRating, true);
            return true;
        }
    };

    protected float getSelectedRating(float baseLayoutWidth, int singleViewWidth, float stepSize) {
        // These three steps reduce to x divided by the cell width. For example, x = 95 with a 38
        // px cell gives 2.5.
        float conversionChange = (baseLayoutWidth - singleViewWidth);
        conversionChange = conversionChange / singleViewWidth;
        conversionChange = conversionChange + 1;
        float tappedViewNumber = conversionChange;
        // Rounds down to a multiple of the step: 2.5 with step 1 becomes 2.0.
        tappedViewNumber -= tappedViewNumber % stepSize;
        if (selectTheTappedRating) {
            // Adds one step only when a remainder exists: 2.5 becomes 3.0, while an exact 2.0
            // stays 2.0.
            tappedViewNumber += stepSize * Math.signum(conversionChange % stepSize);
        }
        return tappedViewNumber;
    }

    public int getMargin() {
        return mMargin;
    }

    public int getMax() {
        return mMaxCount;
    }

    public int getMinimumSelectionAllowed() {
        return mMinSelectionAllowed;
    }

    /**
     * @return The listener (may be null) that is listening for rating change notifications.
     */
    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return mRatingBarListener;
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Passing null stops notifications, because `setRating` checks for null before calling.
     */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mRatingBarListener = listener;
    }

}
