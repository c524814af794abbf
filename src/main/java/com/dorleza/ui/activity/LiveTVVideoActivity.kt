/*
 * Plays one stream URL, passed in the launching intent, full screen in landscape with ExoPlayer. A
 * control layer of volume, exit, play and pause views sends its clicks to onClick. The player is
 * built in initializePlayer from onStart, and again from onResume when onPause has released it;
 * each release saves the position that the next build seeks to. Mute and play choices are saved as
 * the strings "true" and "false" in shared preferences, so a rebuilt player picks up the last
 * ones. ExoPlayer's buffering and play state changes drive the progress indicator and the image
 * behind it.
 */
package com.dorleza.ui.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorleza.R
import com.dorleza.databinding.FragmentLivetvFullBinding
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Acts as its own player listener and click listener, so both kinds of event work on this one
 * object's state.
 */
class LiveTVVideoActivity : AppCompatActivity(), Player.EventListener, View.OnClickListener {

    /**
     * Mirrors the VOLUMEMUTE preference; onClick flips it together with the player volume (0 or 1)
     * and the icon.
     */
    var mute = false
    private lateinit var simpleExoplayer: SimpleExoPlayer
    private lateinit var videoPausedImage: ImageView
    private lateinit var liveTvVideoFullBinding: FragmentLivetvFullBinding
    private var playbackPosition: Long = 0
    /**
     * Records whether the user asked for playback; playerPress, exo_pause and a tap on the video
     * view read it to choose between starting and pausing.
     */
    var videoPlayingFlag = false
    /**
     * Starts true; initializePlayer clears it and releasePlayer sets it, and onResume builds a
     * player only while it is true.
     */
    private var playerReleased = true
    private var url: String = ""
    private val hls: String = "m3u8"
    private val dash: String = "mpd"

