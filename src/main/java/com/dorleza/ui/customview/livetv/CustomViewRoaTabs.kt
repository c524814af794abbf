/*
 * Shows two tabs: tvLast24Hrs reports index 0 and tvBestBuy reports index 1 to the listener given
 * in setRoaTabsData. Until that call the listener is null, so taps do nothing. setRoaTabsData
 * stores the data and calls setActiveTabsView. That method styles the selected tab with black
 * text, a bold font and a black underline, and the other tab with grey text, a regular font and a
 * dark-grey underline. It also sets the container's height and bottom padding for that selection.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.databinding.CustomviewRoaTabsBinding
import com.dorleza.ui.customview.BaseCustomView

class CustomViewRoaTabs @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr) {

    data class RoaTabsItemData(
        var selectedItemPosition: Int? = null
    )

    private var mTabsClickListener: RoaTabsClickListener? = null
    private var mRoaTabsData: RoaTabsItemData? = null
    val binding: CustomviewRoaTabsBinding =
        CustomviewRoaTabsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributes(context, attrs, defStyleAttr)
        initDataListener()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }

    private fun initDataListener() {

        // These handlers only report the tapped index. The highlight changes only when the caller
        // passes new data back through setRoaTabsData.
        binding.tvLast24Hrs.setOnClickListener {
            mTabsClickListener?.onRoaTabItemClick(0)
        }
        binding.tvBestBuy.setOnClickListener {
            mTabsClickListener?.onRoaTabItemClick(1)
        }
    }

    fun setRoaTabsData(roaTabsData: RoaTabsItemData, mTabsClickListener: RoaTabsClickListener) {
        this.mTabsClickListener = mTabsClickListener
        this.mRoaTabsData = roaTabsData
        setActiveTabsView()
    }

    private fun setActiveTabsView() {
        var tabHeight = 0
        var bottomPadding = 0
        // For a selectedItemPosition of null or any value other than 0 or 1, neither branch runs.
        // Colours and fonts stay as they were, and the container gets a height of 0 and a bottom
        // padding of 0.
        if (mRoaTabsData?.selectedItemPosition == 0) {
            // Tab 0 uses roa_tab_height_1 with no bottom padding, while tab 1 uses
            // roa_tab_height_2 plus space_equal_20 of bottom padding. Each falls back to 0 if
            // resources is null.
            tabHeight = context.resources?.getDimension(R.dimen.roa_tab_height_1)?.toInt() ?: 0
            bottomPadding = 0
            binding.tvLast24Hrs.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.tvBestBuy.setTextColor(ContextCompat.getColor(context, R.color.grey_text_light_order))

            setFontTypeface(binding.tvLast24Hrs, "fonts/OpenSans-Bold.ttf")
            setFontTypeface(binding.tvBestBuy, "fonts/OpenSans-Regular.ttf")

            binding.bottomViewLast24Hrs.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            binding.bottomViewBestBuy.setBackgroundColor(ContextCompat.getColor(context, R.color.l_dark_gray))
        } else if (mRoaTabsData?.selectedItemPosition == 1) {
            tabHeight = context.resources?.getDimension(R.dimen.roa_tab_height_2)?.toInt() ?: 0
            bottomPadding = context.resources?.getDimension(R.dimen.space_equal_20)?.toInt() ?: 0
            binding.tvLast24Hrs.setTextColor(ContextCompat.getColor(context, R.color.grey_text_light_order))
            binding.tvBestBuy.setTextColor(ContextCompat.getColor(context, R.color.black))

            setFontTypeface(binding.tvBestBuy, "fonts/OpenSans-Bold.ttf")
            setFontTypeface(binding.tvLast24Hrs, "fonts/OpenSans-Regular.ttf")

            binding.bottomViewBestBuy.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            binding.bottomViewLast24Hrs.setBackgroundColor(ContextCompat.getColor(context, R.color.l_dark_gray))
        }
        // Left, top and right padding are kept, and only the bottom padding is replaced.
        binding.constRoaTabs.setPadding(
            binding.constRoaTabs.paddingLeft,
            binding.constRoaTabs.paddingTop, binding.constRoaTabs.paddingRight,
            bottomPadding
        )
        binding.constRoaTabs.layoutParams.height = tabHeight

    }

    // Typeface.createFromAsset throws if the asset cannot be read, and the catch leaves the
    // TextView's current typeface in place. The font file is loaded again from assets on every
    // call.
    private fun setFontTypeface(textView: TextView, fontPath: String) {
        try {
            textView.typeface = Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            // keep the current typeface if the font asset can't be loaded
        }
    }

    interface RoaTabsClickListener {
        fun onRoaTabItemClick(position: Int)
    }

}
