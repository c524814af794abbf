/*
 * Turns a list of shopping bag products into RecyclerView rows. A null entry becomes a blank
 * placeholder. Any other entry shows the product name, up to two applied coupons, quantity times
 * unit price and the subtotal, a struck-through original total when the prices disagree, a
 * warranty line and a thumbnail loaded with Glide. getItemViewType marks null entries as type 1,
 * onCreateViewHolder turns type 1 into an EmptyView and every other type into a ViewHolder, and
 * onBindViewHolder fills only ViewHolder rows. Within one bind, the warranty quantity is worked
 * out into a shared field before the warranty price and text read it. The tjcPlus string "true"
 * switches the warranty amount to a struck-through price beside a zero charge.
 */
package com.dorleza.ui.adapter.shoppingbag

import android.content.Context
import android.graphics.Color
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
import com.dorleza.repository.model.responseModel.shoppingcart.Product
import com.dorleza.utils.CurrencyHelper

/**
 * Every row reads the same productList, context and tjcPlus. Only the exact string "true" for
 * tjcPlus turns on the warranty rules that depend on it.
 */
class ShoppingBagSelectedAdapter(
    private val context: Context,
    private val productList: List<Product?>,
    private val tjcPlus: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every row and reassigned on every bind; a row without a warrantyQty gets 0.
     */
    private var warrantyQuantiy: Long = 0L

    /**
     * Stored by setMatchesItemClickListener; onBindViewHolder attaches no click handling to rows.
     */
    private var mItemClickListener: ShoppingListItemClickListener? = null

    /**
     * The count includes null entries, so each null entry still takes a position and is shown as
     * an empty view.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Replaces any listener set before; the last call wins.
     */
    fun setMatchesItemClickListener(listener1: ShoppingListItemClickListener) {
        mItemClickListener = listener1

    }

    /**
     * The two values agree with onCreateViewHolder, where only 1 means a placeholder and any other
     * value inflates a full row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productList[position] == null) {
            1
        } else 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // null items get an empty placeholder view
            1 ->

           EmptyView(View(context))

            else -> {
                // Inflating against parent with attachToRoot false gives the row its layout params
                // from the RecyclerView without adding it; the RecyclerView adds the row itself.
                val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_list_cart_selected_order_items, parent, false)
                ViewHolder(view)
            }
        }

    }

    /**
     * Only ViewHolder rows get bound; EmptyView holders are left untouched. Rows are recycled, so
     * each branch below sets visibility and colour in both directions, or a row could keep state
     * from an earlier product.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                //bind adapter filter name
                productList[position]?.let {
                    holder.tvFilterName.text = it.name

                    // Only the first two coupons are ever read. The second coupon can show only
                    // when the first one passes its own check.
                    if (!it.appliedCoupons.isNullOrEmpty()) {
                        val couponCode1 = it.appliedCoupons[0]
                        val couponCode1Value = it.appliedCoupons[0]?.couponCode
                        val couponCode1DiscountValue = it.appliedCoupons[0]?.couponDiscountAmount

                        // A coupon shows only when its code and its discount are both non-null and
                        // non-empty. For example, code "SAVE" with discount "£5" shows as "SAVE
                        // APPLIED:" and "£5 OFF".
                        if (couponCode1 != null && couponCode1Value != null && couponCode1Value.isNotEmpty() && couponCode1DiscountValue != null && couponCode1DiscountValue.isNotEmpty()) {
                            holder.tvAppliedCouponCodeName.visibility = View.VISIBLE
                            holder.tvAppliedCouponCodeValue.visibility = View.VISIBLE

                            holder.tvAppliedCouponCodeName.text = "$couponCode1Value APPLIED:"
                            holder.tvAppliedCouponCodeValue.text = "$couponCode1DiscountValue OFF"

                            // couponCode2 is null when only one coupon exists, so the check below
                            // hides the second pair.
                            val couponCode2 = if (it.appliedCoupons.size > 1) {
                                it.appliedCoupons[1]
                            } else {
                                null
                            }

                            val couponCode2Value = couponCode2?.couponCode
                            val couponCode2DiscountValue = couponCode2?.couponDiscountAmount

                            if (it.appliedCoupons.size > 1 && couponCode2 != null && couponCode2Value != null && couponCode2Value.isNotEmpty() && couponCode2DiscountValue != null && couponCode2DiscountValue.isNotEmpty()) {
                                holder.tvAppliedCouponCodeName2.visibility = View.VISIBLE
                                holder.tvAppliedCouponCodeValue2.visibility = View.VISIBLE

                                holder.tvAppliedCouponCodeName2.text = "$couponCode2Value APPLIED:"
                                holder.tvAppliedCouponCodeValue2.text = "$couponCode2DiscountValue OFF"
                            } else {
                                holder.tvAppliedCouponCodeName2.visibility = View.GONE
                                holder.tvAppliedCouponCodeValue2.visibility = View.GONE
                            }

                        } else {
                            // The first coupon failed its check, so both pairs are hidden, even if
                            // a valid second coupon exists.
                            holder.tvAppliedCouponCodeName.visibility = View.GONE
                            holder.tvAppliedCouponCodeValue.visibility = View.GONE

                            holder.tvAppliedCouponCodeName2.visibility = View.GONE
                            holder.tvAppliedCouponCodeValue2.visibility = View.GONE

                        }
                    } else {
                        // A null or empty coupon list hides all four coupon views.
                        holder.tvAppliedCouponCodeName.visibility = View.GONE
                        holder.tvAppliedCouponCodeValue.visibility = View.GONE

                        holder.tvAppliedCouponCodeName2.visibility = View.GONE
                        holder.tvAppliedCouponCodeValue2.visibility = View.GONE

                    }

                    // price total
                    //this is output as per quantity
                    if (productList[position]?.price!!.current != null) {
                        // price must be non-null for every non-null product, because the !! throws
                        // otherwise. The quantity line reads as qty, then " x ", then the
                        // formatted current unit price, for example "2 x " followed by the
                        // formatted "£10.00".
                        holder.textViewItemQuantity.text = productList[position]?.qty.toString() +
                                " x " +
                                CurrencyHelper.setCurrencyFormat(
                                    context.getString(R.string.currency_symbol_used),
                                    productList[position]?.price!!.current
                                )

                    } else {
                        // A missing current price still shows the quantity, priced at a formatted
                        // 0.0.
                        holder.textViewItemQuantity.text = productList[position]?.qty.toString() +
                                " x " +
                                CurrencyHelper.setCurrencyFormat(
                                    context.getString(R.string.currency_symbol_used),
                                    0.0
                                )
                    }

                    // The subtotal text is always set here. Branches below may change its colour
                    // or set the same subtotal text again, but they never clear it.
                    holder.textViewItemPriceTotal.text = CurrencyHelper.setCurrencyFormat(
                        context.getString(R.string.currency_symbol_used),
                        it.currentSubTotalPrice.toString()
                    )

                    if (productList[position]?.price!!.current != null) {

                        // The computed total is qty times the current unit price with the pound
                        // sign stripped. For example, qty 3 at "£4.50" gives 13.5. The current
                        // price must parse as a Double once "£" is gone.
                        val totalPrice = productList[position]!!.qty.toDouble() *
                                productList[position]!!.price.current!!.replace(
                                    "£",
                                    ""
                                ).toDouble()

                        // unit has no original price but the original subtotal differs from the current one
                        if (productList[position]?.originalSubTotalPrice != null && productList[position]!!.price.original == null && productList[position]?.currentSubTotalPrice != productList[position]?.originalSubTotalPrice) {
                            // Here the struck value is originalSubTotalPrice, shown beside a red
                            // current subtotal.
                            holder.textViewPriceOriginalTotal.visibility = View.VISIBLE
                            holder.textViewItemPriceTotal.setTextColor(
                                Color.parseColor(
                                    "#C20000"
                                )
                            )

                            // OR-ing the flag adds the strike-through and keeps the view's other
                            // paint flags.
                            holder.textViewPriceOriginalTotal.paintFlags =
                                holder.textViewPriceOriginalTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            holder.textViewPriceOriginalTotal.text =
                                CurrencyHelper.setCurrencyFormat(
                                    context.getString(R.string.currency_symbol_used),
                                    productList[position]?.originalSubTotalPrice.toString()
                                )
                            // otherwise compare quantity x unit price against the current subtotal
                        } else {
                            // The comparison is skipped when the subtotal is null or is the
                            // literal text "£null", and the row then shows in the default colour.
                            if (productList[position]?.currentSubTotalPrice != null && productList[position]?.currentSubTotalPrice != "£null") {

                                // The computed total goes through setCurrencyFormat with an empty
                                // symbol and has its commas removed before it is parsed back. The
                                // comparison therefore uses the formatted figure, not the raw
                                // product. For example, qty 2 at "£10.00" gives 20.0; against a
                                // subtotal of "£18.00", which parses to 18.0, the two differ, so
                                // the subtotal turns red and the computed 20.0 is struck through.
                                if ((CurrencyHelper.setCurrencyFormat(
                                        "",
                                        totalPrice.toString()
                                    )
                                        .replace(",", "")
                                        .toDouble() != productList[position]?.currentSubTotalPrice?.replace(
                                        "£",
                                        ""
                                    )
                                        ?.toDouble())
                                ) {
                                    holder.textViewPriceOriginalTotal.visibility = View.VISIBLE
                                    holder.textViewItemPriceTotal.setTextColor(
                                        Color.parseColor(
                                            "#C20000"
                                        )
                                    )

                                    // This sets the same currentSubTotalPrice text that was
                                    // written above; the branch then adds the struck computed
                                    // total.
                                    holder.textViewItemPriceTotal.text =
                                        CurrencyHelper.setCurrencyFormat(
                                            context.getString(R.string.currency_symbol_used),
                                            productList[position]?.currentSubTotalPrice.toString()
                                        )

                                    holder.textViewPriceOriginalTotal.paintFlags =
                                        holder.textViewPriceOriginalTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    holder.textViewPriceOriginalTotal.text =
                                        CurrencyHelper.setCurrencyFormat(
                                            context.getString(R.string.currency_symbol_used),
                                            totalPrice.toString()
                                        )
                                } else {
                                    // The totals match, so the colour is reset, since a recycled
                                    // row may still be red. INVISIBLE keeps the original total's
                                    // space in the layout, where GONE would not.
                                    holder.textViewItemPriceTotal.setTextColor(
                                        Color.parseColor(
                                            "#333333"
                                        )
                                    )

                                    // hide original price
                                    holder.textViewPriceOriginalTotal.visibility = View.INVISIBLE
                                }

                            } else {
                                // With no usable subtotal to compare, the row falls back to the
                                // default colour and hides the original total.
                                holder.textViewItemPriceTotal.setTextColor(
                                    Color.parseColor(
                                        "#333333"
                                    )
                                )

                                // hide original price
                                holder.textViewPriceOriginalTotal.visibility = View.INVISIBLE
                            }
                        }

                    } else {
                        // Without a current unit price no total can be computed, so no original
                        // total is shown.
                        holder.textViewItemPriceTotal.setTextColor(
                            Color.parseColor(
                                "#333333"
                            )
                        )

                        // hide original price
                        holder.textViewPriceOriginalTotal.visibility = View.INVISIBLE
                    }
                    // warranty quantity count

                    if (productList[position]?.warrantyInfo != null && productList[position]?.warrantyInfo?.warrantyQty != null) {
                        // warrantyQty is used as it stands, except when it is 0 and tjcPlus is
                        // "true"; that case becomes 1. For example, qty 0 with tjcPlus "true"
                        // gives 1, and qty 0 otherwise gives 0.
                        if (productList[position]?.warrantyInfo?.warrantyQty != 0L || tjcPlus != "true") {
                            warrantyQuantiy =
                                productList[position]?.warrantyInfo?.warrantyQty!!.toLong()

                        } else {
                            warrantyQuantiy = 1L
                        }
                    } else {
                        // A missing warrantyInfo or warrantyQty counts as 0, which also hides the
                        // warranty block further down.
                        warrantyQuantiy = 0L
                    }

                    // for warranty price total
                    if (productList[position]?.warrantyInfo != null && productList[position]?.warrantyInfo?.isWarrantySelected != null) {
                        // With tjcPlus and a selected warranty, the full price is struck through
                        // and the amount reads as the currency symbol followed by "0.00". For
                        // example, a unit price of 9.99 with quantity 2 strikes through the
                        // formatted 19.98. The whole block is skipped when warrantyInfo or
                        // isWarrantySelected is null.
                        if (tjcPlus == "true" && productList[position]?.warrantyInfo?.isWarrantySelected == true) {
                            // Applied striked
                            holder.textViewWarrantyAmountStrike.visibility = View.VISIBLE
                            holder.textViewWarrantyAmountStrike.text =
                                CurrencyHelper.setCurrencyFormat(
                                    context.resources.getString(R.string.currency_symbol_used),
                                    productList[position]?.warrantyInfo?.warrantyUnitPrice?.times(
                                        warrantyQuantiy
                                    )
                                )
                            holder.textViewWarrantyAmountStrike.paintFlags =
                                holder.textViewWarrantyAmountStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            // tjc plus prices
                            holder.textViewWarrantyAmount.text =
                                context.resources.getString(R.string.currency_symbol_used) + "0.00"
                        } else {
                            // The charged warranty amount is quantity times unit price, for
                            // example 2 × 9.99 = 19.98. A null unit price leaves the amount text
                            // as it was.
                            if (productList[position]?.warrantyInfo?.warrantyUnitPrice != null) {
                                val totalPrice =
                                    warrantyQuantiy.toInt() *
                                            productList[position]?.warrantyInfo?.warrantyUnitPrice!!
                                holder.textViewWarrantyAmount.text =
                                    CurrencyHelper.setCurrencyFormat(
                                        context.resources.getString(R.string.currency_symbol_used),
                                        totalPrice
                                    )

                            }

                            // Applied striked not visible
                            holder.textViewWarrantyAmountStrike.visibility = View.GONE

                        }
                    }
                    // Set on every bind, even when the item has no warrantyInfo, so it then shows
                    // a quantity of 0.
                    holder.textViewWarrantyQuantity.text = " x $warrantyQuantiy"

                    // A null unit price passes the first test, because null != 0.0 is true, so the
                    // inner null check is what hides the block in that case. The block is visible
                    // only when the unit price is non-null and non-zero and the quantity is
                    // non-zero.
                    if (productList[position]?.warrantyInfo?.warrantyUnitPrice != 0.0 && warrantyQuantiy != 0.toLong()) {
                        if (productList[position]?.warrantyInfo?.warrantyUnitPrice != null) {
                            holder.constraintLayoutWarrantyInfo.visibility = View.VISIBLE

                        } else {
                            holder.constraintLayoutWarrantyInfo.visibility = View.GONE

                        }
                    } else {
                        holder.constraintLayoutWarrantyInfo.visibility = View.GONE
                    }

                    // set product image
                    if (productList[position]?.images!!.isNotEmpty() || productList[position]?.images!!.size == 1)
                        // images must be non-null, because the !! throws otherwise. The condition
                        // holds whenever the list has at least one entry, and only the first image
                        // is loaded, with a placeholder shown while it loads. Any exception thrown
                        // while the request is started is caught, and the row keeps whatever the
                        // view already showed.
                        try {
                            Glide.with(context).load(productList[position]?.images!![0])
                                .placeholder(R.drawable.ic_plp_img)
                                .into(holder.imageViewThumb)
                        } catch (e: Exception) {
                            // image loading failures are ignored
                        }
                    else {
                        // Clearing the Glide request first stops an earlier load for a recycled
                        // row from finishing into this view after the placeholder is set.
                        Glide.with(context).clear(holder.imageViewThumb)
                        holder.imageViewThumb.setImageResource(R.drawable.ic_plp_img)
                    }
                }
            }
        }
    }

    /**
     * All child views are looked up once, when the holder is created, and reused on every bind.
     */
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val tvFilterName: TextView = view.findViewById(R.id.textViewSelectedOrderTitle)

        val tvAppliedCouponCodeName: TextView = view.findViewById(R.id.tvAppliedCouponCodeName)
        val tvAppliedCouponCodeValue: TextView = view.findViewById(R.id.tvAppliedCouponCodeValue)

        val tvAppliedCouponCodeName2: TextView = view.findViewById(R.id.tvAppliedCouponCodeName2)
        val tvAppliedCouponCodeValue2: TextView = view.findViewById(R.id.tvAppliedCouponCodeValue2)
        // product quantity value
        val textViewItemQuantity: TextView =
            view.findViewById(R.id.textViewProductQuantityValue)
        // product total price
        val textViewItemPriceTotal: TextView = view.findViewById(R.id.textViewPriceTotal)
        val textViewPriceOriginalTotal: TextView =
            view.findViewById(R.id.textViewPriceOriginalTotal)
        // warranty price total
        val textViewWarrantyAmount: TextView =
            view.findViewById(R.id.textViewSelectedListOrderAmount)
        val textViewWarrantyAmountStrike: TextView =
            view.findViewById(R.id.textViewSelectedListOrderStrikedAmount)
        /**
         * Shows the " x quantity" text, which onBindViewHolder writes on every bind.
         */
        val textViewWarrantyQuantity: TextView = view.findViewById(R.id.textViewOneYearWarrenty)

        /**
         * The whole warranty section; onBindViewHolder shows or hides it as one unit.
         */
        val constraintLayoutWarrantyInfo: ConstraintLayout =
            view.findViewById(R.id.constraintLayoutWarrantyProduct)
        val imageViewThumb: ImageView = view.findViewById(R.id.imageViewShoppingBag)
    }

    // to handle empty view type
    class EmptyView(view: View) : RecyclerView.ViewHolder(view)

    // to shop click
    interface ShoppingListItemClickListener {
        /**
         * The position is passed as a String, not an Int.
         */
        fun onShopClick(position: String)
    }
}
