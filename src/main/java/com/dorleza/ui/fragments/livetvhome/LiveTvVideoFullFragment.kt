/*
 * Shows one video full-screen inside a dialog and plays it with ExoPlayer, reading the URL and an
 * optional mute callback from the fragment arguments. onStart builds a fresh player through
 * initializePlayer, which picks an HLS, DASH or progressive source from the URL's extension via
 * preparePlayer and buildMediaSource and then seeks to the saved position. onPause and onStop
 * release the player and save that position. Clicks on the player's controls all go to onClick,
 * which toggles mute, play state and orientation, and saves the play and mute choices in shared
 * preferences.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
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
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Full-screen dialog that plays one video URL with ExoPlayer. The player is built in onStart (and
 * in onResume after a pause) and released on pause/stop, and the position carries over between the
 * two.
 */
class LiveTvVideoFullFragment : BaseDialogFragment(), Player.EventListener, View.OnClickListener {
    private lateinit var liveTvVideoFullBinding: FragmentPdptvFullBinding
    /**
     * Written by releasePlayer and read by the seekTo in initializePlayer, so a rebuilt player
     * resumes where the old one stopped; at 0 the first start plays from the beginning.
     */
    private var playbackPosition: Long = 0
    /**
     * Starts true, turns false once a player is built and true again on release; onResume uses it
     * to tell whether a live player exists.
     */
    private var playerReleased = true
    private lateinit var simpleExoplayer: SimpleExoPlayer
    private var url: String = ""
    /**
     * Compared against the text after the URL's last dot in preparePlayer; both comparisons are
     * case-sensitive.
     */
    private val hls: String = "m3u8"
    private val dash: String = "mpd"
    /**
     * Lazy because it needs a context, so it is built on first use inside initializePlayer and
     * then shared by every media source this fragment creates.
     */
    private val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSourceFactory(requireContext(), "TJC") }
    private var navController: NavController? = null
    /**
     * Taken from the arguments in onCreateView; when it is set, onPause asks it to mute.
     */
    var callbackMuteVideo: VideoPlayerReference<VideoMutePlay>? = null
    /**
     * Set true whenever a player is built; playerPress reads it to decide between starting and
     * pausing.
     */
    var videoPlayingFlag: Boolean = false
    var mute: Boolean = false

    companion object {
        const val VIDIOURL = "url"

        /**
         * Stores the URL in the new fragment's arguments under VIDIOURL.
         */
        fun newInstance(videoUrl: String): LiveTvVideoFullFragment {
            val playerFragment = LiveTvVideoFullFragment()
            val args = Bundle()
            args.putString(VIDIOURL, videoUrl)
            playerFragment.arguments = args
            return playerFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created, for the frameless
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        liveTvVideoFullBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pdptv_full, container, false)
        // Kotlin's toString on a null String? gives the text "null", so a missing argument yields
        // that string rather than an empty one.
        url = this.arguments?.getString(ApiUtils.VIDEO_URL).toString()
        if (arguments?.getSerializable(ApiUtils.STATIC_PDP_CALL_BACK) != null) {
            this.callbackMuteVideo =
                arguments?.getSerializable(ApiUtils.STATIC_PDP_CALL_BACK) as VideoPlayerReference<VideoMutePlay>

        }

        return liveTvVideoFullBinding.root
    }

    private fun initializePlayer() {
        // A new player is built on every call; whatever player the field held before has been
        // released by releasePlayer first.
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerReleased = false
        liveTvVideoFullBinding.videoViewLiveTvfull.setPlayer(simpleExoplayer)
        preparePlayer(url)
        // Seeks only after the source is prepared, to the position saved by the last release.
        simpleExoplayer.seekTo(playbackPosition)
        simpleExoplayer.addListener(this)
        // The dialog is already full-screen, so the fullscreen button shows the exit icon, and
        // clicking it closes the screen.
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull)
            .setBackgroundResource(R.drawable.ic_video_fullscreen_exit)
        simpleExoplayer.playWhenReady = true
        videoPlayingFlag = true
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.videoFull)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_pause)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_play)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.exo_play)
            .setOnClickListener(this)
        liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_orientation)
            .setOnClickListener(this)

        // A tap on the video area itself is handled like play/pause in onClick.
        liveTvVideoFullBinding.videoViewLiveTvfull.setOnClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()

        // -1 is the platform's unspecified orientation, undoing any landscape request made by the
        // orientation button.
        requireActivity().requestedOrientation = -1

    }

    override fun onDestroy() {
        super.onDestroy()
        showMenu(true)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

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
        // Releases first so the saved position is taken before anything else happens.
        if (callbackMuteVideo != null)
            setVideoMute(callbackMuteVideo!!)
    }

    private fun setVideoMute(callbackMuteVideo: VideoPlayerReference<VideoMutePlay>) {
        // The get?. call means nothing happens when the reference holds no target.
        callbackMuteVideo.get?.setVideoMute()

    }


    /**
     * Alternates between playing and paused, hides or shows the centre play image to match, and
     * saves the state as the text "true" or "false" under VIDEOPLAYPDP.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            liveTvVideoFullBinding.imageViewCenterPlay.visibility = View.GONE
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.VIDEOPLAYPDP,
                "true",
                requireContext()
            )
        } else {
            videoPlayingFlag = false
            liveTvVideoFullBinding.imageViewCenterPlay.visibility = View.VISIBLE
            simpleExoplayer.playWhenReady = false
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.VIDEOPLAYPDP,
                "false",
                requireContext()
            )
        }

    }


    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        // The exact type "dash" builds a DASH source and "HLS" an HLS source; every other type
        // builds a progressive source.
        val mediaSource: MediaSource = if (type == "dash")
            DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        else if (type == "HLS")
            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        else
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        return mediaSource
    }


    private fun preparePlayer(videoUrl: String) {
        // For "stream.m3u8" the last dot is at index 6, so the substring from 7 is "m3u8", giving
        // type "HLS"; a URL with no dot gives index -1 + 1 = 0, so the whole URL is compared and
        // the type falls to "mp4".
        val mimeType = url.substring(videoUrl.lastIndexOf(".") + 1)
        var type = ""
        if (mimeType == hls)
            type = "HLS"
        else if (mimeType == dash)
            type = "dash"
        else
            type = "mp4"
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri, type)
        simpleExoplayer.prepare(mediaSource)
    }

    private fun releasePlayer() {
        // The position must be read before release, because the released player is not used again.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
        playerReleased = true
    }

    override fun onPlayerError(error: ExoPlaybackException) {


    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // STATE_IDLE has no branch, so the indicator keeps whatever visibility it last had.
        when (playbackState) {
            Player.STATE_BUFFERING ->
                liveTvVideoFullBinding.videoProgressIndicator.visibility =
                    View.VISIBLE
            Player.STATE_READY -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility =
                    View.INVISIBLE
            }
            Player.STATE_ENDED -> {
                liveTvVideoFullBinding.videoProgressIndicator.visibility =
                    View.INVISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.video_volume -> {
                // Flips between full volume 1 and silence 0, saves the choice as text under
                // VOLUMEMUTEPDP and swaps the button icon to match.
                if (mute) {
                    simpleExoplayer.volume = 1F
                    mute = false
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.VOLUMEMUTEPDP,
                        "false",
                        requireContext()
                    )
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
                        .setBackgroundResource(R.drawable.ic_video_volume)
                } else {
                    simpleExoplayer.volume = 0F
                    mute = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.VOLUMEMUTEPDP,
                        "true",
                        requireContext()
                    )
                    liveTvVideoFullBinding.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)
                        .setBackgroundResource(R.drawable.ic_video_mute)
                }
            }
            R.id.exo_pause, R.id.exo_play, R.id.videoViewLiveTvfull -> playerPress()
            R.id.videoFull -> {
                // Hands the close to the activity's back handling rather than dismissing the
                // dialog directly.
                requireActivity().onBackPressed()

            }
            R.id.video_orientation -> {
                // Reads the current configuration: portrait forces landscape, and any other
                // orientation returns the choice to the system.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
        // Runs after super.onStart, when the dialog's window is available; the window is
        // null-checked in case there is no dialog.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
}
