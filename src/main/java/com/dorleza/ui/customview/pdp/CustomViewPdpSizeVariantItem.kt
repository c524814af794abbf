/*
 * Shows a product's sizes as tiles, with a selected-size label, a stock-availability line and two
 * size-guide tap targets. setSizeData is the only entry point. It stores the PDPSizeVariantData,
 * rebuilds the tiles through setViewsOnFlexiLayout, then updates the stock line. That order
 * matters because the stock line is hidden whenever the selected-size label, written during the
 * rebuild, is "-". Taps on tiles and on the size-guide views go to the PdpSizeVariantClickListener
 * carried inside the data.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpSizeVariantItemBinding
import com.dorleza.databinding.ListitemPdpSizeVariantSingleitemBinding
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpSizeVariantItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private val binding: CustomviewPdpSizeVariantItemBinding
    private var sizeData: List<Size>? = null
    private var mPdpSizeVariantClickListener: PdpSizeVariantClickListener? = null

    /**
     * Stays 0 until setSizeData runs. While it is 0 or negative, fetchSingleTileMinWidth falls
     * back to the fixed _26sdp width.
     */
    private var viewPortSpaceWidthWithoutMargin = 0
    private var mPDPSizeVariantData: PDPSizeVariantData? = null

    init {
        binding = CustomviewPdpSizeVariantItemBinding.inflate(LayoutInflater.from(context), this, true)
        setAttributes(context, attrs, defStyleAttr)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // These listeners are set once from init and read mPDPSizeVariantData only when tapped.
        // Before setSizeData the listener is null, so taps do nothing.
        binding.ivSizeGuide.setOnClickListener{
            mPdpSizeVariantClickListener?.onPdpSizeGuideIconClick(mPDPSizeVariantData?.productCategory)
        }
        binding.tvSizeGuideText.setOnClickListener{
            mPdpSizeVariantClickListener?.onPdpSizeGuideIconClick(mPDPSizeVariantData?.productCategory)
        }
    }

    fun setSizeData(mPDPSizeVariantData: PDPSizeVariantData){
        this.mPDPSizeVariantData = mPDPSizeVariantData
        sizeData = mPDPSizeVariantData.sizeData
        viewPortSpaceWidthWithoutMargin = mPDPSizeVariantData.viewPortSpaceWidthWithoutMargin
        mPdpSizeVariantClickListener = mPDPSizeVariantData.mPdpSizeVariantClickListener
        setViewsOnFlexiLayout()
        setProductStockAvailablity()
    }


    private fun setProductStockAvailablity() {
        val stock = mPDPSizeVariantData?.availableStock ?:0

        val availibility = mPDPSizeVariantData?.productAvailability
       // An empty string is treated like null, so both reach the elvis branch below and hide the
       // stock line.
       val availibilityNullis = if(availibility == "") null else availibility
        availibilityNullis?.let { avail ->
            if(avail.startsWith("Preorder")){
                binding.tvStockAvailibiliye.setVisibility(View.VISIBLE)
                binding.tvStockAvailibiliye.text = avail
                binding.tvStockAvailibiliye.setTextColor(AppCompatResources.getColorStateList(context, R.color.stock_avaibility))
            }else if(stock >= 1 && stock < 6){
                binding.tvStockAvailibiliye.setVisibility(View.VISIBLE)
                // Swaps the literal "$%i" placeholder in the resource for the count, so a stock of
                // 3 puts "3" there.
                binding.tvStockAvailibiliye.text = context.resources.getString(R.string.product_quantity).replace("$%i", stock.toString())
                binding.tvStockAvailibiliye.setTextColor(AppCompatResources.getColorStateList(context, R.color.stock_avaibility))
            }else if(avail.equals("out of stock", true)){
                // The out-of-stock text is set but the view is hidden, so nothing shows for this
                // case.
                binding.tvStockAvailibiliye.setVisibility(View.GONE)
                binding.tvStockAvailibiliye.text = context.getString(R.string.outofstock)
                binding.tvStockAvailibiliye.setTextColor(AppCompatResources.getColorStateList(context, R.color.stock_avaibility))
            }else if(avail.equals("in stock", true)){
                binding.tvStockAvailibiliye.setVisibility(View.VISIBLE)
                binding.tvStockAvailibiliye.text = context.getString(R.string.in_stock)
                binding.tvStockAvailibiliye.setTextColor(AppCompatResources.getColorStateList(context, R.color.dark_green))
            }else{
                binding.tvStockAvailibiliye.setVisibility(View.VISIBLE)
                binding.tvStockAvailibiliye.text = avail
                binding.tvStockAvailibiliye.setTextColor(AppCompatResources.getColorStateList(context, R.color.green))
            }
        }?: binding.tvStockAvailibiliye.setVisibility(View.GONE)
        // Relies on setViewsOnFlexiLayout having already written the label. With no selected size,
        // the stock line is hidden whatever branch ran above.
        if(binding.tvSelectedSizealue.text.toString() == "-"){
            binding.tvStockAvailibiliye.setVisibility(View.GONE)
        }
    }

    // Fits seven tiles with eight gaps across the viewport, minus the screen padding on both sides
    private val fetchSingleTileMinWidth: Int
        get() {
            var widthForSingleTile: Int = 0
            context.resources?.let {
                widthForSingleTile = context.resources.getDimension(R.dimen._26sdp).toInt()
            }
            // getDimension returns pixels. For example, a viewport of 1080, padding of 16 per side
            // (32) and gaps of 8 (64) give 984 / 7 = 140 by integer division.
            if (viewPortSpaceWidthWithoutMargin > 0) {
                var screenPadding = 0
                context.resources?.let {
                    screenPadding = context.resources.getDimension(R.dimen.screen_padding_left).toInt()
                }
                val viewPortPadding = screenPadding * 2
                var gapBetweenViews = 0
                context.resources?.let {
                    gapBetweenViews = context.resources.getDimension(R.dimen._8sdp).toInt()
                }
                val totalSpace = gapBetweenViews * 8
                val netWidth = viewPortSpaceWidthWithoutMargin - viewPortPadding - totalSpace
                widthForSingleTile = netWidth / 7
            }
            return widthForSingleTile
        }

    private fun setViewsOnFlexiLayout() {
        // Clearing first means repeated setSizeData calls replace the tiles rather than append to
        // them.
        binding.rvProdctImages.removeAllViews()
        val widthForSingleTile = fetchSingleTileMinWidth
        var paddingForHeight = 0
        context.resources?.let {
            paddingForHeight = context.resources.getDimension(R.dimen._6sdp).toInt()
        }
        // Each tile is the computed width plus _6sdp tall, so tiles come out slightly taller than
        // wide.
        val heightForSingleTile = widthForSingleTile + paddingForHeight
        var position = 0
        for (mSize in sizeData.orEmpty()) {
            // Passing the parent with attachToRoot false lets the inflated views get layout
            // params, so height can be set before addView.
            val binding = ListitemPdpSizeVariantSingleitemBinding.inflate(LayoutInflater.from(context), this.binding.rvProdctImages, false)

            binding.textvalue.minWidth = widthForSingleTile
            binding.mainLayout.layoutParams.height = heightForSingleTile

            // selected is compared with true, so null counts as not selected.
            if (mSize.selected == true) {
                setFontTypeface(binding.textvalue, "fonts/OpenSans-Bold.ttf")
                binding.textvalue.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                binding.textvalue.setTextColor(ContextCompat.getColor(context, R.color.white))

            } else {
                setFontTypeface(binding.textvalue, "fonts/OpenSans-SemiBold.ttf")
                binding.textvalue.setBackgroundResource(R.drawable.quantity_background_tv)
                // A size counts as unavailable only when qty is 0 or less and productAvailability
                // is false. It then gets the grey look, and the bell icon below uses the same
                // test. A selected tile keeps the selected style even when unavailable.
                if (mSize.qty <= 0 && !mSize.productAvailability) {
                    binding.textvalue.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3_border_1px)
                    binding.textvalue.setTextColor(ContextCompat.getColor(context, R.color.video_controller_bg))

                } else {
                    binding.textvalue.setBackgroundResource(R.drawable.bg_fffffff_border_dddddd_rounded_3_border_1px)
                    binding.textvalue.setTextColor(ContextCompat.getColor(context, R.color.black))

                }
            }

            binding.textvalue.text = mSize.label

            // The tag holds the tile's index in sizeData. A tap reads it back and looks up the
            // list as it is at tap time. Tiles are rebuilt whenever sizeData changes, so the
            // indexes stay in step.
            binding.mainLayout.setTag(position)
            binding.mainLayout.setOnClickListener { view ->
                sizeData?.let { sizeData->
                    val currentPosition = binding.mainLayout.getTag() as Int
                    mPdpSizeVariantClickListener?.onSizeItemSelect(sizeData[currentPosition])
                }
            }
            if (mSize.qty <= 0 && !mSize.productAvailability) {
                binding.ivBellIcon.setVisibility(View.VISIBLE)
            } else {
                binding.ivBellIcon.setVisibility(View.GONE)
            }
            this.binding.rvProdctImages.addView(binding.root)
            position++
        }
        sizeData?.let {
            // If several sizes are marked selected, the first one in list order supplies the
            // label.
            val selectedSize = it.filter { it.selected == true }.firstOrNull()
            // A null sizeData also yields "-", which later hides the stock line.
            binding.tvSelectedSizealue.text = if (selectedSize != null) selectedSize.label else "-"
        }?:binding.tvSelectedSizealue.setText("-")
    }

    /**
     * Any failure to load the font asset is swallowed, and the TextView keeps its current
     * typeface.
     */
    private fun setFontTypeface(textView: TextView, typeFace:String) {
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), typeFace))
        } catch (e: Exception) {
        }
    }
    /**
     * Bundles everything setSizeData needs. viewPortSpaceWidthWithoutMargin drives tile width, and
     * availableStock and productAvailability drive the stock line.
     */
    data class PDPSizeVariantData(val sizeData: List<Size>?,
                                  val mPdpSizeVariantClickListener: PdpSizeVariantClickListener,
                                  val viewPortSpaceWidthWithoutMargin: Int,
                                  val productAvailability: String?,
                                  val availableStock: Int,
                                  val productCategory: String?)

    /**
     * onSizeItemSelect receives the tapped Size from sizeData. onPdpSizeGuideIconClick receives
     * productCategory, which may be null.
     */
    interface PdpSizeVariantClickListener {
        fun onSizeItemSelect(mSize: Size)
        fun onPdpSizeGuideIconClick(identifiedProductCategory: String?)
    }
}
