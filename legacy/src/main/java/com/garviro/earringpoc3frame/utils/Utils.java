package com.garviro.earringpoc3frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Helpers of the earring try-on: the activity behind a view's context, a snapshot of a view, and the
 * closest value in a sorted array (the face yaw closest to a target angle).
 */
public class Utils {

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Bitmap getSnapshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * The element of the ascending array closest to the target; of two equally close ones, the larger.
     */
    public static float findClosest(float[] elements, float target) {
        if (target <= elements[0]) {
            return elements[0];
        }
        if (target >= elements[elements.length - 1]) {
            return elements[elements.length - 1];
        }
        int left = 0;
        int right = elements.length - 1;
        while (right - left > 1) {
            int mid = (left + right) / 2;
            if (elements[mid] <= target) {
                left = mid;
            } else {
                right = mid;
            }
        }
        return target - elements[left] >= elements[right] - target ? elements[right] : elements[left];
    }
}
