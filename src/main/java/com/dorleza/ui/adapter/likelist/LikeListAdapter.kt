/*
 * Shows a list of liked products in a RecyclerView and forwards the user's actions to a
 * CartItemListListener. addData replaces the backing list and redraws everything. onBindViewHolder
 * fills each row with the image, stock state, prices and an email form for out-of-stock items. It
 * also wires the quantity stepper and click handlers. Each ViewHolder keeps its own quantity
 * state, reset on every bind, and writes the chosen quantity and typed email back into the bound
 * Product so the caller can read them from the list.
 */
package com.dorleza.ui.adapter.likelist

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R
import com.dorleza.repository.model.responseModel.likelist.Product
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.ViewUtil
import com.dorleza.widgets.AppButtonOpensansSemiBold
import com.dorleza.widgets.AppTextViewOpensansBold
import com.dorleza.widgets.AppTextViewOpensansRegular
import com.dorleza.widgets.AppTextViewOpensansSemiBold

/**
 * The context is used for resources and Glide, and is cast to Activity when the inform-me button
 * is tapped, so it must be an Activity for that tap to work.
 */
class LikeListAdapter(context: Context,activity: FragmentActivity?) : RecyclerView.Adapter<LikeListAdapter.ViewHolder>() {

    private val context = context
    var activity:FragmentActivity? = activity
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because every click
     * handler dereferences it with !!.
     */
    private var productListListener: CartItemListListener? = null

    /**
     * The backing list for all positions; its Product objects are mutated in place by the quantity
     * stepper (qty) and the email watcher (userName).
     */
    val response = mutableListOf<Product>()

    /**
     * Holds the input layout of the last row whose email passed validation and was submitted, so
     * the caller can show a result or error on that row afterwards.
     */
    var currentEmailInputField: TextInputLayout? = null

    /**
     * Overwritten by every onCreateViewHolder call, so it refers to the most recently inflated
     * row.
     */
    lateinit var view:View

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reset to 1 on every bind by setCurrentProduct.
         */
        private var currentQuantity: Int = 1
        /**
         * Upper bound from the product's stock; changeQuantity disables the plus button when the
         * new quantity reaches it.
         */
        private var maxQuantity: Int=0
        /**
         * Added to the new quantity when checking the cap of 15 in changeQuantity.
         */
        private var cartCurrentQuantity:Int=0

        /**
         * Must be set by setCurrentProduct before setQuantityNumber or changeQuantity runs, or the
         * lateinit access throws.
         */
        private lateinit var currentProduct: Product
        private var isTablet = false

