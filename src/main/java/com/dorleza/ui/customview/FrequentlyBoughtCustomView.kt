/*
 * Hosts a list of frequently bought items with a title, inflated from
 * customview_frequently_bought_items into this constraint layout. Each constructor first reads the
 * optional fb_title, fb_titleColour and fb_backgroundColor attributes as strings. It then inflates
 * the layout and keeps references to the recycler view, the title text view and the inner
 * container.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.frequentlyLikeComplete.FrequentlyBought
import com.dorleza.ui.adapter.pdp.FrequentlyBoughtAdapter

class FrequentlyBoughtCustomView : ConstraintLayout {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var frequentlyBoughtAdapter: FrequentlyBoughtAdapter? = null
    private val frequentlyBoughtList = ArrayList<FrequentlyBought>()
    private var rvFrequentlyBoughtListItems: RecyclerView? = null
    private var tvTitle: TextView? = null
    private var title: String? = null
    private var titleColour: String? = null
    private var backgroundColor: String? = null
    private var mainConstaint: ConstraintLayout? = null
    private val tag = FrequentlyBoughtCustomView::class.simpleName
    private var horizontalLayout: LinearLayoutManager? = null

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        // The two-argument path passes 0 as the default style attribute, and the attributes are
        // read before inflation.
        obtainStyledAttributes(context, attr, 0)
        initView()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        obtainStyledAttributes(context, attrs, defStyleAttr)
        initView()
    }

    private fun obtainStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Without an AttributeSet, as when the view is built from code, the three fields stay
        // null.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FrequentyBrought, defStyleAttr, 0
            )
            // getString returns null for an attribute not set in XML, so each of these fields may
            // be null on its own.
            title = typedArray.getString(R.styleable.FrequentyBrought_fb_title)
            titleColour = typedArray.getString(R.styleable.FrequentyBrought_fb_titleColour)
            backgroundColor = typedArray.getString(R.styleable.FrequentyBrought_fb_backgroundColor)
            // A TypedArray must be recycled after use, and this happens only after all three
            // reads.
            typedArray.recycle()

        }
    }

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the returned view is this custom view itself, so the lookups
        // below search its newly inflated children.
        val view = inflater.inflate(
            R.layout.customview_frequently_bought_items,
            this,
            true
        )
        rvFrequentlyBoughtListItems = view.findViewById(R.id.rv_frequently_bought)
        tvTitle = view.findViewById(R.id.tv_title)
        mainConstaint = view.findViewById(R.id.mainConstaint)
    }
}
