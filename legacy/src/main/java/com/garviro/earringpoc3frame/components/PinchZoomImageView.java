/*
 * Shows an image that can be pinch-scaled about its centre and reports horizontal swipes to an
 * OnSwipeListener. onTouch follows one gesture at a time: a first-finger down records start time
 * and position and fixes the pivot centre, a second finger spread wide enough switches to ZOOM,
 * and any lift ends the gesture. In ZOOM each move scales matrix by the change in finger spacing
 * since the previous move and keeps it only while the overall scale stays between MIN_ZOOM and
 * MAX_ZOOM. Other moves leave the image alone and fire a swipe callback each time the finger
 * passes the swipe threshold.
 */
package com.garviro.earringpoc3frame.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garviro.earringpoc3frame.activity.OnSwipeListener;

public class PinchZoomImageView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Milliseconds; an up sooner than this after the down, with little movement, counts as a tap.
     */
    private static int CLICK_ACTION_THRESHHOLD = 100;
    private long lastTouchDown;
    private float startX;
    private float startY;
    //these matrices will be used to scale points of the image
    public Matrix savedMatrix = new Matrix();
    //the center point of the ring based on math formula
    public Point mRingCenter = null;
    //the start center of  the ring used for base calculation of center when dragged
    public Point mRingCenterStart = new Point();
    //the start center of  the ring tip used for base calculation of center when dragged
    public Point mRingTipStart = new Point();
    //keep the min matrix
    private Matrix minMatrix = new Matrix();
    // these PointF objects are used to record the point(s) the user is touching
    private PointF start = new PointF();
    float[] values = new float[9];

    //pinch zoom
    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * DRAG is set on down but only ZOOM changes the image; DRAG and NONE both take the swipe
     * branch.
     */
    private int mode = NONE;
    /**
     * Spacing at the previous accepted step, not at the pinch start, so zoom factors compound move
     * by move.
     */
    private float oldDist = 1f;

    private final int CLICK_ACTION_THRESHOLD = 5;

    /**
     * Bounds for the matrix's overall scale; MIN_ZOOM is static, so changing it affects every
     * instance.
     */
    public static float MIN_ZOOM = (float) 2.0;
    private float ratioW = 1.9f;
    private float ratioH = 1.9f;
    public float MAX_ZOOM = (float) 4.0;


    @SuppressLint("ClickableViewAccessibility")
    public PinchZoomImageView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public PinchZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public PinchZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    /**
     * Matrix that is applied to current image
     */
    public Matrix matrix = new Matrix();
    /**
     * Set on each down and cleared on an up that looks like a tap; swipe callbacks fire only while
     * it is true.
     */
    private boolean swipeEnable = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) throws IllegalStateException {
        ImageView imageView = (ImageView) view;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Start time and raw position are compared on ACTION_UP to tell a tap from a drag.
                lastTouchDown = System.currentTimeMillis();
                startX = event.getRawX();
                startY = event.getRawY();
                swipeEnable = true;
                savedMatrix.set(matrix);
                start.set(event.getRawX(), event.getRawY());
                // Zero means no swipe reference yet, so the first move records its x.
                lastKnownX = 0;
                values = new float[9];
                matrix.getValues(values);
                // Zoom pivot: computed once as translation plus half the scaled intrinsic size,
                // then reused until resetMatrix clears it.
                if (mRingCenter == null) {
                    mRingCenter = new Point();
                    mRingCenter.x = (int) (values[Matrix.MTRANS_X] + imageView.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] / 2);
                    mRingCenter.y = (int) (values[Matrix.MTRANS_Y] + imageView.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] / 2);
                }
                mRingCenterStart.x = mRingCenter.x;
                mRingCenterStart.y = mRingCenter.y;
                mRingTipStart.x = (int) values[Matrix.MTRANS_X];
                mRingTipStart.y = (int) values[Matrix.MTRANS_Y];
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
                int xDiff = (int) (event.getRawX() - startX);
                int yDiff = (int) (event.getRawY() - startY);
                long clickDuration = System.currentTimeMillis() - lastTouchDown;
                // The offsets are signed, so only rightward or downward movement of 10 px or more
                // rules out a tap. Example: an up 80 ms after the down and 4 px away clears
                // swipeEnable.
                if (clickDuration < CLICK_ACTION_THRESHHOLD && xDiff < 10 && yDiff < 10) {
                    swipeEnable = false;
                }
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                lastKnownX = 0;
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A spread of 10 px or less does not start zooming, so no zoom is computed with a
                // near-zero divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // View-relative x of the first pointer, compared with lastKnownX for swipes.
                float currentX = event.getX();
                float currentY = event.getY();

                if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // Factor for this step only, applied on top of the current matrix.
                        // Example: 200 px last time and 220 px now scale by 1.1 and store 220.
                        float scale = (newDist / oldDist);
                        oldDist = newDist;
                        values = new float[9];
                        matrix.getValues(values);

                        // Scaling about the fixed centre keeps that point still on screen.
                        matrix.postScale(scale, scale, mRingCenter.x, mRingCenter.y);

                        values = new float[9];
                        matrix.getValues(values);
                        float scaleX = values[Matrix.MSCALE_X];
                        float skewY = values[Matrix.MSKEW_Y];
                        // First-column length equals the overall scale whatever the rotation; a
                        // step that leaves the MIN_ZOOM to MAX_ZOOM range is undone from
                        // savedMatrix, otherwise savedMatrix advances to it.
                        float currentScale = (float) Math.sqrt((scaleX) * (scaleX) + (skewY) * (skewY));

                        //check for the bounds in the min max ratio
                        if (currentScale < MIN_ZOOM)
                            matrix.set(savedMatrix);
                        else if (currentScale > MAX_ZOOM)
                            matrix.set(savedMatrix);
                        else savedMatrix.set(matrix);
                    }
                } else {
                    // Once a reference exists, a swipe is only tested after more than 20 px of
                    // change and fires when the finger is over 125 px past it. Example: reference
                    // 100 and current 230 fire onSwipeRight and move the reference to 230, so one
                    // long drag can fire repeatedly.
                    if (lastKnownX == 0)
                        lastKnownX = event.getX();
                    else if (Math.abs(lastKnownX - event.getX()) > 20) {
                        if (lastKnownX < currentX - SWIPE_DISTANCE_THRESHOLD && swipeEnable) {
                            lastKnownX = currentX;
                            // With no listener set the callback is skipped, but the reference
                            // still moves.
                            if (mOnSwipeListener != null)
                                mOnSwipeListener.onSwipeRight(this);
                        }
                        if (lastKnownX > currentX + SWIPE_DISTANCE_THRESHOLD && swipeEnable) {
                            lastKnownX = currentX;
                            if (mOnSwipeListener != null)
                                mOnSwipeListener.onSwipeLeft(this);
                        }
                    }
                }
                break;
        }

        // The view's matrix is reassigned on every event, even when nothing changed.
        imageView.setImageMatrix(matrix);
        return true; // indicate event was handled
    }

    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
            return false;
        }
        return true;
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public Matrix getParentMatrix() {
        return matrix;
    }

    /**
     * Clearing mRingCenter makes the next down recompute the zoom pivot; a Matrix taken earlier
     * from getParentMatrix no longer drives the view.
     */
    public void resetMatrix() {
        matrix = new Matrix();
        savedMatrix = new Matrix();
        minMatrix = new Matrix();
        mRingCenter = null;
        mRingCenterStart = new Point();
        mRingTipStart = new Point();
        setImageMatrix(matrix);
    }

    private static final int SWIPE_DISTANCE_THRESHOLD = 125;
    private float lastKnownX;
    private OnSwipeListener mOnSwipeListener;
    private float lastMoveX = 0;

    /**
     * The listener receives left and right swipe callbacks with this view as argument; null turns
     * them off.
     */
    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.mOnSwipeListener = onSwipeListener;
    }
}
