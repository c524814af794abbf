/*
 * Lets the user move, pinch-scale and twist one image with one or two fingers by editing a Matrix
 * shown through the MATRIX scale type. onTouch is a small state machine: a first-finger down
 * snapshots matrix into savedMatrix and enters DRAG, a second finger spread wide enough enters
 * ZOOM, and any lift returns to NONE. Each move rebuilds matrix from savedMatrix, so offset, scale
 * and angle are measured from the gesture start. mRingCenter follows the image centre through
 * drags and is the pivot for scaling and rotation, while minMatrix keeps the last matrix that
 * passed the mConfig limits.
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

/**
 * Pinch zoom rotatable image view
 */
public class PZRImageView extends AppCompatImageView implements View.OnTouchListener {
    //these matrices will be used to scale points of the image
    public Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix at the last down or pointer-down; moves are applied to a copy of it
     * rather than accumulated onto matrix.
     */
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
    /**
     * Scratch buffer for Matrix.getValues; it is reallocated before each read, so its contents
     * only mean something right after a getValues call.
     */
    float[] values = new float[9];
    //pinch zoom
    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Current gesture state; MOVE events change nothing while it is NONE.
     */
    private int mode = NONE;
    /**
     * Finger spacing at the pointer-down that started the pinch; the zoom factor on each move is
     * the current spacing divided by it.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the two fingers at pointer-down; each move rotates by the current
     * angle minus this.
     */
    private float startRotation = 0f;
    private float newRot = 0f;
    /**
     * Non-null only between a pointer-down and the next lift or first-finger down; only its
     * presence is checked, to allow rotation during ZOOM moves.
     */
    private float[] lastEvent = null;

    @SuppressLint("ClickableViewAccessibility")
    public PZRImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PZRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PZRImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    /**
     * Defaults to the ring limits (scale 0.3 to 2); setConfig may replace it, and a null config
     * makes onTouch throw once an image is set.
     */
    private PZRConfig mConfig = new PZRConfig(PZRConfig.RING_MIN, PZRConfig.RING_MAX);

