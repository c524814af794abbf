/*
 * Reads the full physical display size, including system bars, and returns the smaller dimension,
 * so the result stays the same in either orientation.
 */
package com.garviro.earringpoc3frame.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * The screen's width in pixels in portrait (the shorter side).
 */
public class DisplayUtils {
    public static int getScreenWidth(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // For example, 1080x1920 and 1920x1080 both give 1080.
        return size.y > size.x ? size.x : size.y;
    }
}
