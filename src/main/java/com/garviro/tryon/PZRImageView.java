/*
 * An image view that the user moves, pinch-scales and rotates by touch, all through its image
 * matrix. On touch-down it saves the matrix and finds the image centre. One-finger moves translate
 * from that saved matrix. Two-finger moves scale about the centre within the configured zoom
 * limits and rotate by the change in finger angle. minMatrix holds the last accepted transform,
 * and any step that pushes the image past the view's edges in the direction of movement falls back
 * to it. setConfig must be called before the first touch.
 */
package com.garviro.tryon;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PZRImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Live transform applied to the image. savedMatrix is its copy taken when a gesture or pinch
     * starts.
     */
    public Matrix matrix = new Matrix();

    public Matrix savedMatrix = new Matrix();
    /**
     * Image centre in view coordinates, used as the pivot for scaling and rotation. It is null
     * until the first touch computes it, and both reset methods set it back to null.
     */
    public Point mRingCenter = null;
    /**
     * Copies of the centre and of the matrix translation, taken at each ACTION_DOWN.
     */
    public Point mRingCenterStart = new Point();
    public Point mRingTipStart = new Point();

    /**
     * Last transform that passed the bounds and zoom checks; a rejected step is undone by
     * restoring it.
     */
    private Matrix minMatrix = new Matrix();
    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    // Remember some things for zooming
    private PointF start = new PointF();
    /**
     * Finger spacing when the second finger lands; the scale factor is the current spacing divided
     * by this value.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees of the line between the two fingers when the second finger lands; the
     * rotation applied is the change since then.
     */
    private float startRotation = 0.0f;
    /**
     * Non-null only while a second finger is down, and rotation in ACTION_MOVE requires it.
     */
    private float[] lastEvent = null;
    private PZRConfig mConfig;

    float[] values = new float[9];
    float[] savedValues = new float[9];

    public PZRImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public PZRImageView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public PZRImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)  throws IllegalStateException {

        if (mConfig == null) {
            throw new IllegalStateException("Config not created for product.");
        }

        ImageView view = (ImageView) v;
        // Masking strips the pointer-index bits, so a second finger's down and up events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //Save Current Matrix
                savedMatrix.set(matrix);
                //Save Current Matrix for boundary check
                minMatrix.set(matrix);
                // Raw screen coordinates; each drag offset is measured from this point.
                start.set(event.getRawX(), event.getRawY());

                //Getting the scale of image view
                float scale = 0;
                values = new float[9];
                matrix.getValues(values);

                final float transX = values[Matrix.MTRANS_X];
                final float transY = values[Matrix.MTRANS_Y];

                float scaleX = values[Matrix.MSCALE_X];
                float skewY = values[Matrix.MSKEW_Y];
                scale = (float)Math.sqrt(scaleX * scaleX + skewY * skewY);

                // Computed once, as the translation plus half the scaled intrinsic size. For
                // example, transX 100, width 200 and scale 1 give x 200. After that, drags update
                // it from the mapped bounds.
                if (mRingCenter == null) {
                    mRingCenter = new Point();
                    mRingCenter.x = (int) (transX + (view.getDrawable().getIntrinsicWidth()) * values[Matrix.MSCALE_X] / 2);
                    mRingCenter.y = (int) (transY + (view.getDrawable().getIntrinsicHeight()) * values[Matrix.MSCALE_Y] / 2);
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
                // At 10 px apart or closer the mode stays DRAG, which keeps the scale ratio from
                // dividing by a near-zero spacing.
                if (oldDist > 10f)
                {
                    // Rebases the matrix so scaling starts from the transform at the moment the
                    // second finger lands.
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
            // Lifting any finger ends the gesture, and a remaining finger does nothing until a
            // fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                mode = NONE;
                lastEvent = null;
                values = new float[9];
                matrix.getValues(values);

                float finalRotation = (float) Math.round((float) Math.atan2(
                        values[Matrix.MSKEW_X],
                        values[Matrix.MSCALE_X]) * (float)(180.0f / Math.PI));

                RectF rc = new RectF(
                        0,
                        0,
                        view.getDrawable().getIntrinsicWidth(),
                        view.getDrawable().getIntrinsicHeight());
                matrix.mapRect(rc);
                Log.e("TAG", "Rect " + rc.toString());
                break;
            case MotionEvent.ACTION_MOVE:
                float xRawOffset;
                float yRawOffset;
                if (mode == DRAG)
                {
                    // Each move applies the total offset since touch-down to the saved matrix,
                    // rather than adding a step to the previous event's result.
                    matrix.set(savedMatrix);

                    float dx = event.getRawX() - start.x;
                    float dy = event.getRawY() - start.y;

                    matrix.postTranslate(dx, dy);

                    values = new float[9];
                    matrix.getValues(values);

                    RectF rect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view
                            .getDrawable().getIntrinsicHeight());
                    matrix.mapRect(rect);

                    // Each edge check restores only that axis's translation from minMatrix and
                    // leaves the other axis free. For example, if the user drags left while the
                    // left edge is already at -5 px, x stays at the previous accepted value.
                    if (dx < 0 && rect.left < 0)
                    {
                        values = new float[9];
                        matrix.getValues(values);
                        savedValues = new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_X] = savedValues[Matrix.MTRANS_X];
                        matrix.setValues(values);
                    }
                    if (dx > 0 && rect.right > view.getWidth())
                    {
                        values = new float[9];
                        matrix.getValues(values);
                        savedValues = new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_X] = savedValues[Matrix.MTRANS_X];
                        matrix.setValues(values);
                    }

                    if (dy < 0 && rect.top < 0)
                    {
                        values = new float[9];
                        matrix.getValues(values);
                        savedValues = new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_Y] = savedValues[Matrix.MTRANS_Y];
                        matrix.setValues(values);
                    }
                    if (dy > 0 && rect.bottom > view.getHeight())
                    {
                        values = new float[9];
                        matrix.getValues(values);
                        savedValues = new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_Y] = savedValues[Matrix.MTRANS_Y];
                        matrix.setValues(values);
                    }

                    // Commits the clamped position so later moves clamp back to it. The centre is
                    // then recomputed from the mapped bounds, so the zoom and rotation pivot
                    // follows the drag.
                    minMatrix.set(matrix);
                    rect.set(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
                    matrix.mapRect(rect);
                    mRingCenter.x = (int) rect.centerX();
                    mRingCenter.y = (int) rect.centerY();
                    view.setImageMatrix(matrix);
                    return true;
                } else if (mode == ZOOM)
                {
                    float newDist = spacing(event);
                    // The fingers are too close together to give a stable ratio, so the matrix
                    // reverts to the last accepted transform.
                    if (newDist <= 10f)
                    {
                        matrix.set(minMatrix);
                    }
                    if (newDist > 10f)
                    {
                        matrix.set(savedMatrix);
                        // Scale relative to the starting spacing. For example, 100 px at
                        // pointer-down and 150 px now give s = 1.5, applied to savedMatrix about
                        // the image centre.
                        float s = newDist / oldDist;
                        matrix.postScale(s, s, mRingCenter.x, mRingCenter.y);

                        values = new float[9];
                        float savedMatrixValues[] = new float[9];
                        matrix.getValues(values);
                        savedMatrix.getValues(savedMatrixValues);

                        float tempScalex = values[Matrix.MSCALE_X];
                        float tempSkewy = values[Matrix.MSKEW_Y];
                        // Overall scale, unaffected by rotation. Scale 2 rotated 90 degrees has
                        // scaleX 0 and skewY 2, which gives 2.
                        float currentScale = (float) Math.sqrt(tempScalex * tempScalex + tempSkewy * tempSkewy);

                        // Offset of the primary pointer from the touch-down point, used as the
                        // direction hint for the boundary check.
                        xRawOffset = event.getRawX() - start.x;
                        yRawOffset = event.getRawY() - start.y;

                        boolean scaleChanged = false;

                        // Outside MIN_ZOOM to MAX_ZOOM the matrix reverts to minMatrix and
                        // scaleChanged ends false, so nothing is committed. Inside that range, the
                        // new scale is kept only if the image also stays within the view.
                        if (currentScale < mConfig.MIN_ZOOM) {
                            matrix.set(minMatrix);
                        } else {
                            scaleChanged = true;
                        }

                        if (currentScale > mConfig.MAX_ZOOM) {
                            matrix.set(minMatrix);
                            scaleChanged = false;
                        }

                        if(scaleChanged && checkForBoundary(xRawOffset, yRawOffset, view)) {
                            // If it exceeds the boundary after zooming reset to initial matrix
                            matrix.set(minMatrix);
                        } else if(scaleChanged){
                            minMatrix.set(matrix); // Change the value of min matrix
                        }
                    }
                    // Rotation runs after scaling on the same matrix. It turns by the finger-angle
                    // change since pointer-down and pivots on the image centre.
                    if (lastEvent != null && event.getPointerCount() == 2)
                    {
                        float newRot = rotation(event) - startRotation;
                        values = new float[9];
                        matrix.getValues(values);

                        xRawOffset = event.getRawX() - start.x;
                        yRawOffset = event.getRawY() - start.y;

                        // Rotation is applied only while the image is within bounds, and it is
                        // reverted to minMatrix if it then crosses an edge.
                        if(!checkForBoundary(xRawOffset, yRawOffset, view)) {
                            matrix.postRotate(newRot, mRingCenter.x, mRingCenter.y);
                            // If after rotation it exceeds boundary, set it back to the initial rotation
                            if(checkForBoundary(xRawOffset, yRawOffset, view)) {
                                matrix.set(minMatrix);
                            }
                        }
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Returns true when the image's mapped bounds cross a view edge on the side the offset points
     * toward. For example, an x offset of -20 with the left edge at -3 counts, but the same edge
     * with a positive offset does not.
     */
    private boolean checkForBoundary(float xRawOffset, float yRawOffset, ImageView view) {
        RectF rect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        boolean boundaryVoilated = false;
        if (xRawOffset < 0 && rect.left < 0) {
            boundaryVoilated = true;
        }
        if (xRawOffset > 0 && rect.right > view.getWidth()) {
            boundaryVoilated = true;
        }

        if (yRawOffset < 0 && rect.top < 0) {
            boundaryVoilated = true;
        }
        if (yRawOffset > 0 && rect.bottom > view.getHeight()) {
            boundaryVoilated = true;
        }

        Log.e("TAG", "Boundary voailated true " + rect.toString());

        return boundaryVoilated;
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
     * Calculate the rotation from the touch event last and first
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2(y, x) gives the angle between the first two pointers, from -180 to 180 degrees
        // once converted.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Replaces each matrix with a new identity and forgets the centre, so the next touch
     * recomputes it.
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

    /**
     * Same outcome as resetMatrix, but it resets the existing Matrix objects in place, so a caller
     * holding the public matrix or savedMatrix reference also sees the identity.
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
     * Must be set before the first touch, because onTouch throws without it and each pinch reads
     * its zoom limits.
     */
    public void setConfig(PZRConfig config) {
        mConfig = config;
    }
}
