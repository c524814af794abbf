/*
 * Provides sort and filter buttons whose clicks go to the listener given in setRoaSortFilter.
 * Until that call the listener is null, and the safe calls make clicks do nothing. The same call
 * also sets the filter label, adding the applied count when it is above zero.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorleza.R
import com.dorleza.databinding.CustomviewRoaSortFilterBinding
import com.dorleza.ui.customview.BaseCustomView

class CustomViewRoaSortFilter @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    BaseCustomView(context, attrs, defStyleAttr) {

    private var mRoaSortFilterClickListener: RoaSortFilterClickListener? = null
    val binding: CustomviewRoaSortFilterBinding =
        CustomviewRoaSortFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributes(context, attrs, defStyleAttr)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The click handlers are attached once in init and read the listener field when clicked,
        // so a later setRoaSortFilter swaps the target without re-attaching them.
        binding.constSortBy.setOnClickListener {
            mRoaSortFilterClickListener?.onRoaSortingItemClick()
        }
        binding.constFilter.setOnClickListener {
            mRoaSortFilterClickListener?.onRoaFilterItemClick()
        }
    }

    fun setRoaSortFilter(mRoaSortFilterClickListener: RoaSortFilterClickListener, appliedFilterCount: Int? = null) {
        this.mRoaSortFilterClickListener = mRoaSortFilterClickListener
        // Example: a count of 3 gives the label string followed by "(3)", with no space. A count
        // of null, 0 or a negative number shows the bare label.
        if (appliedFilterCount != null && appliedFilterCount > 0) {
            binding.tvFilter.text = context.getString(R.string._filers) + "(" + appliedFilterCount + ")"
        } else {
            binding.tvFilter.text = context.getString(R.string._filers)
        }
    }

    interface RoaSortFilterClickListener {
        fun onRoaSortingItemClick()
        fun onRoaFilterItemClick()
    }

}
