package com.dorleza.ui.fragments.livetvhome

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails.ContentDataState
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import java.util.ArrayList
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LiveTvNewFragment : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener, Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener,
    BaseFragment.CustomToastItemClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, VideoMutePlay,
    ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    private val hls = ExoPlayerConstant.HLS
    private val dash = ExoPlayerConstant.DASH
    private var simpleExoplayer: SimpleExoPlayer? = null
    private var bottomSheetMediaViewMiniPdpBinding: BottomsheetMinipdpMediaViewBinding? = null
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private lateinit var navController: NavController
    val job: CompletableJob = Job()
    /**
     * Runs on the main thread. Cancelling job cancels every coroutine launched in this scope.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    val mediaVideoProgressRunnable: Runnable = Runnable { }
    val frequentlyApiCallingRunnable: Runnable = Runnable { }

    var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null
    var isCOATabCurrentlyActive = false
    private var productDescState: ContentDataState? = null
    private var productDetailsState:ContentDataState?=null
    private var stoneDetailsState:ContentDataState?=null
    private var diamondDetailsState:ContentDataState?=null

    data class RoaProductListLocalState(var id: String? = null, val state: Int? = null) {

    }


    private fun onMediaVideoProgressChanged(progress: Int, remainingTimeDuration: String) {
        // Both casts fail if the binding or the view lookup is null, so this must only run while
        // the mini PDP media sheet is bound.
        val tvTimerPlay =
            bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.tvTimerPlay) as TextView
        val videoProgressUpdate =
            bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.videoProgressUpdate) as AppCompatSeekBar
        videoProgressUpdate.progress = progress
        tvTimerPlay.text = remainingTimeDuration
    }

    private fun setFullImageViewOnMiniPdp(
        coaMediaItem: CoaMediaTypeData,
        _miniPdpBinding: BottomsheetMinipdpMediaViewBinding
    ) {
        try {
            // requireView throws when the fragment has no view. That error is swallowed, and the
            // image is simply not loaded.
            Glide.with(this.requireView()).load(coaMediaItem.url)
                .placeholder(R.drawable.shimmer_placeholder)
                .error(R.drawable.ic_plp_img).into(_miniPdpBinding.ivFullImage)
        } catch (ex: Exception) {
        }
    }

    private fun inilizeVideoPlayer(videoUrl: String) {
        // Pauses the list adapter's player first so two videos never play at once.
        livetTvPageDataAdapter?.pauseLiveTvVideoPlayer()
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.setPlayer(simpleExoplayer)
        simpleExoplayer?.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // The spinner shows while buffering and hides once the player is ready or has
                    // ended. Other states leave it unchanged.
                    Player.STATE_BUFFERING -> bottomSheetMediaViewMiniPdpBinding?.videoProgressIndicator?.visibility =
                        View.VISIBLE
                    Player.STATE_READY, Player.STATE_ENDED -> {
                        bottomSheetMediaViewMiniPdpBinding?.videoProgressIndicator?.visibility =
                            View.GONE
                    }
                }
            }
        })
        preparePlayer(videoUrl)
        // Starts from position 0 every time, and playback begins as soon as the player is ready.
        simpleExoplayer?.seekTo(0)
        simpleExoplayer?.playWhenReady = true

    }

    // used to mute and unmute the media video player
    private fun setMuteUnMuteToMediaVideoPlayer(isNeedToDoMute: Boolean) {
        bottomSheetMediaViewMiniPdpBinding?.let {
            it.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)?.setBackgroundResource(
                if (isNeedToDoMute) R.drawable.ic_video_mute else R.drawable.ic_video_volume
            )
        }
        // The icon and the volume are set together so they stay in step: 0f mutes and 1f restores
        // full volume.
        simpleExoplayer?.volume = if (isNeedToDoMute) 0f else 1f
    }

    private fun preparePlayer(videoUrl: String) {
        // Everything after the last dot is taken as the extension, so any query string or fragment
        // is part of it. With no dot, lastIndexOf gives -1 and the whole URL is compared.
        val extension = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        // Defaults to "mp4" when the extension matches neither the HLS nor the DASH constant.
        var urlType = "mp4"
        when (extension) {
            hls -> urlType = "HLS"
            dash -> urlType = "dash"
        }
        val videouri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(videouri, urlType)
        simpleExoplayer?.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        // Only the type "dash" selects a DASH source. Every other type string, "HLS" included,
        // gets a progressive source.
        val mediaSource: MediaSource = when (type) {
            "dash" -> DashMediaSource.Factory(getDataSourceFactory()).createMediaSource(uri)
            else -> ProgressiveMediaSource.Factory(getDataSourceFactory())
                .createMediaSource(uri)
        }

        return mediaSource
    }


    override fun onToastItemClick(message: String) {
        // Only the two "added to bag" messages navigate. Any other toast text is ignored.
        if (message == getString(R.string.item_hasbeen_added_your_bag) || message == getString(
                R.string.subscriptions_added_to_bag
            )
        ) {
            redirectToShoppingBagScreen()
        }
    }

    private fun redirectToShoppingBagScreen() {
        val navBottomRedirect = R.id.shoppingBagFragment
        navController.navigate(navBottomRedirect)
    }

    override fun onFrequencySelect(position: Int) {
        // Guards against an index past the end of the list. For example, with 3 frequencies,
        // positions 0 to 2 are accepted.
        if ((_psFrequencyList.size - 1) >= position) {
            bottomSheetProductDetailsBinding?.let {

                it.cvPSFrequency?.setSelectedFrequencyText(_psFrequencyList[position].title ?: "")
                val currentSelectedPsFrequency = _psFrequencyList[position]
                bottomSheetProductDetailsBinding?.tvPrice?.text =
                    currentSelectedPsFrequency.price?.currentPrice

                val bpResponse = currentSelectedPsFrequency.budgetPay
                val bpCount = bpResponse?.count
                // The budget-pay row needs status true, a price, and a count above zero. A count
                // of 3 shows "3x".
                if (bpResponse?.status == true && bpResponse?.price != null && bpCount != null && bpCount > 0) {
                    bottomSheetProductDetailsBinding?.tvBpCount?.text = "${bpCount}x"
                    bottomSheetProductDetailsBinding?.tvBpPrice?.text = bpResponse.price
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.VISIBLE

                } else {
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.GONE
                }


                // Index 0 clears the subscription details, so nothing is attached for that choice.
                if (position == 0) {
                    currentSelectedSubscriptionDetails = null
                } else {
                    try {
                        val currentPsFrequency = _psFrequencyList[position]
                        // If value or discount is null, or encryption throws, the previous
                        // currentSelectedSubscriptionDetails is kept unchanged.
                        if (currentPsFrequency.value != null && currentPsFrequency.discount != null) {
                            // The discount is encrypted with a random IV, so the same discount
                            // gives different ciphertext on each selection.
                            currentSelectedSubscriptionDetails = SubscriptionDetails(
                                currentPsFrequency.value,
                                CryptLib.encryptPlainTextWithRandomIV(currentPsFrequency.discount!!.toString())
                            )

                        }
                    } catch (ex: Exception) {
                    }

                }

            }

        }


    }

    override fun onChangeProductExpendCollepse(type: String, newState: String) {
        when (type) {
            "description" -> {
                // Each change replaces the state object, so a web height stored earlier is dropped
                // until it is calculated again.
                productDescState = ContentDataState(descState = newState)
            }
            "stone" -> {
                stoneDetailsState = ContentDataState(descState = newState)
            }
            "details" -> {
                productDetailsState = ContentDataState(descState = newState)
            }

            "diamond" -> {
                diamondDetailsState = ContentDataState(descState = newState)
            }

            else -> {}
        }
    }

    override fun onCalculateDescriptionWebviewHeight(calculatedWebViewHeight: Int) {
        // Has no effect until the description section has reported a state change at least once.
        productDescState?.setDescWebHeight(calculatedWebViewHeight)
    }

    override fun onSelectTermsAndConditions() {

    }

    override fun setVideoMute() {
    }


}
