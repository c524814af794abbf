/*
 * Shows the images picked for a review in a horizontal list and asks a listener to pick more. In
 * dataList, type 1 items are selected images and a type 2 item is an "add" placeholder kept at the
 * end while there is room for more. setImagesOnUI drops the placeholder, appends the new images,
 * re-adds it and refreshes the adapter; removing an item follows the same re-add step.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewImageSelectionBinding
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.ui.adapter.reviewrating.ProductReviewImageAdapter

class ImageSelectionCustomView : RelativeLayout, ProductReviewImageAdapter.OnReviewImageItemClickListener {
    private lateinit var viewBinding: CustomviewImageSelectionBinding

    /**
     * Upper limit on selected images, 5 unless setMaxImageSelection changes it; it is read at each
     * check, so a change applies to later clicks and additions.
     */
    private var maxImageSelection : Int = 5
    private val dataList: ArrayList<ProductReviewImage> = ArrayList()
    private lateinit var dataAdapter: ProductReviewImageAdapter
    private var imageSelectionListener: ImageSelectionListener? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun fetchSelectedImages(): List<ProductReviewImage> {

        val selectedImages = dataList.toMutableList()

        // Keeps only type 1 items, so the placeholder is never returned as a selection.
        return selectedImages.filter { productReviewImage -> productReviewImage.type == 1 }
    }

    fun fetchSelectedImagesAsListing():List<String>{
        return fetchSelectedImages().map { it.convertToBase64WithDataType() }
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.customview_image_selection, this, true)

        viewBinding.rlImageOuter.setOnClickListener{
            imageSelectionListener?.onSelectPhoto(maxImageSelection)
        }
        updateUI()
        // Runs after inflation because the adapter is bound to viewBinding.rvImages; dataAdapter
        // is lateinit, so setImagesOnUI relies on this having run.
        setAdapter()

    }

    fun setAdapter() {
        dataAdapter = ProductReviewImageAdapter(getContext(), dataList, this)
        viewBinding.rvImages.apply {
            layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

            adapter = dataAdapter
        }
    }

    fun setImagesOnUI(_selectedImages: ArrayList<ProductReviewImage>) {

        // Takes the placeholder out first so the new images land before it rather than after.
        removeItemImageAddView()
        dataList.addAll(_selectedImages)

        addItemImageAddViewAtListPosition()
        dataAdapter.notifyDataSetChanged()

        updateUI()

        // Scrolls to the last entry, which is the placeholder whenever one was re-added.
        viewBinding.rvImages.smoothScrollToPosition(dataList.size-1)

    }

    private fun removeItemImageAddView() {
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Removes every type 2 item, not only the last one.
            if (item.type == 2) {
                iterator.remove()
            }
        }
    }

    private fun updateUI() {
        viewBinding.isNoImageAdded = dataList.size == 0

    }

    override fun onItemClick(_item: ProductReviewImage) {
        if (_item.type == 2) {
            // dataList still holds the placeholder, hence the +1: with 3 images plus the
            // placeholder, size is 4 and 5 - 4 + 1 = 2 more may be picked.
            imageSelectionListener?.onSelectPhoto(maxImageSelection - dataList.size + 1)
        }

    }

    override fun onItemRemoveClick(_item: ProductReviewImage) {
        dataList.remove(_item)
        addItemImageAddViewAtListPosition()
        dataAdapter.notifyDataSetChanged()

    }

    // Appends the "add image" placeholder item (type 2) while more images can still be selected
    private fun addItemImageAddViewAtListPosition() {
        // Counts items without a trailing placeholder: with max 5, 1 to 4 items get one, 0 or 5 do
        // not.
        if (dataList.size in 1..(maxImageSelection - 1)) {

            if (dataList[dataList.size - 1].type != 2)
                dataList.add(ProductReviewImage("text", 2))
        }


    }

    fun setImageSelectionListener(imageSelectionListener: ImageSelectionListener) {
        this.imageSelectionListener = imageSelectionListener
    }

    fun setMaxImageSelection(maxImage : Int){
        maxImageSelection = maxImage
    }

    interface ImageSelectionListener {
        fun onSelectPhoto(imageSelectionCount: Int)

    }

}
