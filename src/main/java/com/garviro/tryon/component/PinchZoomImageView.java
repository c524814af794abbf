/*
 * An image view that acts as its own touch listener. A one-finger gesture does not move the image;
 * its horizontal movement and speed are checked to fire OnSwipeListener callbacks. A two-finger
 * pinch scales a matrix about mRingCenter, keeping the scale between MIN_ZOOM and MAX_ZOOM. The
 * matrix and MIN_ZOOM are static, so every instance reads and changes the same values. setMatrix
 * resets the matrix to a width-fitting scale and needs a drawable set first, and every touch event
 * ends by applying the matrix to the view.
 */
package com.garviro.tryon.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garviro.tryon.CommonARUtils;

public class PinchZoomImageView extends AppCompatImageView implements View.OnTouchListener {
    // these matrices will be used to scale points of the image
    public Matrix savedMatrix = new Matrix();
    // The 3 states (events) which the user is trying to perform
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private final int CLICK_ACTION_THRESHOLD = 5;
    /**
     * Null until the first ACTION_DOWN, which sets it to the drawable's on-screen center; this
     * class never recomputes it afterwards, so later pinches pivot on that first center.
     */
    public Point mRingCenter = null;
    public Point mRingCenterStart = new Point();
    public Point mRingTipStart = new Point();
    /**
     * Static, so all instances share this one matrix; getParentMatrix returns this same object.
     */
    public static Matrix matrix = new Matrix();
    /**
     * Static, and overwritten by setMatrix, so calling setMatrix on one instance changes the lower
     * zoom limit for all of them.
     */
    public static float MIN_ZOOM = 2f;
    private Matrix minMatrix = new Matrix();
    private int mode = NONE;
    private float ratioW = 1.9f;
    private float ratioH = 1.9f;
    public float MAX_ZOOM = 4f;

    // these PointF objects are used to record the point(s) the user is touching
    private PointF start = new PointF();
    // the initial distance between the two fingers
    private float oldDist = 1f;

    float[] values = new float[9];

