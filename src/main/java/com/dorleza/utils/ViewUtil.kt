package com.dorleza.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Small view helpers used across screens.
 */
object ViewUtil {

    /** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True for large and extra-large screen layouts. No context counts as a phone. */
    fun isTablet(context: Context?): Boolean {
        if (context == null) return false
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun setImageDrawable(imageView: ImageView, drawableRes: Int, context: Context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }
}
