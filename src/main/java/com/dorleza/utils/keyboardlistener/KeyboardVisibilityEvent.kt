package com.dorleza.utils.keyboardlistener

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's layout for the soft keyboard: it counts as open while the visible part of
 * the window is shorter than the root view by more than 15% of the root's height.
 */
object KeyboardVisibilityEvent {

    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    /** Removes a listener added by registerEventListener. */
    fun interface Unregistrar {
        fun unregister()
    }

    /**
     * Like registerEventListener, and the listener is removed by itself when the activity is
     * destroyed.
     */
    fun setEventListener(activity: Activity, listener: KeyboardVisibilityEventListener) {
        val unregistrar = registerEventListener(activity, listener)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                if (destroyed === activity) {
                    unregistrar.unregister()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    /**
     * Calls the listener with the current state and then on every change, until unregistered.
     * With no activity nothing is watched.
     */
    fun registerEventListener(activity: Activity?, listener: KeyboardVisibilityEventListener): Unregistrar {
        val root: View = activity?.findViewById(android.R.id.content) ?: return Unregistrar { }
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val visible = Rect()
            private var wasOpen: Boolean? = null

            override fun onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible)
                val rootHeight = root.rootView.height
                val isOpen = rootHeight - visible.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
                if (isOpen != wasOpen) {
                    wasOpen = isOpen
                    listener.onVisibilityChanged(isOpen)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        layoutListener.onGlobalLayout()
        return Unregistrar { root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }
}
