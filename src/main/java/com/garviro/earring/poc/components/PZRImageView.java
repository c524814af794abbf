/*
 * Lets the user drag, pinch-zoom and twist the shown drawable while tracking a ring center point
 * that is the pivot for scaling and rotation. onTouch runs a small state machine: a first finger
 * starts DRAG and snapshots the matrix, a second finger more than 10 px away switches to ZOOM, and
 * any finger lift returns to NONE. Each move rebuilds the matrix from the snapshot, then clamps it
 * to the view bounds or checks it against the PZRConfig scale limits. The last accepted matrix is
 * kept in minMatrix as a fallback, and the result is pushed to the view after every event.
 */
package com.garviro.earring.poc.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PZRImageView extends AppCompatImageView implements View.OnTouchListener {

    // These matrices will be used to move and zoom image
    public Matrix matrix = new Matrix();
    /**
     * Snapshot taken on ACTION_DOWN and when a second finger lands; each move starts again from
     * it, so changes are measured from the gesture start instead of being added up.
     */
    public Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    // Remember some things for zooming
    private PointF start = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom factor is the current spacing
     * divided by it, e.g. 300 / 200 gives 1.5.
     */
    private float oldDist = 1f;
    /**
     * Angle of the two-finger line at the second finger's down event; each move rotates by the
     * change from it.
     */
    private float startRotation = 0f;
    /**
     * Set from a second finger going down until the next lift or ACTION_DOWN; the rotation step
     * runs only while it is non-null.
     */
    private float[] lastEvent = null;

    // Ring model
    public Point mRingCenter = null;
    /**
     * mRingCenter stays null until ACTION_DOWN computes it; these two hold its value and the
     * matrix translation at ACTION_DOWN, so a drag can shift the center by the same amount as the
     * translation.
     */
    public Point mRingCenterStart = new Point();
    public Point mRingTipStart = new Point();

    // Values
    private Matrix minMatrix = new Matrix();
    float[] values = new float[9];

    // Zoom limits
    private PZRConfig mConfig;

    /**
     * All three constructors install the default ring limits, switch to MATRIX scale type so
     * setImageMatrix takes effect, and register the view as its own touch listener.
     */
    public PZRImageView(Context context) {
        super(context);
        this.mConfig = new PZRConfig(PZRConfig.RING_MIN, PZRConfig.RING_MAX);

        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public PZRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mConfig = new PZRConfig(PZRConfig.RING_MIN, PZRConfig.RING_MAX);

        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public PZRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mConfig = new PZRConfig(PZRConfig.RING_MIN, PZRConfig.RING_MAX);

        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) throws IllegalStateException{
        // Reached only after setConfig was given null, because every constructor sets a config.
        if (mConfig == null) {
            throw new IllegalStateException("Config not created for product.");
        }
        ImageView view = (ImageView) v;
        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);

                start.set(event.getRawX(), event.getRawY());
                values = new float[9];
                matrix.getValues(values);

                // Computed only on the first touch after creation or resetPosition, as translation
                // plus half the scaled drawable size, e.g. an identity matrix and a 200 x 100
                // drawable give (100, 50).
                if (mRingCenter == null) {
                    mRingCenter = new Point();
                    mRingCenter.x = (int) (values[Matrix.MTRANS_X] + (view.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] / 2));
                    mRingCenter.y = (int) (values[Matrix.MTRANS_Y] + (view.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] / 2));
                }

                mRingCenterStart.x = mRingCenter.x;
                mRingCenterStart.y = mRingCenter.y;

                mRingTipStart.x = (int) values[Matrix.MTRANS_X];
                mRingTipStart.y = (int) values[Matrix.MTRANS_Y];

                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // With fingers 10 px apart or closer the mode stays DRAG, so the following moves
                // keep translating.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a finger still down moves nothing until all
                // fingers lift and a new ACTION_DOWN arrives.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Rebuilding from savedMatrix each time makes the translation equal the total
                    // finger travel since ACTION_DOWN.
                    matrix.set(savedMatrix);
                    // Save current values
                    values = new float[9];
                    float newX = event.getRawX() - start.x;
                    float newY = event.getRawY() - start.y;
                    matrix.postTranslate(newX, newY);
                    /*          Check border             */


                    matrix.getValues(values);
                    // Android puts s·cos θ in MSCALE_X and -s·sin θ in MSKEW_X for scale s and
                    // rotation θ, so this is minus the rotation in degrees, e.g. about ±180 at a
                    // half-turn where MSCALE_X = -s and MSKEW_X = 0.
                    long slope = Math.round(
                            (Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]))
                                    * (180 / Math.PI));
                    // Turned more than a quarter turn, the drawable extends left and up from the
                    // translated origin, so these checks treat MTRANS as the right and bottom
                    // edge; at a half-turn the left edge is MTRANS_X + width·MSCALE_X with
                    // MSCALE_X negative, and it is held at 0.
                    if (slope < -90 || slope > 90) {
                        if (newX > 0 && values[Matrix.MTRANS_X] > this.getWidth() - 10) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_X] = this.getWidth();
                            matrix.setValues(values);
                        }

                        if (newX < 0 && values[Matrix.MTRANS_X] + view.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] < 0) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_X] = Math.abs(values[Matrix.MSCALE_X]) * view.getDrawable().getIntrinsicWidth();
                            matrix.setValues(values);
                        }
                        if (newY > 0 && values[Matrix.MTRANS_Y] > this.getHeight() - 10) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_Y] = this.getHeight();
                            matrix.setValues(values);
                        }

                        if (newY < 0 && values[Matrix.MTRANS_Y] < Math.abs(values[Matrix.MSCALE_Y])
                                * view.getDrawable().getIntrinsicHeight()) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_Y] = Math.abs(values[Matrix.MSCALE_Y]) * view.getDrawable().getIntrinsicHeight();
                            matrix.setValues(values);
                        }
                    } else {
                        // Upright case: a left or top edge that comes within 10 px of the view's
                        // side while moving toward it snaps to 0, and the right or bottom edge is
                        // held at the view's width or height.
                        if (newX < 0 && values[Matrix.MTRANS_X] < 10) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_X] = 0;
                            matrix.setValues(values);
                        }

                        if (newX > 0 && values[Matrix.MTRANS_X] + view.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] > this.getWidth()) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_X] = this.getWidth()
                                    - view.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X];
                            matrix.setValues(values);
                        }
                        if (newY < 0 && values[Matrix.MTRANS_Y] < 10) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_Y] = 0;
                            matrix.setValues(values);
                        }

                        if (newY > 0 && values[Matrix.MTRANS_Y] + view.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] > this.getHeight()) {
                            float[] savedValues = new float[9];
                            savedMatrix.getValues(savedValues);
                            values[Matrix.MTRANS_Y] = this.getHeight() - view.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y];
                            matrix.setValues(values);
                        }
                    }

                    /*          Check border             */
                    // Calculate ring x, y
                    float ringCenterOffsetX = values[Matrix.MTRANS_X] - mRingTipStart.x;
                    // values was read back after clamping, so the center follows the clamped
                    // translation, e.g. a translation going from 0 to 30 with a center x of 100
                    // gives 130.
                    float ringCenterOffsetY = values[Matrix.MTRANS_Y] - mRingTipStart.y;
                    mRingCenter.x = (int) (ringCenterOffsetX + mRingCenterStart.x);
                    mRingCenter.y = (int) (ringCenterOffsetY + mRingCenterStart.y);
                    // Records this drag result as the last accepted matrix, the fallback that the
                    // zoom checks restore.
                    minMatrix.set(matrix);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // Fingers pinched to 10 px or closer restore the last accepted matrix and skip
                    // scaling.
                    if (newDist <= 10f) {
                        matrix.set(minMatrix);
                    }
                    /*          Scaling gesture             */
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        values = new float[9];
                        matrix.getValues(values);

                        // Scaling about the ring center leaves that point fixed, so mRingCenter
                        // needs no update in ZOOM mode.
                        matrix.postScale(scale, scale, mRingCenter.x, mRingCenter.y);

                        values = new float[9];
                        float[] savedMatrixValues = new float[9];
                        matrix.getValues(values);
                        savedMatrix.getValues(savedMatrixValues);
                        float scaleX = values[Matrix.MSCALE_X];
                        float skewY = values[Matrix.MSKEW_Y];
                        // Scale magnitude regardless of rotation: MSCALE_X = s·cos θ and MSKEW_Y =
                        // s·sin θ, so the root gives s, e.g. s = 1.5 at 90 degrees gives sqrt(0 +
                        // 2.25) = 1.5.
                        float currentScale = (float) Math.sqrt((scaleX * scaleX) + (skewY * skewY));

                        // A scale out of range snaps back to the last accepted matrix, e.g. a
                        // saved scale of 1.5 times a pinch of 1.5 gives 2.25, above the 2.0 ring
                        // maximum; a scale in range becomes the new fallback.
                        if (currentScale < mConfig.MIN_ZOOM) {
                            matrix.set(minMatrix);
                        } else if (currentScale > mConfig.MAX_ZOOM) {
                            matrix.set(minMatrix);
                        } else {
                            minMatrix.set(matrix);
                        }
                    }

                    /*          Rotating gesture             */
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        float newRot = rotation(event) - startRotation;

                        values = new float[9];
                        matrix.getValues(values);
                        matrix.postRotate(newRot, mRingCenter.x, mRingCenter.y);
                    }
                }
                break;
        }
        // Every handled event pushes the matrix, and returning true keeps the rest of the gesture
        // coming to this listener.
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it needs two pointers; it is called only when a second finger
        // lands or in ZOOM mode, which ends when any finger lifts.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the degree to be rotated by.
     *
     * @return Degrees
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 gives the direction of the line from the second finger to the first, which becomes
        // (-180, 180] degrees after conversion.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Returns to the identity transform and clears mRingCenter so the next ACTION_DOWN recomputes
     * it from the drawable size.
     */
    public void resetPosition() {
        matrix.reset();
        minMatrix.reset();
        savedMatrix.reset();

        mRingCenter = null;
        mRingCenterStart = new Point();
        mRingTipStart = new Point();
        setImageMatrix(matrix);
    }

    /**
     * Returns the same matrix object that onTouch edits and draws with, not a copy.
     */
    public Matrix getParentMatrix(){
        return matrix;
    }

    /**
     * A null config makes the next touch event throw IllegalStateException.
     */
    public void setConfig(PZRConfig config){
        mConfig = config;
    }

}
