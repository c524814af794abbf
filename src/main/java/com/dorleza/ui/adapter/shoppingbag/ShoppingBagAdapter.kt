/*
 * Displays a shopping bag in a RecyclerView, turning each productList entry into one of three
 * rows: a join card for a null entry, a card for a product flagged isTJCPlusProduct, or a full
 * product row. The product row is rebuilt from its Product on each bind: stock text, price,
 * warranty, subscription controls, quantity buttons and, on the last row only, the plus benefits
 * and BudgetPay banners. Quantity, warranty and subscription edits are not written to the Product.
 * They are packed into a JSONObject and passed to ShoppingListItemClickListener, which must be set
 * through setShoppingBagItemClickListener first. A button alpha of 0.5 doubles as the disabled
 * flag that the click handlers test.
 */
package com.dorleza.ui.adapter.shoppingbag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionInfo
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.repository.model.responseModel.shoppingcart.BudgetPay
import com.dorleza.repository.model.responseModel.shoppingcart.OrderSummary
import com.dorleza.repository.model.responseModel.shoppingcart.Product
import com.dorleza.repository.model.responseModel.shoppingcart.WarrantyInfo
import com.dorleza.ui.adapter.watchtv.SelectProductSubscriptionFrequencyAdapter
import com.dorleza.ui.customview.bag.CustomViewBagTjcPlusAdded
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.widgets.AppButtonOpensansBold

import java.util.Locale

import org.json.JSONObject

/**
 * productList is read by index on every bind and backs getItemCount, so the caller must notify the
 * adapter after changing it. orderSummary feeds the BudgetPay banner on the last row and the
 * 35-item bag limit checked by the increase and subscribe buttons. budgetPay supplies the
 * instalment count and price for that banner. tjcPlus switches the warranty text between the
 * struck-through plus view and the checkbox with its count spinner. The two listener parameters
 * are handed straight to the custom views of the join and activated rows.
 */
