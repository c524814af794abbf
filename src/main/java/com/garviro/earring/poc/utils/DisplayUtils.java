/*
 * Reports the device's shorter screen dimension in physical pixels, read through the application's
 * WindowManager.
 */
package com.garviro.earring.poc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {
    public static int getScreenWidth(Activity mActivity) {
        int width = 0;
        WindowManager wm = (WindowManager) mActivity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        // getRealSize includes the areas under the status and navigation bars, unlike getSize.
        display.getRealSize(size);
        // shorter side of the screen, independent of orientation
        width = size.y > size.x ? size.x : size.y;
        return width;
    }
}
