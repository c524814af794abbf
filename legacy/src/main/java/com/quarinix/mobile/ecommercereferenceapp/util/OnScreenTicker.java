package com.quarinix.mobile.ecommercereferenceapp.util;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A list's per-second countdown tick, posted to the adapter's handler only while the list is on
 * screen: from the adapter's attach to a list in a window, or the list's return to its window,
 * until the list leaves its window (a closed screen) or the adapter is detached from it (a
 * replaced adapter). The first tick comes 1000 ms after it starts, then one every 1000 ms. The
 * Timer runs on its own thread and only posts the tick, so views are updated on the handler's
 * Looper thread.
 */
public class OnScreenTicker implements View.OnAttachStateChangeListener {

    private final Handler handler;
    private final Runnable tick;
    private Timer timer;

    public OnScreenTicker(Handler handler, Runnable tick) {
        this.handler = handler;
        this.tick = tick;
    }

    /** For the adapter's onAttachedToRecyclerView. */
    public void attach(RecyclerView list) {
        list.addOnAttachStateChangeListener(this);
        if (list.isAttachedToWindow()) {
            start();
        }
    }

    /** For the adapter's onDetachedFromRecyclerView. */
    public void detach(RecyclerView list) {
        list.removeOnAttachStateChangeListener(this);
        stop();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        stop();
    }

    private void start() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(tick);
            }
        }, 1000, 1000);
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacks(tick);
    }
}
