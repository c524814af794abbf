/*
 * Shows photo and video upload buttons that pass requests to a listener, then, once images are
 * given, hides them and lists the images in a horizontal RecyclerView. dataList is shared with the
 * adapter, so each change to it is followed by notifyDataSetChanged. A type 2 placeholder is kept
 * at index 0 while fewer than maxImageSelection items are held. Clicks before setUIData are
 * dropped by the null-safe listener calls.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.databinding.CustomviewPdpAddReviewMediaSelectionBinding
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.ui.adapter.reviewrating.PdpReviewMediaAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpAddReviewMediaSelection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr), PdpReviewMediaAdapter.OnReviewImageItemClickListener {

    interface AddReviewMediaClickListener {
        fun onAddMediaButtonClick(mediaType: String)
    }

    data class AddReviewMediaData(
        var mAddReviewMediaClickListener: AddReviewMediaClickListener
    )

    private var mAddReviewMediaData: AddReviewMediaData? = null
    private var mAddReviewMediaClickListener : AddReviewMediaClickListener? = null
    /**
     * Counted against the whole list, so with 5 images no placeholder is added.
     */
    private var maxImageSelection = 5
    /**
     * The adapter holds this same list, so it must be changed only here and then notified.
     */
    private val dataList: ArrayList<ProductReviewImage> = ArrayList()
    private val binding: CustomviewPdpAddReviewMediaSelectionBinding =
        CustomviewPdpAddReviewMediaSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var dataAdapter: PdpReviewMediaAdapter

    /**
     * Runs after binding is set, because initializers run in textual order, and it sets
     * dataAdapter before any use.
     */
    init {
        setClickListener()
        setAdapter()
    }

    // Type 1 marks a selected image; the "add" placeholder item (type 2) is skipped
    fun fetchSelectedImagesAsListing(): MutableList<String> {
        return dataList.filter { it.type == 1 }
            .map { it.convertToBase64WithDataType() }.toMutableList()
    }

    fun setAdapter() {
        this.dataAdapter = PdpReviewMediaAdapter(context, this.dataList, this)
        binding.rvimages.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvimages.adapter = this.dataAdapter

    }

    private fun setClickListener() {
        binding.constUploadPhoto.setOnClickListener {
            // Sends "image" or "video" here, while item taps in onItemClick send "any".
            mAddReviewMediaClickListener?.onAddMediaButtonClick("image")
        }
        binding.constUploadVideo.setOnClickListener {
            mAddReviewMediaClickListener?.onAddMediaButtonClick("video")
        }
    }

    fun setImagesOnUI(_selectedImages: ArrayList<ProductReviewImage>) {
        binding.constUploadVideo.visibility = View.GONE
        binding.constUploadPhoto.visibility = View.GONE
        binding.constSelectedMedia.visibility = View.VISIBLE
        // Drops the placeholder so new images follow old ones, e.g. [add, A] plus [B] gives [A, B]
        // and then [add, A, B].
        removeItemImageAddView()
        this.dataList.addAll(_selectedImages)
        addItemImageAddViewAtFirstPosition()
        this.dataAdapter.notifyDataSetChanged()
        updateUI()
        // Scrolls to the last item, which is the newest image added.
        binding.rvimages.smoothScrollToPosition(dataList.size - 1)
    }

    // The "add" placeholder item always sits at the first position
    private fun removeItemImageAddView() {
        if (dataList.any { it.type == 2 }) {
            dataList.removeAt(0)
        }
    }

    private fun addItemImageAddViewAtFirstPosition() {
        if (!dataList.isNullOrEmpty()) {
            // With 3 images the placeholder makes 4 items, but with 5 images none is added.
            if (dataList.size in 1 until maxImageSelection) {
                if (!dataList[0].type.equals(2)) {
                    dataList.add(0, ProductReviewImage("text", 2))
                }
            }
        }
    }

    fun setUIData(mAddReviewMediaData: AddReviewMediaData) {
        this.mAddReviewMediaData = mAddReviewMediaData
        this.mAddReviewMediaClickListener = mAddReviewMediaData.mAddReviewMediaClickListener
    }

    override fun onItemClick(_item: ProductReviewImage) {
        mAddReviewMediaClickListener?.onAddMediaButtonClick("any")
    }

    override fun onItemRemoveClick(_item: ProductReviewImage, position: Int) {
        // The position counts the placeholder. Removing one of 5 images leaves 4, so the
        // placeholder comes back at index 0.
        dataList.removeAt(position)
        addItemImageAddViewAtFirstPosition()
        dataAdapter.notifyDataSetChanged()
    }

    private fun updateUI() {
    }
}
