/*
 * Shows a list of media URL strings as ViewPager pages, each first drawn as a still image: Glide
 * loads ordinary URLs, and entries ending in ".mp4" get a preview frame pulled on a background
 * coroutine. One SimpleExoPlayer serves every page; initializePlayer creates it, binds it to
 * whichever PlayerView was inflated most recently, and prepares it from the url field that
 * instantiateItem or showPosition filled in. Mute and play choices are written to shared
 * preferences, and checkVolume reads the mute choice back when the player starts. A
 * FullVideoListner registered through setVideoFullClick receives the current url when the
 * full-screen or play icon is tapped.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorleza.R
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductAdapter(
    context: FragmentActivity?,
    private val mValues: List<String>, private val uiScope: CoroutineScope?
) : PagerAdapter(), Player.EventListener, View.OnClickListener {

    var imageViewPlayIocn: ImageView? = null
    private lateinit var mItem: String
    lateinit var itemView: View
    internal var layoutInflater: LayoutInflater
    internal lateinit var context: Context
    private var rPos: Int = 0
    private var cPos: Int = 0

    private lateinit var mFullVideo: FullVideoListner
    private var playbackPosition: Long = 0
    var videoView: PlayerView? = null
    private lateinit var simpleExoplayer: SimpleExoPlayer

    var mute: Boolean = false

    /**
     * A non-null activity is required, because a null one fails at the cast to LayoutInflater
     * before the !! is reached.
     */
    init {
        layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.context = context!!
    }

    override fun getCount(): Int {
        return mValues.size
    }

    /**
     * The page key is the inflated view itself, because instantiateItem returns itemView.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as View
    }

    private lateinit var consVideoView: ConstraintLayout
    private lateinit var cardViewImage: RelativeLayout
    /**
     * Keeps each live page's play icon by position, so showPosition can still reach page 0's icon
     * after later pages overwrite imageViewPlayIocn; destroyItem removes entries.
     */
    private val playIcons = HashMap<Int, ImageView?>()

    /**
     * Each call overwrites the shared view fields (videoView, consVideoView, cardViewImage,
     * imageViewPlayIocn), so the player and showPosition act on the most recently inflated page,
     * not necessarily the visible one.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        itemView = layoutInflater.inflate(R.layout.item_image, container, false)
        mItem=mValues[position]
        val profImage = itemView.findViewById<View>(R.id.prof_img) as ImageView
        val mProgress = itemView.findViewById<View>(R.id.progress) as ProgressBar
        videoView = itemView.findViewById<View>(R.id.videoViewLiveTv) as PlayerView
        imageViewPlayIocn = itemView.findViewById<View>(R.id.imageViewPlayIocn) as ImageView
        playIcons[position] = imageViewPlayIocn
        consVideoView = itemView.findViewById<View>(R.id.frameLayoutLiveTV) as ConstraintLayout
        cardViewImage = itemView.findViewById<View>(R.id.cardViewImage) as RelativeLayout
        videoView?.findViewById<View>(R.id.videoFull)?.setOnClickListener(this)
        imageViewPlayIocn?.setOnClickListener(this)
        videoView?.setOnClickListener(this)
        // This listener and the two below use simpleExoplayer, so initializePlayer must already
        // have run.
        videoView?.findViewById<View>(R.id.video_volume)?.setOnClickListener {
            if (simpleExoplayer.volume == 1f) {
                simpleExoplayer.volume = 0f;
                it.setBackgroundResource(R.drawable.ic_video_mute)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEPDP, "true", context)
                notifyDataSetChanged()
            } else {
                simpleExoplayer.volume = 1f;
                it.setBackgroundResource(R.drawable.ic_video_volume)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEPDP, "false", context)
                notifyDataSetChanged()
            }
        }
        // Flips playWhenReady and stores "true" whichever way it flips.
        videoView?.findViewById<View>(R.id.exo_play)?.setOnClickListener {
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYPDP, "true", context)
        }
        videoView?.findViewById<View>(R.id.exo_pause)?.setOnClickListener {
            simpleExoplayer.playWhenReady = false
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYPDP, "false", context)
        }


        cPos=position


        // The icon appears only on the page whose position showPosition last set, and only when
        // the entry ends in ".mp4". For example, with rPos 0 and "a/clip.mp4" at position 0, the
        // icon shows and url becomes "a/clip.mp4". The match is case-sensitive, so ".MP4" goes to
        // Glide instead.
        if (rPos == position && mItem.takeLast(4) == ".mp4") {
            imageViewPlayIocn?.visibility = View.VISIBLE
            url = mItem
        }else  {
            imageViewPlayIocn?.visibility = View.GONE
        }
        // Inflating any page stops the shared player, and each new page starts in image mode with
        // its video container hidden.
        if (::simpleExoplayer.isInitialized){
            if (simpleExoplayer.isPlaying){
                simpleExoplayer.stop()
            }
        }
        videoView?.visibility = View.GONE
        consVideoView.visibility = View.GONE
        cardViewImage.visibility = View.VISIBLE

        if (mItem.takeLast(4) == ".mp4") {

            try {
                // Extract a preview frame off the main thread, then show it on the main thread
                val videoPath = mItem
                // With a null uiScope nothing is launched, so the progress bar stays visible and
                // no frame is set.
                uiScope?.launch(Dispatchers.IO) {
                    val bm= retriveVideoFrameFromVideo(videoPath)
                    withContext(Dispatchers.Main) {
                        // A null frame means extraction failed, and a fallback image is shown.
                        if (bm!=null){
                            mProgress.visibility = View.GONE
                            profImage.setImageBitmap(bm)
                            notifyDataSetChanged()
                        } else {
                            mProgress.visibility = View.GONE
                            profImage.setImageResource(R.drawable.ic_plp_imagenotavailable)
                        }
                    }
                }
            }catch (e:Throwable){
                mProgress.visibility = View.GONE
                profImage.setImageResource(R.drawable.ic_plp_imagenotavailable)
            }

        }else{
            try {
                // Any exception thrown while building the request is dropped, which leaves the
                // placeholder or empty image view.
                val requestManager = Glide.with(context)
                requestManager
                    .load(mItem )
                    .placeholder(R.drawable.ic_plp_img)
                    .into(profImage)

            }
            catch (e: Exception) {

            }

        }
        (container as ViewPager).addView(itemView, 0)
        return itemView
    }


    /**
     * The address the player prepares, set by instantiateItem, showPosition and preparePlayer; an
     * empty string means no video was chosen.
     */
    var url: String = ""
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(context!!, "TJC")
    }
    private val HLS = "m3u8"
    private val DASH = "mpd"

    /**
     * Builds a new player on every call and resumes from playbackPosition, which releasePlayer
     * saved. With an empty url the player is created and bound but nothing is prepared.
     */
    fun initializePlayer() {
        simpleExoplayer = SimpleExoPlayer.Builder(context)
            .build()

        videoView?.setPlayer(simpleExoplayer)

        simpleExoplayer.seekTo(playbackPosition)
       if (url != ""){
            preparePlayer(url)
        }
        simpleExoplayer.playWhenReady = true
        simpleExoplayer.addListener(this)
        checkVolume()

    }

    fun preparePlayer(videoUrl: String) {
        url = videoUrl
        // Takes the text after the last dot: "…/master.m3u8" gives "m3u8" and becomes HLS, and
        // "…/clip.mp4" gives "mp4" and becomes progressive. With no dot, lastIndexOf returns -1,
        // so the whole string is compared. A query string after the extension also fails the HLS
        // match.
        val extension = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        val type = if (extension == HLS)
            "HLS"
        else
            "mp4"

        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri, type)
        simpleExoplayer.prepare(mediaSource)

    }

    /**
     * Does nothing if the player was never created; otherwise it saves the position that the next
     * initializePlayer seeks to.
     */
    fun releasePlayer() {
        if (::simpleExoplayer.isInitialized) {
            playbackPosition = simpleExoplayer.currentPosition
            simpleExoplayer.release()
        }
    }

    /**
     * The stored rPos only affects pages created after this call. Both branches act only when rPos
     * is 0, and the first branch checks the first page's value and icon.
     */
    fun showPosition(rPos: Int) {
        this.rPos = rPos
        if (rPos == 0 && mValues.getOrNull(0)?.takeLast(4)== ".mp4") {
                playIcons[0]?.visibility = View.VISIBLE
            } else if (rPos == 0 && videoUrl != "") {
            mItem=mValues[0]
            imageViewPlayIocn?.visibility = View.VISIBLE
            videoView?.visibility = View.VISIBLE
            consVideoView.visibility = View.VISIBLE
            cardViewImage.visibility = View.GONE
            url = mItem
        }
    }

    fun checkVolume(){
        // An empty or missing preference counts as unmuted; only the exact string "true" mutes.
        // The player must already exist.
        if (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VOLUMEMUTEPDP,"",context) as String=="true"){
            simpleExoplayer.volume = 0f
            videoView?.findViewById<View>(R.id.video_volume)?.setBackgroundResource(R.drawable.ic_video_mute)
            notifyDataSetChanged()
        } else{
            simpleExoplayer.volume = 1f
            videoView?.findViewById<View>(R.id.video_volume)?.setBackgroundResource(R.drawable.ic_video_volume)
            notifyDataSetChanged()
        }
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the icon keeps showPosition from touching views of destroyed pages.
        playIcons.remove(position)
        container.removeView(`object` as View)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.videoFull) {
            pauseVideo()
            // mFullVideo must already be set through setVideoFullClick here; the play-icon branch
            // below checks this first.
            mFullVideo.onClick(url)
        } else if (id == R.id.imageViewPlayIocn) {
            if (::mFullVideo.isInitialized) {
                mFullVideo.onClick(url)
            }
        }
    }

    var videoPlayingFlag: Boolean = false

    // Restart the video once playback has ended
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Preparing the same url again resets playback to the start. Because playWhenReady stays
        // true, the video loops.
        if (playbackState == Player.STATE_ENDED) {
            preparePlayer(url)
        }

    }

    /**
     * showPosition reads this only to check whether it is non-empty.
     */
    var videoUrl: String = ""

    fun pauseVideo() {
        simpleExoplayer.playWhenReady = false
    }

    /**
     * Prepares url from the beginning without changing playWhenReady, so playback starts only if
     * playWhenReady is still true, which pauseVideo sets to false.
     */
    fun playVideo() {
        preparePlayer(url)
    }

    /**
     * Maps "dash" to DASH, "HLS" to HLS, and any other value to a progressive source, all using
     * the same lazily created data source factory.
     */
    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        val mediaSource =
            if (type == "dash") {
                DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            } else if (type == "HLS") {
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(
                        uri
                    )
            }
        return mediaSource
    }

    /**
     * Runs on the IO dispatcher when called from instantiateItem. Any exception leaves the result
     * null, and the retriever is released in every case. frameAtTime asks for a representative
     * frame without naming a time.
     */
    fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Implemented by the host to open a full-screen player for the url it is given.
     */
    interface FullVideoListner {
        fun onClick(url: String)
    }

    fun setVideoFullClick(mFullVideolistner: FullVideoListner) {
        mFullVideo = mFullVideolistner
    }
}
