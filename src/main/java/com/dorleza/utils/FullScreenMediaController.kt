/*
 * Adds a full-screen toggle each time the controller is anchored to a view. The button's mode is
 * read once, at anchoring, from the hosting activity's intent, and the click listener keeps that
 * choice.
 */
package com.dorleza.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.MediaController
import com.dorleza.ui.activity.VideoViewActivity

/**
 * A MediaController with a full-screen button at the top right. Inside the full-screen video
 * screen (extra fullScreenInd "y") the button leaves it; elsewhere it opens videoUrl there.
 */
class FullScreenMediaController(context: Context, private val videoUrl: String) : MediaController(context) {

    override fun setAnchorView(view: View?) {
        super.setAnchorView(view)
        val activity = context as? Activity
        // When the context is not an Activity, activity is null and isFullScreen is false, so the
        // button opens a new full-screen screen instead of closing one.
        val isFullScreen = activity?.intent?.getStringExtra("fullScreenInd") == "y"
        val fullScreenButton = ImageButton(context)
        fullScreenButton.setImageResource(
            if (isFullScreen) android.R.drawable.ic_menu_close_clear_cancel
            else android.R.drawable.ic_menu_crop
        )
        fullScreenButton.setOnClickListener {
            if (isFullScreen) {
                activity?.finish()
            } else {
                // The new screen finds fullScreenInd "y" in its own intent, so its controller
                // shows the close button.
                val intent = Intent(context, VideoViewActivity::class.java)
                intent.putExtra("fullScreenInd", "y")
                intent.putExtra("videourl", videoUrl)
                context.startActivity(intent)
            }
        }
        // MediaController is a FrameLayout, so END or TOP puts the button in its top-right corner.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.TOP
        )
        addView(fullScreenButton, params)
    }
}
