/*
 * A compound view that inflates the add_to_bag layout into itself and switches between an
 * add-to-bag section and a bid-now section. Every constructor calls initView, which inflates
 * through data binding and keeps references to the two sections. addtobagOrBidnow makes exactly
 * one of the two visible: the string "addToBag" selects add-to-bag, and any other value selects
 * bid-now.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.dorleza.R
import com.dorleza.databinding.AddToBagBinding

open class AddToBagCustomView : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    private val tAG = AddToBagCustomView::class.simpleName
    lateinit var addToBagBinding: AddToBagBinding
    /**
     * Both fields start as null and are filled by initView from the binding. The null-safe calls
     * in addtobagOrBidnow rely on this.
     */
    private var addToBagConstraintLayout: ConstraintLayout? = null
    private var addToBagConstraintLayoutBidNow: ConstraintLayout? = null

    companion object {
        lateinit var specialOfferTv: TextView
        lateinit var specialDesOfferTv: TextView
    }

    private fun initView() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view rather than a
        // separate root.
        addToBagBinding = DataBindingUtil.inflate<AddToBagBinding>(inflater, R.layout.add_to_bag, this, true)
        addToBagConstraintLayout = addToBagBinding.constraintLayout
        addToBagConstraintLayoutBidNow = addToBagBinding.constraintLayoutBidnow

    }

    public fun addtobagOrBidnow(case: String){
        // The comparison is exact and case-sensitive, so "addtobag" selects the bid-now section.
        if(case == "addToBag"){
            addToBagConstraintLayout?.visibility = View.VISIBLE
            addToBagConstraintLayoutBidNow?.visibility = View.GONE

        }else{
            addToBagConstraintLayout?.visibility = View.GONE
            addToBagConstraintLayoutBidNow?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.addToCartBtn -> {
            }
        }
    }

}
