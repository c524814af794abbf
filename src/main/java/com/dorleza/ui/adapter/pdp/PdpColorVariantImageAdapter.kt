/*
 * Shows a row of product tiles in which each element is either a ProductColorVariation or a
 * PdpJewellaryBoxProduct. fetchSingleTilesWidth sizes the tiles from
 * viewPortSpaceWidthWithoutMargin and isViewSetOnJewellaryBox, and every bind reads both fields,
 * so they take effect for tiles bound after they are set. onBindViewHolder sizes each tile as a
 * square card, marks the selected item with a bordered background and an inner margin, and dims
 * unavailable items with overlay icons. It then loads the image with Glide and sends taps to the
 * listener given to setMatchesItemClickListener.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemPdpColorVariantSingleitemBinding
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation

/**
 * Adapter for rendering Color Variants
 */
class PdpColorVariantImageAdapter(
    private val context: Context,
    private var mValues: List<Any>
) : RecyclerView.Adapter<PdpColorVariantImageAdapter.ViewHolder>() {
    // view port width without-margin to set match constraints dimensions.
    var viewPortSpaceWidthWithoutMargin: Int = 0
    /**
     * When this is true, fetchSingleTilesWidth subtracts two extra spacing dimensions from the
     * viewport, which makes each tile narrower.
     */
    var isViewSetOnJewellaryBox = false
    /**
     * This stays null until setMatchesItemClickListener is called, and until then the safe calls
     * in the click handlers ignore taps.
     */
    private var mItemClickListener: PdpColorVariantClickListener? = null

    /**
     * The binding is held as ViewBinding, so onBindViewHolder checks its concrete type before
     * using any views.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        /**
         * viewType is the layout id from getItemViewType, and any other value throws.
         */
        return when (viewType) {
            R.layout.listitem_pdp_color_variant_singleitem -> {
                val binding =
                    ListitemPdpColorVariantSingleitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = mValues.size

    // Width of a single tile so that four tiles fit into the view port
    // after subtracting dividers, margins and padding.
    private fun fetchSingleTilesWidth(): Int {
        val mTotalItemsVisibleScreen = 4
        // If the viewport width is zero or negative, the function returns the fixed _81sdp width
        // right away from inside this expression. Otherwise the value is one _1sdp divider times
        // the three gaps between four tiles.
        val mDefaultDividerSize =
            if (viewPortSpaceWidthWithoutMargin <= 0) return context.resources?.getDimension(R.dimen._81sdp)
                ?.toInt() ?: 0 else
                (context.resources?.getDimension(R.dimen._1sdp)
                    ?.toInt()
                    ?: 0) * (mTotalItemsVisibleScreen - 1)
//        Fetch View-port margin
        val mScreenPlpDimens = (context.resources?.getDimension(R.dimen.screen_padding_left)
            ?.toInt()
            ?: 0)
        val mScreenPadding =
            (context.resources?.getDimension(R.dimen._6sdp)
                ?.toInt()
                ?: 0)

        val mJewellaryBoxSubtractOnGravEnd =
            if (isViewSetOnJewellaryBox) (context.resources?.getDimension(R.dimen._8sdp)
                ?.toInt()
                ?: 0)
            else 0
        val mDividerSingleWidthOnGravEnd =
            if (isViewSetOnJewellaryBox) (context.resources?.getDimension(R.dimen.small_space_between_views)
                ?.toInt()
                ?: 0)
            else 0

        // Integer division drops the remainder. For example, with a viewport of 1080, dividers of
        // 9, screen padding of 40, _6sdp of 18 and no jewellery box, the width is (1080-9-40-18)/4
        // = 253.
        return (viewPortSpaceWidthWithoutMargin - mDefaultDividerSize - mScreenPlpDimens - mScreenPadding -
                mDividerSingleWidthOnGravEnd - mJewellaryBoxSubtractOnGravEnd) / mTotalItemsVisibleScreen
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.let {
            when (it) {
                is ListitemPdpColorVariantSingleitemBinding -> {
                    // The width is recomputed on every bind from the current field values, so
                    // changing them affects tiles bound afterwards.
                    val mTotalItemWidth = fetchSingleTilesWidth()

                    // The card is a square that is _6sdp smaller than the tile width. For example,
                    // a tile width of 253 and an _6sdp of 18 give a 235 by 235 card.
                    val mTotalHeightAddedExtraSubtract =
                        (context.resources?.getDimension(R.dimen._6sdp)?.toInt() ?: 0)
                    it.constLayoutPdpItem.layoutParams.width = mTotalItemWidth
                    it.materialCardViewHolder.layoutParams.width =
                        (mTotalItemWidth - mTotalHeightAddedExtraSubtract)
                    it.materialCardViewHolder.layoutParams.height =
                        (mTotalItemWidth - mTotalHeightAddedExtraSubtract)


                    val m = mValues[position]

                    // View foreground needs API 23 (M), so on older versions the dark overlay is
                    // not applied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        it.ivProduct.foreground = ContextCompat.getDrawable(
                            context,
                            R.color.image_overlay_black
                        )
                    }

                    // Both casts are unchecked, so the bind throws if either view's params are not
                    // MarginLayoutParams.
                    val p =
                        it.materialCardViewHolder.layoutParams as ViewGroup.MarginLayoutParams
                    val p2 =
                        it.materialCardViewHolderInner.layoutParams as ViewGroup.MarginLayoutParams
                    val topMargin: Int
                    // Every tile except the last gets end spacing, so no gap trails the final
                    // tile. This is set on each bind because recycled holders change position.
                    val m1 =
                        if (position != mValues.size - 1) context.resources?.getDimension(R.dimen.small_space_between_views)
                            ?.toInt()
                            ?: 0
                        else 0
                    p.marginEnd = m1

                    // Each branch assigns topMargin exactly once. A selected item gets _4sdp and
                    // the bordered background, while an unselected item gets 0 and has its
                    // background cleared.
                    when (m) {
                        is ProductColorVariation -> {
                            topMargin =
                                if (m.selected == true) {
                                    val selectedMargin =
                                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                                    it.constImgHandlerMain.setBackgroundResource(R.drawable.rounded_white_bg_bordered_btn)
                                    selectedMargin
                                } else {
                                    it.constImgHandlerMain.setBackgroundResource(0)
                                    0
                                }


                            // A variant whose orderable flag is false or null is dimmed to 30%
                            // opacity and shows the bell, cross and overlay views. Both branches
                            // set all four properties, so recycled holders never keep stale state.
                            val isOrderable = m.orderable == true
                            if (isOrderable) {
                                it.ivProduct.alpha = 1f
                                it.ivBellIcon.visibility = View.GONE
                                it.ivProductCross.visibility = View.GONE
                                it.ivProductOverlay.visibility = View.GONE
                            } else {
                                it.ivProduct.alpha = 0.3f
                                it.ivBellIcon.visibility = View.VISIBLE
                                it.ivProductCross.visibility = View.VISIBLE
                                it.ivProductOverlay.visibility = View.VISIBLE
                            }

                            // The handler captures the bound position and item. Variants report
                            // taps even when they are not orderable, unlike jewellery-box items.
                            it.ivProduct.setOnClickListener {
                                mItemClickListener?.onColorVariantImageClick(
                                    position,
                                    m
                                )
                            }

                        }
                        is PdpJewellaryBoxProduct -> {
                            topMargin =
                                if (m.selected == true) {
                                    val selectedMargin =
                                        context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                                    it.constImgHandlerMain.setBackgroundResource(R.drawable.rounded_white_bg_bordered_btn)
                                    selectedMargin

                                } else {
                                    it.constImgHandlerMain.setBackgroundResource(0)
                                    0
                                }

                            val productQuantityCheck = m.quantity
                            // Stock is judged by quantity, and a null or non-positive value counts
                            // as unavailable. For example, a quantity of 0 dims the tile and shows
                            // the icons.
                            if (productQuantityCheck != null && productQuantityCheck > 0) {
                                it.ivProduct.alpha = 1f
                                it.ivBellIcon.visibility = View.GONE
                                it.ivProductCross.visibility = View.GONE
                                it.ivProductOverlay.visibility = View.GONE
                            } else {
                                it.ivProduct.alpha = 0.3f
                                it.ivBellIcon.visibility = View.VISIBLE
                                it.ivProductCross.visibility = View.VISIBLE
                                it.ivProductOverlay.visibility = View.VISIBLE
                            }

                            it.ivProduct.setOnClickListener {
                                val productQuantity = m.quantity
                                // Quantity is read again at tap time, so taps on jewellery-box
                                // items with no stock never reach the listener.
                                if (productQuantity != null && productQuantity > 0) {
                                    mItemClickListener?.onColorVariantImageClick(
                                        position,
                                        m
                                    )
                                }
                            }
                        }
                        else -> topMargin = 0

                    }
                    // The URL comes from image_url for variants and from image for box products,
                    // and a null value becomes an empty string.
                    var mUrlMediumAppendedStr = ""
                    if (m is ProductColorVariation) {
                        mUrlMediumAppendedStr = m.image_url ?: ""
                    } else if (m is PdpJewellaryBoxProduct) {
                        mUrlMediumAppendedStr = m.image ?: ""
                    }
                    try {
                        // The error image is blank_box only for a jewellery-box item at position
                        // 0, and every other failure shows ic_plp_img. Any exception while
                        // starting the load is caught, so the margin updates below still run.
                        Glide.with(context)
                            .load(mUrlMediumAppendedStr)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .error(
                                if (m is PdpJewellaryBoxProduct && position == 0) {
                                    R.drawable.blank_box
                                } else {
                                    R.drawable.ic_plp_img
                                }

                            )
                            .into(it.ivProduct)
                    } catch (e: Exception) {

                    }
                    // Selected items get an equal inner margin on all sides
                    p2.marginStart = topMargin
                    p2.marginEnd = topMargin
                    p2.topMargin = topMargin
                    p2.bottomMargin = topMargin
                }
            }
        }
    }

    /**
     * There is a single view type, and onCreateViewHolder matches it to inflate the binding.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.listitem_pdp_color_variant_singleitem
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setMatchesItemClickListener(listener1: PdpColorVariantClickListener) {
        mItemClickListener = listener1
    }

    /**
     * The item is passed as Any, so the receiver must check whether it is a ProductColorVariation
     * or a PdpJewellaryBoxProduct.
     */
    interface PdpColorVariantClickListener {
        fun onColorVariantImageClick(
            position: Int,
            item: Any,
        )
    }

}
