/*
 * Hosts a collapsible "details" panel whose title row toggles a list of stone or diamond rows. The
 * panel inflates its layout once, starts collapsed, and listens both to title clicks and to its
 * own view model. setValue or setDiamondValue then fills the list and stores the live-TV flag and
 * listener. Every expand or collapse runs through two private methods, which restyle the arrow and
 * title and report the new state to the listener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewDiamondStoneDetailsBinding
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.ui.adapter.pdp.DiamondDetailedAdapter
import com.dorleza.ui.adapter.pdp.StoneDetailsAdapter
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observable
import java.util.Observer

class StoneDetailsCustomView : ConstraintLayout, Observer, View.OnClickListener {
    /**
     * Set only by setValue or setDiamondValue, and replaced by null when those calls omit it.
     * Until then, toggling updates the views without notifying anyone.
     */
    private var mChangeProductContentListener: ChangeProductContentListener? = null
    /**
     * Null or false both select the default styling, because each check compares with true.
     */
    private var isCallingFromLiveTv: Boolean? = null

    interface ChangeProductContentListener {
        fun onChangeProductExpendCollepse(type: String, newState: String)
    }

    enum class PdpPageType(val type: String) {
        RA("ra"),
        FPC("fpc"),
        LIVETV("livetv")
    }

    private lateinit var productDetailsBinding: CustomviewDiamondStoneDetailsBinding
    private lateinit var productDetailViewModel: ProductDetailViewModel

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
     * Runs from every constructor, so the binding and view model exist before any setter is
     * called.
     */
    private fun init() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        productDetailsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.customview_diamond_stone_details, this, true
        ) as CustomviewDiamondStoneDetailsBinding

        productDetailViewModel = ProductDetailViewModel(context)
        productDetailsBinding.viewmodel = productDetailViewModel
        // Subscribes to the view model this view created itself, so update() receives whatever
        // that model broadcasts.
        productDetailViewModel.addObserver(this)
        productDetailsBinding.textViewProductDetail.text = "Stone Details"
        productDetailsBinding.clProductDetailsTitle.setOnClickListener(this)
        // The initial collapsed look is set directly without calling setProductDetailsCollesped,
        // so the listener hears nothing at construction.
        productDetailsBinding.hsvDiamondDetails.visibility = GONE
        productDetailsBinding.expandImage.setImageResource(R.drawable.ic_drop_arrow_pdp)
    }

    /**
     * Only a broadcast carrying the title view toggles the panel, exactly as a click would. Any
     * other payload is ignored, and exceptions thrown while toggling are swallowed here.
     */
    override fun update(o: Observable?, response: Any?) {
        try {
            if (context != null) {
                if (response is View) {
                    val id = response.id
                    if (id == R.id.clProductDetailsTitle) {
                        if (productDetailsBinding.hsvDiamondDetails.visibility == VISIBLE) {
                            setProductDetailsCollesped()
                        } else {
                            setProductDetailsExpended()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * hides the details, shows the collapsed arrow, sets the title color to black
     * and notifies the listener with the "colp" state
     */
    private fun setProductDetailsCollesped() {
        productDetailsBinding.hsvDiamondDetails.visibility = GONE
        productDetailsBinding.viewExpandHight.visibility = GONE
        // Live TV gets its own down arrow, while null or false uses the default drop arrow.
        productDetailsBinding.expandImage.setImageResource(if (isCallingFromLiveTv == true) R.drawable.arrow_down_product_details else R.drawable.ic_drop_arrow_pdp)
        productDetailsBinding.textViewProductDetail.setTextColor(ContextCompat.getColor(context, R.color.black))
        // The type is "stone" only when the current title equals the stone_details string
        // resource; any other categoryName passed to a setter reports "diamond".
        mChangeProductContentListener?.onChangeProductExpendCollepse(
            if (productDetailsBinding.textViewProductDetail.text.toString() == context?.getString(R.string.stone_details)) "stone" else "diamond",
            "colp"
        )
    }

    /**
     * shows the details, shows the expanded arrow, highlights the title color
     * (black on live TV) and notifies the listener with the "exp" state
     */
    private fun setProductDetailsExpended() {
        productDetailsBinding.hsvDiamondDetails.visibility = VISIBLE
        productDetailsBinding.viewExpandHight.visibility = VISIBLE
        productDetailsBinding.expandImage.setImageResource(if (isCallingFromLiveTv == true) R.drawable.arrow_up_product_details else R.drawable.ic_drop_up)
        // Only the non-live-TV case gets the highlight color; live TV keeps the title black in
        // both states.
        productDetailsBinding.textViewProductDetail.setTextColor(ContextCompat.getColor(context, if (isCallingFromLiveTv == true) R.color.black else R.color.selected_details_color))
        mChangeProductContentListener?.onChangeProductExpendCollepse(
            if (productDetailsBinding.textViewProductDetail.text.toString() == context?.getString(R.string.stone_details)) "stone" else "diamond",
            "exp"
        )
    }

    /**
     * set data for Stone Details recycler view
     * @param stoneList
     * @param categoryName
     * @param viewSpaceWidth
     */
    fun setValue(
        stoneList: ArrayList<Material>,
        categoryName: String,
        viewSpaceWidth: Int,
        pdpPageType: String,
        isCallingFromLiveTv: Boolean? = null,
        mChangeProductContentListener: ChangeProductContentListener? = null
    ) {
        // Each call replaces the title, listener, flag, layout manager and adapter, so a repeated
        // call fully swaps the list content.
        productDetailsBinding.textViewProductDetail.text = categoryName
        this.mChangeProductContentListener = mChangeProductContentListener
        this.isCallingFromLiveTv = isCallingFromLiveTv
        val stoneDetailsAdapter = StoneDetailsAdapter(context, stoneList, viewSpaceWidth, pdpPageType, isCallingFromLiveTv)
        productDetailsBinding.recyclerViewProductDetails.layoutManager = LinearLayoutManager(context)
        productDetailsBinding.recyclerViewProductDetails.adapter = stoneDetailsAdapter
        // Turns off nested scrolling so the list does not scroll independently inside a scrolling
        // parent.
        productDetailsBinding.recyclerViewProductDetails.isNestedScrollingEnabled = false
        // Must come after the flag is stored, because setDefaultStateOfLiveTvDetails reads it.
        setDefaultStateOfLiveTvDetails()
    }

    /**
     * set data for Diamond Details recycler view
     * @param stoneList
     * @param categoryName
     * @param viewSpaceWidth
     */
    fun setDiamondValue(
        stoneList: ArrayList<Features>,
        categoryName: String,
        viewSpaceWidth: Int,
        pdpPageType: String,
        isCallingFromLiveTv: Boolean? = null,
        mChangeProductContentListener: ChangeProductContentListener? = null
    ) {
        // Mirrors setValue but binds Features rows through DiamondDetailedAdapter. The flag and
        // listener are again stored before setDefaultStateOfLiveTvDetails reads them.
        this.isCallingFromLiveTv = isCallingFromLiveTv
        this.mChangeProductContentListener = mChangeProductContentListener
        productDetailsBinding.textViewProductDetail.text = categoryName
        val diamondDetailsAdapter = DiamondDetailedAdapter(context, stoneList, viewSpaceWidth, pdpPageType, isCallingFromLiveTv)
        productDetailsBinding.recyclerViewProductDetails.layoutManager = LinearLayoutManager(context)
        productDetailsBinding.recyclerViewProductDetails.adapter = diamondDetailsAdapter
        productDetailsBinding.recyclerViewProductDetails.isNestedScrollingEnabled = false
        setDefaultStateOfLiveTvDetails()
    }

    /**
     * Lets a caller force a state. Only the exact string "exp" expands; "colp" or any other value
     * collapses. Both paths notify the listener, so a caller syncing from a listener callback may
     * receive a callback in return.
     */
    fun setStateForLiveTv(state: String) {
        if (state == "exp") {
            setProductDetailsExpended()
        } else {
            setProductDetailsCollesped()
        }
    }

    /**
     * Applies only when the flag is true; otherwise the layout keeps its defaults. It shrinks the
     * spacer and side margins to the _1sdp dimension and drops all-caps on the title. It then
     * re-runs the current state so the arrow and color switch to the live-TV variants. For
     * example, a still-collapsed panel gets arrow_down_product_details, and the listener receives
     * "colp".
     */
    private fun setDefaultStateOfLiveTvDetails() {
        if (isCallingFromLiveTv == true) {
            productDetailsBinding.viewExpandHight.layoutParams.height = context.resources.getDimension(R.dimen._1sdp).toInt()
            val marginParams = (productDetailsBinding.hsvDiamondDetails.layoutParams as ViewGroup.MarginLayoutParams)
            marginParams.marginStart = context.resources.getDimension(R.dimen._1sdp).toInt()
            marginParams.marginEnd = context.resources.getDimension(R.dimen._1sdp).toInt()
            productDetailsBinding.textViewProductDetail.isAllCaps = false
            // Visibility is the only stored expand state, so reading it here preserves whatever
            // state the panel was already in.
            if (productDetailsBinding.hsvDiamondDetails.getVisibility() == View.VISIBLE) {
                setProductDetailsExpended()
            } else {
                setProductDetailsCollesped()
            }
        }
    }

    /**
     * The title row is the only registered view, so only its id triggers a toggle. A null view or
     * any other id does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.clProductDetailsTitle -> {
                    if (productDetailsBinding.hsvDiamondDetails.visibility == VISIBLE) {
                        setProductDetailsCollesped()
                    } else {
                        setProductDetailsExpended()
                    }
                }
            }
        }
    }
}
