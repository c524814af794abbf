/*
 * Shows the first shipment's shipping address at checkout, next to a link whose label also acts as
 * state. setValues writes "Change" plus the joined address when an address exists, or "Add" when
 * it does not. A tap reports true or false to the listener set through
 * setChangeorAddDeliveryListener. That flag is derived from the label text rather than from a
 * stored field, so any other code that rewrites the label also changes what taps report.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.dorleza.R
import com.dorleza.databinding.DeliveryAddressBinding
import com.dorleza.repository.model.responseModel.checkout.Shipment

class DeliveryAddressCustomview : ConstraintLayout {
    private lateinit var deliveryAddressBinding: DeliveryAddressBinding

    private val tag = DeliveryAddressCustomview::class.simpleName
    private var deliveryAddressListener: DeliveryAddressListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * With its default argument this also matches a one-argument call, but Kotlin resolves such
     * calls to the exact one-parameter constructor above.
     */
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToParent adds the layout as a child of this view. Every
        // constructor runs this, so the lateinit binding is set before any public method can touch
        // it.
        deliveryAddressBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.delivery_address,
            this,
            true
        )
        deliveryAddressBinding.changeTv.setOnClickListener {
            // The label is the only state consulted. "Add" in any letter case, with spaces
            // trimmed, sends true; any other text, including "Change" or the layout's initial
            // text, sends false.
            if(deliveryAddressBinding.changeTv.text.toString().trim().equals("Add",true)){
                deliveryAddressListener?.onChangeOrAddDeliveryAddress(true)

            }
            else{
                deliveryAddressListener?.onChangeOrAddDeliveryAddress(false)

            }

        }
    }

    fun setValues(shipments:List<Shipment>, countryName:String){
        // Only the first shipment is read, and an empty list throws IndexOutOfBoundsException
        // here.
        val shippingAddress1 = shipments.get(0).shippingAddress

        if(shippingAddress1!=null) {
            // Each of these lines turns both null and empty into an empty string, so empty parts
            // still produce separators when the parts are joined.
            val address1 = if (shippingAddress1.address1.isNullOrEmpty()) "" else shippingAddress1.address1
            val address2 = if (shippingAddress1.address2.isNullOrEmpty()) "" else shippingAddress1.address2
            val address3 = if (shippingAddress1.address3.isNullOrEmpty()) "" else shippingAddress1.address3
            val city = if (shippingAddress1.city.isNullOrEmpty()) "" else shippingAddress1.city
            val stateCode = if (shippingAddress1.stateCode.isNullOrEmpty()) "" else shippingAddress1.stateCode
            val postal = if (shippingAddress1.postalCode.isNullOrEmpty()) "" else shippingAddress1.postalCode
            // This label is what a later tap reads back as false.
            deliveryAddressBinding.changeTv.setText("Change")
            // Both branches build the same text, except that this one leads with address1. When
            // address1 is empty, the other branch leaves it out so the text does not open with a
            // separator.
            if (!address1.isNullOrEmpty()) {
                val addressParts = listOf(address1,address2,address3,city,stateCode,postal, countryName)
                val address = addressParts.filterNotNull().joinToString(separator = ", ")
                // The replace chain runs in order to collapse separators left by empty parts. For
                // "12 Main St", "", "", "Leeds", "", "LS1", "UK" the join gives "12 Main St, , ,
                // Leeds, , LS1, UK". Then ", ," → "," yields "12 Main St, , Leeds, LS1, UK", and
                // ", , " → ", " yields "12 Main St, Leeds, LS1, UK".
                deliveryAddressBinding.textViewDeliveryAddressDetail.setText(address.replace("null,","").replace("null","") .replace(", ,",",").replace(", , ",", ").replace(",,",",").replace("  ,",""))
                deliveryAddressBinding.textViewDeliveryAddressDetail.visibility = View.VISIBLE
            }
            else{
                val addressParts = arrayOf(address2,address3,city,stateCode,postal,countryName)
                val address = addressParts.filterNotNull().joinToString(separator = ", ")
                deliveryAddressBinding.textViewDeliveryAddressDetail.setText(address.replace("null,","").replace("null","") .replace(", ,",",").replace(", , ",", ").replace(",,",",").replace("  ,",""))
                deliveryAddressBinding.textViewDeliveryAddressDetail.visibility = View.VISIBLE
            }
        }
        else{
            // With no address, the detail text and its visibility are left as they were. Only the
            // label changes, which makes the next tap report true.
            deliveryAddressBinding.changeTv.setText("Add")

        }
    }

    /**
     * Replaces any earlier listener. Taps made before a listener is set are dropped.
     */
    fun setChangeorAddDeliveryListener(deliveryListener: DeliveryAddressListener) {
        this.deliveryAddressListener = deliveryListener
    }

    interface DeliveryAddressListener{
        fun onChangeOrAddDeliveryAddress(isChangeorAdd:Boolean)
    }

}
