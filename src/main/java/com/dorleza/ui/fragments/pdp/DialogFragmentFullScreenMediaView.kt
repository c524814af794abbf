/*
 * Shows a product's media items full screen in a dialog, with a paged main view and a horizontal
 * thumbnail strip. Both adapters share one list, and the item whose isSelected flag is set decides
 * the page, the centred thumbnail and whether the previous and next arrows show. Every selection
 * change, whether from a thumbnail, an arrow or a swipe, goes through onMediaItemClick. That
 * method stops playback, moves the flag and then syncs the views. A main-thread handler polls the
 * main adapter's video UI once a second while playback has asked for it, and a second handler
 * hides the double-tap hint after three seconds.
 */
package com.dorleza.ui.fragments.pdp

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.DialogFragmentFullScreenMediaViewBinding
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.ui.adapter.pdp.PdpFullScreenMainMediaListAdapter
import com.dorleza.ui.adapter.pdp.PdpFullScreenMediaListAdapter
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DialogFragmentFullScreenMediaView : BaseDialogFragment(), View.OnClickListener,
    PdpFullScreenMediaListAdapter.PdpFullScreenMediaClickListener,
    VideoMutePlay, PdpFullScreenMainMediaListAdapter.PdpFullScreenMainMediaClickListener {

    private lateinit var binding: DialogFragmentFullScreenMediaViewBinding
    private var viewPortSpaceWidthWithoutMargin = 0
    private var mMediaListData: MediaListData? = null
    private var adapter: PdpFullScreenMediaListAdapter? = null
    /**
     * The same list instance is handed to both adapters, so a change to an item's isSelected flag
     * here is seen by both.
     */
    private val mDataList = ArrayList<MediaListItem>()
    private var mainMediaAdapter: PdpFullScreenMainMediaListAdapter? = null

    private lateinit var videoMutePlay: VideoMutePlay
    /**
     * The adapter's coroutines run in uiScope, so cancelling this job in onDestroy cancels them as
     * well.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val mediaVideoProgressHandler = Handler(Looper.getMainLooper())
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        // This cancels the scope before stopping the player and clearing both handlers.
        job.cancel()
        super.onDestroy()
        stopMediaPlayerView()
    }

    /**
     * Runs from onPause, onDestroy and every selection change. Dropping the tooltip handler means
     * the three-second hide timer is only started again from onViewCreated, onResume or a
     * selection change.
     */
    private fun stopMediaPlayerView() {
        mainMediaAdapter?.apply {
            this.stopMediaVideoPlayer()
        }
        mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
        handlerForHidelToolTip?.apply {
            removeCallbacks(toolTipHideTask)
        }
        handlerForHidelToolTip = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_full_screen_media_view,
            container,
            false
        )
        // This is kept so that redirectToFullScreenVideoPlayer can wrap this dialog as the
        // callback for the player screen.
        videoMutePlay = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
        initAdapter()
        setVideoPlayerUI()
        startToHideTooltipTimer()
    }
    var handlerForHidelToolTip: Handler? = null
    /**
     * The handler is created lazily and reused, and each call posts one more hide task. Once the
     * first task runs, the hint stays gone.
     */
    private fun startToHideTooltipTimer() {
        if (handlerForHidelToolTip == null) {
            handlerForHidelToolTip = Handler(Looper.getMainLooper())
        }
        handlerForHidelToolTip?.apply {
            postDelayed(toolTipHideTask, 3000)
        }
    }

    val toolTipHideRunnable: () -> Unit = {
        binding.ivDoubleTap.visibility = View.GONE
    }

    private val toolTipHideTask = Runnable { toolTipHideRunnable() }

    private fun setVideoPlayerUI() {
        val width = calculateFullScreenImageViewWidth()
        if (width > 0) {
            val width = calculateFullScreenImageViewWidth()

            if (width > 0) {
                // The height is set to the computed width, so each page is square.
                binding.viewPagerImages?.layoutParams?.apply {
                    this.height = width
                }
            }
        }
    }

    private fun setClickListener() {
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.ivMovePrevious.setOnClickListener {
            // The previous arrow is hidden at index 0 by setNextPreviousButtonClick, so index - 1
            // stays in range while the arrow can be tapped.
            val tempSelectedItem = mDataList.filter { it.isSelected }.firstOrNull()
            tempSelectedItem?.let {
                val tempIndex = mDataList.indexOf(it) - 1
                onMediaItemClick(
                    tempIndex,
                    mDataList.get(tempIndex)
                )
            }
        }
        binding.ivMoveNext.setOnClickListener {
            // The next arrow is hidden on the last index, so index + 1 stays within mDataList
            // while the arrow is visible.
            val tempSelectedItem = mDataList.filter { it.isSelected }.firstOrNull()
            tempSelectedItem?.let {
                val tempIndex = mDataList.indexOf(it) + 1
                onMediaItemClick(
                    tempIndex,
                    mDataList.get(tempIndex)
                )
            }
        }
    }

    private fun initAdapter() {
        // If there are no arguments or no list, mDataList is left empty, nothing is selected and
        // setSelectedItemToImage does nothing.
        mMediaListData = arguments?.getParcelable<MediaListData>("MediaListData")
        mDataList.clear()
        mDataList.addAll(
            mMediaListData?.list ?: emptyList()
        )
        adapter = PdpFullScreenMediaListAdapter(requireContext(), mDataList)
        mainMediaAdapter = PdpFullScreenMainMediaListAdapter(requireContext(), mDataList).apply {
            this.setMatchesItemClickListener(this@DialogFragmentFullScreenMediaView)
        }
        mainMediaAdapter?.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        binding.viewPagerImages.adapter = mainMediaAdapter
        binding.rvMediaList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvMediaList.adapter = adapter
        adapter?.uiScope = uiScope
        adapter?.setMatchesItemClickListener(this)
        // This runs before the page callback is registered, so the first jump to the selected page
        // cannot call back into onMediaItemClick.
        setSelectedItemToImage()

        binding.viewPagerImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With a single item, page changes do not rerun the selection logic.
                if (mDataList.size > 1) {
                    onMediaItemClick(
                        position,
                        mDataList.get(position)
                    )
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This makes the dialog window fill the screen with a transparent background, so only the
        // layout's own background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onPause() {
        super.onPause()
        stopMediaPlayerView()
    }

    override fun onResume() {
        super.onResume()
        // A null handler here means onPause cleared it, so the timer is restarted only if the hint
        // has not yet been hidden.
        if (handlerForHidelToolTip == null && binding.ivDoubleTap.visibility == View.VISIBLE) {
            startToHideTooltipTimer()
        }
    }

    /**
     * The position must be a valid index into mDataList, because get throws otherwise. After this
     * runs, exactly one item is flagged as selected.
     */
    override fun onMediaItemClick(position: Int, item: MediaListItem?) {
        stopMediaPlayerView()
        if (binding.ivDoubleTap.visibility == View.VISIBLE) startToHideTooltipTimer()
        mDataList.filter { it.isSelected }.forEach {
            it.isSelected = false
        }
        mDataList.get(position).isSelected = true
        // Only the thumbnail adapter is refreshed here, and the main pager is moved by
        // setSelectedItemToImage.
        adapter?.notifyDataSetChanged()
        setSelectedItemToImage()
    }

    private fun calculateFullScreenImageViewWidth(): Int {
        return if (viewPortSpaceWidthWithoutMargin > 0) {
            // getDimension returns pixels, and the value is truncated before it is doubled. For
            // example, a 1080 px viewport with 48 px padding on each side gives 1080 - 96 = 984.
            val marginTotalDP = (requireContext().resources.getDimension(R.dimen.screen_padding_left).toInt() * 2)
            (viewPortSpaceWidthWithoutMargin.minus(marginTotalDP))
        } else 0
    }

    private fun setNextPreviousButtonClick(index: Int) {
        val totalItem: Int = mDataList.size
        if (totalItem <= 1) {
            binding.ivMovePrevious.visibility = View.GONE
            binding.ivMoveNext.visibility = View.GONE
        }

        // For a list of one, index 0 is also the last index, so these two checks hide both arrows
        // as well.
        if (index == 0) binding.ivMovePrevious.visibility = View.GONE else binding.ivMovePrevious.visibility =
            View.VISIBLE

        if (index == mDataList.size - 1) binding.ivMoveNext.visibility = View.GONE else binding.ivMoveNext.visibility =
            View.VISIBLE
    }

    /**
     * The work is posted so that it runs after the current layout pass, when item views and the
     * RecyclerView width are measured.
     */
    fun centerItem(recyclerView: RecyclerView, position: Int) {
        val runnable: Runnable = Runnable {
            recyclerView.layoutManager?.let { lm ->
                if (lm is LinearLayoutManager) {
                    val _itemView: View? = lm.findViewByPosition(position)
                    if (_itemView != null) {
                        // If already visible, center immediately
                        val centerScrollDy = _itemView.left - ( (recyclerView.width / 2) - (_itemView.width / 2) )
                        recyclerView.smoothScrollBy(centerScrollDy, 0)
                    } else {
                        val scrollToPandCenterPositionOfRV = (recyclerView.width / 2)
                        // This places the item's start at the middle of the list, and the posted
                        // block below then corrects the position so the item's own centre lines
                        // up.
                        lm.scrollToPositionWithOffset(position, scrollToPandCenterPositionOfRV)
                        // If not visible yet (e.g., off-screen or right edge), wait for layout
                        recyclerView.post {
                            val dummyItemView = lm.findViewByPosition(position)
                            if (dummyItemView != null) {
                                val dummyCenterScrollDy = dummyItemView.left - ( (recyclerView.width / 2) - (dummyItemView.width / 2) )
                                recyclerView.smoothScrollBy(dummyCenterScrollDy, 0)
                            }
                        }
                    }
                }
            }
        }
        recyclerView.apply {
            post(runnable)
        }
    }

    private fun setSelectedItemToImage() {
        try {
            // If no item is flagged, nothing changes, and any exception from these view calls is
            // swallowed.
            mDataList.filter { it.isSelected }.firstOrNull()?.let { it ->
                val index = mDataList.indexOf(it)
                setNextPreviousButtonClick(index)
                try {
                    val rvMediaList = binding.rvMediaList
                    centerItem(rvMediaList, index)
                } catch (ex: Exception) {
                }
                // When the pager is already on this index, setting it again does not reselect the
                // page, which ends the loop through onPageSelected.
                binding.viewPagerImages.setCurrentItem(index, false)
            }
        } catch (ex: Exception) {
        }
    }

    override fun callToRemoveCallback() {
        mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
    }

    override fun setVideoMute() {
        //Not in Use
    }

    override fun callToSetCallback() {
        // Each post starts one more self-repeating chain, and removeCallbacks drops every pending
        // copy.
        mediaVideoProgressHandler.post(mediaVideoProgressRunnable)
    }

    val mediaVideoProgressRunnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("RunnableCalling", "running media progress....")
            mainMediaAdapter?.setUIFromCallback()
            // The runnable reposts itself every second until callToRemoveCallback or
            // stopMediaPlayerView removes it.
            mediaVideoProgressHandler.postDelayed(this, 1000L)
        }
    }

    override fun redirectToFullScreenVideoPlayer(videoUrl: String) {
        try {
            val bundle = Bundle()
            bundle.putString(ApiUtils.VIDEO_URL, videoUrl)
            // The player screen receives this dialog, wrapped in a VideoPlayerReference, as its
            // VideoMutePlay callback.
            bundle.putSerializable(ApiUtils.STATIC_PDP_CALL_BACK, VideoPlayerReference(videoMutePlay))
            // If navigate throws an IllegalArgumentException, it is ignored and the dialog stays
            // as it is.
            findNavController().navigate(R.id.liveTvVideoFullFragment, bundle)
        } catch (_: IllegalArgumentException) {
        }
    }
}
