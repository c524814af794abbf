/*
 * An image view in which one finger drags the drawable and two fingers scale and rotate it about a
 * tracked center, all by editing an image matrix. Each move rebuilds the matrix from savedMatrix,
 * the snapshot taken when the gesture or the second finger began, plus the total motion since
 * then. A result past the zoom range or the view edges is pulled back to minMatrix, the last
 * accepted matrix. setConfig must be called before a drawable is touched, and resetMatrix returns
 * the view to identity and forgets the tracked center.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PZRImageView  extends AppCompatImageView implements View.OnTouchListener{

    // these matrices will be used to scale points of the image
    public Matrix matrix = new Matrix();
    /**
     * Snapshot taken on ACTION_DOWN, and again when a second finger lands more than 10 px away, so
     * each move applies its whole displacement, scale or angle to this base rather than to the
     * previous frame.
     */
    public Matrix savedMatrix = new Matrix();

    // we save the current center of image while moving
    public Point mRingCenter=null;

    // positions of the image center and top-left corner recorded on touch down
    public Point mRingCenterStart=new Point();
    /**
     * These are the raw translation entries, which match the top-left corner only while the matrix
     * has no rotation.
     */
    public Point mRingTipStart=new Point();

    /**
     * Last matrix that passed the drag edge checks or the zoom range and edge checks. Rejected
     * moves fall back to it, and ACTION_DOWN resets it to the current matrix.
     */
    private Matrix minMatrix=new Matrix();

    /**
     * Scratch arrays for Matrix.getValues, reallocated before most reads.
     */
    float[] values = new float[9];
    float[] savedValues = new float[9];


    /**
     * Each constructor switches to ScaleType.MATRIX so the drawable is drawn through matrix, and
     * registers the view as its own touch listener.
     */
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
     * Gesture state: NONE after a finger lifts, DRAG from ACTION_DOWN, and ZOOM once a second
     * finger lands more than 10 px from the first.
     */
    private static final int NONE = 0;

    private static final int DRAG = 1;

    private static final int ZOOM = 2;

    private int mode = NONE;

    /**
     * Raw screen position of the first finger at ACTION_DOWN. Drag and the boundary checks both
     * use the raw offset from this point.
     */
    private PointF start  = new PointF ();

    /**
     * Finger spacing when the second finger landed; the zoom factor is the current spacing divided
     * by this.
     */
    private float oldDist = 1f;

    /**
     * Angle of the two-finger line at ACTION_POINTER_DOWN, in degrees.
     */
    private float startRotation=0;

    private float newRot=0.0f;



    /**
     * The first two pointers' x values, then their y values, at ACTION_POINTER_DOWN. Rotation runs
     * only while this is non-null, and it is cleared on down and up.
     */
    private float[]  lastEvent = null;

    @Override
    public boolean onTouch(View v, MotionEvent event) throws IllegalStateException {

        // Without a drawable there are no bounds to map, so the event is consumed and nothing
        // changes.
        if(getDrawable()==null){
            return true;
        }

        if(mConfig==null){
            throw new IllegalStateException("Config not created for product.");
        }

        // This cast relies on the listener being attached to an ImageView, which the constructors
        // arrange by registering this view.
        ImageView view = (ImageView) v;

        // handle touch events here
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Both snapshots start from the current matrix, so later moves and rejections are
                // measured from where this gesture began.
                savedMatrix.set(matrix);
                minMatrix.set(matrix);
                start.set(event.getRawX(), event.getRawY());
                values = new float[9];
                matrix.getValues(values);
                float scaleXw = values[Matrix.MSCALE_X];
                float skewXw = values[Matrix.MSKEW_Y];
                float rScale = (float) Math.sqrt(scaleXw * scaleXw + skewXw * skewXw);


                // The center is computed only once, as translation plus half the scaled intrinsic
                // size, which ignores rotation. For example, translation 100, scale 0.5 and width
                // 400 give x = 200. Drags keep it up to date after that.
                if(mRingCenter==null){
                    mRingCenter=new Point();
                    mRingCenter.x= (int) (values[Matrix.MTRANS_X] + (scaleXw * view.getDrawable().getIntrinsicWidth() / 2));
                    mRingCenter.y= (int) (values[Matrix.MTRANS_Y] + (values[Matrix.MSCALE_Y] * view.getDrawable().getIntrinsicHeight() / 2));

                }
                mRingCenterStart.x=mRingCenter.x;
                mRingCenterStart.y=mRingCenter.y;

                mRingTipStart.x=(int) values[Matrix.MTRANS_X];
                mRingTipStart.y=(int) values[Matrix.MTRANS_Y];
                mode = DRAG;
                lastEvent = null;
                break;

            // ACTION_POINTER_UP falls through to ACTION_UP, so lifting either of two fingers stops
            // drag and zoom until the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:

            case MotionEvent.ACTION_UP:
                mode = NONE;
                lastEvent = null;
                values = new float[9];
                matrix.getValues(values);
                int rotationAngle = (int) Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
                RectF r2 = new RectF(0, 0,
                        view.getDrawable().getIntrinsicWidth(),
                        view.getDrawable().getIntrinsicHeight());
                matrix.mapRect(r2);
                Log.e("TAG","Rect "+r2.toString());

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers within 10 px are too close for a stable ratio, so mode stays DRAG and
                // savedMatrix keeps its ACTION_DOWN value.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mode = ZOOM;
                }

                // This is recorded whenever a second finger lands, but rotation still needs ZOOM
                // mode, because it is applied only in that branch.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation=rotation(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if(mode == DRAG){
                    // Start from the gesture's snapshot and add the finger's whole raw
                    // displacement. A finger that went down at (100,100) and is now at (80,130)
                    // translates by (-20,30).
                    matrix.set(savedMatrix);
                    values= new float[9];

                    float homer1 = event.getRawX() - start.x;
                    float homer2 = event.getRawY() - start.y;
                    matrix.postTranslate(homer1, homer2);


                    matrix.getValues(values);

                    int rAngle = (int) Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
                    float scaleX1 = values[Matrix.MSCALE_X];
                    float skewY = values[Matrix.MSKEW_Y];
                    float rScale1 = (float) Math.sqrt(scaleX1 * scaleX1 + skewY * skewY);
                    RectF r = new RectF(0, 0,
                            view.getDrawable().getIntrinsicWidth(),
                            view.getDrawable().getIntrinsicHeight());
                    matrix.mapRect(r);


                    // undo the translation on any axis that would move the image past the view edge
                    if (homer1 < 0 && r.left < 0) {
                        // Only that axis's translation entry is put back to its last accepted
                        // value. The other axis, and any scale or rotation, stay as they are.
                        values=new float[9];
                        matrix.getValues(values);
                        savedValues=new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_X]=savedValues[Matrix.MTRANS_X];
                        matrix.setValues(values);
                    }

                    if (homer1 > 0 && r.right > view.getWidth()) {
                        values=new float[9];
                        matrix.getValues(values);
                        savedValues=new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_X]=savedValues[Matrix.MTRANS_X];
                        matrix.setValues(values);
                    }
                    if (homer2 < 0 && r.top < 0) {
                        values=new float[9];
                        matrix.getValues(values);
                        savedValues=new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_Y]=savedValues[Matrix.MTRANS_Y];
                        matrix.setValues(values);
                    }
                    if (homer2 > 0 && r.bottom > view.getHeight()) {
                        values=new float[9];
                        matrix.getValues(values);
                        savedValues=new float[9];
                        minMatrix.getValues(savedValues);
                        values[Matrix.MTRANS_Y]=savedValues[Matrix.MTRANS_Y];
                        matrix.setValues(values);
                    }

                    // The clamped result becomes the fallback for the next move and for a later
                    // zoom.
                    minMatrix.set(matrix);


                    // The tracked center follows the center of the mapped bounds, which is the
                    // pivot for zoom and rotation.
                    r.set(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
                    matrix.mapRect(r);
                    mRingCenter.x= (int) r.centerX();
                    mRingCenter.y= (int) r.centerY();



                }else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // At 10 px or closer the ratio is unreliable, so the last accepted matrix is
                    // kept.
                    if (newDist <= 10f) {
                        matrix.set(minMatrix);
                    }
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Scale is relative to the spacing when the second finger landed. For
                        // example, 100 px then 150 px gives 1.5, applied to savedMatrix about the
                        // tracked center.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mRingCenter.x, mRingCenter.y);
                        values= new float[9];
                        float[] saved= new float[9];
                        matrix.getValues(values);
                        savedMatrix.getValues(saved);

                        float scaleX = values[Matrix.MSCALE_X];
                        float skewY = values[Matrix.MSKEW_Y];
                        // The length of the first column gives the scale whatever the rotation.
                        // For example, scaleX 0.6 and skewY 0.8 give 1.0, which is then checked
                        // against the configured range.
                        float rScale2 = (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
                        // These offsets are measured from the first finger's ACTION_DOWN position,
                        // because checkForBoundary needs a direction of motion.
                        float homeX = event.getRawX() - start.x;
                        float homeY = event.getRawY() - start.y;
                        // True here means the scaled matrix is still accepted; any failed check
                        // sets it to false and restores minMatrix.
                        boolean isBoundaryViolated = true;

                        if (rScale2 < mConfig.MIN_ZOOM) {
                            matrix.set(minMatrix);
                            isBoundaryViolated = false;
                        }

                        if (rScale2 > mConfig.MAX_ZOOM) {
                            matrix.set(minMatrix);
                            isBoundaryViolated = false;
                        }


                        if (isBoundaryViolated && checkForBoundary(homeX,homeY,view)) {
                            matrix.set(minMatrix);

                            isBoundaryViolated = false;
                        }


                        if (isBoundaryViolated) {
                            minMatrix.set(matrix);
                        }


                    }

                    // Rotation is layered onto the scaled matrix as the total angle change since
                    // the second finger landed, about the same center.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRot = rotation(event);
                        float tempRot=newRot-startRotation;
                        values= new float[9];

                        float homeX1 = event.getRawX() - start.x;
                        float homeY1 = event.getRawY() - start.y;

                        matrix.getValues(values);

                        // Rotation is tried only while the bounds are within the edges, and is
                        // undone back to minMatrix if it pushes them past one. An accepted
                        // rotation is not copied into minMatrix.
                        if(!checkForBoundary(homeX1,homeY1,view)) {
                            matrix.postRotate(tempRot,
                                    mRingCenter.x, mRingCenter.y);

                            if(checkForBoundary(homeX1,homeY1,view))
                            matrix.set(minMatrix);
                        }



                    }

                }

                break;

        }

        // Every handled event reapplies matrix, even when nothing changed.
        view.setImageMatrix(matrix);
        return true;
    }


    /**
     * Fresh identity matrices and a null center, so the next ACTION_DOWN recomputes the center
     * from the new matrix.
     */
    public void resetMatrix(){
        matrix=new Matrix();
        savedMatrix=new Matrix();
        minMatrix=new Matrix();

        mRingCenter=null;
        mRingCenterStart=new Point();
        mRingTipStart=new Point();

        setImageMatrix(matrix);
    }

    private PZRConfig mConfig;

    /**
     * Maps the drawable's bounds through the current matrix and reports a violation only for an
     * edge that lies beyond the view in the direction of the given offset. A zero offset on an
     * axis never counts as a violation.
     */
    private boolean checkForBoundary(float homeX,float homeY,ImageView view){
        boolean isBoundaryViolated = false;

        RectF r = new RectF(0, 0,
                view.getDrawable().getIntrinsicWidth(),
                view.getDrawable().getIntrinsicHeight());
        matrix.mapRect(r);

        if (homeX < 0 && r.left < 0) {
            isBoundaryViolated = true;
        }

        if (homeX > 0 && r.right > view.getWidth()) {
            isBoundaryViolated = true;
        }
        if (homeY < 0 && r.top < 0) {
            isBoundaryViolated = true;
        }
        if (homeY > 0 && r.bottom > view.getHeight()) {
            isBoundaryViolated = true;
        }
        Log.e("TAG","Boundary voailated true "+r.toString());
        return isBoundaryViolated;
    }

    /** Determine the space between the first two fingers */
    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50. The caller
        // must have two pointers down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /** Determine the angle in degrees of the line between the first two fingers */
    private float rotation(MotionEvent event) {
        // atan2 of the y and x differences, converted to degrees; for example, dx 10 and dy 10
        // give 45.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Must be set before the first touch with a drawable, since onTouch throws without it, and its
     * bounds are read on every zoom move.
     */
    public void setConfig(PZRConfig config) {
        this.mConfig = config;
    }

}