    /**
     * Created on the first media source build, then shared by every later source, even across
     * player rebuilds.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(this, "TJC")
    }

    //on full screen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)


        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        liveTvVideoFullBinding = DataBindingUtil.setContentView(this, R.layout.fragment_livetv_full)

        // Found by the same id as the binding's imageViewBehindProgressBar, which
        // onPlayerStateChanged and onClick also set.
        videoPausedImage = findViewById(R.id.imageViewBehindProgressBar)

        val extras = intent.extras
        // With no extras or no "url" key, the null result becomes the text "null", which then
        // reaches preparePlayer as the URL.
        url = extras?.getString("url").toString()

        // Switch to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private fun initializePlayer() {
        simpleExoplayer = SimpleExoPlayer.Builder(this@LiveTVVideoActivity).build()
        playerReleased = false
        liveTvVideoFullBinding.videoViewLiveTvfull.player = simpleExoplayer
        // playbackPosition is 0 on the first build and the position saved by releasePlayer
        // afterwards; the seek comes after prepare.
        preparePlayer(url)
        simpleExoplayer.seekTo(playbackPosition)
        //Listener
        simpleExoplayer.addListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.setOnClickListener(this)
        // Shows the exit-fullscreen icon, since a click on this view finishes the activity.
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull).setBackgroundResource(R.drawable.ic_video_fullscreen_exit)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume).setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull).setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_pause).setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_play).setOnClickListener(this)

        val volumeMute: String
        val resume: String
        volumeMute = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VOLUMEMUTE, "", this@LiveTVVideoActivity) as String
        resume = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VIDEOPLAY, "", this@LiveTVVideoActivity) as String


        // A missing preference reads as "", so the default is unmuted at full volume.
        if (volumeMute.equals("true")) {
            mute = true
            simpleExoplayer.volume = 0f
            liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume).setBackgroundResource(R.drawable.ic_video_mute)
        } else {
            mute = false
            simpleExoplayer.volume = 1f
            liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume).setBackgroundResource(R.drawable.ic_video_volume)

        }
        if (resume.equals("true")) {
            videoPlayingFlag = true
            // A new player starts with playWhenReady false, so the toggle turns playback on. In
            // the else branch videoPlayingFlag keeps whatever value it had.
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
        } else {
            simpleExoplayer.playWhenReady = false
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Let the system choose the orientation again
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    override fun onPause() {
        super.onPause()
        // Releasing here sets playerReleased, which lets onResume build a new player after a pause
        // that had no stop.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Skips the build when onStart has just made one, so start followed by resume leaves a
        // single player.
        if (playerReleased) {
            initializePlayer()
        }
    }


    /**
     * Reached from the exo_play view. Starting sets the flag, turns playWhenReady on from a paused
     * player, saves "true" and prepares the source again. Pausing only clears playWhenReady and
     * saves "false", keeping the prepared source.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", this@LiveTVVideoActivity)
            preparePlayer(url)
        } else {
            videoPlayingFlag = false
            simpleExoplayer.playWhenReady = false
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "false", this@LiveTVVideoActivity)
        }
    }

    private fun buildMediaSource(uri: Uri, type: String): MediaSource {

        // Matches the type strings produced in preparePlayer exactly: "dash" and "HLS" get
        // adaptive sources, and anything else, such as "mp4", gets a progressive one.
        return when (type) {
            "dash" -> {
                DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri)
            }
            "HLS" -> {
                HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri)
            }
            else -> {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri)
            }
        }

    }

    private fun preparePlayer(videoUrl: String) {
        var type = ""
        // The text after the last dot picks the type: ".../index.m3u8" gives "m3u8" and HLS, and
        // ".../live.mpd" gives DASH. With no dot, lastIndexOf is -1, the index becomes 0, and the
        // whole URL is compared, so it falls to progressive. A suffix such as "m3u8?x" also falls
        // to progressive.
        val ext = url.substring(videoUrl.lastIndexOf(".") + 1)
        if (ext == hls) {
            type = "HLS"
        } else if (ext == dash) {
            type = "dash"
        } else {
            type = "mp4"
        }

        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri, type)
        simpleExoplayer.prepare(mediaSource)
    }


    private fun releasePlayer() {
        // Saved first so that the next initializePlayer can seek back to it.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
        playerReleased = true
    }


    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only buffering, ready and ended change the views; the idle state leaves them as they
        // were.
        if (playbackState == Player.STATE_BUFFERING) {
            liveTvVideoFullBinding.videoProgressIndicator.visibility = View.VISIBLE
            liveTvVideoFullBinding.imageViewBehindProgressBar.visibility = View.VISIBLE

        } else if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            liveTvVideoFullBinding.videoProgressIndicator.visibility = View.INVISIBLE
            liveTvVideoFullBinding.imageViewBehindProgressBar.visibility = View.INVISIBLE

            // For a paused player in READY, this shows again the image hidden just above, since
            // videoPausedImage was found by the same id.
            if (playWhenReady) {
                // media started playing
                videoPausedImage.visibility = View.GONE
            } else {
                // media paused
                videoPausedImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {

        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.video_volume -> {
                if (mute) {
                    simpleExoplayer.volume = 1f
                    mute = false
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTE, "false", this@LiveTVVideoActivity)
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume).setBackgroundResource(R.drawable.ic_video_volume)
                } else {
                    simpleExoplayer.volume = 0f
                    mute = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTE, "true", this@LiveTVVideoActivity)
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume).setBackgroundResource(R.drawable.ic_video_mute)
                }

            }
            R.id.videoFull -> {
                // Leaving the screen runs onPause and onStop, which release the player; onDestroy
                // then clears the landscape request.
                finish()
            }
            R.id.exo_pause -> {
                // Works like playerPress, but also hides the image behind the progress bar when
                // starting and shows it when pausing.
                if (!videoPlayingFlag) {
                    videoPlayingFlag = true
                    simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady

                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", this@LiveTVVideoActivity)
                    preparePlayer(url)
                    liveTvVideoFullBinding.imageViewBehindProgressBar.visibility = View.INVISIBLE

                } else {
                    videoPlayingFlag = false
                    simpleExoplayer.playWhenReady = false

                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "false", this@LiveTVVideoActivity)
                    liveTvVideoFullBinding.imageViewBehindProgressBar.visibility = View.VISIBLE

                }
            }
            R.id.exo_play -> playerPress()

            // A tap on the video surface can only start playback; while the flag is already set,
            // the tap does nothing.
            R.id.videoViewLiveTvfull -> {
                if (!videoPlayingFlag) {
                    videoPlayingFlag = true
                    simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady

                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", this@LiveTVVideoActivity)
                    preparePlayer(url)

                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The player is rebuilt on every start, matching the release in onStop. onResume
        // rebuilds it after a release in onPause.
        initializePlayer()
    }
}
