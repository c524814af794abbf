/*
 * Plays a video from a URL passed in the launching intent, using a VideoView driven by
 * FullScreenMediaController. onCreate shows the progress dialog from the Constants singleton,
 * configures the window, sets the URI and starts playback, then cancels the dialog. If any step
 * throws, the catch block cancels the dialog, logs the error, shows a toast and closes the
 * activity.
 */
package com.dorleza.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.dorleza.R
import com.dorleza.utils.Constants
import com.dorleza.utils.FullScreenMediaController

class VideoViewActivity : AppCompatActivity() {
    private var videoView: VideoView? = null
    private var mediaController: MediaController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        try {
            Constants.getInstance()?.showProgressDialog(this, resources.getString(R.string.progressmsg))

            videoView = findViewById(R.id.videoView)
            val fullScreenInd = intent.getStringExtra("fullScreenInd")
            val videoUrl = intent.getStringExtra("videourl")
            // Only the exact string "y" enters full-screen mode and hides the action bar. Any
            // other value, or a missing extra, calls finish(). finish() only schedules the
            // activity to close, so the setup below still runs.
            if ("y" == fullScreenInd)
            {
                window.setFlags(

                    WindowManager.LayoutParams.FLAG_FULLSCREEN,

                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.hide()
                }
            } else {
                finish()
            }
            //specify the location of media file
            val uri = Uri.parse(videoUrl)
            //Setting MediaController and URI, then starting the videoView
            videoView?.setVideoURI(uri)
            mediaController = FullScreenMediaController(this,"")
            mediaController?.setAnchorView(videoView)
            videoView?.setMediaController(mediaController)
            videoView?.start()
            // start() returns without waiting for the stream to load. The dialog is therefore
            // dismissed as soon as setup finishes, not when frames appear.
            Constants.getInstance()?.cancelProgressDialog()
        } catch (e: Exception) {
            // Cancelling here as well keeps a failure from leaving the progress dialog stuck on
            // screen.
            Constants.getInstance()?.cancelProgressDialog()
            Log.e("VideoViewActivity", "Video setup failed", e)
            Toast.makeText(this, "Unable to play video", Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
