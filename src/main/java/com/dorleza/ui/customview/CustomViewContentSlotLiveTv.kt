/*
 * Plays a live video stream in an ExoPlayer view and, below it, shows whichever child view fits
 * the current on-air auction response. The play and sound choices are kept in shared preferences
 * as the strings "true" and "false" under VIDEOPLAYHOME and VOLUMEMUTEHOME. initializePlayer,
 * checkPlayPause and the click handlers all read and write these, so the choices survive when the
 * player is rebuilt. The constructor inflates the layout, applies the UI-version settings and then
 * builds the player. Callers later hand a stream URL to preparePlayer and a host listener plus
 * response to setLiveTvListener. Child views report taps through the three listener interfaces
 * implemented here, and this class relays each one to its own host listener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentSlotLivetvBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Calendar

/**
 * Container view that owns the player and the child slot below the video; it acts as listener for
 * player events, its own controls and the child views it adds.
 */
class CustomViewContentSlotLiveTv : BaseCustomView, Player.EventListener, View.OnClickListener,
    CustomViewLiveTvProductDetails.LiveTvClickListener,
    CustomViewLiveTvBestBuyMissedAuction.LiveTvClickListener,
    CustomViewLiveTvWatchTvButton.LiveTvClickListener {

    private val binding: CustomviewContentSlotLivetvBinding
    private var liveTvClickListener: LiveTvClickListener? = null
    /**
     * Built by initializePlayer and freed by releasePlayer; after a release, initializePlayer must
     * run again before any other player call.
     */
    lateinit var simpleExoplayer: SimpleExoPlayer
    /**
     * True once playback has been requested in this view; the play and pause handlers toggle it,
     * and checkPlayPause only ever sets it to true.
     */
    var videoPlayingFlag = false
    /**
     * The last URL passed to preparePlayer; an empty string means no stream is held, and
     * releasePlayer resets it to that.
     */
    var url: String = ""
    var mute = false
    /**
     * Compared with the text after the last dot of the URL to choose HLS over DASH.
     */
    private val hls = "m3u8"
    /**
     * Saved by releasePlayer and restored by the seek in initializePlayer; it is 0 the first time.
     */
    private var playbackPosition: Long = 0
    private val dataSourceFactory: Lazy<DataSource.Factory>
    /**
     * These two fields record which child layout is in the slot holder, so repeated updates can
     * refresh it in place instead of rebuilding it; setting one clears the other.
     */
    private var livetvProductDetails: CustomViewLiveTvProductDetails? = null
    private var livetvWatchTvButton: CustomViewLiveTvWatchTvButton? = null
    /**
     * UI version read from preferences when the view is built; it chooses which overlay views are
     * used.
     */
    private var appUiVersion = ""
    private var currentlyOnAirResponse: CurrentlyOnAirResponse? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = CustomviewContentSlotLivetvBinding.inflate(inflater, this, true)
        // Lazy, so no data source factory is created until the first media source is built.
        this.dataSourceFactory = lazy { DefaultDataSourceFactory(context, "ExampleApp") }
        // setAttributes must run before initializePlayer, because in UI versions 2 and 3 it writes
        // the play and volume preferences that initializePlayer then reads.
        setAttributes(context, attrs, defStyleAttr)
        initializePlayer()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the stored UI version, passing UI_VERSION_1 as the default value.
        appUiVersion = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.APP_UI_VERSION, ApiUtils.UI_VERSION_1, context) as String

        setClickListeners()

        // In versions 2 and 3, every construction forces play on and sound off ("false" means
        // muted, as initializePlayer reads it) and hides the player controller, whatever the user
        // chose before.
        if (appUiVersion == ApiUtils.UI_VERSION_2 || appUiVersion == ApiUtils.UI_VERSION_3) {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", context) // Keep Video play=true
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEHOME, "false", context) // start muted
            binding.videoViewLiveTv.setControllerAutoShow(false)
            binding.videoViewLiveTv.setUseController(false)
        }
    }

    private fun setClickListeners() {
        binding.tvWatchShop.setOnClickListener { liveTvClickListener?.onRedirectToLiveTVClick() }
    }

    /**
     * Creates a new player each time it is called and attaches it to the view, then applies the
     * stored volume and play choices.
     */
    fun initializePlayer() {
        simpleExoplayer = SimpleExoPlayer.Builder(context).build()
        binding.videoViewLiveTv.setPlayer(simpleExoplayer)
        simpleExoplayer.seekTo(playbackPosition)
        // Re-prepares only when a URL is still held; releasePlayer clears it, so after a release
        // the caller has to call preparePlayer again.
        if (url != "") {
            preparePlayer(url)
        }
        simpleExoplayer.playWhenReady = true
        simpleExoplayer.addListener(this)
        // The volume, pause, play and full-screen buttons live inside the player view's controller
        // layout, so they are found through it and routed to onClick.
        binding.videoViewLiveTv.findViewById<View>(R.id.video_volume).setOnClickListener(this)
        binding.videoViewLiveTv.setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.exo_pause).setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.exo_play).setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.videoFull).setOnClickListener(this)

        // An empty default stands for no stored value yet.
        val volume = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VOLUMEMUTEHOME, "", context) as String
        val play = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VIDEOPLAYHOME, "", context) as String

        // "true" means sound on; any other stored value, including an empty one, starts the player
        // muted.
        if (volume == "true") {
            mute = false
            simpleExoplayer.volume = 1f
            binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                .setBackgroundResource(R.drawable.ic_video_volume)
        } else {
            mute = true
            simpleExoplayer.volume = 0f
            binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                .setBackgroundResource(R.drawable.ic_video_mute)
        }

        // With nothing stored (first run), playback is recorded as wanted and the progress and
        // pause overlays are shown; because playWhenReady was set to true just above, the negation
        // leaves it false until checkPlayPause in preparePlayer sets it again from the stored
        // "true".
        if (play == "") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", context)
            binding.videoProgressIndicator.visibility = View.VISIBLE
            setPauseUiVisibility()
        } else if (play == "true") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
        } else {
            simpleExoplayer.playWhenReady = false
            setPauseUiVisibility()
        }

        // In versions 2 and 3 the overlay behind the progress bar is always shown at this point.
        if (appUiVersion == ApiUtils.UI_VERSION_2 || appUiVersion == ApiUtils.UI_VERSION_3) {
            binding.constViewBehindProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Only shows an overlay, choosing the one for the UI version; onPlayerStateChanged hides the
     * version-1 overlay.
     */
    private fun setPauseUiVisibility() {
        if (appUiVersion == ApiUtils.UI_VERSION_2 || appUiVersion == ApiUtils.UI_VERSION_3) {
            binding.constViewBehindProgressBar.visibility = View.VISIBLE
        } else {
            binding.imageViewBehindProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the stream type from the URL suffix: ".../index.m3u8" gives "m3u8" and so HLS, and
     * ".../manifest.mpd" gives "dash". Any other suffix goes to DASH, including
     * "index.m3u8?token=x", whose suffix is "m3u8?token=x". A URL with no dot also goes to DASH,
     * since lastIndexOf gives -1 and the substring starts at 0, so it is the whole string.
     */
    fun preparePlayer(videoUrl: String) {
        url = videoUrl
        val uriOfContentUrl = Uri.parse(videoUrl)
        val mediaSource: MediaSource
        val type = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        val format = if (type == hls) "HLS" else "dash"
        mediaSource = buildMediaSource(uriOfContentUrl, format)
        // Applies the stored play choice before preparing, so the new source starts or waits
        // according to the preference.
        checkPlayPause()
        simpleExoplayer.prepare(mediaSource)
    }

    /**
     * Only the exact string "dash" selects DASH; every other value, including the "HLS" that
     * preparePlayer passes, builds an HLS source.
     */
    private fun buildMediaSource(uri: Uri, type: String): MediaSource{
        return if (type == "dash") {
            DashMediaSource.Factory(dataSourceFactory.value)
                .createMediaSource(uri)
        } else {
            HlsMediaSource.Factory(dataSourceFactory.value)
                .createMediaSource(uri)
        }
    }

    /**
     * Saves the position before releasing so that the next initializePlayer can seek back to it.
     */
    fun releasePlayer() {
        playbackPosition = simpleExoplayer.currentPosition
        url = ""
        simpleExoplayer.release()
    }

    /**
     * Syncs playWhenReady with the stored play preference; a missing or "false" value pauses.
     */
    fun checkPlayPause() {
        val playVideo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.VIDEOPLAYHOME, "", context) as String
        if (playVideo == "true") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = true
        } else {
            simpleExoplayer.playWhenReady = false
        }
    }

    /**
     * Buffering shows the spinner and pause overlay only when playback is wanted. Ready and ended
     * hide the spinner and the version-1 overlay, then show the pause overlay again if the player
     * is not set to play. constViewBehindProgressBar is never hidden here.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                if (StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.VIDEOPLAYHOME,
                        "",
                        context
                    ) as String == "true"
                ) {
                    binding.videoProgressIndicator.visibility = View.VISIBLE
                    setPauseUiVisibility()
                }
            }
            Player.STATE_ENDED, Player.STATE_READY -> {
                binding.videoProgressIndicator.visibility = View.INVISIBLE
                binding.imageViewBehindProgressBar.visibility = View.INVISIBLE
                if (playWhenReady) {
                    // GONE rather than INVISIBLE while playing, so the overlay takes no layout
                    // space.
                    binding.imageViewBehindProgressBar.visibility = View.GONE
                } else {
                    setPauseUiVisibility()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Flips mute and stores the sound-on state: "true" when unmuting and "false" when
            // muting, matching how initializePlayer reads it.
            R.id.video_volume -> {
                if (mute) {
                    simpleExoplayer.volume = 1f
                    mute = false
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEHOME, "true", context)
                    binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                        .setBackgroundResource(R.drawable.ic_video_volume)
                } else {
                    simpleExoplayer.volume = 0f
                    mute = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEHOME, "false", context)
                    binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                        .setBackgroundResource(R.drawable.ic_video_mute)
                }
            }
            // A tap on the video surface only starts playback; it never pauses.
            R.id.videoViewLiveTv -> {
                if (!videoPlayingFlag) {
                    videoPlayingFlag = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", context)
                    simpleExoplayer.playWhenReady = true
                    if (url != "") {
                        preparePlayer(url)
                    }
                }
            }
            R.id.exo_play -> playerPress()
            // Acts as a play/pause toggle driven by videoPlayingFlag, like playerPress, but also
            // switches the version-1 overlay.
            R.id.exo_pause -> {
                if (!videoPlayingFlag) {
                    videoPlayingFlag = true
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", context)
                    simpleExoplayer.playWhenReady = true
                    if (url != "") {
                        preparePlayer(url)
                    }
                    binding.imageViewBehindProgressBar.visibility = View.INVISIBLE
                } else {
                    videoPlayingFlag = false
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "false", context)
                    simpleExoplayer.playWhenReady = false
                    binding.imageViewBehindProgressBar.visibility = View.VISIBLE
                }
            }
            R.id.videoFull -> liveTvClickListener?.onTvPlayerFullScreen()
        }
    }

    /**
     * Toggles play and pause, stores the choice, and re-prepares the held URL when resuming.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "true", context)
            simpleExoplayer.playWhenReady = true
            if (url != "") {
                preparePlayer(url)
            }
        } else {
            videoPlayingFlag = false
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAYHOME, "false", context)
            simpleExoplayer.playWhenReady = false
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {}

    /**
     * Callbacks the host supplies for navigation, purchases, messages and full screen; the child
     * views' listener calls are relayed to it.
     */
    interface LiveTvClickListener {
        fun onRedirectToBestBuy()
        fun onRedirectToMissedAuction()
        fun onSelectProductFromDropDown(auctionSku: String)
        fun onTvPlayerFullScreen()
        fun showToastMessage(type: String, message: String)
        fun onLiveTvBidNowClick(coaResponse: CurrentlyOnAirResponse?,auctioncode: String, productId: String, quantity: Long, buyall: Boolean, buyAllSkuCodes: String)
        fun onRedirectToLoginScreen()
        fun onRedirectToLiveTVClick()
    }

    /**
     * Must be called before tapped controls or child views can reach the host; it also refreshes
     * the greeting and the product slot.
     */
    fun setLiveTvListener(seeAllListener: LiveTvClickListener, coaResponse: CurrentlyOnAirResponse?) {
        liveTvClickListener = seeAllListener
        setWelcomeMessage()
        setLiveTvProductData(coaResponse)
    }

    /**
     * Hours 0–11 give morning, 12–17 afternoon and 18–23 evening; for example 17:59 is hour 17,
     * afternoon, and 18:00 is evening. A non-empty stored user id counts as logged in; otherwise
     * the greeting ends in "Guest".
     */
    private fun setWelcomeMessage() {
        val userIdFromPrefs = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val c = Calendar.getInstance()
        val timeOfDay = c[Calendar.HOUR_OF_DAY]

        val greetingString = when {
            timeOfDay in 12..17 -> "Good afternoon!"
            timeOfDay >= 18 -> "Good evening!"
            else -> "Good morning!"
        }

        if (userIdFromPrefs.isNotEmpty()) {
            val userNameFromPrefs = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
            // Removes every literal "null" in the stored name, for example "nullJane doe" becomes
            // "Jane doe", then keeps only the first word, "Jane".
            var formatUserName = userNameFromPrefs.replace("null", "")
            formatUserName = capitalizeFirstLetter(fetchUserFirstName(formatUserName))
            binding.tvNameInfo.text = "$greetingString $formatUserName"
        } else {
            binding.tvNameInfo.text = "$greetingString Guest"
        }
    }

    /**
     * Capitalizes each space-separated word and trims trailing spaces; for example "jane" becomes
     * "Jane".
     */
    private fun capitalizeFirstLetter(original: String): String {
        return original.split(" ").joinToString(" ") {
            it.capitalize()
        }.trimEnd()
    }

    /**
     * Returns the text before the first space, or an empty string for an empty name or one that
     * starts with a space.
     */
    private fun fetchUserFirstName(name: String): String {
        var splitName = ""
        if (name != "") {
            val splitNameList = name.split(" ")
            if (splitNameList.isNotEmpty()) {
                splitName = splitNameList[0]
            }
        }
        return splitName
    }

    /**
     * Sets the title from the product name or a fallback string, then chooses the slot layout from
     * the response's own appUiVersion, not the stored one. A null or empty version, or version 1,
     * takes the product-details path. Versions 2 and 3 get the watch button, and any other value
     * leaves the holder as it is. A null response only updates the title.
     */
    fun setLiveTvProductData(coaResponse: CurrentlyOnAirResponse?) {
        currentlyOnAirResponse = coaResponse
        val productInfo = coaResponse?.auction?.productInfo
        if (productInfo != null) {
            binding.tvTvProductTitle.text = productInfo.name
        } else {
            binding.tvTvProductTitle.text =(context.getString(R.string.watch_live_auction_start_info))
        }

        if (coaResponse != null) {
            if (coaResponse.appUiVersion.isNullOrEmpty()) {
                setProductDetailsUI(coaResponse)
            } else if (coaResponse.appUiVersion == ApiUtils.UI_VERSION_1) {
                setProductDetailsUI(coaResponse)
            } else if (coaResponse.appUiVersion == ApiUtils.UI_VERSION_2 || coaResponse.appUiVersion == ApiUtils.UI_VERSION_3) {
                livetvProductDetails = null
                // The holder is rebuilt only if the watch button is not already shown, so repeated
                // updates do not stack views.
                if (livetvWatchTvButton == null) {
                    binding.constLayoutViewHolder.removeAllViews()
                    addVersion2AndVersion3UI()
                }
            }
        }
    }

    /**
     * Pins the watch button to the top and chains the best-buy panel below it; the generated id is
     * needed because the panel's constraint points at it.
     */
    private fun addVersion2AndVersion3UI() {
        val watchTvButton = CustomViewLiveTvWatchTvButton(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        watchTvButton.id = View.generateViewId()
        livetvWatchTvButton = watchTvButton
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(watchTvButton, layoutParams)
        addBestBuyMissedAuctionUI(watchTvButton.id)
        watchTvButton.setActionButtonListener(this)
    }

    /**
     * Places the best-buy/missed-auction panel below the given view id, with the heading spacing
     * as its top margin, and routes its taps back here.
     */
    private fun addBestBuyMissedAuctionUI(toBottomOfId: Int) {
        val bestBuyMissedAuction = CustomViewLiveTvBestBuyMissedAuction(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin =
            context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
        bestBuyMissedAuction.id = View.generateViewId()
        layoutParams.topToBottom = toBottomOfId
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(bestBuyMissedAuction, layoutParams)
        bestBuyMissedAuction.setActionButtonListener(this)
    }

    /**
     * Handles five cases. With product info and details already shown, it updates them in place;
     * with product info and none shown, it rebuilds them. Error code "M1068" shows the
     * not-available message, and any other error shows the next-auction view. With no product and
     * no error, it shows the shimmer placeholder, which has no panel below it.
     */
    private fun setProductDetailsUI(coaResponse: CurrentlyOnAirResponse) {
        livetvWatchTvButton = null
        if (coaResponse.auction?.productInfo != null) {
            if (livetvProductDetails == null) {
                binding.constLayoutViewHolder.removeAllViews()
                addProductDetailsUI(coaResponse)
            } else {
                livetvProductDetails!!.setLiveTvProductData(this, coaResponse)
            }
        } else {
            val error = coaResponse.error
            if (error != null) {
                binding.constLayoutViewHolder.removeAllViews()
                livetvProductDetails = null
                if (error.code == "M1068") {
                    addAuctionNotLoadedUI(error.htmlMessageString ?: "")
                } else {
                    addNextAuctionLoadUI()
                }
            } else {
                livetvProductDetails = null
                binding.constLayoutViewHolder.removeAllViews()
                addShimmerEffectUI()
            }
        }
    }

    /**
     * The field is assigned before the view is added, so later updates find it and refresh it in
     * place; the data is bound last, after the panel below it is placed.
     */
    private fun addProductDetailsUI(coaResponse: CurrentlyOnAirResponse) {
        livetvProductDetails = CustomViewLiveTvProductDetails(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        livetvProductDetails!!.id = View.generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(livetvProductDetails, layoutParams)
        addBestBuyMissedAuctionUI(livetvProductDetails!!.id)
        livetvProductDetails!!.setLiveTvProductData(this, coaResponse)
    }

    /**
     * Loading placeholder pinned to the top; it uses the heading spacing as its top margin and the
     * screen's left padding for both its start and end margins.
     */
    private fun addShimmerEffectUI() {
        val shimmerViewContainer = CustomViewLiveTvShimmerView(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val topMArginInDp = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0
        val startMargin = context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0
        layoutParams.topMargin = topMArginInDp
        layoutParams.marginStart = startMargin
        layoutParams.marginEnd = startMargin
        shimmerViewContainer.id = View.generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(shimmerViewContainer, layoutParams)
    }

    /**
     * Shown for errors other than "M1068", with the best-buy panel chained below it.
     */
    private fun addNextAuctionLoadUI() {
        val nextAuctionLoading = CustomViewLiveTvNextAuctionLoading(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        nextAuctionLoading.id = View.generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(nextAuctionLoading, layoutParams)
        addBestBuyMissedAuctionUI(nextAuctionLoading.id)
    }

    /**
     * Shows the error's HTML message string, or an empty one when it is null, above the best-buy
     * panel.
     */
    private fun addAuctionNotLoadedUI(errorMsg: String) {
        val auctionNotLoaded = CustomViewLiveTvAuctionNotAvailable(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        auctionNotLoaded.id = View.generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(auctionNotLoaded, layoutParams)
        addBestBuyMissedAuctionUI(auctionNotLoaded.id)
        auctionNotLoaded.setAuctionNotAvailableMessage(errorMsg)
    }

    /**
     * This and the overrides below relay a child view's callback unchanged to the host listener;
     * until setLiveTvListener has been called, the calls are dropped.
     */
    override fun onRedirectToLoginScreen() {
        liveTvClickListener?.onRedirectToLoginScreen()
    }

    override fun onSelectProductFromDropDown(auctionSku: String) {
        liveTvClickListener?.onSelectProductFromDropDown(auctionSku)
    }

    override fun showToastMessage(type: String, message: String) {
        liveTvClickListener?.showToastMessage(type, message)
    }

    override fun onLiveTvBidNowClick(
        coaResponse: CurrentlyOnAirResponse?,
        auctioncode: String,
        productId: String,
        quantity: Long,
        buyall: Boolean,
        buyAllSkuCodes: String
    ) {
        liveTvClickListener?.onLiveTvBidNowClick(coaResponse, auctioncode, productId, quantity, buyall, buyAllSkuCodes)
    }

    override fun onRedirectToMissedAuction() {
        liveTvClickListener?.onRedirectToMissedAuction()
    }

    override fun onRedirectToBestBuy() {
        liveTvClickListener?.onRedirectToBestBuy()
    }

    override fun onRedirectToLiveTVClick() {
        liveTvClickListener?.onRedirectToLiveTVClick()
    }
}