    @Override
    public boolean onTouch(View v, MotionEvent event) throws IllegalStateException {
        ImageView view = (ImageView) v;


        Matrix matrix = PinchZoomImageView.matrix;
        // We assume all pointers are on the same position, we only care abort the first pointer
        final int pointerIndex = event.getActionIndex();
        final int action = event.getActionMasked();
        // For ACTION_MOVE the action index is 0, so velocities are read for the first pointer.
        final int pointerId = event.getPointerId(pointerIndex);

        // use the lower eight bits of the action to determine it
        int swipeAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (swipeAction) {
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Below 10 px of spacing the distance ratio is unstable, so zoom starts only past
                // it; otherwise mode keeps the DRAG set at ACTION_DOWN.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // The tracker is created on the first touch and cleared on later ones, so each
                // gesture measures its own velocity.
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(event);
                lastTouchDown = System.currentTimeMillis();
                startX = event.getRawX();
                startY = event.getRawY();

                savedMatrix.set(matrix);
                start.set(event.getRawX(), event.getRawY());
                // A lastKnownX of 0 means no reference x yet, so the first move stores one; a real
                // x of exactly 0 is treated the same way.
                lastKnownX = 0.0f;

                values = new float[9];
                matrix.getValues(values);

                if (mRingCenter == null) {
                    mRingCenter = new Point();
                    // Only the scale entries are used, so a skewed matrix gives an inexact center.
                    // Example: translation 100, intrinsic width 200, scale 2 gives 100 + 200*2/2 =
                    // 300.
                    mRingCenter.x = (int) (values[Matrix.MTRANS_X] + (view.getDrawable().getIntrinsicWidth() * values[Matrix.MSCALE_X] / 2));
                    mRingCenter.y = (int) (values[Matrix.MTRANS_Y] + (view.getDrawable().getIntrinsicHeight() * values[Matrix.MSCALE_Y] / 2));
                }
                mRingCenterStart.x = mRingCenter.x;
                mRingCenterStart.y = mRingCenter.y;

                // The translation is the drawable's top-left corner in view coordinates.
                mRingTipStart.x = (int) values[Matrix.MTRANS_X];
                mRingTipStart.y = (int) values[Matrix.MTRANS_Y];

                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:

                mVelocityTracker.addMovement(event);

                // 1000 gives velocities in pixels per second, the unit SWIPE_VELOCITY_THRESHOLD is
                // compared in.
                mVelocityTracker.computeCurrentVelocity(1000);
                // Log velocity of pixels per second
                System.out.println("X velocity:.... " + mVelocityTracker.getXVelocity(pointerId) + "\nY velocity: " + mVelocityTracker.getYVelocity(pointerId));

                // Get the XY position of the first pointer
                float x = event.getX();
                float y = event.getY();
                if (mode == ZOOM) {
                    float newDist = spacing(event);

                    if (newDist > 10f) {
                        // The scale is incremental: with oldDist 100 and newDist 120 the matrix
                        // grows by 1.2, and the next move compares against 120.
                        float scale = newDist / oldDist;
                        oldDist = newDist;
                        this.values = new float[9];
                        getParentMatrix().getValues(values);

                        // Pivoting on mRingCenter keeps that point fixed on screen while the image
                        // grows or shrinks.
                        matrix.postScale(scale, scale, mRingCenter.x, mRingCenter.y);
                        this.values = new float[9];
                        getParentMatrix().getValues(values);
                        float scaleX = values[Matrix.MSCALE_X];
                        float skewY = values[Matrix.MSKEW_Y];

                        // sqrt(scaleX² + skewY²) is the x-axis scale even under rotation; for a
                        // plain scale of 2.5 it is 2.5.
                        float currentScale = (float) Math.sqrt((scaleX * scaleX) + (skewY * skewY));

                        if (currentScale < MIN_ZOOM) {
                            matrix.set(savedMatrix);
                        } else if (currentScale > MAX_ZOOM) {

                            // Out of range, the step is undone by restoring the last accepted
                            // matrix. Example: MAX_ZOOM 4, current scale 3.8, step 1.1 gives 4.18,
                            // so the matrix stays at 3.8.
                            matrix.set(savedMatrix);
                        } else {
                            savedMatrix.set(matrix);
                        }
                    }
                } else if (lastKnownX == 0.0f) {
                    // The first move of a gesture only records the reference x.
                    lastKnownX = event.getX();
                } else if (Math.abs(lastKnownX - event.getX()) > 50 && Math.abs(mVelocityTracker.getYVelocity(pointerId)) < SWIPE_VELOCITY_THRESHOLD) {
                    System.out.println("Swipe here 3D..........");
                    if (lastKnownX < (x - SWIPE_DISTANCE_THRESHOLD)) {
                        lastKnownX = x;
                        if (this.mOnSwipeListener != null) {
                            mOnSwipeListener.onSwipeRight(this);
                            swipeEnable = false;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeEnable = true;
                                }
                            }, 400);

                        }
                    }
                    // When the right branch has already moved lastKnownX to x, this test fails, so
                    // at most one direction fires per event.
                    if (lastKnownX > (x + SWIPE_DISTANCE_THRESHOLD)) {
                        lastKnownX = x;
                        if (this.mOnSwipeListener != null) {
                            mOnSwipeListener.onSwipeLeft(this);
                            swipeEnable = false;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeEnable = true;
                                }
                            }, 400);
                        }
                    }
                }
                else if (Math.abs(lastKnownX - event.getX()) > 200 && Math.abs(mVelocityTracker.getYVelocity(pointerId)) > SWIPE_VELOCITY_THRESHOLD) {
                    // This fast-vertical path needs more than 200 px of travel, and the sign of
                    // the x velocity picks the direction only when horizontal speed dominates.
                    System.out.println("Swipe here..........");
                    if (Math.abs(mVelocityTracker.getXVelocity(pointerId)) > Math.abs(mVelocityTracker.getYVelocity(pointerId))) {
                        lastKnownX = x;
                        if (mVelocityTracker.getXVelocity(pointerId) >= 0) {
                            Log.i("TAG", "swipe right");
                            if (this.mOnSwipeListener != null && swipeEnable) {
                                swipeEnable = false;
                                // The flag is cleared before the callback and reset 400 ms later
                                // on the view's message queue, so this path calls back at most
                                // once per 400 ms.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeEnable = true;
                                    }
                                }, 400);
                                mOnSwipeListener.onSwipeRight(this);

                            }
                        } else {
                            Log.i("TAG", "swipe left");

                            if (this.mOnSwipeListener != null && swipeEnable) {
                                swipeEnable = false;
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeEnable = true;
                                    }
                                }, 400);
                                mOnSwipeListener.onSwipeLeft(this);
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                lastKnownX = 0.0f;
                // NONE still lets later moves reach the swipe checks; only ZOOM bypasses them,
                // until the next POINTER_DOWN.
                mode = NONE;
                break;

            case MotionEvent.ACTION_UP:

                float mx = event.getRawX();
                float my = event.getRawY();

                lastKnownX = 0.0f;
                mode = NONE;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only ACTION_CANCEL releases the tracker; after ACTION_UP it is kept and cleared
                // on the next ACTION_DOWN.
                mVelocityTracker.recycle();
                // a recycled tracker must not be reused on the next touch
                mVelocityTracker = null;
                break;
            default:
                break;

        }


        // The matrix is applied after every event, including ones that changed nothing, so the
        // view always shows the shared matrix.
        view.setImageMatrix(matrix);
        // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true; // indicate event was handled
    }

    private float spacing(MotionEvent event) {
        // Pointers 0 and 1 must both exist. Example: offsets of 3 and 4 px give a spacing of 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setMatrix() {
        matrix.reset();

        // Example: a screen 1080 wide and a drawable 540 wide give a ratio of 2, so MIN_ZOOM
        // becomes 2.14. getDrawable must not be null here.
        ratioW = (float) CommonARUtils.getScreenWidth(getContext()) / getDrawable().getIntrinsicWidth();
        MIN_ZOOM = ratioW;
        MIN_ZOOM += 0.14f;

        matrix.preScale(MIN_ZOOM, MIN_ZOOM);

        // preTranslate acts before the scale, so -50 drawable pixels become -107 screen pixels at
        // a scale of 2.14.
        matrix.preTranslate(-50, -50);
        setImageMatrix(matrix);
    }

    public Matrix getParentMatrix() {
        // Returns the shared static instance itself, so a caller's changes reach every instance on
        // its next touch event.
        return matrix;
    }

    private float lastKnownX;
    private float startX;
    private float startY;
    /**
     * Cleared when a swipe fires and restored 400 ms later by a posted Runnable.
     */
    private boolean swipeEnable = true;

    private float lastMoveX = 0;
    private long lastTouchDown;

    private VelocityTracker mVelocityTracker = null;
    private OnSwipeListener mOnSwipeListener;
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    /**
     * In pixels per second, and compared against the absolute y velocity to tell slow vertical
     * moves from fast ones.
     */
    private int SWIPE_VELOCITY_THRESHOLD = 70;
    private static int CLICK_ACTION_THRESHHOLD = 100;

    public PinchZoomImageView(Context context) {
        super(context);
        init();
    }

    public PinchZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinchZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        // MATRIX scale type is needed for setImageMatrix to control how the drawable is drawn.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        mOnSwipeListener = swipeListener;
    }

    /**
     * Each callback receives this view, so one listener can serve several instances.
     */
    public interface OnSwipeListener {
        void onSwipeLeft(ImageView view);

        void onSwipeRight(ImageView view);
    }
}