class ShoppingBagAdapter(
    val context: Context,
    private val productList: ArrayList<Product>,
    var tjcPlus: Boolean,
    var orderSummary: OrderSummary,
    var budgetPay: BudgetPay,
    val mPdpTJCJoinPlusListener: CustomViewPdpJoinPlus.PdpTJCJoinPlusListener, //TJC Plus
    val mShoppingBagTjcPlusAddedListener: CustomViewBagTjcPlusAdded.ShoppingBagTjcPlusAddedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned, normally through setShoppingBagItemClickListener, before any row is
     * tapped; a lateinit property throws UninitializedPropertyAccessException if a click handler
     * runs first.
     */
    lateinit var mItemClickListener: ShoppingListItemClickListener
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; a code
     * that matches no explicit case there, TYPE_SHOPPING_CART included, inflates the product row.
     */
    private val TYPE_SHOPPING_CART = 2
    private val TYPE_TJC_PLUS_JOIN = 1
    private val TYPE_TJC_PLUS_ACTIVATED = 0
    private val TYPE_EMPTY_VIEW = 3
    /**
     * Time of the last accepted tap on an increase, decrease or subscribe button, in
     * SystemClock.elapsedRealtime milliseconds. There is one field for the whole adapter, so a tap
     * on any of those buttons in any row within 1000 ms of the previous accepted tap is dropped.
     */
    private var mLastClickTime: Long = 0
    /**
     * Scratch quantity shared by all rows. Binds and handlers copy product.qty into it and then
     * adjust it, so its value only means something right after such a copy within the same
     * handler.
     */
    var count: Long = 0
    var warrantyQuantiy: Long = 0
    /**
     * Warranty count used for the spinner preselection and the warranty price text. It is
     * reassigned during a bind only when the product has a warrantyQty, so a row without one keeps
     * the value left by the previously bound row.
     */
    private var warrantyShoppingBagQty: Long = 0
    /**
     * Highest quantity a TV-badged product may reach through the increase button. The subscribe
     * button for TV items checks a fixed value below 5 instead.
     */
    private var maxTvProductQantity: Int
    //TJC Plus
    var warrantyWorthTotal: String? = null
    /**
     * Preformatted delivery saving, shown as it stands on the last row and passed to both plus
     * cards; null or empty hides the delivery benefit line. The warranty total declared just above
     * gets a pound sign prepended when shown.
     */
    var deliveryWorthTotal: String? = null
    /**
     * Plan state compared against PlanPurchased for the last-row benefits banner and the per-row
     * warranty worth line. The empty string set in init counts as a separate state, in which a
     * plus product present in the bag also turns on the warranty worth line.
     */
    var tjcPlusPlanStatus: String
    /**
     * Set to the input layout of the row whose inform-me email passed validation, just before
     * onSubmitEmailAvailability is called. It stays null until then, and being public it gives
     * outside code a handle on that row's field.
     */
    var currentEmailInputField: TextInputLayout? = null

    /**
     * Set by the quantity spinner's touch listener and cleared by its item-selected listener.
     * Spinners also report selections made in code, such as the setSelection during bind; gating
     * on this flag keeps those reports from sending a cart update. One flag serves all rows.
     */
    var isSpinnerTouched: Boolean = false

    /**
     * Plus plan products handed unchanged to both plus cards; may be null.
     */
    var tjcPlusProducts: ArrayList<TJCPlusProductItem>? = null

    /**
     * The preference lookup falls back to ApiUtils.liveTvMaxQyt when LIVETV_ADD_TO_CART_LIMIT is
     * unset, and the as Int cast throws ClassCastException if getPref returns something other than
     * an Int.
     */
    init {
        maxTvProductQantity = ApiUtils.liveTvMaxQyt
        tjcPlusPlanStatus = ""
        maxTvProductQantity =
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.LIVETV_ADD_TO_CART_LIMIT,
                ApiUtils.liveTvMaxQyt,
                context
            ) as Int

    }

    /**
     * Null entries are counted too, because each of them becomes a join card.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * A null entry gives the join card, a product flagged isTJCPlusProduct gives the activated
     * card, and anything else gives the product row. Example: a list of null, a plus product and a
     * ring yields types 1, 0 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productList[position] == null) {
            TYPE_TJC_PLUS_JOIN
        } else {
            val product = productList[position]
            //TJC Plus
            if (product?.isTJCPlusProduct == true) {
                TYPE_TJC_PLUS_ACTIVATED
            } else
                TYPE_SHOPPING_CART
        }
    }

    /**
     * Rows are inflated with the parent supplied but not attached, so the parent's layout params
     * apply and the RecyclerView does the attaching itself. The empty type gets a bare View with
     * no layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {

            //TJC Plus
            TYPE_TJC_PLUS_ACTIVATED -> {
                view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.listitem_bag_tjc_plus_added, parent, false)
                return ViewHolderTJCPlusActivated(view)
            }

            TYPE_TJC_PLUS_JOIN -> {
                view =
                    LayoutInflater.from(context).inflate(R.layout.listitem_pdp_join_plus, parent, false)
                return ViewHolderTJCPlusJoin(view)
            }
            TYPE_EMPTY_VIEW -> {
                // A plain View with no content; the bind dispatch has no branch for its holder, so
                // it stays blank.
                val emptyView = View(context)
                return EmptyView(emptyView)
            }
            else -> {
                view =
                    LayoutInflater.from(context).inflate(R.layout.item_list_shopping_bag, parent, false)

                return ViewHolderProducts(view)
            }
        }
    }

    /**
     * Takes the fragment and casts it to the listener interface; the cast throws
     * ClassCastException if ShoppingBagFragment does not implement ShoppingListItemClickListener.
     */
    fun setShoppingBagItemClickListener(listener1: ShoppingBagFragment) {
        this.mItemClickListener = listener1 as ShoppingListItemClickListener
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Product-row state is set on
     * each bind because holders are recycled: any property left unset would keep whatever the
     * previously bound product put there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderTJCPlusActivated -> {
                val product = productList[position]
                if (product != null) {
                    // An image-less product passes an empty URL to the card instead of indexing
                    // into an empty list.
                    var imageUrl = ""
                    if(product.images.size>0) {
                        imageUrl = product.images[0]
                    }
                    val mTJCPlusData = CustomViewBagTjcPlusAdded.TJCPlusAddedData(tjcPlusProducts, product.sku, deliveryWorthTotal, warrantyWorthTotal, position, imageUrl, product.name)
                    holder.mCustomViewBagTjcPlusAdded.setViewData(mShoppingBagTjcPlusAddedListener, mTJCPlusData)
                }
            }
            is ViewHolderTJCPlusJoin -> {
                // The join card receives false as its second data argument and the adapter-wide
                // plus totals, so every join card in the list shows the same values.
                val mTJCPlusData = CustomViewPdpJoinPlus.TJCPlusJoinData(tjcPlusProducts, false, deliveryWorthTotal, warrantyWorthTotal)
                holder.mCustomViewPdpJoinPlus.setViewDataShoppingBag(mTJCPlusData, mPdpTJCJoinPlusListener)
            }
            is ViewHolderProducts -> {
                val product = productList[position]
                if (product != null) {
                    // Seeds the shared count with this product's quantity; the handlers below copy
                    // product.qty again before they use it.
                    count = product.qty
                    holder.tvFilterName.text = product.name
                    holder.textViewTermsAndCondition.setOnClickListener {
                        mItemClickListener.termandcondition()
                    }
                    // Only the last row carries the bag-level banners. Every other row hides them
                    // in the else branch further down, which matters because a recycled holder may
                    // have shown them.
                    if (position == productList.size - 1) {
                        if (tjcPlusPlanStatus == "PlanPurchased") {
                            holder.clPlusBenefitsApplied.visibility = View.VISIBLE
                            holder.tjcBenefitsSeperator.visibility = View.VISIBLE
                            if (deliveryWorthTotal != null && deliveryWorthTotal!!.isNotEmpty()) {
                                holder.tvFreeDeliveryAmount.text = deliveryWorthTotal
                                holder.llBenefitsDeliveryOff.visibility = View.VISIBLE
                            } else {
                                holder.llBenefitsDeliveryOff.visibility = View.GONE
                            }
                            if (warrantyWorthTotal != null && warrantyWorthTotal!!.isNotEmpty()) {
                                holder.tvFreeWarrantyAmount.text = "\u00A3$warrantyWorthTotal"
                                holder.llBenefitsWarrantyOff.visibility = View.VISIBLE
                            } else {
                                holder.llBenefitsWarrantyOff.visibility = View.GONE
                            }
                        } else {
                            holder.clPlusBenefitsApplied.visibility = View.GONE
                            holder.tjcBenefitsSeperator.visibility = View.GONE
                        }
                        // Strips the pound sign from the subtotal and parses the rest as a Double,
                        // which throws NumberFormatException for anything else left in the text,
                        // such as a thousands comma. Example: credit 500.0 against a subtotal of
                        // £120.00 gives 500.0 >= 120.0, so with both availability flags true the
                        // instalment banner shows; a credit of 100.0 falls through to the
                        // limit-exceeded branch.
                        if (orderSummary.cBudgetPayCreditAvailable >= orderSummary.subtotal.replace(
                                "£",
                                ""
                            ).toDouble() && orderSummary.cBudgetpayAvailable && orderSummary.cBudgetpayAvailableForCustomer
                        ) {
                            holder.constraintLayoutBudgetPayValues.visibility = View.VISIBLE
                            holder.textViewGabLightBlue.visibility = View.VISIBLE
                            holder.textViewGabLightRed.visibility = View.GONE
                            holder.constraintLayoutBudgetPayLimit.visibility = View.GONE
                            // The spans below use fixed offsets into this sentence. BudgetPay
                            // occupies 45 to 54 and the instalment count begins at 79. With a
                            // one-digit count such as 3, the text " easy instalments of " fills 80
                            // to 100, so the price starts at 101 and runs for price.length
                            // characters.
                            val count1: String = budgetPay.count.toString()
                            val price: String = budgetPay.price
                            val spannableStringBuilderBudgetPay: SpannableStringBuilder =
                                SpannableStringBuilder(
                                    "You have an item in your basket eligible for BudgetPay Split your payment into $count1 easy instalments of $price"
                                )
                            // Colour and bold go on as separate spans over the same ranges;
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a
                            // range out of the styling.
                            spannableStringBuilderBudgetPay.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                45, 54,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilderBudgetPay.setSpan(
                                StyleSpan(Typeface.BOLD),
                                45,  54,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilderBudgetPay.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                79,  81,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilderBudgetPay.setSpan(
                                StyleSpan(Typeface.BOLD),
                                79,  81,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilderBudgetPay.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                101,  101 + price.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilderBudgetPay.setSpan(
                                StyleSpan(Typeface.BOLD),
                                101,  101 + price.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // BufferType.SPANNABLE keeps the text stored as a Spannable inside the
                            // TextView, so the styling spans stay attached.
                            holder.budgetPayTotalAmount.setText(
                                spannableStringBuilderBudgetPay,
                                TextView.BufferType.SPANNABLE
                            )
                        } else if (orderSummary.cBudgetPayCreditAvailable < orderSummary.subtotal.replace(
                                "£",
                                ""
                            ).toDouble() && orderSummary.cBudgetpayAvailableForCustomer && orderSummary.cBudgetpayAvailable
                        ) {
                            holder.constraintLayoutBudgetPayLimit.visibility = View.VISIBLE
                            holder.textViewGabLightRed.visibility = View.VISIBLE
                            holder.textViewGabLightBlue.visibility = View.GONE
                            holder.constraintLayoutBudgetPayValues.visibility = View.GONE
                            // Characters 69 to 82 of the bp_limit_exceeds resource become a
                            // tappable span that opens the dialer with ACTION_DIAL, which shows
                            // the number without placing a call. These offsets depend on that
                            // resource's text and must be kept in step with it.
                            val spannable: Spannable =
                                SpannableString(context.getString(R.string.bp_limit_exceeds));
                            spannable.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    intent.data = Uri.parse("tel:+0000 000 0000")
                                    context.startActivity(intent)
                                }
                            }, 69, 82, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            spannable.setSpan(
                                ForegroundColorSpan(Color.WHITE),
                                69,
                                82,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                69,
                                82,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            holder.budgetPayLimitExceeds.setText(spannable)
                            // LinkMovementMethod is what routes taps on the text to the
                            // ClickableSpan; without it the span would be styled but would not
                            // respond.
                            holder.budgetPayLimitExceeds.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            // At least one availability flag is false, so both banner pairs are
                            // hidden.
                            holder.textViewGabLightBlue.visibility = View.GONE
                            holder.constraintLayoutBudgetPayValues.visibility = View.GONE
                            holder.textViewGabLightRed.visibility = View.GONE
                            holder.constraintLayoutBudgetPayLimit.visibility = View.GONE
                        }
                    } else {
                        // Rows other than the last hide everything the last-row branch may have
                        // shown on this recycled holder.
                        holder.clPlusBenefitsApplied.visibility = View.GONE
                        holder.tjcBenefitsSeperator.visibility = View.GONE
                        holder.textViewGabLightRed.visibility = View.GONE
                        holder.textViewGabLightBlue.visibility = View.GONE
                        holder.constraintLayoutBudgetPayLimit.visibility = View.GONE
                        holder.constraintLayoutBudgetPayValues.visibility = View.GONE
                    }
                    //Size Label
                    val size = product.sizes
                    var sizeLabel: String? = ""
                    var isSizeAvailable = false
                    for (s in size) {
                        if (s != null && s.selected == true) {
                            sizeLabel = s.label
                            isSizeAvailable = true
                        }
                    }

                    // Reset before the stock branches, because some of the branches below leave
                    // the text or the inform-me panel untouched.
                    holder.textViewInStock.visibility = View.VISIBLE
                    holder.textViewInStock.text = ""
                    holder.constOutofstockinformme.visibility = View.GONE
                    // Order for nonzero stock: an availability that begins with Preorder, ignoring
                    // case, wins; next, stock of 1 to 5 gives a low-stock warning; next, any other
                    // sku not starting with V shows In Stock; a sku starting with V hides the text
                    // but keeps its space. Example: stock 3 with sku ABC reads Only 3 item(s) left
                    // in stock, and stock 9 reads In Stock.
                    if (product.stock != 0L) {
                        if (product.productAvailability.startsWith("Preorder", true)) {
                            holder.textViewInStock.text = product.productAvailability
                            holder.textViewInStock.setTextColor(
                                context.resources.getColor(
                                    R.color.red_color
                                )
                            )
                        } else if (product.stock > 0 && product.stock <= 5 && !product.sku.startsWith(
                                "V",
                                false
                            )
                        ) {
                            holder.textViewInStock.visibility = View.VISIBLE
                            holder.textViewInStock.text =
                                "Only " + product.stock.toString() + " item(s) left in stock"
                            holder.textViewInStock.setTextColor(
                                context.resources.getColor(
                                    R.color.red_color
                                )
                            )
                            holder.constOutofstockinformme.visibility = View.GONE

                        } else if (!product.sku.startsWith("V", false)) {
                            holder.textViewInStock.visibility = View.VISIBLE
                            holder.textViewInStock.text = "In Stock"
                            holder.textViewInStock.setTextColor(Color.parseColor("#0E8004"))
                            holder.constOutofstockinformme.visibility = View.GONE

                        } else if (product.sku.startsWith("V", false)) {
                            holder.textViewInStock.visibility = View.INVISIBLE
                        } else {
                            holder.textViewInStock.text = product.productAvailability
                            holder.textViewInStock.setTextColor(
                                context.resources.getColor(
                                    R.color.dark_green
                                )
                            )
                        }
                    } else {
                        // Zero stock shows Out of Stock and the inform-me panel only when the
                        // badge is not RISING, the sku does not start with V and isAvailable is
                        // false. A null badge makes uppercase() return null, and
                        // null.equals("RISING") is false, so a null badge counts as not RISING.
                        // The email field is refilled from product.userName, which the TextWatcher
                        // below keeps up to date.
                        if (!product.badge?.uppercase().equals("RISING", false)) {
                            if (!product.sku.startsWith("V", false)) {
                                if (!product.isAvailable) {
                                    holder.textViewInStock.text = "Out of Stock"
                                    holder.textViewInStock.setTextColor(Color.parseColor("#C20000"))
                                    holder.constOutofstockinformme.visibility = View.VISIBLE
                                    holder.etemail.setText(product.userName)
                                }
                            }
                        }
                    }
                    // Only an exact empty string hides the promo line.
                    if (product.promo == "") {
                        holder.promodiscount.setText("")
                        holder.promodiscount.visibility = View.GONE
                    } else {
                        holder.promodiscount.setText(product.promo)
                        holder.promodiscount.visibility = View.VISIBLE
                    }

                    // The size line shows only when a selected size was found and its label is
                    // neither null nor empty.
                    if ((isSizeAvailable && sizeLabel != null) && sizeLabel != "") {
                        holder.textViewSize.text = "Size : " + sizeLabel
                        holder.textViewSize.visibility = View.VISIBLE
                    } else {
                        holder.textViewSize.visibility = View.GONE
                    }
                    // The pound sign is stripped before parsing; a current price of N/A or null
                    // shows a zero amount formatted with the currency_symbol_used string.
                    if (product.price.current != "N/A" && product.price.current != null) {
                        holder.textViewPrice.text = CurrencyHelper.setCurrencyFormat(
                            context.getString(
                                R.string.currency_symbol_used
                            ), product.price.current!!.replace("£", "").toDouble()
                        )
                    } else {
                        holder.textViewPrice.text = CurrencyHelper.setCurrencyFormat(
                            context.getString(
                                R.string.currency_symbol_used
                            ), 0.0
                        )
                    }
                    // Restores the colour captured when the holder was created, undoing the
                    // free-gift colour that a recycled holder may still carry.
                    holder.textViewPrice.setTextColor(holder.defaultPriceColors)
                    if (product.budgetPay.status == true) {
                        holder.imageViewBudgetPay.visibility = View.VISIBLE
                    } else {
                        holder.imageViewBudgetPay.visibility = View.GONE
                    }

                    val warrantyInfo = product.warrantyInfo
                    // warrantyShoppingBagQty takes the product's warrantyQty, except that a plus
                    // member whose warrantyQty is 0 gets 1, so that member's warranty line is
                    // priced for one unit.
                    val warrantyQuantity = warrantyInfo?.warrantyQty
                    if (warrantyQuantity != null) {
                        if (warrantyQuantity.toLong() == 0L && tjcPlus == true) {
                            warrantyShoppingBagQty = 1L
                        } else {
                            warrantyShoppingBagQty = warrantyQuantity.toLong()
                        }
                    }

                    if (product.isWarrantyEligible == true) {
                        if (warrantyInfo != null) {
                            // Plus members see the warranty price struck through and cannot pick a
                            // count: the checkbox and spinner are hidden and the spinner is
                            // disabled. warrantyUnitPrice!! throws if the unit price is missing.
                            if(tjcPlus) {
                                val priceWarranty =
                                    warrantyShoppingBagQty.toDouble() * warrantyInfo.warrantyUnitPrice!!
                                // The strike starts one character after the text length minus (the
                                // raw price's digit count plus 3). Example: qty 2 at 9.99 gives
                                // 19.98 and an index of 8; if the text ends in (£19.98),
                                // StrikethroughIndex lands on the opening parenthesis and the
                                // strike covers £19.98 and the closing parenthesis. This depends
                                // on the formatted amount being the raw price string plus one
                                // symbol.
                                val index = priceWarranty.toString().length + 3
                                val totalstr1 = (warrantyInfo.warrantyDuration?.let { calDuration(it.toInt()) } + " x " + product.qty).toString() + " (" + CurrencyHelper.setCurrencyFormat(context.getString(
                                    R.string.currency_symbol_used),priceWarranty.toString()) + ")"
                                val StrikethroughIndex = totalstr1.length - index  //calculate a initial position
                                val spannable: Spannable = SpannableString(totalstr1)
                                spannable.setSpan(StrikethroughSpan(), StrikethroughIndex + 1, totalstr1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                holder.textViewOneYearWarrenty.text = spannable

                                holder.checkBoxWarrantySelected.visibility = View.GONE
                                holder.tjcPlusWarrentyPrice.visibility = View.VISIBLE
                                holder.spinnerItem.visibility = View.GONE
                                holder.spinnerItem.isEnabled = false
                            } else {
                                // Non-members pay warrantyShoppingBagQty times the unit price, for
                                // example 2 units at 4.99 give 9.98, shown after the duration and
                                // the "x 2" count. The checkbox and count spinner are shown and
                                // enabled.
                                val price =
                                    if (warrantyInfo.warrantyUnitPrice != null)
                                        warrantyShoppingBagQty.toInt() * warrantyInfo.warrantyUnitPrice!!
                                    else
                                        null
                                holder.textViewOneYearWarrenty.text =
                                    (warrantyInfo.warrantyDuration?.let { calDuration(it.toInt()) } + " x " + warrantyShoppingBagQty + " (" + CurrencyHelper.setCurrencyFormat(context.getString(
                                        R.string.currency_symbol_used),price.toString()) + ")")

                                holder.checkBoxWarrantySelected.visibility = View.VISIBLE
                                holder.tjcPlusWarrentyPrice.visibility = View.GONE
                                holder.spinnerItem.visibility = View.VISIBLE
                                holder.spinnerItem.isEnabled = true
                            }
                        }
                    }
                    // The original price shows struck through only for badges other than RISING
                    // and skus not starting with V. In that case a free gift has its price text
                    // replaced by FREE in free_gift_color, which the colour reset above undoes on
                    // later binds.
                    if (product.price.original != null) {
                        if (!product.badge?.uppercase().equals("RISING", false)) {
                            if (!product.sku.startsWith("V", false)) {
                                holder.savedPercentValue.text = product.price.original.toString()
                                holder.savedPercentValue.visibility = View.VISIBLE
                                if (product.isFreeGift == true) {
                                    holder.textViewPrice.text = "FREE"
                                    holder.textViewPrice.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.free_gift_color
                                        )
                                    )
                                }
                            } else {
                                holder.savedPercentValue.visibility = View.GONE
                            }
                        } else {
                            holder.savedPercentValue.visibility = View.GONE
                        }
                    } else {
                        holder.savedPercentValue.visibility = View.GONE
                    }
                    // Expired items that are RISING or have a V sku show the expired label and
                    // hide the quantity controls with INVISIBLE, which keeps their space in the
                    // layout.
                    if ((product.badge?.uppercase()
                            .equals("RISING", false) || product.sku.startsWith(
                            "V",
                            false
                        ))
                        && product.expired == true
                    ) {
                        holder.textViewShoppingBagExpired.visibility = View.VISIBLE
                        holder.constraintLayoutIncDec.visibility = View.INVISIBLE
                    } else {
                        holder.constraintLayoutIncDec.visibility = View.VISIBLE
                        holder.textViewShoppingBagExpired.visibility = View.GONE
                    }
                    // The strike-through flag is added on every bind; OR-ing a flag that is
                    // already set leaves the value unchanged.
                    holder.savedPercentValue.paintFlags =
                        holder.savedPercentValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    holder.textViewProductCode.text = product.sku
                    holder.textViewQuantity.text = product.qty.toString()
                    // Loads the first image when there is at least one; any exception from Glide
                    // is swallowed, leaving the view as it was.
                    if (product.images.size > 1 || product.images.size == 1) {
                        try {
                            Glide.with(context)
                                .load(product.images.get(0))
                                .placeholder(R.drawable.ic_plp_img)
                                .into(holder.imageViewShoppingBag)
                        } catch (expected: Exception) {
                        }
                    }

                    // The spinner offers 1 through the product quantity: qty 3 gives 1, 2 and 3,
                    // and qty 0 gives an empty list. The chosen index maps back to a value through
                    // this same list in the listener below.
                    val list = ArrayList<Long>()
                    if (list.size == 0) {
                        val count = product.qty
                        for (value in 1..count) {
                            list.add(value.toLong())
                        }
                    }

                    val spinnerAdapter =
                        ArrayAdapter(context, R.layout.simple_spinner_items, list)
                    holder.spinnerItem.adapter = spinnerAdapter
                    // For warranty items the spinner preselects index warrantyShoppingBagQty - 1
                    // when the warranty count does not exceed the quantity, and otherwise the last
                    // entry. Example: qty 3 with warrantyQty 2 selects index 1, which is the value
                    // 2, while warrantyQty 5 selects index 2. warrantyQtyI!! throws if an eligible
                    // product has no warrantyQty.
                    if (product.isWarrantyEligible == true) {
                        val warrantyInfoQ: WarrantyInfo? = product.warrantyInfo
                        val warrantyQty = warrantyInfoQ?.warrantyQty
                        val warrantyQtyI: Int? = warrantyQty?.toInt()
                        if (warrantyQtyI!! <= product.qty) {
                            holder.spinnerItem.setSelection(warrantyShoppingBagQty.toInt() - 1, false)
                        } else {
                            holder.spinnerItem.setSelection(product.qty.toInt() - 1, false)
                        }
                    }
                    // To detect user has touched the spinner.
                    holder.spinnerItem.setOnTouchListener(object : View.OnTouchListener {

                        // Returns false so the spinner still handles the touch and opens as usual.
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            isSpinnerTouched = true
                            return false
                        }
                    })
                    holder.spinnerItem.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        // Acts only after a real touch. The cart line keeps quantity at
                        // product.qty and sends the value chosen from list as warrantyQuantity;
                        // picking the second of 1, 2, 3 sends 2. The position is read from
                        // absoluteAdapterPosition when the selection happens, whereas the checkbox
                        // and buttons below use the position captured at bind.
                        override fun onItemSelected(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                            if (isSpinnerTouched) {
                                isSpinnerTouched = false
                                val selectedWarrantyQty = list[p2]
                                count = product.qty
                                val wObj = JSONObject()
                                if (product.isWarrantyEligible == true) {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    wObj.put("warrantyItemId", product.warrantyInfo?.warrantyItemId)
                                    wObj.put("isWarrantyEligible", product.isWarrantyEligible)
                                    wObj.put(
                                        "isWarrantySelected",
                                        product.warrantyInfo?.isWarrantySelected
                                    )
                                    wObj.put("isOriginalProduct", product.isOriginalProduct)
                                    wObj.put("warrantyDuration", product.warrantyInfo?.warrantyDuration)
                                    wObj.put("warrantyPrice", product.warrantyInfo?.warrantyUnitPrice)
                                    wObj.put("warrantyQuantity", selectedWarrantyQty)

                                    mItemClickListener.onQuantityIncDec(
                                        holder.absoluteAdapterPosition,
                                        wObj,
                                        product.id,
                                        product.warrantyInfo?.warrantyItemId.toString()
                                    )
                                } else {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    mItemClickListener.onQuantityIncDec(
                                        holder.absoluteAdapterPosition,
                                        wObj,
                                        "empty",
                                        "empty"
                                    )
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }

                    }

                    // The checked state is set before the new change listener is attached, so the
                    // listener left on this holder by its previous product receives the change;
                    // the isPressed test in that listener makes such changes from code do nothing.
                    val warrantyInfoS: WarrantyInfo? = product.warrantyInfo
                    val warrantySelected = warrantyInfoS?.isWarrantySelected
                    if (warrantyInfoS != null && warrantySelected == true) {
                        holder.checkBoxWarrantySelected.isChecked = true
                    } else {
                        holder.checkBoxWarrantySelected.isChecked = false
                    }
                    // isPressed is true only while the user is pressing the box, so only taps
                    // reach the branches. Checking sends isWarrantySelected true and unchecking
                    // sends false; the other warranty fields, warrantyQuantity included, are
                    // copied from the product unchanged.
                    holder.checkBoxWarrantySelected.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.isPressed) {
                            if (isChecked) {
                                count = product.qty
                                val wObj = JSONObject()
                                if (product.isWarrantyEligible == true) {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    wObj.put("warrantyItemId", product.warrantyInfo?.warrantyItemId)
                                    wObj.put("isWarrantyEligible", product.isWarrantyEligible)
                                    wObj.put("isWarrantySelected", true)
                                    wObj.put("isOriginalProduct", product.isOriginalProduct)
                                    wObj.put("warrantyDuration", product.warrantyInfo?.warrantyDuration)
                                    wObj.put("warrantyPrice", product.warrantyInfo?.warrantyUnitPrice)
                                    // This sends this product's own warrantyInfo.warrantyQty.
                                    wObj.put("warrantyQuantity", product.warrantyInfo?.warrantyQty)

                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        wObj,
                                        product.id,
                                        product.warrantyInfo?.warrantyItemId.toString()
                                    )

                                } else {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        wObj,
                                        "empty",
                                        "empty"
                                    )
                                }

                            } else {

                                count = product.qty
                                val wObj = JSONObject()
                                if (product.isWarrantyEligible == true) {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    wObj.put("warrantyItemId", product.warrantyInfo?.warrantyItemId)
                                    wObj.put("isWarrantyEligible", product.isWarrantyEligible)
                                    wObj.put("isWarrantySelected", false)
                                    wObj.put("isOriginalProduct", product.isOriginalProduct)
                                    wObj.put("warrantyDuration", product.warrantyInfo?.warrantyDuration)
                                    wObj.put("warrantyPrice", product.warrantyInfo?.warrantyUnitPrice)
                                    wObj.put("warrantyQuantity", product.warrantyInfo?.warrantyQty)

                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        wObj,
                                        product.id,
                                        product.warrantyInfo?.warrantyItemId.toString()
                                    )


                                } else {
                                    wObj.put("id", product.id)
                                    wObj.put("quantity", count)
                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        wObj,
                                        "empty",
                                        "empty"
                                    )
                                }
                            }
                        }
                    }

                    // Sets the alpha that the click handlers read as enabled (1) or disabled
                    // (0.5). For TV items the increase dims at or above maxTvProductQantity and
                    // the decrease dims at quantity 1 or less. RISING items dim both. Other items
                    // use a limit of 15 and the stock, and those checks are exclusive: qty 1 with
                    // stock 1 dims only the increase.
                    if (product.badge?.uppercase().equals("TV", false)) {
                        if (product.qty >= maxTvProductQantity) {
                            holder.imageButtonIncrease.alpha = 0.5f
                            holder.imageButtonDecrease.alpha = 1f
                        } else if (product.qty <= 1) {
                            holder.imageButtonIncrease.alpha = 1f
                            holder.imageButtonDecrease.alpha = 0.5f
                        } else {
                            holder.imageButtonIncrease.alpha = 1f
                            holder.imageButtonDecrease.alpha = 1f
                        }

                    } else if(product.badge?.uppercase().equals("RISING", false)) {
                        holder.imageButtonDecrease.alpha = 0.5f
                        holder.imageButtonIncrease.alpha = 0.5f

                    } else {
                        holder.imageButtonIncrease.alpha = 1f
                        holder.imageButtonDecrease.alpha = 1f
                        if (product.qty >= 15) {
                            holder.imageButtonIncrease.alpha = 0.5f
                        } else if (product.stock == product.qty) {
                            holder.imageButtonIncrease.alpha = 0.5f
                        } else if (product.qty < 2) {
                            holder.imageButtonDecrease.alpha = 0.5f
                        } else {
                            holder.imageButtonIncrease.alpha = 1f
                            holder.imageButtonDecrease.alpha = 1f
                        }
                    }
                    // Both remove views report the bind-time position; textViewShoppingBagRemove2
                    // is the one shown while the subscription editor is open.
                    holder.textViewRemove.setOnClickListener {
                        mItemClickListener.onRemoveButtonClick(position)
                    }
                    holder.textViewShoppingBagRemove2.setOnClickListener {
                        mItemClickListener.onRemoveButtonClick(position)
                    }
                    // The title, the sku and the image all open the product through onImageClick
                    // with product.link as the first argument; badge!! throws NullPointerException
                    // on tap if the product has no badge.
                    holder.tvFilterName.setOnClickListener {
                        mItemClickListener.onImageClick(
                            product.link,
                            product.sku,
                            product.name,
                            product.badge!!
                        )
                    }
                    holder.textViewProductCode.setOnClickListener {
                        mItemClickListener.onImageClick(
                            product.link,
                            product.sku,
                            product.name,
                            product.badge!!
                        )
                    }
                    holder.imageViewShoppingBag.setOnClickListener {
                        mItemClickListener.onImageClick(
                            product.link,
                            product.sku,
                            product.name,
                            product.badge!!
                        )
                    }
                    holder.imageButtonDecrease.setOnClickListener {
                        // Debounced through the shared mLastClickTime, so a second tap within 1000
                        // ms on this or any other row's button is ignored. A dimmed button does
                        // nothing.
                        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return@setOnClickListener
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        count = product.qty
                        if (holder.imageButtonDecrease.alpha != 0.5f) {
                            // While the subscription view is open only the displayed quantity changes
                            if (product.badge?.uppercase().equals("TV") && product.isSubscriptionViewExpanded==true) {
                                // Example: a shown 3 becomes 2 and re-enables the increase; a
                                // shown 2 becomes 1 and dims the decrease; a shown 1 computes 0,
                                // dims the decrease and leaves the text at 1. Nothing is sent
                                // here, and the subscribe button later sends the shown value.
                                val currentTvProductQuantity = holder.textViewQuantity.text.toString().toInt() -1
                                if (currentTvProductQuantity <=1 ) {
                                    holder.imageButtonDecrease.alpha = 0.5f
                                    if (currentTvProductQuantity==1) {
                                        holder.textViewQuantity.text = currentTvProductQuantity.toString()
                                    }
                                } else {
                                    holder.imageButtonIncrease.alpha = 1f
                                    holder.textViewQuantity.text = currentTvProductQuantity.toString()
                                }
                            } else if (!product.badge?.uppercase().equals("TV") && !product.badge?.uppercase()
                                    .equals("RISING") && product.isSubscriptionViewExpanded == true
                            ) {
                                // The same stepping of the shown number only, for expanded items
                                // that are neither TV nor RISING; expanded RISING items fall
                                // through to the final else and get a dimmed decrease.
                                val currentProductQuantity = holder.textViewQuantity.text.toString().toInt() - 1
                                if (currentProductQuantity <= 1) {
                                    holder.imageButtonDecrease.alpha = 0.5f
                                    if (currentProductQuantity == 1) {
                                        holder.textViewQuantity.text = currentProductQuantity.toString()
                                    }
                                } else {
                                    holder.imageButtonIncrease.alpha = 1f
                                    holder.textViewQuantity.text = currentProductQuantity.toString()
                                }
                            } else if (count > 1 && product.badge?.uppercase()
                                    .equals("TV")
                            ) {
                                // Collapsed TV item above 1: the shown quantity drops by one and
                                // the cart line is sent. warrantyQuantity follows it down while it
                                // is above 1, so qty 3 with warrantyQty 3 sends quantity 2 and
                                // warrantyQuantity 2, while warrantyQty 1 stays at 1.
                                // warrantyQty!! throws if it is missing, and the return ends the
                                // handler right after sending.
                                count -= 1
                                holder.textViewQuantity.text = count.toString()
                                val cartLineJson = JSONObject()
                                if (product.isWarrantyEligible == true) {
                                    cartLineJson.put("id", product.id)
                                    cartLineJson.put("quantity", count)
                                    cartLineJson.put("warrantyItemId", product.warrantyInfo?.warrantyItemId)
                                    cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                    cartLineJson.put(
                                        "isWarrantySelected",
                                        product.warrantyInfo?.isWarrantySelected
                                    )
                                    cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                    cartLineJson.put(
                                        "warrantyDuration",
                                        product.warrantyInfo?.warrantyDuration
                                    )
                                    cartLineJson.put(
                                        "warrantyPrice",
                                        product.warrantyInfo?.warrantyUnitPrice
                                    )
                                    val warrantyQty =
                                        product.warrantyInfo?.warrantyQty

                                    if (warrantyQty!! > 1) {
                                        cartLineJson.put("warrantyQuantity", warrantyQty.toInt() - 1)
                                    } else {
                                        cartLineJson.put("warrantyQuantity", warrantyQty.toLong())
                                    }

                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        cartLineJson,
                                        product.id,
                                        product.warrantyInfo?.warrantyItemId.toString()
                                    )
                                    return@setOnClickListener
                                } else {
                                    cartLineJson.put("id", product.id)
                                    cartLineJson.put("quantity", count)
                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        cartLineJson,
                                        "empty",
                                        "empty"
                                    )
                                    return@setOnClickListener
                                }
                            } else if (count > 1 && !product.badge?.uppercase()
                                    .equals("TV") && !product.badge?.uppercase()
                                    .equals("RISING")
                            ) {
                                // The same decrement for items that are neither TV nor RISING;
                                // only the badge test differs from the TV branch above.
                                count -= 1
                                holder.textViewQuantity.text = count.toString()
                                val cartLineJson = JSONObject()
                                if (product.isWarrantyEligible == true) {
                                    cartLineJson.put("id", product.id)
                                    cartLineJson.put("quantity", count)
                                    cartLineJson.put("warrantyItemId", product.warrantyInfo?.warrantyItemId)
                                    cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                    cartLineJson.put(
                                        "isWarrantySelected",
                                        product.warrantyInfo?.isWarrantySelected
                                    )
                                    cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                    cartLineJson.put(
                                        "warrantyDuration",
                                        product.warrantyInfo?.warrantyDuration
                                    )
                                    cartLineJson.put(
                                        "warrantyPrice",
                                        product.warrantyInfo?.warrantyUnitPrice
                                    )
                                    val warrantyQty =
                                        product.warrantyInfo?.warrantyQty

                                    if (warrantyQty!! > 1) {
                                        cartLineJson.put("warrantyQuantity", warrantyQty.toInt() - 1)
                                    } else {
                                        cartLineJson.put("warrantyQuantity", warrantyQty.toLong())
                                    }

                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        cartLineJson,
                                        product.id,
                                        product.warrantyInfo?.warrantyItemId.toString()
                                    )
                                    return@setOnClickListener
                                } else {
                                    cartLineJson.put("id", product.id)
                                    cartLineJson.put("quantity", count)
                                    mItemClickListener.onQuantityIncDec(
                                        position,
                                        cartLineJson,
                                        "empty",
                                        "empty"
                                    )
                                    return@setOnClickListener
                                }
                            } else {
                                // Reached at quantity 1 or less and for RISING items: the decrease
                                // dims and nothing is sent.
                                holder.imageButtonDecrease.alpha = 0.5f
                            }
                        }
                    }
                    holder.imageButtonIncrease.setOnClickListener {
                        // Same shared debounce as the decrease. The bag-wide limit is an
                        // orderSummary.totalProduct below 35; once the total reaches 35,
                        // countmoreThan is reported instead of any change.
                        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return@setOnClickListener
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        if (holder.imageButtonIncrease.alpha != 0.5f) {
                            if (orderSummary.totalProduct < 35L && product.badge?.uppercase().equals("TV") && orderSummary.totalProduct != 35L && product.isSubscriptionViewExpanded==true) {
                                // Expanded TV item: the shown number rises by one and nothing is
                                // sent. The increase dims on reaching maxTvProductQantity, and a
                                // value above the stock calls onOutofStock and leaves the text as
                                // it was. Example: max 5, stock 4, shown 4: the next value 5 dims
                                // the increase, then exceeds the stock, so onOutofStock(4) runs
                                // and 4 stays shown.
                                val currentTvProductQuantity = holder.textViewQuantity.text.toString()
                                    .toInt() + 1
                                if (currentTvProductQuantity >= maxTvProductQantity) {
                                    holder.imageButtonIncrease.alpha = 0.5f
                                }
                                holder.imageButtonDecrease.alpha = 1f
                                if (currentTvProductQuantity > product.stock.toInt()) {
                                    mItemClickListener.onOutofStock(product.stock)
                                } else {
                                    holder.textViewQuantity.text = currentTvProductQuantity.toString()
                                }
                            } else if (orderSummary.totalProduct < 35L && !product.badge?.uppercase()
                                    .equals("TV") && orderSummary.totalProduct != 35L && !product.badge?.uppercase().equals("RISING") && product.isSubscriptionViewExpanded==true) {
                                // Expanded item that is neither TV nor RISING: the same stepping
                                // of the shown number, with a limit of 15 in place of the TV
                                // maximum.
                                val currentNonTvProductQuantity = holder.textViewQuantity.text.toString()
                                    .toInt() + 1
                                if (currentNonTvProductQuantity >= 15) {
                                    holder.imageButtonIncrease.alpha = 0.5f
                                }
                                holder.imageButtonDecrease.alpha = 1f
                                if (currentNonTvProductQuantity > product.stock.toInt()) {
                                    mItemClickListener.onOutofStock(product.stock)
                                } else {
                                    holder.textViewQuantity.text =
                                        currentNonTvProductQuantity.toString()
                                }
                            } else if (orderSummary.totalProduct < 35L && product.badge?.uppercase()
                                    .equals("TV") && orderSummary.totalProduct != 35L
                            ) {
                                // Collapsed TV item: it increments only if the stock differs from
                                // qty, qty is below the TV maximum and the stock is nonzero.
                                // warrantyQuantity is sent as the stored warrantyQty plus one.
                                // Example: qty 2, warrantyQty 2, stock 10 and max 5 send quantity
                                // 3 and warrantyQuantity 3. At the maximum with stock left the
                                // increase dims; a stock equal to qty, or zero, calls
                                // onOutofStock.
                                count = product.qty
                                if (product.stock != count && product.qty < maxTvProductQantity && product.stock != 0L) {
                                    // A quantity of 0 sends nothing and leaves the buttons as they
                                    // are.
                                    if (count != 0L) {
                                        count += 1
                                        holder.imageButtonDecrease.alpha = 1f
                                        holder.textViewQuantity.text = count.toString()
                                        val cartLineJson = JSONObject()
                                        if (product.isWarrantyEligible == true) {
                                            cartLineJson.put("id", product.id)
                                            cartLineJson.put("quantity", count)
                                            cartLineJson.put(
                                                "warrantyItemId",
                                                product.warrantyInfo?.warrantyItemId
                                            )
                                            cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                            cartLineJson.put(
                                                "isWarrantySelected",
                                                product.warrantyInfo?.isWarrantySelected
                                            )
                                            cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                            cartLineJson.put(
                                                "warrantyDuration",
                                                product.warrantyInfo?.warrantyDuration
                                            )
                                            cartLineJson.put(
                                                "warrantyPrice",
                                                product.warrantyInfo?.warrantyUnitPrice
                                            )
                                            val warrantyQty =
                                                product.warrantyInfo?.warrantyQty


                                            cartLineJson.put("warrantyQuantity", warrantyQty!!.toInt() + 1)

                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                product.id,
                                                product.warrantyInfo?.warrantyItemId.toString()
                                            )

                                            return@setOnClickListener
                                        } else {
                                            cartLineJson.put("id", product.id)
                                            cartLineJson.put("quantity", count)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                "empty",
                                                "empty"
                                            )
                                        }
                                    }
                                } else if (product.stock != count && product.stock != 0L) {
                                    holder.imageButtonIncrease.alpha = 0.5f
                                } else {
                                    mItemClickListener.onOutofStock(product.stock)
                                }
                            } else if (orderSummary.totalProduct < 35L && !product.badge?.uppercase()
                                    .equals("TV") && orderSummary.totalProduct != 35L && !product.badge?.uppercase().equals("RISING")
                            ) {
                                // The same increment for items that are neither TV nor RISING,
                                // capped at 15 instead of the TV maximum.
                                count = product.qty
                                if (product.stock != count && product.qty < 15L && product.stock != 0L) {
                                    if (count != 0L) {
                                        count += 1
                                        holder.imageButtonDecrease.alpha = 1f
                                        holder.textViewQuantity.text = count.toString()
                                        val cartLineJson = JSONObject()
                                        if (product.isWarrantyEligible == true) {
                                            cartLineJson.put("id", product.id)
                                            cartLineJson.put("quantity", count)
                                            cartLineJson.put(
                                                "warrantyItemId",
                                                product.warrantyInfo?.warrantyItemId
                                            )
                                            cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                            cartLineJson.put(
                                                "isWarrantySelected",
                                                product.warrantyInfo?.isWarrantySelected
                                            )
                                            cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                            cartLineJson.put(
                                                "warrantyDuration",
                                                product.warrantyInfo?.warrantyDuration
                                            )
                                            cartLineJson.put(
                                                "warrantyPrice",
                                                product.warrantyInfo?.warrantyUnitPrice
                                            )

                                            val warrantyQty =
                                                product.warrantyInfo?.warrantyQty


                                            cartLineJson.put("warrantyQuantity", warrantyQty!!.toInt() + 1)

                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                product.id,
                                                product.warrantyInfo?.warrantyItemId.toString()
                                            )
                                            return@setOnClickListener
                                        } else {
                                            cartLineJson.put("id", product.id)
                                            cartLineJson.put("quantity", count)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                "empty",
                                                "empty"
                                            )
                                        }
                                    }
                                } else if (product.stock != count && product.stock != 0L) {
                                    holder.imageButtonIncrease.alpha = 0.5f
                                } else {
                                    mItemClickListener.onOutofStock(product.stock)
                                }
                            } else if (orderSummary.totalProduct > 35L || orderSummary.totalProduct == 35L) {
                                // The bag already holds 35 or more items.
                                mItemClickListener.countmoreThan()
                            } else {
                                // RISING items under the bag limit end here and get a dimmed
                                // increase.
                                holder.imageButtonIncrease.alpha = 0.5f
                            }
                        }
                    }
                    holder.constraintLayoutViewDetails.setOnClickListener {
                        // Opens details for the position captured at bind.
                        mItemClickListener.onViewDetails(position)
                    }

                    // Each edit is copied into the Product at the holder's current position, so
                    // the typed email outlives recycling and is restored from product.userName on
                    // the next bind; any edit also clears the error set by the inform-me button.
                    // product!! throws if that entry is null.
                    holder.etemail.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {


                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun afterTextChanged(p0: Editable?) {
                            val product = productList[holder.absoluteAdapterPosition]
                            product!!.userName = p0.toString()
                            holder.emailTextinputlayout.isErrorEnabled = false
                        }

                    })
                    holder.informmeBtn.setOnClickListener {
                        // The cast requires context to be an Activity. An empty trimmed email
                        // shows email_empty_err_msg, and an address failing
                        // FieldValidators.isValidEmail shows email_err_msg, both without the error
                        // icon. A valid address is sent untrimmed, tagged shopping_page, with the
                        // bind-time position.
                        ViewUtil.hideKeyboard(context as Activity)
                        if (holder.etemail.text.toString().trim().length == 0) {
                            holder.emailTextinputlayout.error = context.getString(R.string.email_empty_err_msg)
                            holder.emailTextinputlayout.errorIconDrawable = null
                            holder.emailTextinputlayout.requestFocus()
                        } else if (!FieldValidators.isValidEmail(holder.etemail.text.toString().trim())) {
                            holder.emailTextinputlayout.error = context.getString(R.string.email_err_msg)
                            holder.emailTextinputlayout.errorIconDrawable = null
                            holder.etemail.requestFocus()
                        } else {
                            currentEmailInputField = holder.emailTextinputlayout
                            mItemClickListener.onSubmitEmailAvailability(position, product.sku, holder.etemail.text.toString(), "shopping_page")
                        }
                    }
                    //Start Subscribe Product
                    holder.spinnerSubscbFrequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // Records whichever frequency the spinner reports, including selections
                        // made through setSelection during bind; btnSubscribe reads it later. The
                        // listener is set before the adapter, so the first report already lands
                        // here.
                        override fun onItemSelected(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                            holder.currentSelectedFrequency = holder.PSFrequencyAdapter?.getItem(p2)
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {

                        }

                    }
                    holder.spinnerSubscbFrequency.adapter = holder.PSFrequencyAdapter
                    // Handle click event on subscribeAdd
                    holder.subscribeAdd.setOnClickListener {
                        // Opens the subscription editor by flagging the Product and rebinding this
                        // row. The flag stays on the Product and decides the layout in the next
                        // bind, and the cross icon below closes the editor the same way.
                        product.isSubscriptionViewExpanded = true
                        notifyItemChanged(position)
                    }

                    // Handle click event on imbCrossIcon
                    holder.imbCrossIcon.setOnClickListener {
                        product.isSubscriptionViewExpanded = false
                        notifyItemChanged(position)
                    }



                    //When frequency is change now we need to use for tv and other categories
                    holder.btnSubscribe.setOnClickListener {
                        // Sends the quantity currently shown, which the expanded-mode buttons may
                        // have changed, together with the chosen frequency. The shared debounce
                        // applies, and nothing is sent unless currentSelectedFrequency has both a
                        // value and a discount.
                        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return@setOnClickListener
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        if (product.badge?.uppercase().equals("TV")) {
                            try {
                                // TV path: the shown number must be nonzero and below 5, and the
                                // stock nonzero; a shown 3 sends quantity 3 and warrantyQuantity
                                // 3. A parse error, or a missing warrantyQty hitting the !! check,
                                // is caught by the catch below, so the tap then does nothing.
                                var count1 = holder.textViewQuantity.text.toString().toLong()

                                if (count1 < 5L && product.stock != 0L && count1 != 0L) {

                                    val cartLineJson = JSONObject()
                                    if (product.isWarrantyEligible == true) {
                                        cartLineJson.put("id", product.id)
                                        cartLineJson.put("quantity", count1)
                                        cartLineJson.put(
                                            "warrantyItemId",
                                            product.warrantyInfo?.warrantyItemId
                                        )
                                        cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                        cartLineJson.put(
                                            "isWarrantySelected",
                                            product.warrantyInfo?.isWarrantySelected
                                        )
                                        cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                        cartLineJson.put(
                                            "warrantyDuration",
                                            product.warrantyInfo?.warrantyDuration
                                        )
                                        cartLineJson.put(
                                            "warrantyPrice",
                                            product.warrantyInfo?.warrantyUnitPrice
                                        )
                                        // The warranty quantity must be present
                                        product.warrantyInfo?.warrantyQty!!

                                        // For TV items the warranty quantity sent equals the shown
                                        // product quantity, as in the non-TV branch.
                                        cartLineJson.put("warrantyQuantity", count1)
                                        // Value -1 is the Unsubscribe entry added during bind and
                                        // becomes "subscribed": "unsubscribe". Any other value
                                        // sends the duration and the discount passed through
                                        // CryptLib.encryptPlainTextWithRandomIV. The payload is
                                        // logged before it is sent.
                                        if(holder.currentSelectedFrequency?.value!=null && holder.currentSelectedFrequency?.discount!=null) {

                                            val duration = JSONObject()
                                            if(holder.currentSelectedFrequency?.value == -1){
                                                duration.put(
                                                    "subscribed", "unsubscribe"
                                                )
                                            }else{
                                                duration.put(
                                                    "duration", holder.currentSelectedFrequency!!.value!!
                                                )
                                                duration.put(
                                                    "discount",
                                                    CryptLib.encryptPlainTextWithRandomIV(holder.currentSelectedFrequency!!.discount.toString())
                                                )
                                            }
                                            cartLineJson.put("subscriptionDetails", duration)
                                            LogDebugUtils.logDebug("UpdatingCart","For if "+cartLineJson)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                product.id,
                                                product.warrantyInfo?.warrantyItemId.toString()
                                            )
                                        }

                                    } else {
                                        // Without warranty fields the same subscriptionDetails
                                        // block is attached to just the id and quantity.
                                        cartLineJson.put("id", product.id)
                                        cartLineJson.put("quantity", count1)
                                        if(holder.currentSelectedFrequency?.value!=null && holder.currentSelectedFrequency?.discount!=null) {
                                            val duration = JSONObject()
                                            if(holder.currentSelectedFrequency?.value == -1){
                                                duration.put(
                                                    "subscribed", "unsubscribe"
                                                )
                                            }else{
                                                duration.put(
                                                    "duration", holder.currentSelectedFrequency!!.value!!
                                                )
                                                duration.put(
                                                    "discount",
                                                    CryptLib.encryptPlainTextWithRandomIV(holder.currentSelectedFrequency!!.discount.toString())
                                                )
                                            }
                                            cartLineJson.put("subscriptionDetails", duration)
                                            LogDebugUtils.logDebug("UpdatingCart","For else "+cartLineJson)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                "empty",
                                                "empty"
                                            )
                                        }
                                    }

                                }
                            } catch (expected: Exception) {
                                // Do nothing
                            }
                        }
                        else if (orderSummary.totalProduct < 35L && !product.badge?.uppercase()
                                .equals("TV") && orderSummary.totalProduct != 35L && !product.badge?.uppercase().equals("RISING")){
                            // Items that are neither TV nor RISING, with the bag under 35: a shown
                            // quantity up to 15 with nonzero stock sends the update, and a shown 0
                            // sends nothing. Otherwise a nonzero stock that differs from the shown
                            // number dims the increase, and anything else reports onOutofStock.
                            // RISING items and a full bag do nothing here.
                            var count1 = holder.textViewQuantity.text.toString().toLong()
                            if (count1 <= 15L && product.stock != 0L) {
                                if(count1 != 0L){
                                    holder.imageButtonDecrease.alpha = 1f
                                    val cartLineJson = JSONObject()
                                    if (product.isWarrantyEligible == true) {
                                        cartLineJson.put("id", product.id)
                                        cartLineJson.put("quantity", count1)
                                        cartLineJson.put(
                                            "warrantyItemId",
                                            product.warrantyInfo?.warrantyItemId
                                        )
                                        cartLineJson.put("isWarrantyEligible", product.isWarrantyEligible)
                                        cartLineJson.put(
                                            "isWarrantySelected",
                                            product.warrantyInfo?.isWarrantySelected
                                        )
                                        cartLineJson.put("isOriginalProduct", product.isOriginalProduct)
                                        cartLineJson.put(
                                            "warrantyDuration",
                                            product.warrantyInfo?.warrantyDuration
                                        )
                                        cartLineJson.put(
                                            "warrantyPrice",
                                            product.warrantyInfo?.warrantyUnitPrice
                                        )

                                        // As for TV items, the warranty quantity sent equals the
                                        // shown product quantity.
                                        cartLineJson.put("warrantyQuantity", count1)
                                        if(holder.currentSelectedFrequency?.value!=null && holder.currentSelectedFrequency?.discount!=null) {

                                            val duration = JSONObject()
                                            if(holder.currentSelectedFrequency?.value == -1){
                                                duration.put(
                                                    "subscribed", "unsubscribe"
                                                )
                                            }else{
                                                duration.put(
                                                    "duration", holder.currentSelectedFrequency!!.value!!
                                                )
                                                duration.put(
                                                    "discount",
                                                    CryptLib.encryptPlainTextWithRandomIV(holder.currentSelectedFrequency!!.discount.toString())
                                                )
                                            }
                                            cartLineJson.put("subscriptionDetails", duration)
                                            LogDebugUtils.logDebug("UpdatingCart","For if "+cartLineJson)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                product.id,
                                                product.warrantyInfo?.warrantyItemId.toString()
                                            )
                                        }
                                    } else {
                                        cartLineJson.put("id", product.id)
                                        cartLineJson.put("quantity", count1)
                                        if(holder.currentSelectedFrequency?.value!=null && holder.currentSelectedFrequency?.discount!=null) {
                                            val duration = JSONObject()
                                            if(holder.currentSelectedFrequency?.value == -1){
                                                duration.put(
                                                    "subscribed", "unsubscribe"
                                                )
                                            }else{
                                                duration.put(
                                                    "duration", holder.currentSelectedFrequency!!.value!!
                                                )
                                                duration.put(
                                                    "discount",
                                                    CryptLib.encryptPlainTextWithRandomIV(holder.currentSelectedFrequency!!.discount.toString())
                                                )
                                            }
                                            cartLineJson.put("subscriptionDetails", duration)
                                            LogDebugUtils.logDebug("UpdatingCart","For else "+cartLineJson)
                                            mItemClickListener.onQuantityIncDec(
                                                position,
                                                cartLineJson,
                                                "empty",
                                                "empty"
                                            )
                                        }
                                    }
                                }
                            } else if (product.stock != count1 && product.stock != 0L) {
                                holder.imageButtonIncrease.alpha = 0.5f
                            } else {
                                mItemClickListener.onOutofStock(product.stock)
                            }
                        }
                    }
                    //End SubscribeProduct
                    // Subscription state of the product
                    val info: SubscriptionInfo? = product.fetchSingleProductSubscription()
                    // The subscription block clears PSFrequencyData and refills it in place on
                    // each bind; the frequency adapter built on that list is notified once the
                    // refill is done.
                    val subscriptionTopMargin = context.resources.getDimension(R.dimen._12sdp).toInt()
                    val subscriptionPadding = context.resources.getDimension(R.dimen._10sdp).toInt()
                    val params = holder.constraintShoppingQuantity.layoutParams as ViewGroup.MarginLayoutParams
                    holder.PSFrequencyData.clear()
                    // Subscribable products hide the warranty area and get a top margin. The
                    // expanded state adds a bordered, padded frame around the quantity area and
                    // swaps the remove link for textViewShoppingBagRemove2.
                    if (info != null && info.IsSubscriptions == true) {
                        holder.viewShoppingBag.visibility = View.GONE
                        holder.constraintLayoutWarrantyInfo.visibility = View.GONE
                        params.topMargin = subscriptionTopMargin
                        holder.constraintShoppingQuantity.layoutParams = params
                        if (product.isSubscriptionViewExpanded == true) {
                            holder.llSubscribeOption.visibility = View.GONE
                            holder.constLayoutSubscriFrequencyHandler.visibility = View.VISIBLE
                            holder.btnSubscribe.visibility = View.VISIBLE
                            holder.textViewShoppingBagRemove2.visibility = View.VISIBLE
                            holder.textViewRemove.visibility = View.GONE
                            holder.constraintShoppingQuantity.setBackgroundResource(R.drawable.subscription_border)
                            holder.constraintShoppingQuantity.setPadding(
                                subscriptionPadding,
                                subscriptionPadding,
                                subscriptionPadding,
                                subscriptionPadding
                            )
                        } else {
                            holder.llSubscribeOption.visibility = View.VISIBLE
                            holder.constLayoutSubscriFrequencyHandler.visibility = View.GONE
                            holder.btnSubscribe.visibility = View.GONE
                            holder.textViewShoppingBagRemove2.visibility = View.GONE
                            holder.textViewRemove.visibility = View.VISIBLE
                            holder.constraintShoppingQuantity.setBackgroundResource(0)
                            holder.constraintShoppingQuantity.setPadding(0, 0, 0, 0)
                        }
                        // An existing subscription switches the row to edit mode: the labels read
                        // EDIT and UPDATE, the quantity controls show only while expanded, and an
                        // Unsubscribe entry with value -1 goes first in the frequency list.
                        // Example: qty 2 with value 3 reads "2 items every 3 month".
                        val selectedFrequency = info.fetchSelectedFirstSubscriptionFrequency()
                        if (selectedFrequency != null) {
                            val qty = product.qty
                            val subscriptionText = if (qty == 1L)
                                "$qty item every ${selectedFrequency.value} month"
                            else
                                "$qty items every ${selectedFrequency.value} month"
                            holder.subscribeAdd.text = "EDIT"
                            holder.subscribeText.text = "SUBSCRIPTION:"
                            holder.subscribeSaveText.text = subscriptionText
                            holder.imbInformationIcon.visibility = View.GONE
                            holder.btnSubscribe.text = "UPDATE"
                            if (product.isSubscriptionViewExpanded == true) {
                                holder.constraintLayoutIncDec.visibility = View.VISIBLE
                            } else {
                                holder.constraintLayoutIncDec.visibility = View.GONE
                            }
                            holder.PSFrequencyData.add(SubscriptionFrequency("Unsubscribe", -1, -1))
                        } else {
                            // No current subscription: ADD and SUBSCRIBE labels, the info icon and
                            // the discount title, with the quantity controls visible.
                            holder.imbInformationIcon.visibility = View.VISIBLE
                            holder.subscribeAdd.text = "ADD"
                            holder.subscribeText.text = "SUBSCRIBE &"
                            holder.btnSubscribe.text = "SUBSCRIBE"
                            holder.subscribeSaveText.text = info.subscriptionsDiscountTitle
                            holder.constraintLayoutIncDec.visibility = View.VISIBLE
                        }
                        holder.imbInformationIcon.setOnClickListener {
                            mItemClickListener.showToolTipMessage(position, holder.imbInformationIcon)
                        }
                        val frequencyList = info.Frequency
                        if (frequencyList != null) {
                            holder.PSFrequencyData.addAll(frequencyList)
                        }
                        if (selectedFrequency != null) {
                            // Finds the spinner index of the current frequency, with the last
                            // match winning. The Unsubscribe entry shifts the server list by one:
                            // for Unsubscribe, 1, 2, 3 and a current value of 2 the index is 2.
                            // The selection then reaches the frequency listener, which stores that
                            // entry.
                            var selectedIndex = -1
                            holder.PSFrequencyData.forEachIndexed { index, frequencyItem ->
                                if (selectedFrequency.value == frequencyItem.value) {
                                    selectedIndex = index
                                }
                            }
                            if (selectedIndex != -1) {
                                holder.spinnerSubscbFrequency.setSelection(selectedIndex)
                            }
                        }
                        // The opened-editor summary uses the frequency returned here; a null
                        // result leaves subscribeDurationOpened with the text it already had.
                        val openedFrequency = info.fetchSelectedFirstFrequencyOrFirstDefaultFrequency()
                        if (openedFrequency != null) {
                            val qty = product.qty
                            val openedText = if (qty == 1L)
                                "$qty item every ${openedFrequency.value} month"
                            else
                                "$qty items every ${openedFrequency.value} month"
                            holder.subscribeDurationOpened.text = openedText
                        }
                    } else {
                        // Non-subscription rows undo the margin, frame and padding a recycled
                        // subscription row may have set, hide the subscription controls, and show
                        // the warranty area for eligible products.
                        params.topMargin = 0
                        holder.constraintShoppingQuantity.layoutParams = params
                        holder.constraintShoppingQuantity.setBackgroundResource(0)
                        holder.constraintShoppingQuantity.setPadding(0, 0, 0, 0)
                        holder.llSubscribeOption.visibility = View.GONE
                        holder.constLayoutSubscriFrequencyHandler.visibility = View.GONE
                        holder.btnSubscribe.visibility = View.GONE
                        holder.textViewShoppingBagRemove2.visibility = View.GONE
                        holder.textViewRemove.visibility = View.VISIBLE
                        if (product.isWarrantyEligible == true) {
                            holder.constraintLayoutWarrantyInfo.visibility = View.VISIBLE
                            holder.viewShoppingBag.visibility = View.VISIBLE
                            // warrantyQuantiy is adapter-wide. It holds the warrantyQty of the
                            // last warranty-eligible, non-subscription row bound. The !! throws
                            // if such a row has no warrantyQty.
                            warrantyQuantiy = product.warrantyInfo?.warrantyQty!!
                        } else {
                            holder.viewShoppingBag.visibility = View.GONE
                            holder.constraintLayoutWarrantyInfo.visibility = View.GONE
                        }
                    }
                    holder.PSFrequencyAdapter?.notifyDataSetChanged()

                    //TJC Plus
                    val tjcPlusProduct = productList.filter { it != null && it.isTJCPlusProduct == true }.firstOrNull()
                    // && binds tighter than ||, so the test reads: eligible, and either
                    // PlanPurchased or an empty status with a plus product in the bag. The worth
                    // is the warranty count times the unit price, with a missing or non-positive
                    // count taken as 1. It is rounded to two decimals through a Locale.US format
                    // so that parsing back to a Double meets a dot. Example: count 2 at 14.99
                    // gives 29.98 and shows £29.98.
                    if (product.isWarrantyEligible == true && (tjcPlusPlanStatus == "PlanPurchased" || tjcPlusPlanStatus == "" && tjcPlusProduct != null)) {
                        holder.llFreePlusBenefitApplied.visibility = View.VISIBLE
                        val warrantyQtyWorth = product.warrantyInfo?.warrantyQty ?: 1L
                        val quantityWorth = (if (warrantyQtyWorth <= 0L) 1L else warrantyQtyWorth).toDouble()
                        val unitPriceWorth = product.warrantyInfo?.warrantyUnitPrice ?: 0.0
                        val warrantyWorth = String.format(Locale.US, "%.2f", quantityWorth * unitPriceWorth).toDouble()
                        holder.tvWarrantyWorthValue.text = "\u00A3$warrantyWorth"
                    } else {
                        holder.llFreePlusBenefitApplied.visibility = View.GONE
                    }
                    // Free gifts drop the quantity area and get _12sdp of bottom padding; other
                    // rows set their padding back to its current values.
                    if (product.isFreeGift == true) {
                        holder.constLayoutQantity.visibility = View.GONE
                        holder.constraintLayoutFullItemView.setPadding(
                            holder.constraintLayoutFullItemView.paddingLeft,
                            holder.constraintLayoutFullItemView.paddingTop,
                            holder.constraintLayoutFullItemView.paddingRight,
                            context.resources?.getDimension(R.dimen._12sdp)?.toInt() ?: 0
                        )
                    } else {
                        holder.constLayoutQantity.visibility = View.VISIBLE
                        holder.constraintLayoutFullItemView.setPadding(
                            holder.constraintLayoutFullItemView.paddingLeft,
                            holder.constraintLayoutFullItemView.paddingTop,
                            holder.constraintLayoutFullItemView.paddingRight,
                            holder.constraintLayoutFullItemView.paddingBottom
                        )
                    }
                    // A jewellery box on the product shows the plus icon in place of the gap view.
                    if (product.isJewellaryBoxAdded == true) {
                        holder.ivPlusIcon.visibility = View.VISIBLE
                        holder.textViewGab.visibility = View.GONE
                    } else {
                        holder.ivPlusIcon.visibility = View.GONE
                        holder.textViewGab.visibility = View.VISIBLE
                    }
                }
            }

        }
    }


    // Formats a warranty duration given in months as years or months
    fun calDuration(duration: Int): String {
        // Example: 24 gives "2 " followed by the yearwarranty string and 18 gives "18 " followed
        // by monthswarranty; 0 also divides evenly by 12 and so takes the year form.
        if(duration % 12 == 0){
            val yearCount = (duration/12)
            return "$yearCount ${context.resources.getString(R.string.yearwarranty)}"
        }else{
            return "$duration ${context.resources.getString(R.string.monthswarranty)}"
        }
    }

    /**
     * Both plus holders look up R.id.mListItemPdp, each within its own inflated layout, so the
     * same id resolves to a different custom view type in each.
     */
    class ViewHolderTJCPlusJoin(view: View) : RecyclerView.ViewHolder(view) {
        val mCustomViewPdpJoinPlus = view.findViewById<CustomViewPdpJoinPlus>(R.id.mListItemPdp)
    }

    class ViewHolderTJCPlusActivated(view: View) : RecyclerView.ViewHolder(view) {
        val mCustomViewBagTjcPlusAdded = view.findViewById<CustomViewBagTjcPlusAdded>(R.id.mListItemPdp)
    }
    /**
     * Looks up every view once at creation so that binds only set state. defaultPriceColors
     * records the price colours from the layout before any bind changes them.
     */
    class ViewHolderProducts(view: View) : RecyclerView.ViewHolder(view) {
        val tvFilterName = view.findViewById<TextView>(R.id.textViewShopingTitle)
        val savedPercentValue = view.findViewById<TextView>(R.id.textViewShoppingStrikePrice)
        val imageViewShoppingBag = view.findViewById<ImageView>(R.id.imageViewShoppingBag)
        val textViewProductCode = view.findViewById<TextView>(R.id.textViewProductCode)
        val textViewPrice = view.findViewById<TextView>(R.id.textViewShoppingBagPrice)
        val defaultPriceColors = textViewPrice.textColors
        val textViewSize = view.findViewById<TextView>(R.id.textViewSizeValue)
        val textViewInStock = view.findViewById<TextView>(R.id.textviewInStock)
        val textViewQuantity = view.findViewById<TextView>(R.id.tv_quantity)
        val spinnerItem = view.findViewById<Spinner>(R.id.spinnerShoppingBagCount)
        val textViewRemove = view.findViewById<TextView>(R.id.textViewShoppingBagRemove)
        val constLayoutQantity = view.findViewById<ConstraintLayout>(R.id.constLayoutQantity)
        val textViewShoppingBagRemove2 = view.findViewById<TextView>(R.id.textViewShoppingBagRemove2)
        val textViewShoppingBagExpired = view.findViewById<TextView>(R.id.textViewShoppingBagExpired)
        val promodiscount = view.findViewById<TextView>(R.id.tv_promodiscount)
        val imageButtonIncrease = view.findViewById<ImageButton>(R.id.imb_Shop_Increase)
        val imageButtonDecrease = view.findViewById<ImageButton>(R.id.imb_Shop_Decrease)
        val constraintLayoutIncDec = view.findViewById<ConstraintLayout>(R.id.sub_container)
        val constraintLayoutWarrantyInfo =
            view.findViewById<ConstraintLayout>(R.id.constraintLayoutWarrantyDetails)
        val viewShoppingBag = view.findViewById<View>(R.id.ViewLineShopping)
        val constraintLayoutFullItemView =
            view.findViewById<ConstraintLayout>(R.id.constraintLayoutFullItemView)
        val constraintLayoutViewDetails =
            view.findViewById<ConstraintLayout>(R.id.constraintLayoutViewDetails)
        val textViewOneYearWarrenty = view.findViewById<TextView>(R.id.textViewOneYearWarrenty)
        //TJC Plus
        val tjcPlusWarrentyPrice = view.findViewById<TextView>(R.id.tjcPlusWarrentyPrice)
        val checkBoxWarrantySelected =
            view.findViewById<CheckBox>(R.id.checkBoxShopingWarranty)
        val imageViewBudgetPay =
            view.findViewById<ImageView>(R.id.imageViewBudgetPayShop)
        val budgetPayLimitExceeds =
            view.findViewById<TextView>(R.id.textViewBudgetPayLimitExceed)
        val budgetPayTotalAmount =
            view.findViewById<TextView>(R.id.textViewBudgetPayTotalAmount)
        val constraintLayoutBudgetPayLimit =
            view.findViewById<ConstraintLayout>(R.id.constraintLayoutWhatisBudgetPay)
        val constraintLayoutBudgetPayValues =
            view.findViewById<ConstraintLayout>(R.id.constraintLayoutBudgetPay)
        val textViewGab = view.findViewById<TextView>(R.id.gabshoppingBag)
        val textViewGabLightRed = view.findViewById<TextView>(R.id.gabLightRed)
        //TJC Plus
        val clPlusBenefitsApplied = view.findViewById<ConstraintLayout>(R.id.clPlusBenefitsApplied)
        val llBenefitsDeliveryOff = view.findViewById<LinearLayout>(R.id.llBenefitsDeliveryOff)
        val llBenefitsWarrantyOff = view.findViewById<LinearLayout>(R.id.llBenefitsWarrantyOff)
        val tvFreeWarrantyAmount = view.findViewById<TextView>(R.id.tvFreeWarrantyAmount)
        val tvFreeDeliveryAmount = view.findViewById<TextView>(R.id.tvFreeDeliveryAmount)
        val tjcBenefitsSeperator = view.findViewById<View>(R.id.tjcBenefitsSeperator)
        val textViewGabLightBlue = view.findViewById<TextView>(R.id.gabLightBlue)
        val ivPlusIcon = view.findViewById<ImageView>(R.id.ivPlusIcon)
        val textViewTermsAndCondition =
            view.findViewById<TextView>(R.id.textViewTermsAndCondition)
        val tvWarrantyWorthValue = view.findViewById<TextView>(R.id.tvWarrantyWorthValue)
        val llFreePlusBenefitApplied =
            view.findViewById<LinearLayout>(R.id.llFreePlusBenefitApplied)
        val constOutofstockinformme =
            view.findViewById<ConstraintLayout>(R.id.const_outofstockinformme)
        val etemail = view.findViewById<EditText>(R.id.et_email)
        val informmeBtn = view.findViewById<Button>(R.id.informmeBtn)
        val emailTextinputlayout = view.findViewById<TextInputLayout>(R.id.email_textinputlayout)

        val llSubscribeOption = view.findViewById<LinearLayout>(R.id.llSubscribeOption)
        val subscribeAdd = view.findViewById<TextView>(R.id.subscribeAdd)
        val subscribeText = view.findViewById<TextView>(R.id.subscribeText)
        val subscribeDurationOpened = view.findViewById<TextView>(R.id.subscribeDurationOpened)
        val imbInformationIcon = view.findViewById<ImageButton>(R.id.imbInformationIcon)
        val subscribeSaveText = view.findViewById<TextView>(R.id.subscribeSaveText)
        val imbCrossIcon = view.findViewById<ImageButton>(R.id.imbCrossIcon)
        val constLayoutSubscriFrequencyHandler = view.findViewById<ConstraintLayout>(R.id.constLayoutSubscriFrequencyHandler)
        val btnSubscribe = view.findViewById<AppButtonOpensansBold>(R.id.btn_subscribe)
        val constraintShoppingQuantity = view.findViewById<ConstraintLayout>(R.id.constraintShoppingQuantity)
        val spinnerSubscbFrequency = view.findViewById<Spinner>(R.id.spinnerSubscbFrequency)
        val tvSubscFrequency = view.findViewById<TextView>(R.id.tv_SubscFrequency)
        /**
         * Last frequency reported by this holder's frequency spinner. It belongs to the holder,
         * not to the product, and is read by btnSubscribe.
         */
        var currentSelectedFrequency:SubscriptionFrequency? = null
        /**
         * The list the frequency adapter below is constructed with; bind clears and refills it in
         * place and then notifies that adapter.
         */
        var PSFrequencyData = ArrayList<SubscriptionFrequency>()

        var PSFrequencyAdapter: SelectProductSubscriptionFrequencyAdapter<SubscriptionFrequency>? = SelectProductSubscriptionFrequencyAdapter(
            view.context, R.layout.select_option_item, 0, PSFrequencyData
        )
    }
    /**
     * Holder for the bare View made for TYPE_EMPTY_VIEW; binding does nothing with it.
     */
    class EmptyView(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callbacks the fragment implements to act on row events. Positions passed are those captured
     * at bind, except from the quantity spinner, which passes absoluteAdapterPosition.
     */
    interface ShoppingListItemClickListener {
        fun onViewDetails(position: Int)
        fun showToolTipMessage(position: Int, infoView: View)
        /**
         * cartLineJson carries the JSON payload. productID and warrantyID are the literal "empty" when
         * the item is not warranty eligible.
         */
        fun onQuantityIncDec(
            position: Int,
            cartLineJson: JSONObject,
            productID: String,
            warrantyID: String
        )

        /**
         * Receives product.link, the sku, the name and the badge, which the callers force to
         * non-null.
         */
        fun onImageClick(position: String?, sku: String?, name: String?, tag: String)
        fun onRemoveButtonClick(position: Int)
        /**
         * Receives the product's stock count, not the quantity the user asked for.
         */
        fun onOutofStock(count: Long)
        /**
         * Called when the increase is tapped with the bag total at or above 35.
         */
        fun countmoreThan()
        /**
         * validationEmailFrom is shopping_page when called from this adapter.
         */
        fun onSubmitEmailAvailability(position: Int, sku: String, email: String, validationEmailFrom: String)
        fun termandcondition()
    }
}
