/*
 * Shows the saved addresses as selectable rows in a RecyclerView and tracks the chosen address
 * through each entry's isShow field in the shared list. Until the user first taps a row or its
 * radio button, binding marks the default address as shown. After that, the user's choice is kept
 * in the list and every row is rebound after a short delay. The expanded bottom area, the checked
 * radio button and the edit button all follow isShow, and the use and edit actions go to a
 * listener that setDeliveryAddressClickListener must set before any click.
 */
package com.dorleza.ui.adapter.checkout

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.addressbook.Addresse

class CheckOutDeliveryAddressAdapter(
    private val context: Context,
    private val addressList: List<Addresse>
) : RecyclerView.Adapter<CheckOutDeliveryAddressAdapter.ViewHolder>() {
    /**
     * Stays false until the first user selection, and while it is false each bind resets isShow
     * from isDefault, so the default address starts selected. Once it is true it is never reset,
     * and binding keeps whatever isShow the click handlers wrote.
     */
    private var isCheckedFlag: Boolean = false
    /**
     * This is lateinit, so a click on use or edit before setDeliveryAddressClickListener is called
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: CheckoutDeliveryAddressClickListener

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val addressTv: TextView = itemVIew.findViewById(R.id.addrTv)
        val usethisAddrTv: TextView = itemVIew.findViewById(R.id.usethisAddrTv)
        val editBtn: TextView = itemVIew.findViewById(R.id.editBtn)
        val rbaddress: RadioButton = itemVIew.findViewById(R.id.rbaddress)
        val constraintLayoutBottom: ConstraintLayout =
            itemVIew.findViewById(R.id.constraintLayoutBottom)
        val constraintLayoutDeliveryAddress: ConstraintLayout =
            itemVIew.findViewById(R.id.constraintLayoutDeliveryAddress)
        val textViewDefaultAddrs: TextView = itemVIew.findViewById(R.id.nameDefaultAddress)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckOutDeliveryAddressAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.checkout_delivery_address_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addresse = addressList[position]
        if (!addresse.street.isNullOrEmpty()){
            addresse.street!!.replace("null", "")
        }
        if (!addresse.street2.isNullOrEmpty()){
            addresse.street2!!.replace("null", "")
        }
        if (!addresse.street3.isNullOrEmpty()){
            addresse.street3!!.replace("null", "")
        }
        if (!addresse.street4.isNullOrEmpty()){
            addresse.street4!!.replace("null", "")
        }
        if (!addresse.city.isNullOrEmpty()){
            addresse.city!!.replace("null", "")
        }
        if (!addresse.state.isNullOrEmpty()){
            addresse.state!!.replace("null", "")
        }
        if (!addresse.country.isNullOrEmpty()){
            addresse.country!!.replace("null", "")
        }
        // listOfNotNull drops nulls before joining, and the replace chain strips literal null text
        // and empty parts. For example, street "12 Main", street2 "" and city "Paris" join to "12
        // Main, , Paris", and replacing ", ," with "," gives "12 Main, Paris".
        if (!addresse.street.isNullOrEmpty()) {
            holder.addressTv.text = listOfNotNull(
                addresse.street, addresse.street2, addresse.street3, addresse.street4,
                addresse.city, addresse.zipCode, addresse.country
            ).joinToString(", ").replace("null,", "").replace("null", "")
                .replace(", ,", ",").replace(", , ", ", ").replace(",,", ",")
                .replace("  ,", "")
        } else {
            // With no street, the line starts at street2, so the text does not open with a comma.
            holder.addressTv.text = listOfNotNull(
                addresse.street2, addresse.street3, addresse.street4,
                addresse.city, addresse.zipCode, addresse.country
            ).joinToString(", ").replace("null,", "").replace("null", "")
                .replace(", ,", ",").replace(", , ", ", ").replace(",,", ",")
                .replace("  ,", "")
        }

        if (!isCheckedFlag) {
            if (addresse.isDefault) {
                addressList.get(position).isShow = true
            } else {
                addressList.get(position).isShow = false
            }
        }

        // A row with isShow expands its bottom area and checks its radio button. The edit button
        // is hidden only for a selected default address at position 0 and is shown for any other
        // selected row.
        if(addressList.get(position).isShow && position == 0 && addresse.isDefault ) {
            holder.constraintLayoutBottom.visibility = View.VISIBLE
            holder.rbaddress.isChecked = true
            holder.editBtn.visibility = View.GONE
        }else if(addressList.get(position).isShow && position != 0){
            holder.constraintLayoutBottom.visibility = View.VISIBLE
            holder.rbaddress.isChecked = true
            holder.editBtn.visibility = View.VISIBLE
        }else if(addressList.get(position).isShow && position == 0){
            holder.constraintLayoutBottom.visibility = View.VISIBLE
            holder.rbaddress.isChecked = true
            holder.editBtn.visibility = View.VISIBLE
        }
        else {
            // An unselected row collapses its bottom area and unchecks its radio button.
            holder.constraintLayoutBottom.visibility = View.GONE
            holder.rbaddress.isChecked = false
        }

        if (addresse.isDefault) {
            holder.textViewDefaultAddrs.visibility = View.VISIBLE
        } else {
            holder.textViewDefaultAddrs.visibility = View.GONE
        }
        // Tapping the row selects every entry that shares this row's addressId and deselects the
        // rest. It then rebinds all rows 200 ms later on the thread the click arrives on.
        holder.constraintLayoutDeliveryAddress.setOnClickListener {
            isCheckedFlag = true
            for (i in addressList) {
                val j = i.addressId == addressList[position].addressId
                i.isShow = j
            }
            try {
                val handler = Handler()
                val runnable = Runnable {
                    notifyDataSetChanged()
                }
                handler.postDelayed(runnable, 200)
            } catch (e: Exception) {

            }
        }
        // Only changes made by a press count, because setting isChecked during binding leaves
        // isPressed false, so rebinding does not start another selection. Unchecking does nothing,
        // and a row leaves the selection only when another one is chosen.
        holder.rbaddress.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                isCheckedFlag = true
                if (isChecked) {
                    for (i in addressList) {
                        val j = i.addressId == addressList[position].addressId
                        i.isShow = j
                    }
                    try {
                        val handler = Handler()
                        val runnable = Runnable {
                            notifyDataSetChanged()
                        }
                        handler.postDelayed(runnable, 200)
                    } catch (e: Exception) {

                    }
                }
            }


        }
        // position and addresse are captured at bind time, and notifyDataSetChanged rebinds every
        // row, so they are refreshed after each selection.
        holder.usethisAddrTv.setOnClickListener {
            mItemClickListener.onUseDefaultAddressClick(position, addresse)
        }

        holder.editBtn.setOnClickListener {
            mItemClickListener.onEditClick(position, addresse)
        }

    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setDeliveryAddressClickListener(listener: CheckoutDeliveryAddressClickListener) {
        mItemClickListener = listener
    }

    interface CheckoutDeliveryAddressClickListener {
        fun onUseDefaultAddressClick(position: Int, addresslist: Addresse)
        fun onEditClick(position: Int, addresslist: Addresse)

    }
}
