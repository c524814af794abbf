/*
 * Adapter that turns each ItemsSummary of an order into one order_history_item_details row.
 * onCreateViewHolder inflates the row and ViewHolder looks up its views once. onBindViewHolder
 * then fills the row and shows or hides the size, warranty, certificate, rating, tracking and
 * subscription parts from the item's flags. Taps are passed to the OrderDetailItemListener given
 * through setListener. It must be set before any bound row is tapped. Items not marked as original
 * products are hidden. getItemViewType gives every position its own view type.
 */
package com.dorleza.ui.adapter.orderhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.orderhistory.Description
import com.dorleza.repository.model.responseModel.orderhistory.ItemsSummary
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar

/**
 * activity is dereferenced with !! for image loading and currency text, so it must be non-null
 * whenever an original-product row is bound.
 */
class OrderHistoryItemDetailsAdapter(var activity: FragmentActivity?,
                                     var orderItemList:List<ItemsSummary>,
                                     var status:String) :
    RecyclerView.Adapter<OrderHistoryItemDetailsAdapter.ViewHolder>() {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    lateinit var view: View
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_history_item_details, parent, false)

        return ViewHolder(view)
    }

    /**
     * Read only inside click and rating callbacks, so binding works without it, but a tap before
     * setListener throws UninitializedPropertyAccessException.
     */
    lateinit var orderDetailItemListener: OrderDetailItemListener

    interface OrderDetailItemListener {
        /**
         * selectedRating is the value reported by the row's rating bar when it changes.
         */
        fun onViewWriteReviewClicked(productDetails: Description, selectedRating:Float)
        fun onViewWrTrackClicked(position: ItemsSummary, isSubscriptionProduct: Boolean?)
        /**
         * key is one of the literals "Viewcertificate" or "Termsandconditions" passed by
         * onBindViewHolder; both pass the same certificateLink, which may be null.
         */
        fun onViewCertificateClicked(key: String, certificateLink1:String?)
        fun onManageSubscriptionItemClick(position: ItemsSummary)
        fun onProductItemClicked(position: ItemsSummary)
    }
    fun setListener(
        orderDetailItemListener:OrderDetailItemListener
    )
    {
        this.orderDetailItemListener=orderDetailItemListener
    }

    /**
     * Every lookup runs once per created holder; each id must exist in the inflated layout, since
     * a missing view cannot be stored in these non-null properties.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewDilveryDate: TextView = itemView.findViewById(R.id.textViewDilveryDate)
        val textViewItemTitle: TextView = itemView.findViewById(R.id.textViewItemTitle)
        val textViewItemCode: TextView = itemView.findViewById(R.id.textViewItemCode)
        val textViewCertificateView: TextView = itemView.findViewById(R.id.textViewCertificateView)
        val imageViewItem: ImageView = itemView.findViewById(R.id.imageViewItem)
        val textViewItemQty: TextView = itemView.findViewById(R.id.textViewItemQty)
        val textViewItemPrice: TextView = itemView.findViewById(R.id.textViewItemPrice)
        val txttextViewItemSize: TextView = itemView.findViewById(R.id.txttextViewItemSize)
        val textViewItemSize: TextView = itemView.findViewById(R.id.textViewItemSize)
        val textViewRateProduct: TextView = itemView.findViewById(R.id.tv_rate_ur_product)
        val dottedline : View = itemView.findViewById(R.id.dottedline)
        val viewline : View = itemView.findViewById(R.id.viewFullLine)
        val llRatingView : LinearLayout = itemView.findViewById(R.id.ll_rating_view)
        val constOrderhistoryitems: ConstraintLayout = itemView.findViewById(R.id.const_orderhistoryitems)
        val view2: View = itemView.findViewById(R.id.view2)
        val tvwarrantyduration: TextView = itemView.findViewById(R.id.tv_warranty_duration)
        val constwarrantyitems: ConstraintLayout = itemView.findViewById(R.id.const_warrantyitems)
        val tvexpiryDate: TextView = itemView.findViewById(R.id.tvexpiry)//Expiry Date
        val textViewTermsAndCondition: TextView = itemView.findViewById(R.id.textViewTermsAndCondition)
        val tvOrderPartSubs :TextView = itemView.findViewById(R.id.tvOrderPartSubs)
        val tvOrderManageSubsc :TextView = itemView.findViewById(R.id.tvOrderManageSubsc)
        val textViewItemQtyW: TextView = itemView.findViewById(R.id.textViewItemQtyW)//Warranty Qty
        val textViewItemPriceW: TextView = itemView.findViewById(R.id.textViewItemPriceW)
        val txtexpiry: TextView = itemView.findViewById(R.id.txtexpiry)
        val tvTrackItem: TextView = itemView.findViewById(R.id.txtviewTrackItem)
        val ratingBarOrder : ScaleRatingBar = itemView.findViewById(R.id.rating_bar_view)
        val dottedline2 : View = itemView.findViewById(R.id.dottedline2)


    }

    override fun getItemCount(): Int {
        return orderItemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Captured by the click lambdas below, so each tap reports the item bound at that time.
        var item = orderItemList[position]

        val isfromShipreprted: Boolean? = item.description.isOriginalProduct


        // isOriginalProduct is nullable, so both null and false take the else branch and hide the
        // row.
        if (item.description.isOriginalProduct == true) {
            holder.textViewItemTitle.setOnClickListener {
                orderDetailItemListener.onProductItemClicked(item)
            }
            holder.imageViewItem.setOnClickListener {
                orderDetailItemListener.onProductItemClicked(item)
            }

            var deliverDateStatus=item.statusWithDate
            // For example, a status of "Delivered on 3rd May" is shown as "Delivered on 3ʳᵈ May".
            holder.textViewDilveryDate.text=formatSuperscriptDate(deliverDateStatus)
            holder.textViewItemTitle.text=item.description.name
            holder.textViewItemCode.text=item.description.link
            holder.textViewItemQty.text=item.quantity.toString()
            holder.textViewItemPrice.text=item.totalPrice

            // A null size hides both the size label and its value rather than showing empty text.
            if (item.description.size != null) {
                holder.txttextViewItemSize.visibility = View.VISIBLE
                holder.textViewItemSize.visibility = View.VISIBLE
                holder.textViewItemSize.text = item.description.size.toString()
            } else {
                holder.txttextViewItemSize.visibility = View.GONE
                holder.textViewItemSize.visibility = View.GONE
            }

            // DiskCacheStrategy.ALL caches the download for reuse across binds; ic_plp_img shows
            // while loading and ic_plp_imagenotavailable if loading fails.
            Glide.with(activity!!)
                .load(item.description.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_plp_img) // Placeholder image while loading
                .error(R.drawable.ic_plp_imagenotavailable)
                .into(holder.imageViewItem)

            // Set warranty
            if(item.description.iswarrantySelected == true){
                holder.dottedline.visibility = View.VISIBLE
                holder.constwarrantyitems.visibility=View.VISIBLE
                // Whole years are shown in years, anything else in months: 24 gives "2 Year
                // Warranty", 18 gives "18 Months Warranty", and 0 also divides evenly, giving "0
                // Year Warranty".
                if (item.description.warrantyDuration % 12 == 0) {
                    holder.tvwarrantyduration.text =
                        "${item.description.warrantyDuration / 12} Year Warranty"
                } else {
                    holder.tvwarrantyduration.text =
                        "${item.description.warrantyDuration} Months Warranty"
                }

                // The warranty price is the currency_symbol_used string followed by
                // priceAfterDiscount.
                holder.textViewItemPriceW.setText(
                    activity!!.getString(R.string.currency_symbol_used)+item.description.priceAfterDiscount
                )
                holder.textViewItemQtyW.setText(item.description.warrantyQty.toString())

                // A null or empty expiry hides both the expiry value and its txtexpiry label.
                if (!item.description.warrantyExpiry.isNullOrEmpty()) {
                    holder.tvexpiryDate.text = item.description.warrantyExpiry
                } else {
                    holder.tvexpiryDate.visibility = View.GONE
                    holder.txtexpiry.visibility=View.GONE
                }
            }
            else{
                holder.dottedline.visibility=View.GONE
                holder.constwarrantyitems.visibility=View.GONE
            }
            // Only null hides the certificate link; an empty string still shows it.
            if(item.certificateLink != null){
                holder.textViewCertificateView.visibility=View.VISIBLE
            }else{
                holder.textViewCertificateView.visibility=View.GONE
            }

            // An item already rated shows its stored rating read-only, with null treated as 0. An
            // item that can still be rated (displayRating) shows an empty, editable bar. Otherwise
            // the rating block is hidden.
            if(item.isRating == true)//Rating
            {
                holder.llRatingView.visibility=View.VISIBLE
                holder.dottedline2.visibility=View.VISIBLE
                holder.view2.visibility=View.VISIBLE
                holder.ratingBarOrder.setRating(item.ratingToBeDisplayed?.toFloat()?:0.0f)
                holder.ratingBarOrder.setIsIndicator(true)

            }  else {
                if(item.displayRating == true){
                    holder.llRatingView.visibility=View.VISIBLE
                    holder.dottedline2.visibility=View.VISIBLE
                    holder.view2.visibility=View.VISIBLE
                    holder.ratingBarOrder.setRating(0f)
                    holder.ratingBarOrder.setIsIndicator(false)
                }else{
                    holder.llRatingView.visibility=View.GONE
                    holder.dottedline2.visibility=View.GONE
                }

            }
            if(item.isTrackItemButtonVisible == true){
                holder.tvTrackItem.visibility=View.VISIBLE
            }else{
                holder.tvTrackItem.visibility=View.GONE
            }
            // Each change forwards the chosen rating with the product description, then resets the
            // bar to empty. The non-zero check means a change that carries 0 is forwarded but does
            // not trigger another reset.
            holder.ratingBarOrder.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                orderDetailItemListener.onViewWriteReviewClicked(item.description, rating)
                if (rating != 0.0F) {
                    holder.ratingBarOrder.setRating(0f)
                }

            }


            holder.textViewCertificateView.setOnClickListener {
                orderDetailItemListener.onViewCertificateClicked("Viewcertificate",item.certificateLink)
            }
            holder.textViewTermsAndCondition.setOnClickListener {
                orderDetailItemListener.onViewCertificateClicked("Termsandconditions",item.certificateLink)
            }
                // The subscription flag is passed along so the listener can tell subscription
                // items apart, and it may be null.
                holder.tvTrackItem.setOnClickListener {
                    orderDetailItemListener.onViewWrTrackClicked(item, item.isSubscriptionProduct)
                }
            // Like the other flags, only true shows the subscription views; null and false hide
            // both of them.
            if(item.isSubscriptionProduct == true)
            {
                holder.tvOrderManageSubsc.visibility=View.VISIBLE
                holder.tvOrderPartSubs.visibility=View.VISIBLE
            }else{
                holder.tvOrderManageSubsc.visibility=View.GONE
                holder.tvOrderPartSubs.visibility=View.GONE
            }

            holder.tvOrderManageSubsc.setOnClickListener {
                orderDetailItemListener.onManageSubscriptionItemClick(item)
            }
        }
        else{// Not an original product: hide the item
            holder.constOrderhistoryitems.visibility=View.GONE
        }
    }
    /**
     * Adds superscript suffixes to day numbers. It finds one or more digits followed by st, nd, rd
     * or th, and keeps the digits while swapping the suffix for Unicode superscript letters. "21st
     * and 10th" becomes "21ˢᵗ and 10ᵗʰ". Text with no match comes back unchanged. The pattern has
     * no word boundaries, so digits inside a longer word also match.
     */
    private fun formatSuperscriptDate(input: String): String {
        try {
            // Regex to find the day numbers with suffixes
            val regex = """(\d+)(st|nd|rd|th)""".toRegex()

            // Replace each match with the superscripted version
            return regex.replace(input) { matchResult ->
                val day = matchResult.groupValues[1]
                val suffix = when (matchResult.groupValues[2]) {
                    "st" -> "ˢᵗ"
                    "nd" -> "ⁿᵈ"
                    "rd" -> "ʳᵈ"
                    "th" -> "ᵗʰ"
                    else -> matchResult.groupValues[2]
                }
                "$day$suffix"
            }

        }catch (e:Exception){
            // Any exception during replacement yields an empty date line rather than a crash.
            return ""
        }
    }

    /**
     * Each position gets a distinct view type, so a holder is only rebound to the same position
     * and visibility set for one item does not carry over to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
