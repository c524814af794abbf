/*
 * Shows a shopping-bag summary card: setData writes the product count and total, works out the
 * saving from per-product prices and shows a discount tag only when that saving is positive.
 * Computing the saving also triggers thumbnail loading, so images appear only when the cart has a
 * product list. Tablets get up to three images plus a rearranged layout, while other devices only
 * load the first image. setClickListener wires the card's view-cart area separately.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotItemInBagBinding
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
import com.dorleza.repository.model.responseModel.shoppingcart.Product
import com.dorleza.utils.ViewUtil
import java.text.DecimalFormat

class CustomViewContentSlotItemsInBag : ConstraintLayout {
    val binding = CustomviewContentslotItemInBagBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The click lambda calls the parameter directly, so this field is only a stored copy.
     */
    private var itemsInBagClickListener: ItemsInBagClickListener?=null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(context, attrs, defStyleAttr)
    }

    /**
     * No custom attributes are read; the card is driven entirely by setData.
     */
    private fun setAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    /**
     * Each call replaces the previous view-cart handler.
     */
    fun setClickListener( seeAllListener: ItemsInBagClickListener){
        this.itemsInBagClickListener =  seeAllListener
        binding.llViewCart.setOnClickListener {
            seeAllListener.onClickGoToCart()
        }
    }
    /**
     * A null cart changes nothing. The count and total are shown exactly as their toString() gives
     * them, with no formatting.
     */
    fun setData(cartInformation:GetCartInformation?){
        cartInformation?.let {
            binding.cartBadge.text = it.orderSummary.totalProduct.toString()
            binding.tvItemsBagTotalValue.text = it.orderSummary.total.toString()
           val savingAmount =  it.products?.let { prdct ->
                calculateSavingAmount(prdct)
            }
            // If products is null, savingAmount is null, so the discount tag keeps its previous
            // visibility and no images are loaded. Example: original £12.00, current £9.00, qty 2
            // gives 24 − 18 = 6, shown as "£6.00"; a zero or negative saving hides the tag.
            savingAmount?.let {saving->
                if(saving > 0){
                    binding.llDiscountTag.visibility  = View.VISIBLE
                    try {
                        // The pattern forces two decimals, e.g. 6.5 becomes "6.50"; the default
                        // locale decides the decimal separator.
                        val formatSaving = DecimalFormat("0.00").format(saving).toString()
                        binding.tvDiscountValue.text = "£" + formatSaving
                    } catch (_: Exception) {
                    }

                }else{
                    binding.llDiscountTag.visibility  = View.GONE
                }

            }
        }
    }

    /**
     * Prices are strings with "£" stripped, multiplied by qty and summed. The result is the
     * original total minus the current total.
     */
    private fun calculateSavingAmount(products:List<Product>):Float{
        var originalPrice = 0f
        var current = 0f
        products.forEach {
            // Original total falls back to the current price when no usable original price exists
            try {
                if (it.price.original != null) {
                    try {
                        // If the original price cannot be parsed, the catch adds the current price
                        // instead, so that product adds nothing to the saving. Example: "N/A" and
                        // "£5" with qty 1 adds 5 on both sides.
                        originalPrice += (it.price.original.toString().replace("£", "")
                            .toFloat()) * it.qty

                    }catch (e:Exception){
                        if (it.price.current != null) {
                            originalPrice += (it.price.current.toString().replace("£", "").toFloat()) * it.qty
                        }

                    }
                } else if (it.price.current != null) {
                    originalPrice += (it.price.current.toString().replace("£", "").toFloat()) * it.qty
                }
            }catch (e:Exception){

            }
            // This runs in its own try, so a failure on the current side does not undo what was
            // already added to originalPrice.
            try {
                if (it.price.current != null) {
                    current += (it.price.current.toString().replace("£", "").toFloat()) * it.qty
                }
            }catch (e:Exception){

            }
        }
        // Images are loaded here as a side effect, which is why setData only loads them when
        // products is non-null.
        setImagesViewForDevices(products)
        return originalPrice - current
    }
    fun setImagesViewForDevices( products: List<Product>){
        // The corner radius stays 0 if resources is null, giving square thumbnails.
        var round_corner = 0
        resources?.let {
            round_corner = it
                .getDimension(R.dimen.round_corner_size_prg).toInt()
        }
        val tablet = ViewUtil.isTablet(context)
        var image1 : String = ""
        var image2 : String = ""
        var image3 : String = ""
        // Take the first image of up to three original products
        for(prod in products) {
            // Slots fill in order image1, image2, image3, and later products are ignored once all
            // three are set. Products that are not original or have no images are skipped.
            if (prod.isOriginalProduct == true && prod.images.size > 0) {
                if (image2.isNotEmpty() && image3.isEmpty()) {
                    image3 = prod.images[0]
                } else if (image1.isNotEmpty() && image2.isEmpty()) {
                    image2 = prod.images[0]
                } else if (image1.isEmpty()) {
                    image1 = prod.images[0]
                }
            }
        }

        // Only the first image is loaded on every device; a load failure is swallowed and the view
        // keeps what it had.
        if (image1 != "") {
            try {
                Glide.with(context)
                    .load(image1)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(round_corner)))
                    .placeholder(R.drawable.shimmer_placeholder)
                    .into(binding.image)
            }catch (e:Exception){
            }
        }
        // The binding exposes image1, image2, llImageHandler and constBagsCount as nullable, and
        // only this tablet branch touches them.
        if (tablet) {
            if (image2 != "") {
                binding.image1?.visibility = VISIBLE
                try {
                    Glide.with(context)
                        .load(image2)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(round_corner)))
                        .placeholder(R.drawable.shimmer_placeholder)
                        .into(binding.image1!!)
                }catch (e:Exception){
                    // A failed load hides the slot rather than leaving an empty frame.
                    binding.image1?.visibility = GONE
                }
                if (image3 != "") {
                    binding.image2?.visibility = VISIBLE
                    try {
                        Glide.with(context)
                            .load(image3)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(round_corner)))
                            .placeholder(R.drawable.shimmer_placeholder)
                            .into(binding.image2!!)
                    }catch (e:Exception){
                        binding.image2?.visibility = GONE
                    }
                }else{
                    binding.image2?.visibility = GONE
                }

            }else{
                binding.image1?.visibility = GONE
                binding.image2?.visibility = GONE
            }

            try{
                // With fewer than three images, use fixed widths and place the count next to them
                if (image3 == ""){
                    // The fixed width comes from the _55sdp dimension and stays 0 if resources is
                    // null. Setting weight to 0 makes LinearLayout use that width instead of
                    // sharing space by weight.
                    var widthImage : Int = 0
                    context.resources?.let {
                        widthImage = context.resources.getDimension(R.dimen._55sdp).toInt()
                    }
                    val layoutParams0 = binding.image.layoutParams as LinearLayout.LayoutParams
                    layoutParams0.let {
                        it.width = widthImage
                        it.weight = 0F
                        binding.image.layoutParams = it
                    }
                    val layoutParams1 = binding.image1?.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.let {
                        it.width = widthImage
                        it.weight = 0F
                        binding.image1.layoutParams = it
                    }
                    val layoutParams2 = binding.image2?.layoutParams as LinearLayout.LayoutParams
                    layoutParams2.let {
                        it.width = widthImage
                        it.weight = 0F
                        binding.image2.layoutParams = it
                    }
                    val layoutParamsImageHandler = binding.llImageHandler?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsImageHandler.let {
                        // -1 clears the end constraint, so the image row is no longer pinned
                        // against the bag count.
                        it.endToStart = -1
                        binding.llImageHandler?.layoutParams = it
                    }
                    val layoutParamsBagCount = binding.constBagsCount?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsBagCount.let {
                        // The bag count is moved to start right after the image row, and its end
                        // constraint is cleared so it sits beside the images. Any failed cast in
                        // this block is caught and leaves the layout as it was; with three images,
                        // nothing here changes.
                        it.startToEnd = binding.llImageHandler!!.id
                        it.endToEnd = -1
                        binding.constBagsCount?.layoutParams = it
                    }
                }
            }catch (e:Exception){
            }
        }

    }

    interface ItemsInBagClickListener{
        fun onClickGoToCart()
    }
}
