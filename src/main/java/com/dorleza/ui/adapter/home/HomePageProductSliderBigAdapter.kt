/*
 * Shows a list of products as two kinds of card: a full product card and a "view more" card,
 * chosen for each position by the item's viewItemType. getItemViewType returns a layout resource
 * id, and onCreateViewHolder inflates the matching binding into the shared ViewHolder.
 * onBindViewHolder then branches on the binding's class. The setters only store values that are
 * read during binding, so they must be called before items are bound, or the items must be
 * rebound. Clicks go to one optional listener, together with the stored heading title or item
 * type.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemProductSliderBigBinding
import com.dorleza.databinding.ListitemViewmoreProductSliderBigBinding
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.repository.model.responseModel.plp.Product
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * dataItem is read by position only and is never changed here. isBackgroundColorWhite starts as
 * true and can be replaced later through setBackgroundColorCondition.
 */
class HomePageProductSliderBigAdapter(
    private val context: Context,
    private val dataItem: List<Product>,
    private var isBackgroundColorWhite: Boolean = true,
) : RecyclerView.Adapter<HomePageProductSliderBigAdapter.ViewHolder>() {

    /**
     * Null until setMatchesItemClickListener is called, so any click before then is silently
     * ignored through the safe call.
     */
    private var mItemClickListener: ProductSliderClickListener? = null
    /**
     * Picks INVISIBLE over GONE for a hidden discount tag, so the tag still takes up its layout
     * space on cards that have no promo.
     */
    private var isOfferTextVisibleInAtleastOneProduct = true
    /**
     * Sent with every product-card click. It stays empty until setHeadingTitle is called.
     */
    private var headingTitle: String =""
    /**
     * Sent with the view-more click instead of a position. Defaults to the NONE_TYPE value.
     */
    private var itemType=HomeDataType.NONE_TYPE.value
    override fun getItemCount(): Int {
        return dataItem.size
    }

    /**
     * viewType is always a layout id produced by getItemViewType. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            R.layout.listitem_product_slider_big -> {
                val binding = ListitemProductSliderBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }

            R.layout.listitem_viewmore_product_slider_big -> {
                val binding = ListitemViewmoreProductSliderBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    /**
     * Both card kinds share one ViewHolder type, so the binding's runtime class decides which
     * branch fills it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        if (binding is ListitemProductSliderBigBinding) {
            val product = dataItem[position]
            //  change margins
            val marginEnd =
                if (position == dataItem.size - 1) context.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
                else context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0

            // The last position gets screen_padding_right as its end margin, and every other
            // position gets small_space_between_views. If resources are unavailable, the margin
            // falls back to 0.
            val layoutParams = binding.clSliderBigRoot.layoutParams
            // Both parameter types are MarginLayoutParams. Any other params type is left without
            // the end margin.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.setMargins(0, 0, marginEnd, 0)
            } else if (layoutParams is RecyclerView.LayoutParams) {
                layoutParams.setMargins(0, 0, marginEnd, 0)
            }
            // Assigning the params back makes the view request a new layout, so the changed margin
            // takes effect.
            binding.clSliderBigRoot.layoutParams = layoutParams

            //  change background color
            if (isBackgroundColorWhite) {
                // View.foreground needs API 23, so older devices get the background color without
                // the image overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.image.foreground = ContextCompat.getDrawable(context, R.color.image_overlay_black)
                }
                binding.clSliderBigRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color_2))
            } else {
                binding.clSliderBigRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // A null productInfo or an empty images list throws here. The error is swallowed and
            // the image is cleared back to the placeholder.
            try {
                Glide.with(context)
                    .load(product.productInfo!!.images[0])
                    .placeholder(R.drawable.shimmer_placeholder)
                    .into(binding.image)
            } catch (ex: Exception) {
                Glide.with(context).clear(binding.image)
                binding.image.setImageResource(R.drawable.shimmer_placeholder)
            }

            // A null price clears the text, so a recycled card does not show the previous
            // product's price.
            if (product.productInfo!!.price != null)
            {
                binding.tvPrice.text = product.productInfo!!.price?.current
            }
            else
            {
                binding.tvPrice.text = ""
            }
            // promo!! throws if promo is null. With a non-empty promo, the discount tag is shown,
            // the price is black, and the strike price appears only when preSaleValue exists.
            if (product.productInfo!!.promo!!.length > 0)
            {
                if (product.productInfo?.price?.sale?.preSaleValue!=null) {
                    binding.tvStrikePrice.visibility=View.VISIBLE
                    binding.tvStrikePrice.text = product.productInfo?.price?.sale?.preSaleValue.toString()
                }
                else
                {
                    binding.tvStrikePrice.visibility=View.GONE
                }
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black))

                binding.tvDiscountTag.text =
                    product.productInfo?.promo // promo text, e.g. the sale percentage

                binding.tvDiscountTag.visibility = View.VISIBLE // show the promo text
            }
            else {

                // Without a promo, a preSaleValue still shows the struck-out old price and turns
                // the current price primary_dark.
                if (product.productInfo?.price?.sale?.preSaleValue != null) {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.primary_dark_color))
                    binding.tvStrikePrice.visibility=View.VISIBLE
                    binding.tvDiscountTag.visibility = if (isOfferTextVisibleInAtleastOneProduct) View.INVISIBLE else View.GONE
                    binding.tvStrikePrice.text = product.productInfo?.price?.sale?.preSaleValue.toString()
                }
                else
                {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.tvStrikePrice.visibility=View.GONE
                    binding.tvDiscountTag.visibility = if (isOfferTextVisibleInAtleastOneProduct) View.INVISIBLE else View.GONE
                }
            }
            // Adding the flag with OR is harmless on repeated binds, because the same bit is set
            // again.
            binding.tvStrikePrice.paintFlags = binding.tvStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvProductTitle.text = product.productInfo!!.name

            // position is captured when the card is bound, and that value is what the listener
            // receives.
            binding.clSliderBigRoot.setOnClickListener { view ->
                mItemClickListener?.onProductItemClick(position, product,headingTitle)
            }

            binding.imageFav.setOnClickListener {
                mItemClickListener?.onProductLikelistClick(position, product)
            }

            // A null rating reaches !! and throws. The catch then hides the rating block, just as
            // a rating of exactly 0.0 does.
            try {

                if(product.productInfo?.turntoAverageRating!=0.0) {
                    var rating =  product.productInfo?.turntoAverageRating!!
                    val ratingFormat = DecimalFormat("0.0")
                    // With CEILING and one decimal, a rating of 4.21 shows as "4.3" and 3.0 shows
                    // as "3.0".
                    ratingFormat.roundingMode = RoundingMode.CEILING
                    binding.tvRatingCount.text = ratingFormat.format(rating)
                    binding.constRatingHandler.visibility=View.VISIBLE
                }else{
                    binding.constRatingHandler.visibility=View.GONE
                }
            }
            catch (ex:Exception){
                binding.constRatingHandler.visibility=View.GONE
            }


        } else if (binding is ListitemViewmoreProductSliderBigBinding) {

            //  change background color
            if (isBackgroundColorWhite) {
                // The view-more card uses the same two background colors as the product card, but
                // it gets no image overlay or margin change.
                binding.clSliderBigRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_color_2))
            } else {
                binding.clSliderBigRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // The listener receives the stored itemType, not the position or a product.
            binding.clSliderBigRoot.setOnClickListener { view ->
                mItemClickListener?.onViewMoreListItemClick(itemType)
            }
        }
    }

    /**
     * Only items whose viewItemType equals ViewItemMore's value get the view-more layout. Every
     * other value, null included, gets a product card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataItem[position]
        return when (item.viewItemType) {
            ViewItemType.ViewItemMore.value -> {
                R.layout.listitem_viewmore_product_slider_big
            }
            else -> {
                R.layout.listitem_product_slider_big
            }
        }
    }

    /**
     * Only stores the flag and notifies nothing, so it affects only cards bound afterwards.
     */
    fun changeOfferTextVisibility(isOfferTextVisibile: Boolean) {
        isOfferTextVisibleInAtleastOneProduct = isOfferTextVisibile
    }

    fun setBackgroundColorCondition(isBackgroundColorWhite: Boolean) {
        this.isBackgroundColorWhite = isBackgroundColorWhite
    }

    fun setHeadingTitle(headingTitle: String) {
        this.headingTitle = headingTitle
    }

    fun setItemType(item: Int) {
        this.itemType = item
    }


    fun setMatchesItemClickListener(listener1: ProductSliderClickListener) {
        mItemClickListener = listener1
    }

    /**
     * The product click carries the heading title, the like click carries only the position and
     * product, and the view-more click carries the item type.
     */
    interface ProductSliderClickListener {
        fun onProductItemClick(position: Int, item: Product,headingTitle: String)
        fun onProductLikelistClick(position: Int, item: Product)
        fun onViewMoreListItemClick(item:Int)
    }

    // ViewHolder
    @Suppress("UsePropertyAccessSyntax")
    class ViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
