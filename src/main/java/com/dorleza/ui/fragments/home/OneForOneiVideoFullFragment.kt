/*
 * Shows a single video full screen in a frameless dialog and plays it with ExoPlayer. The URL, a
 * module tag and an optional mute callback come from the fragment arguments in onCreateView.
 * onStart builds the player and fits the dialog to the screen, and onPause and onStop release it
 * while keeping the position so the next build resumes there. When the module is "livetv", the
 * mute and play choices are read from shared preferences at build time and written back on each
 * toggle. Clicks on the player's own controls, found by id inside the player view, change volume,
 * play state, orientation, or close the dialog.
 */
package com.dorleza.ui.fragments.home

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.FragmentPdptvFullBinding
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Serves as the player's event listener and as the click listener for the control views that
 * initializePlayer looks up.
 */
class OneForOneiVideoFullFragment : BaseDialogFragment(), Player.EventListener, View.OnClickListener {
    private lateinit var liveTvVideoFullBinding: FragmentPdptvFullBinding
    private lateinit var simpleExoplayer: SimpleExoPlayer

    /**
     * Filled from the arguments in onCreateView, so it must be set before onStart builds the
     * player.
     */
    private var url: String = ""
    /**
     * Extensions matched in preparePlayer to pick a streaming source type.
     */
    private val hls = "m3u8"
    private val dash = "mpd"
    var mute = false
    private var navController: NavController? = null
    /**
     * Saved by releasePlayer and passed to seekTo on the next build, so playback resumes after a
     * pause or stop.
     */
    private var playbackPosition: Long = 0
    /**
     * Starts true so onResume only builds a player when an earlier release left none.
     */
    private var playerReleased = true
    /**
     * The app's own play state, which playerPress flips.
     */
    var videoPlayingFlag: Boolean = false
    private var module = ""
    var callbackMuteVideo: VideoPlayerReference<VideoMutePlay>? = null


    companion object {
        const val VIDIOURL = "url"

        fun newInstance(videoUrl: String): OneForOneiVideoFullFragment {
            return OneForOneiVideoFullFragment().apply {
                arguments = Bundle().apply {
                    putString(VIDIOURL, videoUrl)
                }
            }
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached, which is always so by
     * the time a player is prepared.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "TJC")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog frame so the video view can take the whole window.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        liveTvVideoFullBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pdptv_full,
                container,
                false
            )

        // toString on a null string gives the text "null", so a missing URL or module never leaves
        // these fields null; a missing module then never equals "livetv".
        url = arguments?.getString(ApiUtils.VIDEO_URL).toString()
        module = arguments?.getString("MODULE").toString()
        // The callback is optional; without it, onPause skips the mute notification.
        if (arguments?.getSerializable(ApiUtils.STATIC_HOME_CALL_BACK) != null) {
            callbackMuteVideo =
                arguments?.getSerializable(ApiUtils.STATIC_HOME_CALL_BACK) as VideoPlayerReference<VideoMutePlay>
        }

