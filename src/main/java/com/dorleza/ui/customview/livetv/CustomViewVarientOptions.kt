/*
 * A compound view that inflates its own layout into itself and shows Size items in a horizontal
 * RecyclerView through one VariantColorAdapter. The adapter is built during construction, so
 * callers only call setColorVariantDataSet to swap the items and attach the click listener.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.databinding.CustomviewVarientOptionsBinding
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewVarientOptions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * setColorVariantDataSet clears and refills this list on every call, so the list object handed
     * to the adapter is the same one each time.
     */
    val dataListColor = ArrayList<Size>()
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view. Because this
     * initializer sits above init, rvVarient already exists when initAdapter runs.
     */
    val binding: CustomviewVarientOptionsBinding = CustomviewVarientOptionsBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )
    private var adapterVariantColor: VariantColorAdapter? = null

    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
    }

    private fun initAdapter() {
        adapterVariantColor = VariantColorAdapter(context)
        binding.rvVarient.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvVarient.adapter = adapterVariantColor
    }

    fun setColorVariantDataSet(
        colorVariants: List<Size>,
        mVariantColorClickListener: VariantColorAdapter.VariantColorClickListener
    ) {
        dataListColor.clear()
        dataListColor.addAll(colorVariants)
        adapterVariantColor?.updateData(dataListColor)
        adapterVariantColor?.setMatchesItemClickListener(mVariantColorClickListener)
    }
}
