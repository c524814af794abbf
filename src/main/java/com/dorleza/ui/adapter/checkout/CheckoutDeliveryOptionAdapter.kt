/*
 * Shows each applicable shipping method as a row with a price, a name, an optional description and
 * a radio button, and keeps the selection on the shared list's isShow flags. Binding first sets
 * each radio button from isShow, then attaches a listener that handles later changes. A user check
 * reports the method through DeliveryOptionsClickListener, rewrites isShow across the whole list
 * and redraws every row. When interaction is turned off or no delivery address exists, the
 * listener reverts or blocks the change instead. setDeliveryOptionsListener must be called before
 * any check change reaches the listener code.
 */
package com.dorleza.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod

class CheckoutDeliveryOptionAdapter(private val context: Context, private val applicableShippingMethods: MutableList<ApplicableShippingMethod>,
                                    val shippingMethodId: String,
                                    val deliveryAddressList:MutableList<Addresse>) : RecyclerView.Adapter<CheckoutDeliveryOptionAdapter.ViewHolder>() {

    /**
     * Set only through setDeliveryOptionsListener; if it is unset, reading it in the check
     * listener throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: DeliveryOptionsClickListener
    /**
     * When false, the check listener undoes every change rather than acting on it;
     * setIntersactionValue toggles it.
     */
    private var isViewAvalableForIntersaction: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutDeliveryOptionAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.checkout_delivery_options_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return applicableShippingMethods.size
    }

    override fun onBindViewHolder(holder: CheckoutDeliveryOptionAdapter.ViewHolder, position: Int) {
        var shippingMethod = applicableShippingMethods[position]

        // Only an exact 0.0 shows "Free"; any other price is the currency string followed by
        // Double.toString, so 4.5 shows the symbol plus "4.5".
        if(shippingMethod.price==0.0){
            holder.tvPrice.text = "Free"
        }else {
            holder.tvPrice.setText(context.resources.getString(R.string.currency_symbol_used)+shippingMethod.price.toString())

        }

            holder.tvDeliveyName.text = shippingMethod.name


        // A null description hides the view with GONE, so it takes no space in the row.
        if (shippingMethod.description != null) {
            holder.deliveryOptionDescription.visibility = View.VISIBLE
            holder.deliveryOptionDescription.text = shippingMethod.description

        } else {
            holder.deliveryOptionDescription.visibility = View.GONE
        }


        // Removes the listener left on a recycled holder so that setting isChecked from isShow
        // below does not fire it for the old row.
        holder.deliveryOptionRb.setOnCheckedChangeListener(null)
        if (shippingMethod.isShow) {
            holder.deliveryOptionRb.isChecked = true

        } else {
            holder.deliveryOptionRb.isChecked = false
        }


        holder.deliveryOptionRb.setOnCheckedChangeListener { p0, isChecked ->

            if(!isViewAvalableForIntersaction){
                // Interaction is disabled: undo the check change
                holder.deliveryOptionRb.isChecked = !isChecked

            }else {
                // With an empty address list, no selection is accepted: rows other than position 0
                // are unchecked and the listener is asked to show a message.
                val addressSize = deliveryAddressList.size
                if (addressSize==0) {
                    if(position==0){
                        holder.deliveryOptionRb.isChecked
                    }else{
                        holder.deliveryOptionRb.isChecked =false
                    }
                    mItemClickListener.onItemShowToastMessage()
                } else {

                    // isPressed separates a user tap from changes made in code, such as the revert
                    // above, so only taps change the selection.
                    if (p0.isPressed) {

                        if (isChecked) {
                            mItemClickListener.onItemClick(shippingMethod)
                            var singleShippingMethod =
                                applicableShippingMethods[holder.layoutPosition]
                            singleShippingMethod.isShow = false
                            // Recomputes isShow for every item after the line above cleared it for
                            // this row.
                            changeStateOfItemsInLayout(shippingMethod, position)
                            // Redraws every row so the other radio buttons pick up their new
                            // isShow values.
                            notifyDataSetChanged()
                        } else {
                            var singleShippingMethod =
                                applicableShippingMethods[holder.layoutPosition]
                            singleShippingMethod.isShow = true
                        }

                    }


                }
            }}


    }

    /**
     * Each item's isShow becomes whether it equals shippingMethod; the position argument is not
     * used.
     */
    private fun changeStateOfItemsInLayout(shippingMethod: ApplicableShippingMethod, position: Int) {
        for (i in 0..applicableShippingMethods.size - 1) {
            applicableShippingMethods[i].isShow = applicableShippingMethods[i] == shippingMethod
        }
    }

    /**
     * Looks up every row view once when the holder is created, so bindings reuse the references.
     */
    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val tvPrice: TextView = itemVIew.findViewById(R.id.tvPrice)
        val tvDeliveyName: TextView = itemVIew.findViewById(R.id.tv_delivey_name)
        val deliveryOptionRb: RadioButton = itemVIew.findViewById(R.id.deliveryOptionRb)
        val deliveryOptionDescription = itemVIew.findViewById<TextView>(R.id.textViewDeliveryOptionDescription)
        val constraintLayoutClickEvent = itemVIew.findViewById<ConstraintLayout>(R.id.constraintLayoutDeliveryOption)
    }



    fun setDeliveryOptionsListener(listener: DeliveryOptionsClickListener) {

        mItemClickListener = listener

    }
    /**
     * Takes effect on the next check change, with no redraw.
     */
    fun setIntersactionValue(isViewAvalableForIntersaction:Boolean){
        this.isViewAvalableForIntersaction = isViewAvalableForIntersaction
    }


    /**
     * onItemClick receives the method whose radio button the user checked; onItemShowToastMessage
     * is called when a check is attempted while no address exists.
     */
    interface DeliveryOptionsClickListener {
        fun onItemClick(applicableShippingMethods: ApplicableShippingMethod)

        fun onItemShowToastMessage()
    }


}
