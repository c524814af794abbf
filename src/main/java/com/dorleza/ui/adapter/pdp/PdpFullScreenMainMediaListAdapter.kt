/*
 * Shows a product's media list full screen: items whose type is "image" get an image row loaded
 * with Glide, and every other item gets a video row driven by an ExoPlayer. Binding a video row
 * builds a new player, prepares a media source picked from the URL's extension, starts playback
 * and wires the mute, full-screen and seek bar controls. Only the most recently bound player and
 * video binding are kept in fields, so stopMediaVideoPlayer and setUIFromCallback act on the last
 * video row bound. The host registers a listener that is invoked around seeking and when a video
 * is opened full screen, and it calls setUIFromCallback to refresh the seek bar and remaining-time
 * label.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemFullScreenMediaImageItemBinding
import com.dorleza.databinding.AdapterListitemFullScreenMediaVideoItemBinding
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.utils.LogDebugUtils
import kotlinx.coroutines.CoroutineScope

class PdpFullScreenMainMediaListAdapter(
    private val context: Context,
    private var mValues: List<MediaListItem>
) : RecyclerView.Adapter<PdpFullScreenMainMediaListAdapter.ViewHolder>() {

    /**
     * Stays null until setMatchesItemClickListener is called, and until then every call through it
     * is skipped.
     */
    private var mPdpFullScreenMainMediaClickListener: PdpFullScreenMainMediaClickListener? = null
    /**
     * The last video binding seen in onBindViewHolder; with several video rows it refers only to
     * the newest one, and the timer and seek bar updates read their views from it.
     */
    private var mVideoBinding: AdapterListitemFullScreenMediaVideoItemBinding? = null
    /**
     * When positive, this is applied as the image row's height in pixels; 0 keeps the layout's own
     * height.
     */
    var viewPortSpaceWidthWithoutMargin = 0
    var uiScope: CoroutineScope? = null
    /**
     * Replaced on each video bind; the previous instance is released only if it is still attached
     * to the view being bound.
     */
    private var simpleExoplayer: SimpleExoPlayer? = null
    /**
     * Compared against the text after the last dot of a video URL in preparePlayer.
     */
    private val hls = "m3u8"
    private val dash = "mpd"
    /**
     * Built on first use and shared by the DASH, HLS and progressive factories.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(
            context,
            "TJC"
        )
    }
    /**
     * Holds either binding class, and onBindViewHolder branches on the concrete type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is one of the two layout ids returned by getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            R.layout.adapter_listitem_full_screen_media_image_item -> {
                return ViewHolder(
                    AdapterListitemFullScreenMediaImageItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            R.layout.adapter_listitem_full_screen_media_video_item -> {
                return ViewHolder(
                    AdapterListitemFullScreenMediaVideoItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Only an exact, case-sensitive "image" selects the image layout; any other type, including an
     * unknown one, gets the video layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mValues[position].type == "image")
            R.layout.adapter_listitem_full_screen_media_image_item
        else
            R.layout.adapter_listitem_full_screen_media_video_item
    }


    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = holder.binding
        val values = mValues[position]
        when (data) {
            is AdapterListitemFullScreenMediaImageItemBinding -> {
                // For example, a value of 1080 makes the image 1080 px tall.
                if (viewPortSpaceWidthWithoutMargin > 0   ) {
                    data.ivFullImage?.layoutParams?.height = viewPortSpaceWidthWithoutMargin
                }
                // Glide shows the shimmer placeholder while loading and the fallback drawable if
                // the load fails.
                context?.let {
                    Glide.with(it).load(values.url)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .error(R.drawable.ic_plp_img)
                        .into(data.ivFullImage)
                }
            }
            is AdapterListitemFullScreenMediaVideoItemBinding -> {
                // Kept so that setUIFromCallback can later update this row's timer and seek bar.
                mVideoBinding = data
                inilizeVideoPlayer(values.url, data)
                setMediaVideoListener(values.url, data)
            }
        }
    }

    /**
     * The steps run in this order: release the view's old player, build and attach a new one,
     * listen for state, prepare, seek to 0 and play.
     */
    private fun inilizeVideoPlayer(
        videoUrl: String,
        mAdapterListitemFullScreenMediaVideoItemBinding: AdapterListitemFullScreenMediaVideoItemBinding?
    ) {
        // A recycled view can still hold the player from an earlier bind, so that player is
        // released before the new one replaces it.
        mAdapterListitemFullScreenMediaVideoItemBinding?.videoViewLiveTvfull?.player?.release()
        simpleExoplayer = SimpleExoPlayer.Builder(context).build()
        mAdapterListitemFullScreenMediaVideoItemBinding?.videoViewLiveTvfull?.player =
            simpleExoplayer
        // Hides the progress indicator when the player is ready or ended and shows it while
        // buffering; the idle state leaves it unchanged.
        simpleExoplayer?.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                    mAdapterListitemFullScreenMediaVideoItemBinding?.videoProgressIndicator?.visibility = View.GONE
                } else if (playbackState == Player.STATE_BUFFERING) {
                    mAdapterListitemFullScreenMediaVideoItemBinding?.videoProgressIndicator?.visibility = View.VISIBLE
                }
            }
        })
        preparePlayer(videoUrl)
        // Each bind restarts the video from the beginning.
        simpleExoplayer?.seekTo(0)
        simpleExoplayer?.playWhenReady = true
    }

    private fun setMediaVideoListener(
        videoUrl: String,
        binding: AdapterListitemFullScreenMediaVideoItemBinding?
    ) {

        mPdpFullScreenMainMediaClickListener?.callToSetCallback()
        // The player is captured once at bind time, so these controls act on that instance; if the
        // cast fails they leave playback alone.
        val player = binding?.videoViewLiveTvfull?.player as? SimpleExoPlayer
        binding?.videoViewLiveTvfull?.findViewById<View>(R.id.video_volume)
            ?.setOnClickListener {
                // A volume of exactly 1f counts as audible, so a click mutes; any other volume,
                // for example 0f or 0.5f, is set back to 1f.
                setMuteUnMuteToMediaVideoPlayer(player?.volume == 1f,
                    binding)
            }

        binding?.videoViewLiveTvfull?.findViewById<View>(R.id.videoFull)?.setOnClickListener {
            // Playback pauses before the URL is handed to the listener.
            player?.playWhenReady = false
            mPdpFullScreenMainMediaClickListener?.redirectToFullScreenVideoPlayer(videoUrl)
        }

        binding?.videoViewLiveTvfull?.findViewById<AppCompatSeekBar>(R.id.videoProgressUpdate)
            ?.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Seek to the chosen percentage of the video and resume playback
                    player?.seekTo(((player?.duration
                        ?: 0) * seekBar.progress / 100))
                    player?.playWhenReady = true
                    mPdpFullScreenMainMediaClickListener?.callToSetCallback()
                    LogDebugUtils.logDebug("ProgressUpdate", "onStopTrackingTouch = ${seekBar.progress}")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Playback pauses for the drag and callToRemoveCallback is invoked;
                    // onStopTrackingTouch resumes playback and calls callToSetCallback again.
                    player?.playWhenReady = false
                    mPdpFullScreenMainMediaClickListener?.callToRemoveCallback()
                    LogDebugUtils.logDebug("ProgressUpdate", "onStartTrackingTouch = ${seekBar.progress}")
                }

                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    LogDebugUtils.logDebug("ProgressUpdate", "onProgressChanged = $progress")
                }
            })

    }

    /**
     * Pauses only the most recently created player.
     */
    fun stopMediaVideoPlayer() {
        simpleExoplayer?.playWhenReady = false
    }

    /**
     * Nothing is updated while the duration is not positive.
     */
    fun setUIFromCallback() {
        val exoPlayerCurrentPosition = simpleExoplayer?.currentPosition ?: 0L
        val exoPlayerDuration = simpleExoplayer?.duration ?: 0L
        if (exoPlayerDuration > 0) {
            // For example, position 30000 ms of 120000 ms gives 25.
            val exoPlayerProgress = (exoPlayerCurrentPosition.toFloat() / exoPlayerDuration * 100).toInt()
            val currentRemainingTime = exoPlayerDuration - exoPlayerCurrentPosition
            val remainingTimeDuration: String
            // The remaining time is negative only when the position has passed the duration, which
            // switches the button to the replay drawable.
            if (currentRemainingTime >= 0) {
                mVideoBinding?.videoViewLiveTvfull?.findViewById<ImageButton>(R.id.exo_play)
                    ?.setBackgroundResource(R.drawable.ic_video_play)
                // For example, 95000 ms left gives 95 s and "-1:35"; 5 s gives "-0:05".
                val remainingSeconds = currentRemainingTime / 1000
                val minute = remainingSeconds / 60
                val seconds = remainingSeconds % 60
                remainingTimeDuration =
                    "-$minute:${if (seconds <= 9) "0$seconds" else seconds.toString()}"
            } else {
                mVideoBinding?.videoViewLiveTvfull?.findViewById<ImageButton>(R.id.exo_play)
                    ?.setBackgroundResource(R.drawable.media_replay)
                remainingTimeDuration = "-0:00"
            }
            onMediaVideoProgressChanged(exoPlayerProgress, remainingTimeDuration)
        }
    }

    private fun onMediaVideoProgressChanged(progress: Int, remainingTimeDuration: String) {
        // The plain casts require a bound video row whose player view holds both controls; if
        // mVideoBinding is null or either view is missing, they throw.
        val tvTimerPlay =
            mVideoBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.tvTimerPlay) as TextView
        (mVideoBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.videoProgressUpdate) as AppCompatSeekBar).progress =
            progress
        tvTimerPlay.text = remainingTimeDuration
    }

    private fun setMuteUnMuteToMediaVideoPlayer(
        isNeedToDoMute: Boolean,
            binding: AdapterListitemFullScreenMediaVideoItemBinding?
    ) {
        // A true argument sets the mute icon and volume 0f; false sets the volume icon and volume
        // 1f.
        binding?.videoViewLiveTvfull?.findViewById<View>(R.id.video_volume)?.setBackgroundResource(
            if (isNeedToDoMute) R.drawable.ic_video_mute else R.drawable.ic_video_volume
        )
        (binding?.videoViewLiveTvfull?.player as? SimpleExoPlayer)?.volume = if (isNeedToDoMute) 0f else 1f
    }

    private fun preparePlayer(videoUrl: String) {
        // For example, ".../clip.m3u8" yields "m3u8" (HLS) and ".../clip.mpd" yields "mpd" (DASH);
        // a URL with no dot yields the whole string, and a query after the extension does not
        // match either, so both fall to "mp4".
        val type = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        val mediaType = when (type) {
            hls -> "HLS"
            dash -> "dash"
            else -> "mp4"
        }
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri, mediaType)
        // Uses the player's prepare(MediaSource) overload with the source built above.
        simpleExoplayer?.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        // "dash" builds a DashMediaSource and "HLS" an HlsMediaSource. Every other type string goes
        // to ProgressiveMediaSource.
        return when (type) {
            "dash" -> {
                DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
            "HLS" -> {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
            else -> {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setMatchesItemClickListener(mPdpFullScreenMediaClickListener: PdpFullScreenMainMediaClickListener) {
        this.mPdpFullScreenMainMediaClickListener = mPdpFullScreenMediaClickListener
    }

    /**
     * The host implements this; redirectToFullScreenVideoPlayer receives the URL of the video
     * whose full-screen control was tapped.
     */
    interface PdpFullScreenMainMediaClickListener {
        fun callToSetCallback()
        fun callToRemoveCallback()
        fun redirectToFullScreenVideoPlayer(videoUrl: String)
    }
}
