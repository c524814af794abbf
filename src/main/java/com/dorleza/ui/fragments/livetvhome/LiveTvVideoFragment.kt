/*
 * Shows one video from the "url" argument, which newInstance or navigation arguments put in the
 * bundle. onCreateView forces landscape and full screen, and onDetach and onDestroy undo this.
 * preparePlayer chooses a DASH, HLS or progressive source from the text after the URL's last dot.
 * initializePlayer applies the stored VOLUMEMUTE and VIDEOPLAY choices. The volume, exit, play and
 * pause buttons all go through onClick, which saves each new choice back to shared prefs.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentLivetvFullBinding
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Full-screen landscape player for one URL. The player is rebuilt in every onStart (and in onResume
 * after a pause) and released on pause/stop, so playback position, mute and play state carry over
 * through fields and shared prefs.
 */
class LiveTvVideoFragment : BaseFragment(), Player.EventListener, View.OnClickListener {
    private lateinit var liveTvVideoFullBinding: FragmentLivetvFullBinding
    private lateinit var simpleExoplayer: SimpleExoPlayer
    /**
     * releasePlayer copies the player's position here, and initializePlayer seeks the next player
     * to it; it starts at 0.
     */
    private var playbackPosition: Long = 0
    /**
     * True before the first build and after each release, so onResume skips building a second
     * player when onStart has just built one.
     */
    private var playerReleased = true
    private var navController: NavController? = null
    /**
     * Lazy, so requireContext runs only when the first media source is built, after the fragment
     * is attached.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "TJC")
    }

    /**
     * Mirrors the VOLUMEMUTE pref so that onClick knows which way to toggle.
     */
    var mute = false

    private var url = ""
    /**
     * Compared with the URL text after its last dot; HLS uses "m3u8" here and DASH uses "mpd".
     */
    private val hls = "m3u8"
    private val dash = "mpd"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveTvVideoFullBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_livetv_full,
            container,
            false
        )
        // If the argument is absent, the null becomes the text "null", and that text is what gets
        // played.
        url = arguments?.getString(VIDIOURL).toString()
        // onDestroy resets this to SCREEN_ORIENTATION_UNSPECIFIED.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE


        hideToolbar()
        // These window flags stay on the activity until onDetach clears them.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        return liveTvVideoFullBinding.root
    }


    override fun onDetach() {
        super.onDetach()
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun initializePlayer() {
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerReleased = false
        liveTvVideoFullBinding.videoViewLiveTvfull.player = simpleExoplayer
        preparePlayer(url)
        simpleExoplayer.seekTo(playbackPosition)
        // This listener is what makes onPlayerStateChanged show and hide the progress indicator.
        simpleExoplayer.addListener(this)

        // The fullscreen button shows the exit icon because this screen is already full screen;
        // onClick treats a tap as back.
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull)
            .apply {
                setBackgroundResource(R.drawable.ic_video_fullscreen_exit)
            }

        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull)
            .setOnClickListener(this)

        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_pause)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_play)
            .setOnClickListener(this)

        // Prefs default to an empty string and only the exact text "true" counts as on, so a
        // missing key means unmuted and paused.
        val mVolumemute = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VOLUMEMUTE, "", context) as String
        val mVideoPlay = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VIDEOPLAY, "", context) as String

        if (mVolumemute == "true") {
            mute = true
            simpleExoplayer.volume = 0f
            liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
                .apply {
                    setBackgroundResource(R.drawable.ic_video_mute)
                }
        } else {
            mute = false
            simpleExoplayer.volume = 1f

            liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
                .apply {
                    setBackgroundResource(R.drawable.ic_video_volume)
                }
        }

        if (mVideoPlay == "true") {
            videoPlayingFlag = true
            // A new player starts with playWhenReady false, so flipping it starts playback;
            // setting the flag means the next playerPress pauses.
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
        } else
            simpleExoplayer.playWhenReady = false


    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // orientation goes back to system choice.
        showMenu(true)
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the player after a release in onPause that no onStop followed.
        if (playerReleased) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Records whether playback was last turned on; initializePlayer sets it from VIDEOPLAY and
     * playerPress flips it.
     */
    @Suppress("DEPRECATION")
    var videoPlayingFlag = false
    /**
     * Flips between play and pause and stores the choice in VIDEOPLAY so the next initializePlayer
     * restores it. The play branch also prepares the source again when the player is idle.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", requireContext())
            if (simpleExoplayer.playbackState == Player.STATE_IDLE) preparePlayer(url)
        } else {
            videoPlayingFlag = false
            simpleExoplayer.playWhenReady = false
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "false", requireContext())
        }
    }

    /**
     * preparePlayer passes only "dash", "HLS" or "mp4"; any type that is not "dash" or "HLS" gets
     * a progressive source.
     */
    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        val mediaSource: MediaSource = if (type == "dash") {
            //DASH
            DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        } else if (type == "HLS") {
            //HLS
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        } else {
            //MP4
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        }
        return mediaSource
    }

    private fun preparePlayer(videoUrl: String) {
        val type = url.substring(videoUrl.lastIndexOf(".") + 1)
        val checkType: String =
            if (type == hls) "HLS" else if (type == dash) "dash" else "mp4"

        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri, checkType)
        simpleExoplayer.prepare(mediaSource)
    }

    private fun releasePlayer() {

        // The position has to be read before release so that the next initializePlayer can seek
        // back to it.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
        playerReleased = true
    }


    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Buffering shows the indicator, while ready and ended hide it; idle leaves it as it was.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility = View.INVISIBLE
            }
            Player.STATE_IDLE -> {
            }
            Player.STATE_READY -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility = View.INVISIBLE
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    companion object {
        /**
         * Same key that LiveTvVideoFragmentArgs reads and writes, so both ways of passing the URL
         * reach onCreateView.
         */
        const val VIDIOURL = "url"

        fun newInstance(videoUrl: String): LiveTvVideoFragment {
            val fragment = LiveTvVideoFragment()
            val bundle = Bundle().apply {
                putString(VIDIOURL, videoUrl)
            }

            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onClick(v: View?) {

        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.video_volume -> {
                // Saving VOLUMEMUTE here lets the next rebuilt player start with the same mute
                // state.
                if (mute) {
                    simpleExoplayer.volume = 1f
                    mute = false
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.VOLUMEMUTE,
                        "false",
                        requireContext()
                    )
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                        R.id.video_volume
                    )
                        .apply {
                            setBackgroundResource(R.drawable.ic_video_volume)
                        }

                } else {
                    simpleExoplayer.volume = 0f
                    mute = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.VOLUMEMUTE,
                        "true",
                        requireContext()
                    )
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                        R.id.video_volume
                    )
                        .apply {
                            setBackgroundResource(R.drawable.ic_video_mute)
                        }
                }
            }

            R.id.videoFull -> {
                requireActivity().onBackPressed()
            }


            // Play and pause both call playerPress, which acts on videoPlayingFlag and not on
            // which button was tapped.
            R.id.exo_pause -> {
                playerPress()
            }
            R.id.exo_play -> {
                playerPress()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the player here; the onResume that follows then sees playerReleased false and skips a
     * second build.
     */
    override fun onStart() {
        super.onStart()
        initializePlayer()
    }
}
