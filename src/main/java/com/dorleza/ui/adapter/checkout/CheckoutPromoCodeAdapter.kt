/*
 * Lists the coupon codes applied at checkout, each with a remove control. Binding shows the code
 * with every "SNF" substring removed. A tap on remove passes the row position and coupon id to a
 * RemoveProductClickListener, which must be set with setRemoveProductClickListener first.
 */
package com.dorleza.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.checkout.CouponItem

class CheckoutPromoCodeAdapter(private val context: Context, private val promoCodeList: List<CouponItem>) :
        RecyclerView.Adapter<CheckoutPromoCodeAdapter.ViewHolder>() {

    /**
     * Unset until setRemoveProductClickListener runs; a remove tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: RemoveProductClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutPromoCodeAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_promo_code_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return promoCodeList.size
    }

    override fun onBindViewHolder(holder: CheckoutPromoCodeAdapter.ViewHolder, position: Int) {

        val couponData = promoCodeList[position]

        // The text view is only written when the code is non-empty; an empty code leaves its
        // existing text as is.
        if (couponData.code.isNotEmpty()) {
            if (couponData.code.contains("SNF")) {
                // replace removes every occurrence, so a code "SNF10SNF" is shown as "10".
                holder.textViewPromoCode.text = couponData.code.replace("SNF", "")
            } else {

                holder.textViewPromoCode.text = couponData.code

            }
        }

        holder.textViewRemove.setOnClickListener {


            // Uses the position captured at bind time and reads the coupon id from the list when
            // the tap happens.
            mItemClickListener.onItemClick(position,promoCodeList.get(position).couponItemId)

        }
    }

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val textViewPromoCode = itemVIew.findViewById<TextView>(R.id.textViewPromoCode)
        val textViewRemove = itemVIew.findViewById<TextView>(R.id.textviewcheckOutRemove)
    }

    fun setRemoveProductClickListener(listener: CheckoutPromoCodeAdapter.RemoveProductClickListener) {

        mItemClickListener = listener

    }

    /**
     * Receives the bound row position and that row's couponItemId.
     */
    interface RemoveProductClickListener {
        fun onItemClick(position: Int, text:String)
    }


}