        val listItemPlaceHolder=itemView.findViewById<View>(R.id.listItemPlaceHolder)
        val productimage=itemView.findViewById<AppCompatImageView>(R.id.iv_productimage)
        val tvTitle=itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvSku=itemView.findViewById<AppTextViewOpensansRegular>(R.id.tv_sku)
        val tvStock=itemView.findViewById<AppTextViewOpensansSemiBold>(R.id.tv_stock)
        val tvAmt=itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_amt)
        val tvSplprice=itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_splPrice)
        val imageViewBudgetPay=itemView.findViewById<ImageView>(R.id.imageViewBudgetPay)
        val imbDecrease=itemView.findViewById<ImageButton>(R.id.imb_decrease)
        val imbIncrease=itemView.findViewById<ImageButton>(R.id.imb_increase)
        val tvQuantity=itemView.findViewById<AppTextViewOpensansBold>(R.id.tv_quantity)
        val removeBtn=itemView.findViewById<AppTextViewOpensansBold>(R.id.removeBtn)
        val chLikeList=itemView.findViewById<AppCompatCheckBox>(R.id.ch_like_list)
        val addToCartBtn=itemView.findViewById<RelativeLayout>(R.id.addToCartBtn)
        val btnLiveTv=itemView.findViewById<AppButtonOpensansSemiBold>(R.id.btnLiveTv)
        val addSubContainer=itemView.findViewById<ConstraintLayout>(R.id.add_sub_container)
        val constLikelist=itemView.findViewById<ConstraintLayout>(R.id.const_likelist)


        val constOutofstockinformme=itemView.findViewById<ConstraintLayout>(R.id.const_outofstockinformme)
        val etEmail=itemView.findViewById<EditText>(R.id.et_email)
        val informmeBtn=itemView.findViewById<Button>(R.id.informmeBtn)
        val emailinputlayout=itemView.findViewById<TextInputLayout>(R.id.email_textinputlayout)
        /**
         * Kept so the next bind of this holder can detach it before adding a new one, leaving one
         * watcher per EditText.
         */
        var emailWatcher: TextWatcher? = null

        /**
         * Resets the stepper to 1 and writes that back into the product, so any earlier qty on the
         * product is lost on rebind. Minus is always disabled at 1; plus is disabled when stock is
         * 1 or less, e.g. stock 1 gives a fixed quantity of 1.
         */
        fun setCurrentProduct(product: Product) {
            currentProduct = product
            currentQuantity = 1
            maxQuantity=product.stock
            if (currentQuantity==1){
                toggleDecrease(true)
            }
            if (currentQuantity>=maxQuantity||currentQuantity>=15){
                toggleIncrease(true)
            } else {
                toggleIncrease(false)
            }

            product.qty=currentQuantity
            tvQuantity.text = currentQuantity.toString()

        }


            /**
             * Computes the new quantity from the number shown in tvQuantity rather than from
             * product.qty. It then sets both buttons. For example, with stock 3, showing 2 and +1,
             * the result is 3 ≥ 3, so plus is disabled and 3 is shown. With stock 10, showing 4
             * and -1, the result is 3, so both are enabled.
             */
            fun changeQuantity(increase: Int) {

                val quantity = tvQuantity.text.toString().toInt()
                val quantityinIncrease = quantity + increase

                // The cap check comes first, so reaching 15 (including cartCurrentQuantity) or the
                // stock limit always disables plus and enables minus.
                if ((cartCurrentQuantity+quantityinIncrease)>=15 || quantityinIncrease>=maxQuantity){
                    toggleIncrease(true)
                    toggleDecrease(false)
                    setQuantityNumber(quantityinIncrease)
                }
                else{
                    // At 1, minus is disabled and plus enabled; a result of 0 only updates the
                    // buttons and leaves the shown quantity unchanged.
                    if (quantityinIncrease <= 1) {
                        toggleIncrease(false)
                        toggleDecrease(true)
                        if (quantityinIncrease == 0)
                            return
                        setQuantityNumber(quantityinIncrease)
                        return
                    }
                    if (quantityinIncrease == currentQuantity) {
                        toggleIncrease(true)
                        toggleDecrease(false)
                        setQuantityNumber(quantityinIncrease)
                        return
                    }

                    // Any quantity strictly between 1 and the caps leaves both buttons enabled.
                    toggleIncrease(false)
                    toggleDecrease(false)
                    setQuantityNumber(quantityinIncrease)

                }

            }


        /**
         * Keeps the product's qty and the visible number in step; changeQuantity reads the next
         * value back from this text.
         */
        fun setQuantityNumber(number: Int) {
            currentProduct.qty=number
            tvQuantity.text = number.toString()
        }

        /**
         * disableIt true shows the gray plus icon and makes the button neither enabled nor
         * clickable.
         */
        fun toggleIncrease(disableIt: Boolean) {
            if (isTablet) {
                ViewUtil.setImageDrawable(imbIncrease, if (!disableIt) R.drawable.ic_plus else R.drawable.ic_plus_gray, context)
            } else {
                ViewUtil.setImageDrawable(imbIncrease, if (!disableIt) R.drawable.ic_plus else R.drawable.ic_plus_gray, context)
            }
            imbIncrease.isEnabled = !disableIt
            imbIncrease.isClickable = !disableIt
        }

        /**
         * disableIt true swaps in the white minus icon and blocks taps, so the quantity cannot go
         * below 1 from the button.
         */
        fun toggleDecrease(disableIt: Boolean) {
            if (isTablet) {
                ViewUtil.setImageDrawable(imbDecrease, if (!disableIt) R.drawable.ic_minus else R.drawable.ic_minus_white, context)
            } else {
                ViewUtil.setImageDrawable(imbDecrease, if (!disableIt) R.drawable.ic_minus else R.drawable.ic_minus_white, context)
            }
            imbDecrease.isEnabled = !disableIt
            imbDecrease.isClickable = !disableIt
        }

    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_like_list, parent, false)
        return ViewHolder(view)
    }


    /**
     * Copies the given items into the adapter's own list, replacing all earlier items, then
     * redraws every row.
     */
    fun addData(orderHistories: ArrayList<Product>) {
        response.clear()
        response.addAll(orderHistories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return response.size
    }



    override fun onBindViewHolder(holder:ViewHolder, position: Int) {
        try {
            // Remembers the holder bound at position 0 so fetchFirstItemViewHolder can return it
            // later.
            if (position==0){
                firstItemViewHolder=holder
            }
            val product = response[position]
            // Runs before the listeners below are attached, so the stepper state is reset for the
            // product about to be shown.
            holder.setCurrentProduct(product)

            holder.tvTitle.text = product.name
            holder.tvSku.text = product.sku
            // An empty image string still loads the placeholder drawable, so a reused image view
            // never keeps a previous product's picture.
            val imagesize = product.imagesLike.length
            try {
                if (imagesize > 0) {
                    Glide
                            .with(context)
                            .load(product.imagesLike)
                            .placeholder(R.drawable.ic_plp_img)
                            .into(holder.productimage)
                } else {
                    Glide
                            .with(context)
                            .load(R.drawable.ic_plp_img)
                            .placeholder(R.drawable.ic_plp_img)
                            .into(holder.productimage)
                }
            } catch (e: Exception) {

            }

            if (product.budgetPay){
                holder.imageViewBudgetPay.visibility = View.VISIBLE
            }
            else{
                holder.imageViewBudgetPay.visibility = View.GONE
            }



            // The case-insensitive Preorder prefix is checked before stock, so a preorder item
            // stays purchasable whatever its stock count.
            if(product.productAvailability.startsWith("Preorder", true))
            {
                holder.tvStock.text = product.productAvailability
                holder.tvStock.setTextColor(context.resources.getColor(R.color.red_color))
                holder.addToCartBtn.visibility = View.VISIBLE
                holder.addSubContainer.visibility = View.VISIBLE
                holder.constOutofstockinformme.visibility = View.GONE
            }
            else{
                // Branch order matters: a stock of 1 to 5 wins over the availability text, e.g.
                // stock 3 with "out of stock" shows the low-stock message. That branch leaves the
                // button and form visibility unchanged.
                when {
                    product.stock in 1..5 -> {
                        holder.tvStock.setTextColor(context.resources.getColor(R.color.red_color))
                        // Fills the low-stock message by replacing the literal $%i placeholder in
                        // the string resource with the stock count.
                        holder.tvStock.text = context.resources.getString(R.string.product_quantity).replace("\$%i",product.stock.toString())
                    }
                    product.productAvailability.equals("out of stock",true) -> {
                        holder.tvStock.text = "Out of Stock"
                        holder.tvStock.setTextColor(context.resources.getColor(R.color.red_color))
                        holder.addToCartBtn.visibility = View.GONE
                        // INVISIBLE rather than GONE keeps the stepper's space in the layout while
                        // the email form is shown.
                        holder.addSubContainer.visibility = View.INVISIBLE
                        holder.constOutofstockinformme.visibility= View.VISIBLE
                        // Restores the email previously typed for this product, which the watcher
                        // below stores in userName.
                        holder.etEmail.setText(product.userName)
                    }

                    product.productAvailability.equals("in stock",true) -> {
                        holder.tvStock.text = "In Stock"
                        holder.tvStock.setTextColor(context.resources.getColor(R.color.dark_green))
                        holder.addToCartBtn.visibility = View.VISIBLE
                        holder.addSubContainer.visibility=View.VISIBLE
                        holder.constOutofstockinformme.visibility = View.GONE
                    }
                    else -> {
                        holder.tvStock.text = product.productAvailability
                        holder.tvStock.setTextColor(context.resources.getColor(R.color.dark_green))
                        holder.addToCartBtn.visibility = View.VISIBLE
                        holder.addSubContainer.visibility=View.VISIBLE
                        holder.constOutofstockinformme.visibility = View.GONE
                    }
                }



            }



            // Stays 0.0 when the original price is null, empty or N/A (any case), which selects
            // the single-price display below.
            var priceRed: Double? = 0.0
            if (product.price.original != null && product.price.original != "" && !"N/A".equals(product.price.original,true)) {
                priceRed = CurrencyHelper.convertPriceStringToDouble(product.price.original)
            }

            val priceCurrent = CurrencyHelper.convertPriceStringToDouble(product.price.current)

            val formatted_text_zero = context.getString(R.string.price_format_text_zero)

            // When the current price parses to 0.0, neither price view is touched on this bind.
            if (priceCurrent!=0.0) {


                // With a nonzero original price, tvAmt shows the current price and tvSplprice
                // shows the original, bold and struck through.
                if (priceRed != 0.0){
                    holder.tvAmt.text = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),priceCurrent)

                    val spl = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),priceRed)

                    val spannable: Spannable = SpannableStringBuilder(spl)
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spl!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to make text bold
                    // The strikethrough starts at index 1, so the first character of the formatted
                    // string is left unstruck.
                    spannable.setSpan(StrikethroughSpan(), 1, spl.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tvSplprice.setText(spannable, TextView.BufferType.SPANNABLE)

                    holder.tvSplprice.visibility=View.VISIBLE
                } else
                {
                    val formatNumber = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),priceCurrent)
                    val spannable: Spannable = SpannableStringBuilder(formatNumber)
                    // Only one price exists here: it goes into tvSplprice, bold from index 1, and
                    // tvAmt is hidden.
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 1, formatNumber!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to make text bold
                    holder.tvSplprice.setText(spannable, TextView.BufferType.SPANNABLE)
                    holder.tvAmt.visibility = View.GONE

                }
            }

            // The watcher from an earlier bind is replaced. It writes the typed email back into the
            // product, so the next bind restores it.
            holder.emailWatcher?.let { holder.etEmail.removeTextChangedListener(it) }
            val emailWatcher = object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // Reads the holder's position when the text changes rather than the bind-time
                    // position, so the email lands on the right item even after rows shift;
                    // NO_POSITION is skipped.
                    val pos = holder.absoluteAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        response[pos].userName=s.toString()
                    }
                    // Typing clears any validation error shown by the inform-me button.
                    holder.emailinputlayout.isErrorEnabled=false
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }
            holder.emailWatcher = emailWatcher
            holder.etEmail.addTextChangedListener(emailWatcher)


            holder.informmeBtn.setOnClickListener {
                // Casts the adapter's context to Activity; the keyboard is hidden before
                // validation so error messages are not covered.
                ViewUtil.hideKeyboard(context as Activity)
                if (holder.etEmail.text.toString().trim().isEmpty()) {
                    holder.emailinputlayout.error = context.getString(R.string.email_empty_err_msg)
                    // Removing the error icon leaves only the error text on the field.
                    holder.emailinputlayout.errorIconDrawable = null
                    holder.etEmail.requestFocus()
                } else if (!FieldValidators.isValidEmail(holder.etEmail.text.toString().trim())) {
                    holder.emailinputlayout.error = context.getString(R.string.email_err_msg)
                    holder.emailinputlayout.errorIconDrawable = null
                    holder.etEmail.requestFocus()
                } else {
                    // Recorded only for a valid email, so the caller can update this row's field
                    // after the submission finishes.
                    currentEmailInputField = holder.emailinputlayout
                    // Sends the bind-time position and product with the trimmed-free raw text of
                    // the field.
                    productListListener!!.onSubmitEmailAvailability(position, product,holder.etEmail.text.toString())
                }
            }




            // The add-to-cart, row and remove callbacks all receive the position and product
            // captured at bind time.
            holder.addToCartBtn.setOnClickListener {
                productListListener!!.onAddToBagClicked(position,product)
            }
            
            holder.constLikelist.setOnClickListener { 
                productListListener!!.onProductClicked(position,product)
            }

            


            holder.removeBtn.setOnClickListener {
                productListListener!!.onRemoveItemClicked(position,product)
            }

            // Both stepper buttons go through changeQuantity, which re-enables or disables them
            // after each step.
            holder.imbIncrease.setOnClickListener {
                holder.changeQuantity(1)
            }

            holder.imbDecrease.setOnClickListener {
                holder.changeQuantity(-1)
            }





        } catch (e: Exception) {

        }


    }

    /**
     * Updated on each bind of position 0 and never cleared, so it may hold a holder no longer on
     * screen.
     */
    private var firstItemViewHolder:ViewHolder? = null


    /**
     * Returns null until position 0 has been bound at least once.
     */
    fun fetchFirstItemViewHolder():ViewHolder?
    {
        return firstItemViewHolder
    }

    // One view type per position
    override fun getItemViewType(position: Int): Int {
        // Because RecyclerView reuses holders only within a view type, each holder is rebound only
        // for the same position.
        return position
    }

    /**
     * Receives every user action from a row along with the adapter position and Product involved.
     */
    interface CartItemListListener {
        fun onSubmitEmailAvailability(position: Int, product: Product?, emailId:String?)
        fun onAddToBagClicked(position: Int, product: Product?)
        fun onRemoveItemClicked(position: Int, product: Product?)

        fun onProductClicked(position: Int, product: Product?)

    }

    /**
     * Replaces any earlier listener; it must be set before the user taps a row, button or submit.
     */
    fun setOnItemClickListener(listener: CartItemListListener) {
        this.productListListener = listener
    }
}
