/*
 * View helpers for several jobs. They resolve the Activity behind a Context, copy a view's pixels
 * into a Bitmap, snap a value to the nearest entry of a sorted float array, load a URL into an
 * image view with Picasso behind a progress dialog, and briefly block repeat taps. loadImage
 * reuses the progress dialog from DialogUtils, and disableClickEvent uses the default delay from
 * ViewUtils.
 */
package com.garviro.earring.poc.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.TintContextWrapper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.garviro.earring.poc.components.PZRImageView;

public class Utils {

    /**
     * Only a TintContextWrapper is unwrapped: the loop follows getBaseContext until it finds an
     * Activity, or returns null when the chain ends. Any other context is cast directly, so it
     * must already be an Activity.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof TintContextWrapper) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
        return (Activity) context;
    }

    public static Bitmap getSnapshot(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The cache is copied into a new bitmap before it is disabled, because disabling the
        // drawing cache releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Ties go to the right value. With left 2, right 4 and element 3, the test is 1 >= 1, so 4 is
     * returned.
     */
    public static float getClosest(float left, float right, float element) {
        return element - left >= right - element ? right : left;
    }

    /**
     * elements must be non-empty and sorted ascending. Targets outside the range clamp to the end
     * values. Otherwise a binary search stops at the first midpoint whose neighbour brackets the
     * target. Example with {1, 4, 7, 10} and target 5: index 2 holds 7, and 5 < 7 and 5 > 4, so
     * getClosest(4, 7, 5) tests 1 >= 2, which is false, and returns 4.
     */
    public static float findClosest(float[] elements, float target) {
        int leftIdx = 0;
        int rightIdx = elements.length;

        if (target <= elements[leftIdx]) {
            return elements[leftIdx];
        } else if (target >= elements[rightIdx - 1]) {
            return elements[rightIdx - 1];
        } else {
            int midIdx = 0;
            while (leftIdx < rightIdx) {
                midIdx = (leftIdx + rightIdx) / 2;
                float midElement = elements[midIdx];

                if (midElement == target) {
                    return midElement;
                }
                if (target < midElement) {
                    if (midIdx > 0) {
                        float previousElement = elements[midIdx - 1];
                        if (target > previousElement) {
                            return getClosest(previousElement, midElement, target);
                        }
                    }
                    rightIdx = midIdx;
                } else {
                    if (midIdx < (elements.length - 1)) {
                        float nextElement = elements[midIdx + 1];
                        if (target < nextElement) {
                            return getClosest(midElement, nextElement, target);
                        }
                    }
                    leftIdx = midIdx + 1;
                }
            }
            return elements[midIdx];
        }
    }

    public static void loadImage(final Activity mActivity, String urlImage, PZRImageView image, final OnImageListener onImageListener) {
        final ProgressDialog progressDialog = DialogUtils.getProgressDialog(mActivity);
        progressDialog.show();

        // A null or empty URL skips Picasso and reports onError right away, after cancelling the
        // dialog that is already showing. onImageListener must be non-null on both paths.
        if (!TextUtils.isEmpty(urlImage)) {
            Picasso.get()
                    .load(urlImage)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressDialog.cancel();
                            onImageListener.onResourceReady();
                        }
                        @Override
                        public void onError(Exception e) {
                            progressDialog.cancel();
                            onImageListener.onError();
                        }
                    });
        } else {
            progressDialog.cancel();
            onImageListener.onError();
            return;
        }
    }

    /**
     * Blocks clicks for ViewUtils.ENABLE_CLICK_TIMING (1000 ms). The re-enable runs through the
     * view's message queue.
     */
    public static void disableClickEvent(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setClickable(true);
                }
            }
        }, ViewUtils.ENABLE_CLICK_TIMING);
    }

    /**
     * Reports the outcome of loadImage: one of the two methods is called per load.
     */
    public interface OnImageListener {
        void onResourceReady();

        void onError();
    }
}
