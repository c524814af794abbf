package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBinding
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.CoaMiniPdpMediaAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import java.io.Serializable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LiveTvNewFragment : BaseFragment(),
    CustomViewCOALiveTv.LiveTvClickListener, Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener,
    BaseFragment.CustomToastItemClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    VideoMutePlay, ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    private val liveTvPageData = ArrayList<LiveTvPageDataItem>()
    private var bottomSheetMediaViewMiniPdpDialog: BottomSheetDialog? = null
    private var bottomSheetMediaViewMiniPdpBinding: BottomsheetMinipdpMediaViewBinding? = null
    private lateinit var videoMutePlay: VideoMutePlay
    private lateinit var navController: NavController
    private var simpleExoplayer: SimpleExoPlayer? = null
    private lateinit var mediaVideoProgressHandler: Handler
    lateinit var mediaVideoProgressRunnable: Runnable
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private var addToBagChangeStateHandler: Handler? = null
    private lateinit var _addToBagCTAStateChangeRunnable: Runnable

    private fun showBottomSheetMediaViewMiniPdp(images: List<CoaMediaTypeData>) {
        // Needs an attached context; without one the cast of null fails.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetMediaViewMiniPdpBinding =
            DataBindingUtil.inflate(inflater, R.layout.bottomsheet_minipdp_media_view, null, false)
        bottomSheetMediaViewMiniPdpDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        bottomSheetMediaViewMiniPdpDialog?.onSaveInstanceState()?.clear()
        bottomSheetMediaViewMiniPdpDialog?.setContentView(bottomSheetMediaViewMiniPdpBinding!!.root)
        // The sheet's parent view only exists once the dialog is shown, so the expanded state is
        // set here and not before show().
        bottomSheetMediaViewMiniPdpDialog?.setOnShowListener {
            val bottomSheetBehaviour = bottomSheetMediaViewMiniPdpBinding!!.root.parent
            val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                bottomSheetBehaviour as View
            )
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Image holder and full image are given a height equal to the computed width; a width of 0
        // or less keeps the layout's own height.
        if (calculateFullScreenImageViewWidth() > 0) {
            val size = calculateFullScreenImageViewWidth()
            bottomSheetMediaViewMiniPdpBinding?.llImageViewHolder?.layoutParams?.height = size
            bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.layoutParams?.height =
                size
        }
        bottomSheetMediaViewMiniPdpBinding?.let { miniPdpBinding ->
            miniPdpBinding.ivClosealert.setOnClickListener { bottomSheetMediaViewMiniPdpDialog?.dismiss() }
            val rProductImageAdapter = CoaMiniPdpMediaAdapter(requireContext(), images, uiScope)
            miniPdpBinding.rvProdctImages.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rProductImageAdapter.setMatchesItemClickListener(object :
                CoaMiniPdpMediaAdapter.RoaProductImageClickListener {
                override fun onProductImageClick(position: Int, item: CoaMediaTypeData) {
                    // Any playing video is stopped and the zoomed image reset before switching
                    // items; a type other than "image" or "video" leaves both holders as they
                    // were.
                    stopMediaPlayerView();
                    bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.reset();
                    bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.setScaleType(ImageView.ScaleType.CENTER);

                    if(item.type == "image")
                    {
                        miniPdpBinding.llImageViewHolder.visibility=View.VISIBLE;
                        miniPdpBinding.constVideoPlayerHandler.visibility=View.GONE;
                        setFullImageViewOnMiniPdp(item, miniPdpBinding);
                    }
                    else if (item.type == "video") {
                        miniPdpBinding.llImageViewHolder.visibility=View.GONE;
                        miniPdpBinding.constVideoPlayerHandler.visibility=View.VISIBLE;
                        inilizeVideoPlayer(item.url)
                        setMediaVideoListener(item.url)
                    }
                }
            })
            miniPdpBinding.rvProdctImages.adapter = rProductImageAdapter
            miniPdpBinding.rvProdctImages.addOnScrollListener(MiniPdpScrollListener(miniPdpBinding))
            // With an empty list no item is shown until one is tapped.
            if (images.size > 0) {
                // View.setForeground only exists from API 23, so older devices get no overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    miniPdpBinding.ivFullImage.foreground =
                        ContextCompat.getDrawable(requireContext(), R.color.image_overlay_black)
                }
                setFullImageViewOnMiniPdp(images[0], miniPdpBinding);
            }
        }


        // Dropping the binding makes later calls that go through it with safe calls do nothing
        // once the sheet is gone.
        bottomSheetMediaViewMiniPdpDialog?.setOnDismissListener {
            stopMediaPlayerView();
            bottomSheetMediaViewMiniPdpBinding = null
        }
        bottomSheetMediaViewMiniPdpDialog?.show()
    }

    private fun setMediaVideoListener(videoUrl:String) {
        // Starts the progress runnable for the newly initialised video.
        mediaVideoProgressHandler.post(mediaVideoProgressRunnable)

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View?>(R.id.video_volume)?.setOnClickListener {
            // The argument is true only when the volume is exactly 1f; any other volume passes
            // false.
            setMuteUnMuteToMediaVideoPlayer(simpleExoplayer?.volume == 1f)
        }

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View?>(R.id.videoFull)?.setOnClickListener {
            try {
                // Playback is paused before leaving for the full-screen player, which receives the
                // URL and a callback reference.
                simpleExoplayer?.playWhenReady = false
                val bundle = Bundle()
                bundle.putString(ApiUtils.VIDEO_URL, videoUrl)
                bundle.putSerializable(
                    ApiUtils.STATIC_PDP_CALL_BACK,
                    VideoPlayerReference.videoMiniPdpReference(videoMutePlay) as Serializable
                )
                navController.navigate(
                    R.id.liveTvVideoFullFragment, bundle
                )
            } catch (e: IllegalArgumentException) {

            }
        }

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<AppCompatSeekBar?>(R.id.videoProgressUpdate)?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    LogDebugUtils.logDebug("ProgressUpdate", "onProgressChanged = $progress");
                }

                // Pauses playback and stops the progress runnable for the whole drag, so the
                // runnable doesn't post again until the drag ends.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    simpleExoplayer?.playWhenReady = false
                    mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
                    LogDebugUtils.logDebug("ProgressUpdate", "onStartTrackingTouch = " + seekBar.progress);
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Seek target is the player's duration scaled by the bar's progress as a
                    // percentage: with a duration of 120000 ms and progress 25, it seeks to 120000
                    // * 25 / 100 = 30000 ms. With no player the target falls back to 0.
                    val progress: Long = (simpleExoplayer?.duration?.times(seekBar.progress))?.div(100) ?: 0L
                    simpleExoplayer?.seekTo(progress)
                    simpleExoplayer?.playWhenReady = true
                    // Progress posting resumes only after the seek and the restart of playback.
                    mediaVideoProgressHandler.post(mediaVideoProgressRunnable)
                    LogDebugUtils.logDebug("ProgressUpdate", "onStopTrackingTouch = " + seekBar.progress);
                }
            })
    }

    fun resetGoToBagCTAStatus() {
        // Cancels a pending state change so it can't undo this reset. When the handler is set, the
        // runnable must already be initialised or this access throws.
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)

        // Only ROA products in state 1 or 2 go back to 0; other states and items without a product
        // are left alone.
        liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT && ((it.roaProductItem?.currentAddToBagState != null && it.roaProductItem?.currentAddToBagState == 1) || (it.roaProductItem?.currentAddToBagState != null && it.roaProductItem?.currentAddToBagState == 2))
        }.forEach {
            it.roaProductItem?.currentAddToBagState = 0
        }
        // The adapter is refreshed even when nothing matched.
        livetTvPageDataAdapter?.updateData(liveTvPageData)
    }
}
