/*
 * Steps a product quantity shown in tvQuantity, up by one while it is below both 9 and the stock
 * count and down by one while it is above 1, and reports each step to the registered product
 * detail fragment. Button alpha serves as the enabled state: 1.0 means active and 0.5 means
 * dimmed, and the increase handler acts only while that button is fully opaque. setAvailablestock
 * should run before increase taps, because the step logic reads stockAvailablity. The callback is
 * skipped while no listener is set.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomviewQuantityBinding
import com.dorleza.ui.fragments.pdp.ProductDetailFragment

class QuantityCustomView : ConstraintLayout, View.OnClickListener {
    private var warrantyCustomView: WarrantyCustomView? = null
    /**
     * Upper limit for increase steps. setAvailablestock sets it to the parsed stock, or to 1000
     * when the stock string is empty. It stays null until then.
     */
    var stockAvailablity: Int? = null
    lateinit var customviewQuantityBinding: CustomviewQuantityBinding
    /**
     * Last computed quantity as text. quantityCalculation returns it even when no step happens, so
     * a refused tap rewrites the same value.
     */
    private var quantityValue: String? = null
    var quantityToWarrantyListner: ProductDetailFragment? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        customviewQuantityBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.customview_quantity, this, true
        )
        warrantyCustomView = WarrantyCustomView(context)
        val imbDecrease =
            customviewQuantityBinding.imbDecrease
        imbDecrease.setOnClickListener(this)
        customviewQuantityBinding.imbIncrease.setOnClickListener(this)
        // Every instance starts at quantity 1 with the decrease button dimmed.
        makeDisableDecreaseButton()
    }

    /**
     * The new quantity is written to tvQuantity before the listener call, so the listener reads
     * the updated text. The decrease branch checks no alpha because quantityCalculation itself
     * refuses to go below 1.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imb_decrease -> {
                customviewQuantityBinding.tvQuantity.text = quantityCalculation("decrease")
                quantityToWarrantyListner?.quantityChange(
                    "decrease",
                    customviewQuantityBinding.tvQuantity.text.toString(),
                    customviewQuantityBinding.imbDecrease
                )
            }
            R.id.imb_increase -> {
                // the increase button is active only while fully opaque
                if (customviewQuantityBinding.imbIncrease.alpha == 1.0f) {
                    customviewQuantityBinding.tvQuantity.text = quantityCalculation("increase")
                    quantityToWarrantyListner?.quantityChange(
                        "increase",
                        customviewQuantityBinding.tvQuantity.text.toString(),
                        customviewQuantityBinding.imbIncrease
                    )
                }
            }
        }
    }

    //For quantiy if increase or decrease the process
    private fun quantityCalculation(key: String): String? {
        // Any exception, such as unparseable quantity text or a still null stockAvailablity, ends
        // the calculation early. Whatever quantityValue holds at that point is returned.
        try {
            if (key == "increase") {
                val quantityCurrentValue =
                    customviewQuantityBinding.tvQuantity!!.text.toString().toInt()
                if (stockAvailablity!! > quantityCurrentValue) {
                    if (quantityCurrentValue < 9) {
                        quantityValue = (quantityCurrentValue + 1).toString()
                        // Increase is dimmed once the new value reaches the stock or 9. For
                        // example, stock 3 and current 2 give "3", which equals the stock, so
                        // increase drops to 0.5 while decrease becomes active.
                        if ((quantityValue == stockAvailablity.toString()) || (quantityCurrentValue == 8)) {
                            customviewQuantityBinding.imbIncrease.setAlpha(0.5f)
                            customviewQuantityBinding.imbDecrease.setAlpha(1.0f)
                        } else {
                            customviewQuantityBinding.imbDecrease.setAlpha(1.0f)
                        }
                    } else {
                        customviewQuantityBinding.imbIncrease.setAlpha(0.5f)
                    }
                } else {
                    customviewQuantityBinding.imbIncrease.setAlpha(0.5f)
                }
            } else {
                val quantityCurrentValue =
                    customviewQuantityBinding.tvQuantity!!.text.toString().toInt()
                if (quantityCurrentValue > 1) {
                    quantityValue = (quantityCurrentValue - 1).toString()
                    customviewQuantityBinding.imbIncrease.setAlpha(1.0f)
                }
                // Reaching 1 dims decrease and resets the text through makeDisableDecreaseButton.
                // For example, 2 becomes 1 here.
                if (quantityValue == "1") {
                    makeDisableDecreaseButton()
                }
                // Stepping below the stock re-enables increase. For example, with stock 4, going
                // from 4 to 3 makes increase opaque again.
                if (quantityValue!!.toInt() < stockAvailablity!!) {
                    customviewQuantityBinding.imbIncrease.setAlpha(1.0f)
                }
            }
        } catch (e: Exception) {
        }
        return quantityValue
    }

    //For decrase button functionality
    fun makeDisableDecreaseButton() {
        customviewQuantityBinding.imbDecrease!!.setAlpha(0.5f)
        quantityValue = "1"
        customviewQuantityBinding.tvQuantity!!.text = "1"
    }

    //For setting the available stock and the availability message
    fun setAvailablestock(value: String, productAvailability: String) {
        // An empty stock string means no known limit. The message is hidden and 1000 is used, so
        // the cap of 9 decides instead.
        if (value.isEmpty()) {
            customviewQuantityBinding.tvHurryup.visibility = View.GONE
            stockAvailablity = 1000
        } else {
            // value must be empty or a whole number, since toInt throws for other text. Stock
            // below 2 leaves no room above the starting quantity of 1, so increase is dimmed.
            if (value.toInt() < 2) {
                customviewQuantityBinding.imbIncrease.setAlpha(0.5f)
            } else if (value.toInt() in 2..5) {
                customviewQuantityBinding.imbIncrease.setAlpha(1.0f)
            }
            // The first matching branch picks the message. A Preorder prefix wins over the 1 to 5
            // low-stock warning, which wins over the out of stock and in stock labels. Any other
            // availability text is shown as it is, in green.
            if (productAvailability.startsWith("Preorder")){
                customviewQuantityBinding.tvHurryup.setText(productAvailability)
                customviewQuantityBinding.tvHurryup.setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.quanity_tv_red
                    )
                )
            }
            else if (value.toInt() in 1..5) {
                // The literal "$%i" token in the resource text is replaced by the stock count.
                customviewQuantityBinding.tvHurryup.text = context.resources.getString(R.string.product_quantity).replace("\$%i", value)

                customviewQuantityBinding.tvHurryup.setTextColor(
                    AppCompatResources.getColorStateList(
                        context, R.color.quanity_tv_red
                    )
                )

            }
            else if (productAvailability.equals("out of stock", ignoreCase = true)) {
                customviewQuantityBinding.imbIncrease.setAlpha(0.5f)
                customviewQuantityBinding.tvHurryup.text = context.getString(R.string.outofstock)
                customviewQuantityBinding.tvHurryup.setTextColor(
                    AppCompatResources.getColorStateList(
                        context, R.color.quanity_tv_red
                    )
                )
            }
            else if (productAvailability.equals("in stock", ignoreCase = true)) {
                customviewQuantityBinding.tvHurryup.text = context.getString(R.string.in_stock)
                customviewQuantityBinding.tvHurryup.setTextColor(
                    AppCompatResources.getColorStateList(
                        context, R.color.dark_green
                    )
                )
                customviewQuantityBinding.imbIncrease.setAlpha(1.0f)
            }
            else {
                customviewQuantityBinding.tvHurryup.text = productAvailability
                customviewQuantityBinding.tvHurryup.setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.green
                    )
                )
            }
            // The count is stored after the message is chosen, and later increase taps compare
            // against it.
            stockAvailablity = value.toInt()
        }
    }

    //Registers the fragment that receives the quantity change callbacks
    fun setListner(quantityToWarrantyListner: ProductDetailFragment) {
        this.quantityToWarrantyListner = quantityToWarrantyListner
    }
}
