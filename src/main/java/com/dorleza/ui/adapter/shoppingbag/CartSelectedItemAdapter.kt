/*
 * Lists the items of a checkout order in a RecyclerView, and each row shows the title, quantity
 * times discounted price, line total, thumbnail and optional warranty details. onCreateViewHolder
 * inflates the row layout and the ViewHolder looks up its views once; onBindViewHolder then fills
 * them from the ProductItem at that position. The tjcPlus string decides how warranty cost
 * appears: either struck through with a zero charge, or charged as warranty quantity times unit
 * price. The listener passed to setMatchesItemClickListener is only stored.
 */
package com.dorleza.ui.adapter.shoppingbag

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.utils.CurrencyHelper

class CartSelectedItemAdapter(
    private val context: Context,
    private val productList: List<ProductItem>,
    private var tjcPlus: String
) :
    RecyclerView.Adapter<CartSelectedItemAdapter.ViewHolder>() {

    private var mItemClickListener: ShoppingListItemClickListener? = null

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context)
                .inflate(R.layout.item_list_cart_selected_order_items, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: ProductItem = productList[position]
        holder.tvFilterName.text = item.itemText
        // Shows the discounted unit price after the quantity; for example, quantity 2 and price
        // 9.99 give "2 x " followed by the formatted price.
        holder.textViewItemQuantity.text = "${item.quantity} x ${
            CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used), item.priceAfterDiscount
            )
        }"
        // The line total comes from priceAfterOrderDiscount, not from quantity times unit price.
        holder.textViewItemPriceTotal.text =
            CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used),
                item.priceAfterOrderDiscount.toString()
            )
        // tjcPlus is compared with the exact string "true", so any other value, including "True",
        // takes the else branch.
        if (tjcPlus == "true" && (item.cIsWarrantyProduct || item.cIswarrantySelected)) {
            holder.textViewWarrantyAmountStrike.visibility = View.VISIBLE
            // The struck value uses the item quantity, not the warranty quantity: unit price 5.0
            // and quantity 2 strike through 10.0 in the currency format, and the charge shows as
            // the symbol plus 0.00.
            val warrantyAmountStrike =
                CurrencyHelper.setCurrencyFormat(
                    context.resources.getString(R.string.currency_symbol_used),
                    item.cWarrantyUnitPrice * item.quantity
                )
            holder.textViewWarrantyAmountStrike.text = warrantyAmountStrike

            // The strike flag is only ever added here, and the else branch hides this view rather
            // than clearing the flag.
            holder.textViewWarrantyAmountStrike.paintFlags =
                holder.textViewWarrantyAmountStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.textViewWarrantyAmount.text =
                context.resources.getString(R.string.currency_symbol_used) + "0.00"
        } else {
            // Here the charge is warranty quantity times unit price; for example, 3 times 4.5
            // gives 13.5 before formatting.
            val warrantyAmount = item.cWarrantyQty * item.cWarrantyUnitPrice
            val warrantyAmountValue =
                CurrencyHelper.setCurrencyFormat(
                    context.resources.getString(R.string.currency_symbol_used),
                    warrantyAmount
                )
            holder.textViewWarrantyAmount.text = warrantyAmountValue
            holder.textViewWarrantyAmountStrike.visibility = View.GONE
        }
        holder.textViewWarrantyQuantity.text = " x " + item.cWarrantyQty
        // The warranty block is hidden when either the warranty quantity or the unit price is
        // zero, even though the amount texts above were still set.
        if (item.cWarrantyQty != 0 && item.cWarrantyUnitPrice != 0.0) {

            holder.constraintLayoutWarrantyInfo.visibility = View.VISIBLE
        } else {

            holder.constraintLayoutWarrantyInfo.visibility = View.GONE
        }
        try {
            Glide.with(context)
                .load(item.c_thumbnail)
                .placeholder(R.drawable.ic_plp_img)
                .into(holder.imageViewThumb)
        } catch (ex: Exception) {
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFilterName: TextView = view.findViewById(R.id.textViewSelectedOrderTitle)
        val textViewItemQuantity: TextView =
            view.findViewById(R.id.textViewProductQuantityValue)
        val textViewItemPriceTotal: TextView = view.findViewById(R.id.textViewPriceTotal)
        val textViewWarrantyAmount: TextView =
            view.findViewById(R.id.textViewSelectedListOrderAmount)

        val textViewWarrantyAmountStrike: TextView =
            view.findViewById(R.id.textViewSelectedListOrderStrikedAmount)

        val textViewWarrantyQuantity: TextView = view.findViewById(R.id.textViewOneYearWarrenty)
        val constraintLayoutWarrantyInfo: ConstraintLayout =
            view.findViewById(R.id.constraintLayoutWarrantyProduct)

        val imageViewThumb: ImageView = view.findViewById(R.id.imageViewShoppingBag)


    }

    interface ShoppingListItemClickListener {
        fun onShopClick(position: String)
    }

    fun setMatchesItemClickListener(listener1: ShoppingListItemClickListener) {
        this.mItemClickListener = listener1
    }

}
