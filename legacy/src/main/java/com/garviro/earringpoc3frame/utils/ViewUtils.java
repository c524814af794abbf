package com.garviro.earringpoc3frame.utils;

import android.view.View;

/**
 * Debounces taps: the view stops taking clicks for the given milliseconds.
 */
public class ViewUtils {
    public static void disableClickEvent(final View view, final long time) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, time);
    }
}
