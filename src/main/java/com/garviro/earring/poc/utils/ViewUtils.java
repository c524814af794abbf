/*
 * Temporarily disables a view or menu item and re-enables it after a delay given in milliseconds,
 * so a double tap cannot fire an action twice.
 */
package com.garviro.earring.poc.utils;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

public class ViewUtils {
    /**
     * Default delay in milliseconds, used by Utils.disableClickEvent.
     */
    public static final long ENABLE_CLICK_TIMING = 1000;
    public static void disableClickEvent(final View view, final long time) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setClickable(true);
                }
            }
        }, time);
    }

    public static void disableClickEvent(final MenuItem menuItem, final long time) {
        // An item that is already disabled is left alone, so repeated taps schedule no extra
        // re-enable.
        if (!menuItem.isEnabled()) {
            return;
        }
        menuItem.setEnabled(false);
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuItem != null)
                    menuItem.setEnabled(true);
            }
        }, time);
    }
}
