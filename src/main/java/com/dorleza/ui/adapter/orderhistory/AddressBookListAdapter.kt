/*
 * Lists saved addresses as expandable cards, one of which can be open at a time. Addresses flagged
 * isDefault get their card hidden. Each other address shows its city and a comma-joined address
 * line. The per-address isShow flag decides whether a card is expanded and its radio button
 * checked. Tapping a card or its radio rewrites isShow across the list and calls
 * notifyDataSetChanged, so the flags, not the views, hold the selection. Set-default, edit and
 * remove taps go to the listener, which setAddressListener must install before any tap.
 */
package com.dorleza.ui.adapter.orderhistory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.widgets.AppTextViewOpensansBold
import com.dorleza.widgets.AppTextViewOpensansRegular
import com.dorleza.widgets.AppTextViewOpensansSemiBold

class AddressBookListAdapter(
    private val context: Context,
    var activity: FragmentActivity?,
    var response: List<Addresse>
) : RecyclerView.Adapter<AddressBookListAdapter.ViewHolder>() {
    private lateinit var mItemClickListener: AddressListClickListener
    /**
     * Holds the most recently inflated row view, replaced on every onCreateViewHolder call.
     */
    lateinit var view: View
    /**
     * Position last passed to selectedDefault; -1 means none yet.
     */
    private var oldPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_address_book_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the whole list and rebinds every row. The isShow flags come from the new list
     * objects.
     */
    fun setAddressData(data: List<Addresse>) {
        this.response = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return response.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = response[position]

        // With two or more rows the first row hides its spacer and the rest show it. A lone row
        // always shows it.
        if (response.size > 1) {
            if (position < 1) {
                holder.space.visibility = View.GONE
            } else {
                holder.space.visibility = View.VISIBLE
            }
        } else {
            if (position < 1) holder.space.visibility = View.VISIBLE
            else holder.space.visibility = View.VISIBLE
        }

        if (!address.isDefault) {
            holder.constraintlayoutDefault.visibility = View.VISIBLE
            holder.tvDefaultName.text = address.city
            val ad = address.street
            if (ad?.isNotEmpty() == true) {
                // Non-null parts are trimmed, joined with ", " and stripped of any literal "null"
                // text. Blank parts still leave empty slots, so "12 Main", "", "Rome", "00100",
                // "IT" gives "12 Main, , Rome, 00100, IT".
                val addresss = listOf(
                    address.street.trim(),
                    address.street2?.trim(),
                    address.street3?.trim(),
                    address.street4?.trim(),
                    address.city.trim(),
                    address.zipCode.trim(),
                    address.country.trim()
                ).filterNotNull().joinToString(", ").replace("null", "")

                // Replace multiple commas with a single comma using regular expressions
                val finalAddress = addresss.replace("(\\,\\s*)+".toRegex(), ", ").trim { it == ',' || it.isWhitespace() }
                // The regex folds each run of commas and spaces into one ", ", and the trim drops
                // leading or trailing commas. The example above becomes "12 Main, Rome, 00100,
                // IT".
                holder.tvAddress.text = finalAddress
            } else {
                // When street is null or empty it is left out, and the line starts from street2.
                val addresss = listOf(
                    address.street2?.trim(),
                    address.street3?.trim(),
                    address.street4?.trim(),
                    address.city.trim(),
                    address.zipCode.trim(),
                    address.country.trim()
                ).filterNotNull().joinToString(", ").replace("null", "")

                val finalAddress = addresss.replace("(\\,\\s*)+".toRegex(), ", ").trim { it == ',' || it.isWhitespace() }
                holder.tvAddress.text = finalAddress
            }

            // The bound state comes only from isShow, so rebinding after a data change always
            // restores the open/closed look.
            if (address.isShow) {
                holder.constraintLayoutBottom.visibility = View.VISIBLE
                holder.radioButton.isChecked = true
            } else {
                holder.constraintLayoutBottom.visibility = View.GONE
                holder.radioButton.isChecked = false
            }
            holder.radioButton.setOnClickListener {
                // The radio is already checked once this listener runs. An open card is collapsed;
                // a closed one is opened and every other card closed.
                if (holder.radioButton.isChecked) {
                    if (holder.constraintLayoutBottom.isShown) {
                        response[holder.layoutPosition].isShow = false
                    } else {
                        response[holder.layoutPosition].isShow = true
                        changeStateOfItemsInLayout(address, position)
                    }
                    notifyDataSetChanged()
                }
            }
            holder.itemView.setOnClickListener {
                // A tap on the row only acts while its radio is unchecked. The checked flag set
                // here is then overwritten by the rebind that notifyDataSetChanged triggers, which
                // uses isShow.
                if (!holder.radioButton.isChecked) {
                    holder.radioButton.isChecked = true
                    if (holder.constraintLayoutBottom.isShown) {
                        response[holder.layoutPosition].isShow = false
                    } else {
                        holder.radioButton.isChecked = false
                        response[holder.layoutPosition].isShow = true
                        changeStateOfItemsInLayout(address, position)
                    }
                    notifyDataSetChanged()
                }
            }
            holder.tvUseDefaultAddress.setOnClickListener {

                mItemClickListener.setDefault(address.addressId)
            }
            holder.tvEdit.setOnClickListener {
                mItemClickListener.editAddress(address)
            }
            holder.tvRemove.setOnClickListener {
                mItemClickListener.removeAddress(address.addressId)
            }
        } else {
            holder.constraintlayoutDefault.visibility = View.GONE
        }
    }

    /**
     * Marks entries equal to address as shown and clears isShow on all the rest, so expanding
     * one row collapses the others.
     */
    private fun changeStateOfItemsInLayout(address: Addresse, p: Int) {
        // Compares with ==, so Addresse's equals decides the match. Every entry equal to address
        // is marked shown, not just the one at p.
        for (i in 0 until itemCount) {
            if (response[i] == address) {
                response[i].isShow = true
            } else {
                response[i].isShow = false
            }
        }
    }

    private fun selectedDefault(holder: ViewHolder, position: Int) {
        // Rebinds the previously chosen row so it can redraw, then records position and checks and
        // expands this holder directly without touching isShow.
        if (oldPosition >= 0) {
            if (oldPosition != position) {
                notifyItemChanged(oldPosition)
            }
        }
        oldPosition = position
        holder.radioButton.isChecked = true
        holder.constraintLayoutBottom.visibility = View.VISIBLE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDefaultName = itemView.findViewById<AppTextViewOpensansSemiBold>(R.id.tv_default_name)
        val tvAddress = itemView.findViewById<AppTextViewOpensansRegular>(R.id.tv_address)
        val constraintLayoutBottom =
            itemView.findViewById<ConstraintLayout>(R.id.constraintLayoutBottom)
        val constraintlayoutDefault =
            itemView.findViewById<ConstraintLayout>(R.id.constraintLayout_default1)
        val tvUseDefaultAddress =
            itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_use_default_address)
        val tvEdit = itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_edit)
        val tvRemove = itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_remove)
        val radioButton =
            itemView.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.radio_default_address)
        val space =
            itemView.findViewById<View>(R.id.spaceView1)
    }

    /**
     * Returning the position as the view type gives each position its own type. RecyclerView then
     * only reuses a holder for the same position, so every position inflates its own row view.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setAddressListener(addressListener: AddressListClickListener) {
        mItemClickListener = addressListener
    }

    interface AddressListClickListener {
        fun setDefault(addressId: String)
        fun editAddress(address: Addresse)
        fun removeAddress(addressId: String)
    }
}