        return liveTvVideoFullBinding.root


    }


    private fun initializePlayer() {
        // A new player is built on every start, since releasePlayer leaves the old one unusable.
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerReleased = false
        liveTvVideoFullBinding.videoViewLiveTvfull.setPlayer(simpleExoplayer)
        preparePlayer(url)
        // Seeks after prepare so the saved position applies to the new source.
        simpleExoplayer.seekTo(playbackPosition)
        simpleExoplayer.addListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull)
            .setBackgroundResource(R.drawable.ic_video_fullscreen_exit)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
            R.id.video_volume
        )
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
            R.id.videoFull
        )
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
            R.id.exo_pause
        )
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
            R.id.exo_play
        )
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
            R.id.video_orientation
        )
            .setOnClickListener(this)

        // Only the livetv module restores saved choices; any other module starts audible and
        // playing.
        if (module == "livetv") {
            val volumeMute =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VOLUMEMUTEHOME, "", context) as String


            val videoPlayFlag =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VIDEOPLAYHOME, "", context) as String

            // A stored "true" means sound on, the same value the volume button saves when it
            // unmutes.
            if ("true".equals(volumeMute)) {
                mute = false
                simpleExoplayer.volume = 1f
                liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                    R.id.video_volume
                )
                    .setBackgroundResource(R.drawable.ic_video_volume)
            } else {
                mute = true
                simpleExoplayer.volume = 0f;
                liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                    R.id.video_volume
                )
                    .setBackgroundResource(R.drawable.ic_video_mute)
            }

            if ("true".equals(videoPlayFlag)) {
                videoPlayingFlag = true
                // A fresh player has playWhenReady false, so toggling it here starts playback.
                simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady

            } else {
                simpleExoplayer.playWhenReady = false
            }


        } else {
            // Starts playback on a fresh player and records that state in the flag.
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            videoPlayingFlag = simpleExoplayer.playWhenReady

        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the base class's showMenu with true, and sets the orientation back to unspecified
        // to undo any landscape request from the orientation button.
        showMenu(true)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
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

        // Tells the referenced object to apply its mute once this screen stops playing.
        callbackMuteVideo?.let { setVideoMute(it) }


    }

    private fun setVideoMute(callbackMuteVideo: VideoPlayerReference<VideoMutePlay>) {

        // Does nothing when get gives null.
        callbackMuteVideo.get?.setVideoMute()
    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    /**
     * Toggles play state. Starting sets the flag and turns playWhenReady on. Stopping turns it off
     * and prepares the source again. For livetv the new state is saved as "true" or "false" so the
     * next build can restore it.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady;
            if (module == "livetv") {
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", requireContext())
            }

        } else {
            videoPlayingFlag = false
            simpleExoplayer.playWhenReady = false;
            preparePlayer(url)
            if (module == "livetv") {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.VIDEOPLAYHOME,
                    "false",
                    requireContext()
                )
            }

        }
    }

    /**
     * Type "dash" builds a DASH source and "HLS" an HLS one. Any other type builds a progressive one.
     */
    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        val mediaSource =
            if (type == "dash") {
                DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            } else if (type == "HLS") {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }

        return mediaSource
    }

    private fun preparePlayer(videoUrl: String) {
        // The file extension decides which media source type is built
        val extension = url.substring(videoUrl.lastIndexOf(".") + 1)
        val type = when (extension) {
            hls -> "HLS"
            dash -> "dash"
            else -> "mp4"
        }

        // The uri keeps the full URL, query included; only the type choice looks at the text after
        // the last dot.
        val uri = Uri.parse(videoUrl);
        val mediaSource = buildMediaSource(uri, type)
        simpleExoplayer.prepare(mediaSource)
    }

    private fun releasePlayer() {
        // Reads the position before release, while the player still holds it.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
        playerReleased = true
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The indicator shows only while buffering; STATE_IDLE matches no branch and leaves it as
        // it is.
        when (playbackState) {
            Player.STATE_BUFFERING ->
                liveTvVideoFullBinding.videoProgressIndicator.visibility = View.VISIBLE
            Player.STATE_READY, Player.STATE_ENDED -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility =
                    View.INVISIBLE
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            // Flips between full and zero volume and swaps the icon. For livetv it saves "true"
            // when unmuting and "false" when muting, the form initializePlayer reads back.
            R.id.video_volume -> {
                if (mute) {
                    simpleExoplayer.volume = 1f
                    mute = false
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                        R.id.video_volume
                    )
                        .setBackgroundResource(R.drawable.ic_video_volume)
                    if (module == "livetv") {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.VOLUMEMUTEHOME,
                            "true",
                            requireContext()
                        )
                    }
                } else {
                    simpleExoplayer.volume = 0f
                    mute = true
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(
                        R.id.video_volume
                    )
                        .setBackgroundResource(R.drawable.ic_video_mute)
                    if (module == "livetv") {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.VOLUMEMUTEHOME,
                            "false",
                            requireContext()
                        )
                    }
                }
            }
            R.id.videoFull -> {
                // Passes a back press to the activity so it closes this dialog.
                requireActivity().onBackPressed()
            }
            // Play and pause both go to playerPress, which decides the direction from
            // videoPlayingFlag rather than from the button pressed.
            R.id.exo_pause -> {
                playerPress()
            }
            R.id.exo_play -> {
                playerPress()
            }
            R.id.videoViewLiveTvfull -> {
                playerPress()
            }

            R.id.video_orientation -> {
                // Portrait requests landscape; any other orientation hands control back to the
                // system.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Built after super.onStart, by which point the dialog and the player view exist.
        initializePlayer()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizing the window after super.onStart has shown the dialog makes it fill the screen
            // instead of wrapping its content.
            dialog.window?.setLayout(width, height)
        }
    }


}
