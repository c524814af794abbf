/*
 * A collapsible section with a title row and a list of feature items; tapping the title opens or
 * closes the list. Construction inflates a data-bound layout, binds a new view model to it,
 * registers this view as that model's observer and starts collapsed. setValue fills the list and
 * stores a listener and a live TV flag; in live TV mode it also narrows spacing and re-applies the
 * current state. Title clicks go to the private expand and collapse helpers, which restyle the
 * views and report "exp" or "colp" under the key "details" to the listener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewProductDetailsBinding
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.ui.adapter.pdp.ProductDetailsCustomAdapter
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class ProductDetailsCustomView : ConstraintLayout, Observer, View.OnClickListener {

    var status_show_more: String = ""
    private var mChangeProductContentListener: ChangeProductContentListener? = null
    /**
     * Only true selects the live TV styling, because every check compares with == true; null and
     * false both give the default look.
     */
    private var isCallingFromLiveTv: Boolean? = null

    /**
     * Every constructor calls init, so the binding exists however the view is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    /**
     * Called by the expand and collapse helpers after they finish restyling, with type "details"
     * and newState "exp" or "colp".
     */
    interface ChangeProductContentListener {
        fun onChangeProductExpendCollepse(type: String, newState: String)
    }


    var adapter: ProductDetailsCustomAdapter? = null

    private var featurelist: ArrayList<FeatureItem> = arrayListOf()


    private lateinit var productDetailViewModel: ProductDetailViewModel

    private lateinit var productDetailsBinding: CustomviewProductDetailsBinding

    /**
     * Must run before setValue or any toggle, since productDetailsBinding is lateinit and those
     * methods use it.
     */
    private fun init() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        productDetailsBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.customview_product_details, this, true
        )

        productDetailViewModel = ProductDetailViewModel(context)
        productDetailsBinding.viewmodel = productDetailViewModel
        // Registering here is what lets the view model's notifications reach update.
        productDetailViewModel.addObserver(this)
        productDetailsBinding.clProductDetailsTitle.setOnClickListener(this)
        // The section starts collapsed with the default arrow, whatever mode setValue later picks.
        productDetailsBinding.recyclerViewProductDetails.visibility = View.GONE
        productDetailsBinding.expandImage.setImageResource(R.drawable.ic_drop_arrow_pdp)
    }

    //show more/less click event handle
    override fun update(o: Observable?, response: Any?) {
        // This path toggles the same views as onClick but never calls the listener and always uses
        // the default icons and colors. Any exception is swallowed.
        if (context != null) {
            try {
                // Only a View payload whose id is the title row acts; any other payload is
                // ignored.
                if (response is View) {
                    when (response.id) {
                        R.id.clProductDetailsTitle -> {
                            if (productDetailsBinding.recyclerViewProductDetails?.visibility == View.VISIBLE) {
                                productDetailsBinding.recyclerViewProductDetails?.visibility =
                                    View.GONE
                                productDetailsBinding.viewExpandHight?.visibility = View.GONE
                                productDetailsBinding.expandImage?.setImageResource(R.drawable.ic_drop_arrow_pdp)
                                productDetailsBinding.textViewProductDetail.setTextColor(
                                    ContextCompat.getColor(context, R.color.black)
                                )

                            } else {
                                productDetailsBinding.textViewProductDetail.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.selected_details_color
                                    )
                                )
                                productDetailsBinding.viewExpandHight?.visibility = View.VISIBLE
                                productDetailsBinding.recyclerViewProductDetails?.visibility =
                                    View.VISIBLE
                                productDetailsBinding.expandImage?.setImageResource(R.drawable.ic_drop_up)

                            }

                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    fun setStateForLiveTv(state: String) {
        // Only the exact string "exp" expands; any other value, empty included, collapses. Both
        // paths notify the listener.
        if (state == "exp") {
            setProductDetailsExpended()
        } else {
            setProductDetailsCollesped()
        }
    }

    fun setValue(
        detailList: ArrayList<FeatureItem>,
        categoryName: String,
        status: String,
        isCallingFromLiveTv: Boolean? = null,
        mChangeProductContentListener: ChangeProductContentListener? = null
    ) {
        productDetailsBinding.textViewProductDetail.text = categoryName
        this.mChangeProductContentListener = mChangeProductContentListener
        // Stored before the adapter is built and before the state helpers run below, because both
        // read it.
        this.isCallingFromLiveTv = isCallingFromLiveTv
        this.status_show_more = status
        // If context is null the adapter stays null and the list shows nothing.
        adapter = context?.let {
            ProductDetailsCustomAdapter(
                it,
                detailList,
                false,
                isCallingFromLiveTv
            )
        }
        this.featurelist = detailList
        productDetailsBinding.recyclerViewProductDetails.layoutManager =
            LinearLayoutManager(context)
        productDetailsBinding.recyclerViewProductDetails.adapter = adapter

        // Disabling nested scrolling makes the list scroll with its parent instead of on its own.
        productDetailsBinding.recyclerViewProductDetails.isNestedScrollingEnabled = false

        if (isCallingFromLiveTv == true) {
            // One 1sdp dimension sets both the spacer height and the list's start and end margins.
            val horizantal_margin =
                context.resources.getDimension(R.dimen._1sdp).toInt()
            productDetailsBinding.viewExpandHight.layoutParams.height = horizantal_margin

            (productDetailsBinding.recyclerViewProductDetails.layoutParams as MarginLayoutParams).apply {
                marginStart = horizantal_margin
                marginEnd = horizantal_margin
            }

            productDetailsBinding.textViewProductDetail.isAllCaps = false
            // Re-applying the current visibility swaps in the live TV icon and color. It also
            // fires the listener straight away, with "colp" on a fresh view. The default mode
            // keeps its state and notifies nothing here.
            if (productDetailsBinding.recyclerViewProductDetails.visibility == View.VISIBLE) {
                setProductDetailsExpended()
            } else {
                setProductDetailsCollesped()
            }
        }
    }

    override fun onClick(view: View?) {
        // Visibility is the only record of state: visible means expanded, so a tap on the title
        // collapses the list, and otherwise expands it.
        when (view?.id) {
            R.id.clProductDetailsTitle -> {
                //show hide recycle view
                if (productDetailsBinding.recyclerViewProductDetails.visibility == View.VISIBLE)
                    setProductDetailsCollesped()
                else
                    setProductDetailsExpended()
            }
        }
    }

    /**
     * Hides the list and spacer, sets the title to black and picks the down arrow for the mode,
     * then reports "colp".
     */
    private fun setProductDetailsCollesped() {
        productDetailsBinding.textViewProductDetail.setTextColor(
            ContextCompat.getColor(
                context, R.color.black
            )
        )
        productDetailsBinding.recyclerViewProductDetails.visibility = View.GONE
        productDetailsBinding.expandImage.setImageResource(
            if (isCallingFromLiveTv == true) R.drawable.arrow_down_product_details else R.drawable.ic_drop_arrow_pdp
        )
        productDetailsBinding.viewExpandHight?.visibility = View.GONE
        mChangeProductContentListener?.onChangeProductExpendCollepse(
            "details", "colp"
        )
    }

    private fun setProductDetailsExpended() {
        // In live TV mode the title stays black when expanded; otherwise it takes the selected
        // color, so the two modes differ only in icons, color and spacing.
        productDetailsBinding.textViewProductDetail.setTextColor(
            ContextCompat.getColor(
                context,
                if (isCallingFromLiveTv == true) R.color.black else R.color.selected_details_color
            )
        )
        productDetailsBinding.recyclerViewProductDetails.visibility =
            View.VISIBLE
        productDetailsBinding.viewExpandHight?.visibility = View.VISIBLE
        productDetailsBinding.expandImage?.setImageResource(
            if (isCallingFromLiveTv == true) R.drawable.arrow_up_product_details else R.drawable.ic_drop_up
        )
        mChangeProductContentListener?.onChangeProductExpendCollepse(
            "details", "exp"
        )
    }

}
