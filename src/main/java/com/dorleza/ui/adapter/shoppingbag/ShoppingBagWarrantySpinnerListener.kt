/*
 * Reacts to a choice in a cart row's warranty quantity spinner: it reads the chosen count from
 * warrantyCountList at the spinner position and stores it in the adapter's warrantyQuantiy. When
 * the adapter's tjcPlus is set, it only relabels the row with the warranty price struck through.
 * Otherwise it may build a JSON cart update and send it through the adapter's
 * mItemClickListener.onQuantityIncDec, and then labels the row with duration, count and formatted
 * total price. The holder must be a ShoppingBagAdapter.ViewHolderProducts, since both branches
 * cast it.
 */
package com.dorleza.ui.adapter.shoppingbag

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.shoppingcart.Product
import com.dorleza.utils.CurrencyHelper
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ShoppingBagWarrantySpinnerListener(
    private val warrantyCountList: Ref.ObjectRef<ArrayList<Long>>,
    private val adapter: ShoppingBagAdapter,
    private val product: Product,
    private val holder: RecyclerView.ViewHolder
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        val selectedItem = warrantyCountList.element[position]
        adapter.warrantyQuantiy = selectedItem
        if (adapter.tjcPlus) {
            var strikValue: String = ""
            // Length of the "(price)" suffix that gets struck through
            val fixedLength =
                (product.warrantyInfo?.warrantyUnitPrice).toString().length + 3
            strikValue =
                "${product.warrantyInfo?.warrantyDuration?.let { adapter.calDuration(it.toInt()) }} x $selectedItem (${product.warrantyInfo?.warrantyUnitPrice})"
            // fixedLength is the length of the price text plus 3, so startIndex + 1 lands on the
            // opening parenthesis; for price 9.99 the length is 7 and the span covers the last 6
            // characters, "(9.99)".
            val startIndex: Int = strikValue.length - fixedLength
            val endIndex: Int = strikValue.length
            val spannable: Spannable = SpannableString(strikValue)
            spannable.setSpan(
                StrikethroughSpan(),
                (startIndex + 1),
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (holder as ShoppingBagAdapter.ViewHolderProducts).textViewOneYearWarrenty.text = spannable
        } else {
            // The request quantity is the product's own qty, copied into adapter.count.
            adapter.count = product.qty
            // Requests go out only for a product whose warranty is already selected, and only
            // after the adapter has flagged a spinner touch. The flag is cleared first, so later
            // selection events do not send again until it is set once more.
            if (product.warrantyInfo?.isWarrantySelected == true && adapter.isSpinnerTouched) {
                adapter.isSpinnerTouched = false
                val jsonWarrantyObject = JSONObject()
                if (product.isWarrantyEligible) {
                    jsonWarrantyObject.put("id", product.id)
                    jsonWarrantyObject.put("quantity", adapter.count)
                    jsonWarrantyObject.put("warrantyItemId", product.warrantyInfo.warrantyItemId)
                    jsonWarrantyObject.put("isWarrantyEligible", product.isWarrantyEligible)
                    jsonWarrantyObject.put("isWarrantySelected", true)
                    jsonWarrantyObject.put("isOriginalProduct", product.isOriginalProduct)
                    jsonWarrantyObject.put(
                        "warrantyDuration",
                        product.warrantyInfo.warrantyDuration
                    )
                    jsonWarrantyObject.put(
                        "warrantyPrice",
                        product.warrantyInfo.warrantyUnitPrice
                    )
                    jsonWarrantyObject.put(
                        "warrantyQuantity",
                        selectedItem
                    )
                    adapter.mItemClickListener.onQuantityIncDec(
                        position,
                        jsonWarrantyObject,
                        product.id,
                        product.warrantyInfo.warrantyItemId.toString()
                    )
                } else {
                    // Without warranty eligibility, only id and quantity are sent, and the literal
                    // string "empty" is passed for both ids.
                    jsonWarrantyObject.put("id", product.id)
                    jsonWarrantyObject.put("quantity", adapter.count)
                    adapter.mItemClickListener.onQuantityIncDec(
                        position,
                        jsonWarrantyObject,
                        "empty",
                        "empty"
                    )
                }
            }
            // Throws NullPointerException when warrantyInfo or its unit price is null; otherwise
            // the count times the unit price is formatted as the total, for example 3 times 4.5
            // gives 13.5.
            val warrantyPricing = (selectedItem.times(product.warrantyInfo?.warrantyUnitPrice!!))
            (holder as ShoppingBagAdapter.ViewHolderProducts).textViewOneYearWarrenty.text =
                "${product.warrantyInfo.warrantyDuration?.let { adapter.calDuration(it.toInt()) }} x $selectedItem (${
                    CurrencyHelper.setCurrencyFormat(
                        adapter.context.getString(R.string.currency_symbol_used), warrantyPricing.toString()
                    )
                })"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
