/*
 * Builds a heading row for content slots by inflating its binding into itself and optionally
 * taking the heading text from an XML attribute. Callers then switch on extra parts: the live TV
 * indicator, a see-all action or a clear-all action. They fill the heading either as styled text
 * or as a remotely loaded image. Both action methods store the listener in one shared field and
 * reuse the same see-all container, so whichever was called last owns its click handler.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotHeadingBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.TitleHeader

class CustomViewContentSlotHeading : ConstraintLayout {
    /**
     * Property initializers run after super() and before the constructor body, so the binding
     * already exists when setAttributes writes to it.
     */
    val binding = CustomviewContentslotHeadingBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var mItemClickListener: HeadingItemClickListener? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here with 0 for any missing arguments, so attributes are
     * read in exactly one place.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(context, attrs, defStyleAttr)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Created from code without attributes, the heading keeps the layout's own text.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ContentSlotHeading,
                defStyleAttr,
                0
            )
            // The string is read before recycle(), because the TypedArray must not be used after
            // it is returned to the pool.
            val htext = array.getString(R.styleable.ContentSlotHeading_headingText)
            array.recycle()
            if (htext != "") {
                binding.tvHeadingText.text = htext
            }
        }
    }

    fun activateLiveTvIndicator() {
        binding.tvLiveTvText.visibility = VISIBLE
        binding.viewLiveTvIndicator.visibility = VISIBLE
    }

    /**
     * Calling this again replaces both the stored listener and the click handler, so only the
     * latest slotType and slotListItem are reported.
     */
    fun activateSeeAllView(
        listener1: HeadingItemClickListener,
        slotType: SlotType,
        slotListItem: SlotListItem? = null
    ) {
        mItemClickListener = listener1
        binding.rlSeeAllView.visibility = VISIBLE
        binding.rlSeeAllView.setOnClickListener {
            mItemClickListener?.onViewMoreClick(slotType, slotListItem)
        }
    }

    /**
     * The see-all container is reused: its label becomes the clear-all string and its icon is
     * hidden. Clicks always report RECENT_SEARCH with no item, and activateSeeAllView does not
     * restore the label or icon.
     */
    fun activateClearAllView(listener1: HeadingItemClickListener) {
        mItemClickListener = listener1
        binding.rlSeeAllView.visibility = VISIBLE
        binding.tvHeading.text = context.getString(R.string.clear_all_)
        binding.image.visibility = GONE
        binding.rlSeeAllView.setOnClickListener {
            mItemClickListener?.onViewMoreClick(SlotType.RECENT_SEARCH, null)
        }
    }

    fun setHeaderData(headingTitle: String) {
        binding.tvHeadingText.text = headingTitle
    }

    /**
     * A null header changes nothing. An "image" type with a non-empty heading treats heading as an
     * image source for Glide; otherwise a non-empty heading is shown as text. An empty heading
     * leaves both views as they were.
     */
    fun setHeaderData(titleHeader: TitleHeader?) {
        titleHeader?.let {
            if (it.headingType == "image" && it.heading != null && it.heading!!
                    .isNotEmpty()
            ) {
                binding.tvHeadingText.visibility = GONE
                binding.ivHeadingImage.visibility = VISIBLE
                context?.let { con ->
                    Glide.with(con)
                        .load(it.heading)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .into(binding.ivHeadingImage)
                }
                try {
                    it.imageHeightAndroid?.let { height ->
                        // Height is given in dp and converted to pixels
                        val scale: Float = resources.displayMetrics.densityDpi / 160.toFloat()
                        // Example: 100 at 320 dpi gives a scale of 2.0, so the image becomes 200
                        // px tall. A value that fails to parse is caught and leaves the height
                        // unchanged.
                        val pixels = (height.toInt() * scale)
                        binding.ivHeadingImage.layoutParams.height = pixels.toInt()
                    }
                } catch (e: Exception) {
                }

            } else if (!it.heading.isNullOrEmpty()) {
                binding.tvHeadingText.visibility = VISIBLE
                binding.ivHeadingImage.visibility = GONE
                binding.tvHeadingText.text =
                    it.heading

                // Color.parseColor throws on strings it cannot read; the catch keeps the current
                // text color in that case.
                it.textColor?.let { txtColor ->
                    if(txtColor.isNotEmpty())
                        try {
                            binding.tvHeadingText.setTextColor(Color.parseColor(txtColor))
                        } catch (e: Exception) {
                        }

                }

                it.textSizeAndroid?.let { textSize ->
                    try {
                        val scale: Float = resources.displayMetrics.densityDpi / 160.toFloat()
                        // Same density scaling: 16 at 480 dpi gives 48, which is set as the
                        // text size in pixels.
                        val pixels = (textSize.toInt() * scale)
                        binding.tvHeadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    interface HeadingItemClickListener {
        fun onViewMoreClick(clickType: SlotType, slotListItem: SlotListItem?)
    }

    enum class SlotType(val value: Int) {
        CategorySlot(0),
        LuxuryDealsSlot(1),
        RECENT_SEARCH(3),
        PRODUCT_LIST(4)
    }
}
