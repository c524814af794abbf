/*
 * Shows account credit history entries in a RecyclerView, one row per item in response. Each row
 * shows the amount formatted with the app's currency symbol and the date converted to upper case.
 * The list is read directly on every count and bind call.
 */
package com.dorleza.ui.adapter.accountcredit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.accountcredit.CreditAmountHistory
import com.dorleza.utils.CurrencyHelper
import com.dorleza.widgets.AppTextViewOpensansRegular
import com.dorleza.widgets.AppTextViewOpensansSemiBold

class AccountCreditAdapter(
    private val context: Context,
    var activity: FragmentActivity?,
    var response: List<CreditAmountHistory>
) : RecyclerView.Adapter<AccountCreditAdapter.ViewHolder>() {
    /**
     * Holds only the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    lateinit var view: View
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_account_credit, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return response.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(response[position])
    }

    /**
     * Returning the position makes every row a distinct view type, so RecyclerView never reuses a
     * holder across positions. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(accountList: CreditAmountHistory) {
            // The casts assume the layout declares these widget classes. A different type throws
            // ClassCastException at bind time.
            val creditTitle = itemView.findViewById<View>(R.id.credit_date) as AppTextViewOpensansRegular
            val creditAmount = itemView.findViewById<View>(R.id.credit_history_amount) as AppTextViewOpensansSemiBold

            // An empty amount is shown as the currency symbol with "0.00". Any other value goes to
            // the formatter unchanged.
            if (accountList.creditAmount=="") {
                creditAmount.text = CurrencyHelper.setCurrencyFormat(
                    context.getString(R.string.currency_symbol_used),
                    "0.00")
            }
            else {
                creditAmount.text = CurrencyHelper.setCurrencyFormat(
                    context.getString(R.string.currency_symbol_used),
                    accountList.creditAmount)
            }
            // toUpperCase() uses the device's default locale, so the displayed date can vary with
            // the language setting.
            val usedDate = accountList.dateUsed.toUpperCase()
            creditTitle.text = usedDate
        }
    }
}
