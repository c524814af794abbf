/*
 * Lists the saved payment cards as selectable rows, each showing a padded expiry month, the last
 * digits and a brand icon picked from the card type. Selection lives in the cardChecked flags of
 * the shared list. A row tap or a check on the radio button sets the flag for that position,
 * clears it on every other card and rebinds all rows 200 ms later on the main looper. The checked
 * row shows the use-this-card action, which hands the card to the listener that
 * setAddCardClickListener must set before any click.
 */
package com.dorleza.ui.adapter.checkout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo

class CheckOutPaymentCardAdapter(
    private val context: Context,
    private val savedCardList: MutableList<SaveCardsInfo>
) : RecyclerView.Adapter<CheckOutPaymentCardAdapter.ViewHolder>() {
    /**
     * This is lateinit, so clicking an action before setAddCardClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: CheckoutAddCardClickListener

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val textViewValidity: TextView = itemVIew.findViewById(R.id.verifyTv)
        val textViewCardNumber: TextView = itemVIew.findViewById(R.id.textViewCardNumber)
        val textViewUsethisCard: TextView = itemVIew.findViewById(R.id.tvUseThisCard)
        val textViewEditCard: TextView = itemVIew.findViewById(R.id.editBtnCard)
        val radioButtonCard: RadioButton = itemVIew.findViewById(R.id.radiouButtonCard)
        val imageViewCardType: ImageView = itemVIew.findViewById(R.id.imageViewCardType)
        val constraintLayoutAddCardCheck: ConstraintLayout =
            itemVIew.findViewById(R.id.constraintLayoutAddCardCheck)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckOutPaymentCardAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_cards_bottom_sheet, parent, false)
        return CheckOutPaymentCardAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return savedCardList.size
    }

    override fun onBindViewHolder(holder: CheckOutPaymentCardAdapter.ViewHolder, position: Int) {
        val addresse = savedCardList[position]
        var monThValue = ""

        // Pads a single-digit month with a zero, so month 3 gives "03" while month 11 stays "11".
        monThValue = if (addresse.cardExpiry.month.toString().length == 1) {
            "0" + addresse.cardExpiry.month
        } else {
            "" + addresse.cardExpiry.month
        }

        holder.textViewValidity.text = "Validity till  ${monThValue}/${addresse.cardExpiry.year}"
        // Only the last digits are shown, and the rest of the number is masked with asterisks.
        holder.textViewCardNumber.text = "**** **** **** ${addresse.lastDigits}"
        // Matches the card type against a short code or a full brand name, ignoring case. A type
        // that matches none of the pairs sets no image, so the ImageView keeps whatever it already
        // shows.
        if (addresse.cardType.equals("MC", true) ||
            addresse.cardType.equals("MasterCard", true)
        ) {
            holder.imageViewCardType.setImageResource(R.drawable.master_card)
        } else {
            if (addresse.cardType.equals("VI", true) ||
                addresse.cardType.equals("Visa", true)
            ) {
                holder.imageViewCardType.setImageResource(R.drawable.ic_visa_card)
            } else {
                if (addresse.cardType.equals("AM", true) ||
                    addresse.cardType.equals("American Express", true)
                ) {
                    holder.imageViewCardType.setImageResource(R.drawable.ic_american_express)
                } else {
                    if (addresse.cardType.equals("MD", true) ||
                        addresse.cardType.equals("Maestro", true)
                    ) {
                        holder.imageViewCardType.setImageResource(R.drawable.ic_maestro)
                    } else {
                        if (addresse.cardType.equals("JCB", true) ||
                            addresse.cardType.equals("JC", true)
                        ) {
                            holder.imageViewCardType.setImageResource(R.drawable.ic_card_jcb)
                        } else {
                            if (addresse.cardType.equals("VE", true) ||
                                addresse.cardType.equals("Visa Electron", true)
                            ) {
                                holder.imageViewCardType.setImageResource(R.drawable.ic_visa_electron)
                            } else {
                                if (addresse.cardType.equals("DI", true) ||
                                    addresse.cardType.equals("Discover", true)
                                ) {
                                    holder.imageViewCardType.setImageResource(R.drawable.ic_discover)
                                }
                            }
                        }
                    }
                }
            }
        }


        // The checked card shows its radio button as selected along with the use-this-card action.
        // The edit action is hidden in both branches.
        if (savedCardList.get(position).cardChecked) {
            holder.radioButtonCard.isChecked = true
            holder.textViewUsethisCard.visibility = View.VISIBLE
            holder.textViewEditCard.visibility = View.GONE
        } else {
            holder.radioButtonCard.isChecked = false

            holder.textViewUsethisCard.visibility = View.GONE
            holder.textViewEditCard.visibility = View.GONE
        }

        // Gives single selection: the loop sets cardChecked to true at this row's position and to
        // false everywhere else, so exactly one card is checked afterwards.
        holder.constraintLayoutAddCardCheck.setOnClickListener {
            for (i in 0 until savedCardList.size) {
                if (i != position) {
                    savedCardList.get(i)
                        .cardChecked = false
                } else {
                    savedCardList.get(i).cardChecked = true
                }
            }
            try {
                // Posting to the main looper keeps notifyDataSetChanged on the UI thread, and it
                // runs 200 ms after the tap.
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    notifyDataSetChanged()
                }
                handler.postDelayed(runnable, 200)
            } catch (e: Exception) {

            }
        }


        // Applies the same update as a row tap whenever the radio button becomes checked. Unlike
        // the address adapter, it does not test isPressed, so a checked state set in code also
        // triggers it. Unchecking does nothing.
        holder.radioButtonCard.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                for (i in 0 until savedCardList.size) {
                    if (i != position) {
                        savedCardList.get(i)
                            .cardChecked = false
                    } else {
                        savedCardList.get(i).cardChecked = true
                    }
                }
                try {
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        notifyDataSetChanged()
                    }
                    handler.postDelayed(runnable, 200)
                } catch (e: Exception) {

                }
            }
        }
        // The third argument is always true for this action.
        holder.textViewUsethisCard.setOnClickListener {
            mItemClickListener.onUseDefaultAddCardClick(
                position,
                addresse,
                true
            )
        }

        holder.textViewEditCard.setOnClickListener {
            mItemClickListener.onAddCardEditClick(position, addresse)
        }

    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position and a brand icon left unset stays tied to that position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setAddCardClickListener(listener: CheckoutAddCardClickListener) {
        mItemClickListener = listener
    }

    interface CheckoutAddCardClickListener {
        fun onUseDefaultAddCardClick(
            position: Int,
            saveCardInfo: SaveCardsInfo,
            shouldUpdateIsAddingNewCard: Boolean
        )

        fun onAddCardEditClick(position: Int, saveCardInfo: SaveCardsInfo)

    }

}
