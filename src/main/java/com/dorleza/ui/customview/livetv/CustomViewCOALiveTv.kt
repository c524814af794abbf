/*
 * Plays a live video stream with ExoPlayer. Below the player it shows one of four panels for the
 * current on-air auction: product details, a not-available message, a next-auction loading view or
 * a shimmer placeholder. Play/pause and mute choices are kept as string preferences under
 * VIDEOPLAY_COA and VOLUMEMUTECOA. initializePlayer, checkPlayPause, onPlayerStateChanged and the
 * click handlers all read or write those keys, so the stored value decides the play state whenever
 * a stream is prepared. Hosts pass auction data through setLiveTvListener or setLiveTvProductData,
 * and every event from the product-details child is relayed unchanged to the host's
 * LiveTvClickListener.
 */
package com.dorleza.ui.customview.livetv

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
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewLiveTvAuctionNotAvailable
import com.dorleza.ui.customview.CustomViewLiveTvNextAuctionLoading
import com.dorleza.ui.customview.CustomViewLiveTvShimmerView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Acts as the ExoPlayer event listener for buffering and ready states, the click listener for the
 * player controls and the listener of the product-details child, so all three kinds of callback
 * land here.
 */
class CustomViewCOALiveTv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr), Player.EventListener, View.OnClickListener,
    CustomViewCoaLiveTvProductDetails.LiveTvClickListener {
    /**
     * Inflated and attached to this view in init; every UI change in this class goes through it.
     */
    val binding: CustomviewContentSlotLivetvBinding
    /**
     * Null until setLiveTvListener runs, so each forwarded event before that is dropped by the
     * safe calls.
     */
    private var liveTvClickListener: LiveTvClickListener? = null
    /**
     * Saved by releasePlayer and applied by the next initializePlayer through seekTo; 0 on first
     * creation.
     */
    private var playbackPosition: Long = 0

    /**
     * True means volume 0; the stored VOLUMEMUTECOA value has the opposite meaning, where "true"
     * means sound on.
     */
    var mute = false
    /**
     * Last stream passed to preparePlayer; empty means none, and initializePlayer and the play
     * handlers skip re-preparing in that case; releasePlayer clears it.
     */
    var url = ""
    /**
     * Built once by addProductDetailsUI and reused for later updates; set to null whenever another
     * panel replaces it.
     */
    private var livetvProductDetails: CustomViewCoaLiveTvProductDetails? = null
    private var currentlyOnAirResponse: CurrentlyOnAirResponse? = null
    /**
     * In-memory play state; the click handlers branch on it to decide between starting and
     * pausing.
     */
    var videoPlayingFlag = false
    /**
     * File extension that preparePlayer compares against; any other extension is streamed as DASH.
     */
    private val HLS = "m3u8"
    /**
     * Lazy, so the factory is only built when the first media source is created; the DASH and HLS
     * factories share it.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        val dataSource = DefaultDataSourceFactory(context, "TJC")
        dataSource
    }

    /**
     * Assigned in initializePlayer, which init calls, so it is set before any other method can
     * run.
     */
    lateinit var simpleExoplayer: SimpleExoPlayer

    /**
     * Binding must be inflated first because setAttributes and initializePlayer both reach into
     * its views.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomviewContentSlotLivetvBinding.inflate(inflater, this, true)
        setAttributes(context, attrs, defStyleAttr)
        initializePlayer()

    }

    /**
     * The parameters are not read; it hides the name and watch-shop labels and zeroes only the
     * bottom padding, keeping the other three sides.
     */
    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding.tvNameInfo.visibility = GONE
        binding.tvWatchShop.visibility = GONE
        binding.clRootView.setPadding(
            binding.clRootView.paddingLeft, binding.clRootView.paddingTop,
            binding.clRootView.paddingRight, 0
        )
        setClickListeners()
    }

    //initialize video player
    fun initializePlayer() {
        // Builds a new player on each call and attaches it to the player view; this method does
        // not release the previous one.
        simpleExoplayer =
            SimpleExoPlayer.Builder(context).build()
        binding.videoViewLiveTv.player = simpleExoplayer
        // Restores the position saved by releasePlayer, or 0 the first time.
        simpleExoplayer.seekTo(playbackPosition)
        // Empty on the call from init, so the stream is only prepared once preparePlayer supplies
        // a URL.
        if (url != "") {
            preparePlayer(url)
        }
        simpleExoplayer.playWhenReady = true
        simpleExoplayer.addListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.video_volume).setOnClickListener(this)
        binding.videoViewLiveTv.setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.exo_pause).setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.exo_play).setOnClickListener(this)
        binding.videoViewLiveTv.findViewById<View>(R.id.videoFull).setOnClickListener(this)
        // Defaults to "true" (sound on) when nothing is stored yet.
        val preferences = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.VOLUMEMUTECOA,
            "true",
            context
        ) as String
        // Empty means no play/pause choice has been stored yet; otherwise "true" or "false".
        val videoflag = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.VIDEOPLAY_COA, "", context
        ) as String
        if (preferences == "true") {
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
        // Because the line above 'preferences' set playWhenReady to true, the toggle here sets it
        // to false; playback starts when preparePlayer runs checkPlayPause and reads the "true"
        // saved next.
        if (videoflag == "") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
            // First run: records "true" so later checkPlayPause calls play, and shows the progress
            // indicator until the stream loads.
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "true", context)
            binding.videoProgressIndicator.visibility = VISIBLE
            setPauseUiVisibility()
        } else if (videoflag == "true") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = !simpleExoplayer.playWhenReady
        } else {
            simpleExoplayer.playWhenReady = false
            binding.constViewBehindProgressBarCOA.visibility = VISIBLE
            setPauseUiVisibility()
        }
    }

    //pause the video player
    fun pauseVideoPlayer() {
        // Saves "false" so later checkPlayPause calls and player re-creation keep playback paused.
        videoPlayingFlag = false
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "false", context)
        simpleExoplayer.playWhenReady = false
        binding.constViewBehindProgressBarCOA.visibility = VISIBLE

    }

    //prepare the resource of the video player
    fun preparePlayer(videoUrl: String) {
        // Kept so the play handlers can re-prepare the same stream after a pause.
        url = videoUrl
        val contentUrl = Uri.parse(videoUrl)
        val urlType: String
        // Takes the text after the last dot, e.g. ".../live.m3u8" gives "m3u8" and is played as
        // HLS; with no dot, lastIndexOf returns -1 and the whole URL is compared.
        val lastCharacter =
            videoUrl.substring(videoUrl.lastIndexOf(".") + 1) //String after last character '.'
        urlType = if (lastCharacter == HLS) {
            "HLS"
        } else {
            "dash"
        }
        val mediaSource = buildMediaSource(contentUrl, urlType)
        // Runs before prepare so playWhenReady already matches the stored choice when loading
        // begins.
        checkPlayPause()
        simpleExoplayer.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        // Only the exact string "dash" picks DASH; any other type string builds an HLS source.
        val mediaSource: MediaSource = if (type == "dash") {
            DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        } else {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        }
        return mediaSource
    }

    //release player
    fun releasePlayer() {
        // Stores the position for the next initializePlayer and clears url, so nothing re-prepares
        // until a new URL arrives.
        playbackPosition = simpleExoplayer.currentPosition
        url = ""
        simpleExoplayer.release()
    }

    /**
     * Only a stored "true" starts playback; an empty or "false" value pauses and shows the
     * overlay. It never sets videoPlayingFlag to false.
     */
    fun checkPlayPause() {
        val videoflag = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.VIDEOPLAY_COA, "", context
        ) as String
        if (videoflag == "true") {
            videoPlayingFlag = true
            simpleExoplayer.playWhenReady = true
        } else {
            simpleExoplayer.playWhenReady = false
            binding.constViewBehindProgressBarCOA.visibility = VISIBLE
        }
    }

    /**
     * Buffering shows the progress indicator only if the stored flag is "true". Ready or ended
     * hides the indicator; the overlay is then GONE while playing and VISIBLE while paused.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            val videoflag = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.VIDEOPLAY_COA,
                "",
                context
            ) as String
            if (videoflag == "true") {
                binding.videoProgressIndicator.visibility = VISIBLE
                setPauseUiVisibility()
            }
        } else if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            binding.videoProgressIndicator.visibility = INVISIBLE
            binding.constViewBehindProgressBarCOA.visibility = INVISIBLE
            if (playWhenReady) {
                binding.constViewBehindProgressBarCOA.visibility = GONE
            } else {
                binding.constViewBehindProgressBarCOA.visibility = VISIBLE
                setPauseUiVisibility()
            }
        }
    }

    /**
     * Playback errors cause no UI change.
     */
    override fun onPlayerError(error: ExoPlaybackException) {}
    override fun onClick(v: View?) {
        when (v?.id) {
            // Toggles the volume between 0 and 1, saving "true" for sound on and "false" for
            // muted, and swaps the icon to match.
            R.id.video_volume -> if (mute) {
                simpleExoplayer.volume = 1f
                mute = false
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTECOA, "true", context)
                binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                    .setBackgroundResource(R.drawable.ic_video_volume)
            } else {
                simpleExoplayer.volume = 0f
                mute = true
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTECOA, "false", context)
                binding.videoViewLiveTv.findViewById<View>(R.id.video_volume)
                    .setBackgroundResource(R.drawable.ic_video_mute)
            }
            // A tap on the video surface only starts playback; it never pauses.
            R.id.videoViewLiveTv -> if (!videoPlayingFlag) {
                videoPlayingFlag = true
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "true", context)
                simpleExoplayer.playWhenReady = true
                if (url != "") {
                    preparePlayer(url)
                }
            }
            // Starts playback when not playing, hiding the overlay; otherwise pauses through
            // pauseVideoPlayer.
            R.id.exo_pause -> if (!videoPlayingFlag) {
                videoPlayingFlag = true
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "true", context)
                simpleExoplayer.playWhenReady = true
                if (url != "") {
                    preparePlayer(url)
                }
                binding.constViewBehindProgressBarCOA.visibility = INVISIBLE
            } else {
                pauseVideoPlayer()
            }
            R.id.exo_play -> playerPress()
            // Fullscreen is handled by the host; nothing happens if no listener is set.
            R.id.videoFull -> liveTvClickListener?.onTvPlayerFullScreen()
        }
    }

    /**
     * Toggles playback. When starting with a known URL, preparePlayer rebuilds the source and
     * checkPlayPause reads the "true" just saved, so play stays on.
     */
    fun playerPress() {
        if (!videoPlayingFlag) {
            videoPlayingFlag = true
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "true", context)
            simpleExoplayer.playWhenReady = true
            if (url != "") {
                preparePlayer(url)
            }
        } else {
            videoPlayingFlag = false
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY_COA, "false", context)
            binding.constViewBehindProgressBarCOA.visibility = VISIBLE
            simpleExoplayer.playWhenReady = false
        }
    }

    /**
     * The listener is stored first, so events raised while the panel is built can already be
     * forwarded.
     */
    fun setLiveTvListener(
        seeAllListener: LiveTvClickListener,
        coaResponse: CurrentlyOnAirResponse?,
        stoneDiamondViewSpaceWidth: Int
    ) {
        liveTvClickListener = seeAllListener
        setLiveTvProductData(coaResponse, stoneDiamondViewSpaceWidth)
    }

    /**
     * A null response or missing product info puts the placeholder string in both title views; the
     * panel below is only touched for a non-null response.
     */
    fun setLiveTvProductData(
        coaResponse: CurrentlyOnAirResponse?,
        stoneDiamondViewSpaceWidth: Int
    ) {
        currentlyOnAirResponse = coaResponse
        val auctionInfo = coaResponse?.auction?.productInfo
        if (auctionInfo != null) {
            binding.tvTvProductTitle.text = auctionInfo.name
            binding.tvTvProductTitle2.text = auctionInfo.name
        } else {
            binding.tvTvProductTitle.text =
                context.getString(R.string.watch_live_auction_start_info)
            binding.tvTvProductTitle2.text =
                context.getString(R.string.watch_live_auction_start_info)
        }
        if (coaResponse != null) {
            setProductDetailsUI(coaResponse, stoneDiamondViewSpaceWidth)
        }
    }

    private fun setProductDetailsUI(
        coaResponse: CurrentlyOnAirResponse,
        stoneDiamondViewSpaceWidth: Int
    ) {
        // Picks the panel. With product info, the details view is created once and updated in
        // place later. Otherwise, an error with code "M1068" shows its HTML message, or an empty
        // string, and any other error code shows the next-auction loader. With neither, the
        // shimmer is shown.
        if (coaResponse.auction?.productInfo != null) {
            if (livetvProductDetails == null) {
                // Clears whatever panel was showing before the details view is first added.
                binding.constLayoutViewHolder.removeAllViews()
                addProductDetailsUI(coaResponse, stoneDiamondViewSpaceWidth)
            } else {
                livetvProductDetails?.setLiveTvProductData(this, coaResponse, stoneDiamondViewSpaceWidth)
            }
        } else if (coaResponse.error != null) {
            binding.constLayoutViewHolder.removeAllViews()
            // Dropping the reference forces a fresh details view the next time product info
            // arrives.
            livetvProductDetails = null
            if (coaResponse.error.code == "M1068") {
                addAuctionNotLoadedUI(coaResponse.error.htmlMessageString ?: "")
            } else {
                addNextAuctionLoadUI()
            }
        } else {
            livetvProductDetails = null
            binding.constLayoutViewHolder.removeAllViews()
            addShimmerEffectUI()
        }
    }

    private fun addProductDetailsUI(
        coaResponse: CurrentlyOnAirResponse,
        stoneDiamondViewSpaceWidth: Int
    ) {
        // Width matches the parent and height wraps; the view is pinned to the parent's top, start
        // and end.
        livetvProductDetails = CustomViewCoaLiveTvProductDetails(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // A generated id gives the child a unique id within the layout, which ConstraintLayout
        // constraints use.
        livetvProductDetails!!.id = generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(livetvProductDetails, layoutParams)
        // Passing this as the listener routes the child's events back through the overrides below.
        livetvProductDetails!!.setLiveTvProductData(this, coaResponse, stoneDiamondViewSpaceWidth)
    }

    private fun addShimmerEffectUI() {
        val shimmerEffect = CustomViewLiveTvShimmerView(context)
        val layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Each dimension falls back to 0 if resources is null; the shimmer gets a top gap and
        // equal start and end margins.
        val headingAndCardGap =
            (context.resources?.getDimension(R.dimen.heading_and_slot_space))?.toInt() ?: 0
        val screenPaddings = (context.resources?.getDimension(R.dimen.screen_padding_left))?.toInt() ?: 0
        layoutParams.topMargin = headingAndCardGap
        layoutParams.marginStart = screenPaddings
        layoutParams.marginEnd = screenPaddings
        shimmerEffect.id = generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(shimmerEffect, layoutParams)
    }

    private fun addNextAuctionLoadUI() {
        val nextAuctionLoadingUI = CustomViewLiveTvNextAuctionLoading(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        nextAuctionLoadingUI.id = generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(nextAuctionLoadingUI, layoutParams)
    }

    private fun addAuctionNotLoadedUI(errorMsg: String) {
        val auctionNotAvailable = CustomViewLiveTvAuctionNotAvailable(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        auctionNotAvailable.id = generateViewId()
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.constLayoutViewHolder.addView(auctionNotAvailable, layoutParams)
        // The message is set after the view is attached.
        auctionNotAvailable.setAuctionNotAvailableMessage(errorMsg)
    }

    fun setOnLiveTvBuyNowButtonClick() {
        // Has no effect unless the product-details panel is currently showing.
        livetvProductDetails?.setOnLiveTvBuyNowButtonClick()
    }

    /**
     * This override and those that follow relay the child's event to the host unchanged; with no
     * host listener set, it is dropped.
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
        buyAllSkuCodes: String,
        subscriptionDetails: SubscriptionDetails?
    ) {
        liveTvClickListener?.onLiveTvBidNowClick(
            coaResponse, auctioncode,
            productId, quantity, buyall, buyAllSkuCodes, subscriptionDetails
        )
    }

    override fun onClickToMoreImagesMediaView(images: List<CoaMediaTypeData>) {
        liveTvClickListener?.onClickToMoreImagesMediaView(images)
    }

    override fun changeCTABackground(
        isGuestUser: Boolean,
        isProductSubscriptionsViewExpanded: Boolean
    ) {
        liveTvClickListener?.changeCTABackground(isGuestUser, isProductSubscriptionsViewExpanded)
    }

    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        liveTvClickListener?.onImagesSwipeStateChange(isEnableSwipe)
    }

    override fun onValidationErrorWhenAddToBagLiveTvItem() {
        liveTvClickListener?.onValidationErrorWhenAddToBagLiveTvItem()
    }

    private fun setClickListeners() {}

    private fun setPauseUiVisibility() {}

    /**
     * Implemented by the host screen; covers fullscreen plus every event the product-details child
     * reports.
     */
    interface LiveTvClickListener {
        fun onTvPlayerFullScreen()
        fun onRedirectToLoginScreen()
        fun onSelectProductFromDropDown(auctionSku: String)
        fun showToastMessage(type: String, message: String)
        /**
         * subscriptionDetails defaults to null for callers who have no subscription to pass.
         */
        fun onLiveTvBidNowClick(
            coaResponse: CurrentlyOnAirResponse?,
            auctioncode: String,
            productId: String,
            quantity: Long,
            buyall: Boolean,
            buyAllSkuCodes: String,
            subscriptionDetails: SubscriptionDetails? = null
        )

        fun onClickToMoreImagesMediaView(images: List<CoaMediaTypeData>)
        fun changeCTABackground(
            isGuestUser: Boolean,
            isProductSubscriptionsViewExpanded: Boolean
        )

        fun onImagesSwipeStateChange(isEnableSwipe: Boolean)
        fun onValidationErrorWhenAddToBagLiveTvItem()
    }
}