    @Override
    public boolean onTouch(View view, MotionEvent event) throws IllegalStateException {
        // The steps below need the drawable's intrinsic size, so without one the event is consumed
        // and nothing changes.
        if (getDrawable() == null) {
            //if there is no image set
            return true;
        }

        if (mConfig == null) {
            throw new IllegalStateException("Config not created for product.");
        }

        ImageView imageView = (ImageView) view;

        // Masking off the pointer index lets secondary-finger down and up events match the
        // constants below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every DRAG move restarts from this snapshot and adds the total finger offset
                // since the down.
                savedMatrix.set(matrix);
                // Raw screen coordinates, so later offsets are in screen pixels wherever the view
                // sits.
                start.set(event.getRawX(), event.getRawY());
                values = new float[9];
                matrix.getValues(values);
                // The centre is computed only once, as translation plus half the scaled intrinsic
                // size; after that drags move it and resetMatrix clears it. Example: translation
                // (100, 50) and a 200x100 drawable at scale 2 give centre (300, 150).
                if (mRingCenter == null) {
                    mRingCenter = new Point();
                    mRingCenter.x = (int) (values[Matrix.MTRANS_X] + imageView.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] / 2);
                    mRingCenter.y = (int) (values[Matrix.MTRANS_Y] + imageView.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] / 2);
                }
                // Centre and translation at the down are the bases from which each drag move
                // recomputes the centre.
                mRingCenterStart.x = mRingCenter.x;
                mRingCenterStart.y = mRingCenter.y;
                mRingTipStart.x = (int) values[Matrix.MTRANS_X];
                mRingTipStart.y = (int) values[Matrix.MTRANS_Y];
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A spread of 10 px or less leaves the mode unchanged, so no zoom is computed with
                // a near-zero divisor.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mode = ZOOM;
                }
                // Set even when the spread was too small to zoom, but rotation is only applied in
                // ZOOM mode.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation = rotation(event);
                break;
            // Lifting any finger ends the gesture; with one finger still down, moves change
            // nothing until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float xRawOffset, yRawOffset, ringCenterOffsetX, ringCenterOffsetY;
                if (mode == DRAG) {
                    // Starting from the down snapshot and applying the whole offset keeps rounding
                    // from building up over many moves.
                    matrix.set(savedMatrix);
                    values = new float[9];
                    xRawOffset = event.getRawX() - start.x;
                    yRawOffset = event.getRawY() - start.y;
                    matrix.postTranslate(xRawOffset, yRawOffset);
                    //restricting boundaries depending on the current rotation of the image
                    matrix.getValues(values);
                    // Rotation of the matrix in degrees read from its first row; past plus or
                    // minus 90 the x scale term is negative, so the drawable's width runs leftward
                    // and its height upward from the translation point.
                    long degree = Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
                    if (degree < -90 || degree > 90) {
                        //image rotated beyond +/-90 degrees
                        if (xRawOffset > 0 && values[Matrix.MTRANS_X] > getWidth() - 10) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            // Here the translation point acts as the right edge and is pinned to
                            // the view width once dragged past width minus 10.
                            values[Matrix.MTRANS_X] = getWidth();
                            matrix.setValues(values);
                        }
                        // Left edge is the translation plus the negative scaled width; when it
                        // drops below 0 the translation moves to the scaled width, putting that
                        // edge at 0. Example: width 200 at scale -1.5 pins the translation to 300.
                        if (xRawOffset < 0 && values[Matrix.MTRANS_X] + imageView.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] < 0) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_X] = imageView.getDrawable().getIntrinsicWidth() * Math.abs(values[Matrix.MSCALE_X]);
                            matrix.setValues(values);
                        }
                        if (yRawOffset > 0 && values[Matrix.MTRANS_Y] > getHeight() - 10) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_Y] = getHeight();
                            matrix.setValues(values);
                        }
                        // Mirrors the horizontal rule: the translation acts as the bottom edge and
                        // is kept at least one scaled height below the top.
                        if (yRawOffset < 0 && values[Matrix.MTRANS_Y] < imageView.getDrawable().getIntrinsicHeight() * Math.abs(values[Matrix.MSCALE_Y])) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_Y] = imageView.getDrawable().getIntrinsicHeight() * Math.abs(values[Matrix.MSCALE_Y]);
                            matrix.setValues(values);
                        }
                    } else {
                        //image rotated within +/-90 degrees
                        if (xRawOffset < 0 && values[Matrix.MTRANS_X] < 10) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_X] = 0;
                            matrix.setValues(values);
                        }
                        // Right edge is translation plus scaled width; on overflow, it is aligned
                        // to the view width.
                        if (xRawOffset > 0 && values[Matrix.MTRANS_X] + imageView.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] > getWidth()) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_X] = getWidth() - imageView.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X];
                            matrix.setValues(values);
                        }
                        if (yRawOffset < 0 && values[Matrix.MTRANS_Y] < 10) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_Y] = 0;
                            matrix.setValues(values);
                        }
                        // Same rule as the right edge. Example: view height 800 and a 300 px
                        // drawable at scale 2 cap the translation at 800 - 600 = 200.
                        if (yRawOffset > 0 && values[Matrix.MTRANS_Y] + imageView.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] > getHeight()) {
                            float[] parentValues = new float[9];
                            savedMatrix.getValues(parentValues);
                            values[Matrix.MTRANS_Y] = getHeight() - imageView.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y];
                            matrix.setValues(values);
                        }
                    }

                    // The centre moves by the same amount as the clamped translation. Example:
                    // translation going from (100, 50) to (140, 60) moves a centre of (300, 150)
                    // to (340, 160).
                    ringCenterOffsetX = values[Matrix.MTRANS_X] - mRingTipStart.x;
                    ringCenterOffsetY = values[Matrix.MTRANS_Y] - mRingTipStart.y;
                    mRingCenter.x = (int) (ringCenterOffsetX + mRingCenterStart.x);
                    mRingCenter.y = (int) (ringCenterOffsetY + mRingCenterStart.y);
                    // A drag result counts as within the limits, so it becomes the fallback for an
                    // out-of-range zoom.
                    minMatrix.set(matrix);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // Fingers pinched too close fall back to the last accepted matrix instead of
                    // scaling by a tiny ratio.
                    if (newDist <= 10f) {
                        matrix.set(minMatrix);
                    }
                    if (newDist > 10f) {
                        // The factor is relative to the pinch start. Example: fingers 200 px apart
                        // at pointer-down and 300 px now scale savedMatrix by 1.5.
                        matrix.set(savedMatrix);
                        float scale = (newDist / oldDist);

                        values = new float[9];
                        matrix.getValues(values);
                        // Pivoting on the tracked centre keeps that point fixed on screen, which
                        // is why the centre is not recomputed while zooming.
                        matrix.postScale(scale, scale, mRingCenter.x, mRingCenter.y);

                        values = new float[9];
                        float[] savedMatrixvalues = new float[9];
                        matrix.getValues(values);
                        savedMatrix.getValues(savedMatrixvalues);

                        float scaleX = values[Matrix.MSCALE_X];
                        float skewY = values[Matrix.MSKEW_Y];

                        // The length of the first column is the overall scale whatever the
                        // rotation. Example: scale 1.5 turned 90 degrees gives scaleX 0 and skewY
                        // 1.5, so 1.5.
                        float currentScale = (float) Math.sqrt((scaleX) * (scaleX) + (skewY) * (skewY));

                        //check for the bounds in the min max ratio
                        if (currentScale < mConfig.MIN_ZOOM) {
                            // Either limit reverts to minMatrix, the last matrix that passed; an
                            // accepted scale replaces it.
                            matrix.set(minMatrix);
                        } else if (currentScale > mConfig.MAX_ZOOM) {
                            matrix.set(minMatrix);
                        } else {
                            minMatrix.set(matrix);
                        }
                    }
                    // Rotation comes after the limit check, so the angle itself is never limited;
                    // it is the total turn since pointer-down, about the same centre.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRot = rotation(event);
                        float r = newRot - startRotation;
                        values = new float[9];
                        matrix.getValues(values);
                        matrix.postRotate(r, mRingCenter.x, mRingCenter.y);
                    }
                }
                break;
        }

        // The view's matrix is reassigned on every handled event, even when the switch left it
        // unchanged.
        imageView.setImageMatrix(matrix);
        return true; // indicate event was handled
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the rotation between the first two fingers
     */
    private float rotation(MotionEvent event) {
        // atan2 gives -180 to 180 degrees, so only the difference between two readings is used.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Returns the live field, not a copy, so edits to it show once the matrix is next applied.
     */
    public Matrix getParentMatrix() {
        return matrix;
    }

    /**
     * Takes effect from the next touch; passing null makes onTouch throw.
     */
    public void setConfig(PZRConfig pZRConfig) {
        mConfig = pZRConfig;
    }

    public void resetMatrix() {
        // New Matrix objects replace the old ones, so a Matrix taken earlier from getParentMatrix
        // no longer drives the view; clearing mRingCenter makes the next down recompute it.
        matrix = new Matrix();
        savedMatrix = new Matrix();
        minMatrix = new Matrix();
        mRingCenter = null;
        mRingCenterStart = new Point();
        mRingTipStart = new Point();
        setImageMatrix(matrix);
    }

}
