package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomviewSizeBinding
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.pdp.SizeAdapter

/**
 * The size picker of the product pages: a row of size cards, taps reported to the page.
 */
class SizeCustomView : ConstraintLayout {

    private lateinit var viewBinding: CustomviewSizeBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.customview_size, this, true)
        viewBinding.rvSize.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Shows the sizes; a tap on an available one goes to listener. pos seeds the adapter's
     * selection.
     */
    fun addSize(sizeList: List<Size>, listener: SizeAdapter.SizeItemClickedListener, pos: Int) {
        val adapter = SizeAdapter(context, sizeList, pos)
        adapter.setSizeclickListener(listener)
        viewBinding.rvSize.adapter = adapter
    }
}
