/*
 * Shows a paged list of order-history records as RecyclerView rows, where a null entry in the list
 * stands for a loading footer rather than an order. getItemViewType picks a row kind from whether
 * the entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * an order row with its status title and icon, date, number, amount, and up to six product
 * thumbnails with a "+N" badge. A paging caller appends the footer with addLoadingView, drops it
 * with removeLoadingView, then hands over the new list and page through addData, which redraws
 * everything. Taps on a row go to the listener given to setListener.
 */
package com.dorleza.ui.adapter.orderhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistoryModel
import com.dorleza.widgets.AppTextViewOpensansBold

/**
 * The response list passed in is the same object that addLoadingView and removeLoadingView change,
 * until addData swaps in another list.
 */
class OrderHistoryAdapter(
    private val context: Context,
    var activity: FragmentActivity?,
    var response: ArrayList<OrderHistoryModel?>,
    var totalPages: Int,
    var currentPage: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only when a row is tapped, so setListener must have been called before the first tap;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var orderHistoryListener: OrderHistoryListener
    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder tests only against
     * VIEW_TYPE_ITEM, so any other value gets the footer layout.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    /**
     * Holds the item row inflated most recently; each new order row overwrites it.
     */
    lateinit var view: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VIEW_TYPE_ITEM, including VIEW_TYPE_LOADING, gets the progress
        // footer.
        return if (viewType == VIEW_TYPE_ITEM) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_order_history, parent, false)
            ViewHolderItem(view)
        } else {
            val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.footer_progress_item, parent, false)
            LoadingViewHolder(loadingView)
        }
    }

    fun setListener(orderHistoryListener: OrderHistoryListener) {
        this.orderHistoryListener = orderHistoryListener
    }

    override fun getItemCount(): Int {
        // The count includes the null footer entry while it is in the list.
        return response.size

    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is the footer added by addLoadingView; every non-null entry is an order.
        return if (response[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * Removes the last entry whatever it holds, so it should only follow addLoadingView; on an
     * empty list it does nothing.
     */
    fun removeLoadingView() {
        if (response.size != 0) {

            response.removeAt(response.size - 1)
            // After the removal, size equals the old last index: with 11 entries, index 10 is
            // removed, size becomes 10, and position 10 is reported removed.
            notifyItemRemoved(response.size)
        }
    }

    fun addLoadingView() {
        // Appends the footer as null; with 10 orders the size becomes 11 and position 10 is
        // reported inserted.
        response.add(null)
        notifyItemInserted(response.size - 1)
    }

    fun addData(responseData: ArrayList<OrderHistoryModel?>, cur: Int) {
        // Replaces the list reference instead of copying into it, so later footer calls act on
        // responseData; notifyDataSetChanged is used because any row may differ.
        response = responseData
        currentPage = cur
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only order rows are bound; the footer row needs no data.
        if (holder is ViewHolderItem) {
            // This local shadows the field for the rest of the method and is the order shown at
            // this position.
            val response = response[position]

            // The title is set only for a non-empty status; a null or empty status leaves it
            // untouched here.
            if ((response?.status?.isNotEmpty() == true)) {
                // Matches "Orderreceived" in any letter case and shows it with a space.
                if (response.status.equals("Orderreceived", true)) {
                    holder.tvOrderStatusTitle.text = "Order Received"
                } else {
                    // Lowercases the status, then capitalizes each space-separated word:
                    // "PARTIALDISPATCHED" becomes "Partialdispatched" and is turned into "Partial
                    // Dispatched" below, while "in transit" becomes "In Transit".
                    var status = response?.status?.toLowerCase()?.capitalizeFirstLetter()
                    if (status == "Partialdispatched") {
                        status = "Partial Dispatched"
                    }
                    // The second capitalizeFirstLetter leaves the text as it is, since each word
                    // already starts with a capital.
                    holder.tvOrderStatusTitle?.text = status?.capitalizeFirstLetter()
                }


            }
            // The same date value fills both this field and tvOrderDateValue.
            holder.tvOrderDelivet.text = response?.date
            holder.tvOrderNumberValue.text = response?.trackNumber
            holder.tvOrderDateValue.text = response?.date
            // Only an empty string shows the zero string resource; a null price takes the else
            // branch.
            if (response?.totalPrice == "") {
                holder.tvOrderAmountValue.text = context.resources.getString(R.string.zero)
            } else {
                holder.tvOrderAmountValue.text = response?.totalPrice
            }
            // The raw status is compared again case-insensitively, with both spellings accepted
            // for received and partial dispatch. Each listed status sets a black title; "Cancel"
            // and "Cancelled" use the cancelled icon, "Return To TJC" uses its own icon, and every
            // other listed status uses the processed icon. A status matching no branch leaves the
            // icon and title color unchanged.
            if (response?.status.equals("Order Received",true) || response?.status.equals("Orderreceived",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Order Dispatched",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Shipped",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Being Processed",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Invoiced",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Partial Dispatched",true) || response?.status.equals("Partialdispatched",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("In Transit",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Dispatched",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))

            } else if (response?.status.equals("Return Request Raised",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Refund Credited",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Cancel",true)) {
                // Both "Cancel" and "Cancelled" use the same cancelled icon.
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_cancelled_new)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Cancelled",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_cancelled_new)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Delivered",true)) {
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_order_placed_new_processed)
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
            } else if (response?.status.equals("Return To TJC",true)) {
                // The only branch whose icon is neither the processed nor the cancelled one.
                holder.tvOrderStatusTitle.setTextColor(context.resources.getColor(R.color.md_black_1000))
                holder.ivOrderStatusImage.setImageResource(R.drawable.ic_return_to_tjc)
            }

            ////// Image View
            try {
                // A null products list takes the else branch below. The
                // isNotEmpty and size > 0 checks are equivalent.
                if ((response?.products?.isNotEmpty() == true && response?.products?.size!! > 0)) {
                    // A null or empty image hides only this slot.
                    if (!response?.products?.get(0)?.image.isNullOrEmpty()) {
                        // Glide uses the context when activity is null. DiskCacheStrategy.ALL
                        // keeps both the source and the decoded image on disk.
                        Glide.with(activity ?: context).load(response?.products?.get(0)?.image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                            .error(R.drawable.ic_plp_imagenotavailable)
                            .into(holder.image1)
                        // Slot 1 shows products[0]; each later slot N shows products[N-1] only
                        // when that index exists and its image is not null or empty.
                        holder.cardview1.visibility = View.VISIBLE
                    } else
                        holder.cardview1.visibility = View.GONE
                    // products is not null here, because the enclosing check required isNotEmpty()
                    // to return true.
                    if (response?.products?.size!! > 1) {
                        if (!response?.products?.get(1)?.image.isNullOrEmpty()) {
                            Glide.with(activity ?: context).load(response?.products?.get(1)?.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_imagenotavailable)
                                .into(holder.image2)
                            holder.cardview2.visibility = View.VISIBLE
                        } else
                            holder.cardview2.visibility = View.GONE
                    } else
                        holder.cardview2.visibility = View.GONE
                    // With only two products this and the later size checks fail, so slots 3 to 6
                    // are hidden.
                    if (response?.products?.size!! > 2) {
                        if (!response?.products?.get(2)?.image.isNullOrEmpty()) {
                            Glide.with(activity ?: context).load(response?.products?.get(2)?.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_imagenotavailable)
                                .into(holder.image3)
                            holder.cardview3.visibility = View.VISIBLE
                        } else
                            holder.cardview3.visibility = View.GONE
                    } else
                        holder.cardview3.visibility = View.GONE
                    if (response?.products?.size!! > 3) {
                        if (!response?.products?.get(3)?.image.isNullOrEmpty()) {
                            Glide.with(activity ?: context).load(response?.products?.get(3)?.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_imagenotavailable)
                                .into(holder.image4)
                            holder.cardview4.visibility = View.VISIBLE
                        } else
                            holder.cardview4.visibility = View.GONE
                    } else
                        holder.cardview4.visibility = View.GONE
                    if (response?.products?.size!! > 4) {
                        if (!response?.products?.get(4)?.image.isNullOrEmpty()) {
                            Glide.with(activity ?: context).load(response?.products?.get(4)?.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_imagenotavailable)
                                .into(holder.image5)
                            holder.cardview5.visibility = View.VISIBLE
                        } else
                            holder.cardview5.visibility = View.GONE
                    } else
                        holder.cardview5.visibility = View.GONE
                    if (response?.products?.size!! > 5) {
                        if (!response?.products?.get(5)?.image.isNullOrEmpty()) {
                            Glide.with(activity ?: context).load(response?.products?.get(5)?.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_imagenotavailable)
                                .into(holder.image6)
                            holder.cardview6.visibility = View.VISIBLE
                        } else
                            holder.cardview6.visibility = View.GONE
                    } else
                        holder.cardview6.visibility = View.GONE
                    // Past six products the badge counts the ones not shown: 9 products fill slots
                    // 1 to 6 and show "+3".
                    if (response?.products?.size!! > 6) {
                        val diiference = response.products?.size!! - 6

                        holder.tv_image_count.text = "+$diiference"
                        // The badge depends on the first product's image, not on the images it
                        // counts.
                        if (!response?.products?.get(0)?.image.isNullOrEmpty()) {
                            holder.tv_image_count.visibility = View.VISIBLE
                        } else
                            holder.tv_image_count.visibility = View.GONE
                    } else
                        holder.tv_image_count.visibility = View.GONE
                } else {
                    // With no products every thumbnail slot, the whole image area and the badge
                    // are hidden.
                    holder.cardview1.visibility = View.GONE
                    holder.cardview2.visibility = View.GONE
                    holder.cardview3.visibility = View.GONE
                    holder.cardview4.visibility = View.GONE
                    holder.cardview5.visibility = View.GONE
                    holder.cardview6.visibility = View.GONE
                    holder.const_layout_order_image.visibility = View.GONE
                    holder.tv_image_count.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any exception while binding images hides the six slots; the badge and image area
                // keep the visibility they already had.
                holder.cardview1.visibility = View.GONE
                holder.cardview2.visibility = View.GONE
                holder.cardview3.visibility = View.GONE
                holder.cardview4.visibility = View.GONE
                holder.cardview5.visibility = View.GONE
                holder.cardview6.visibility = View.GONE
            }
            // The click hands back this row's order model, which is not null for an order row.
            holder.constMyorder.setOnClickListener {
                orderHistoryListener.orderClicked(response!!)
            }
            // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool
            // for reuse at another position.
            holder.setIsRecyclable(false);
        }
    }

    /**
     * Splits on single spaces, capitalizes the first character of each piece and trims trailing
     * whitespace: "return request raised" becomes "Return Request Raised".
     */
    private fun String.capitalizeFirstLetter(): String {
        return split(" ").joinToString(" ") { it.capitalize() }.trimEnd()
    }

    /**
     * Implemented by the screen that owns the list and registered through setListener.
     */
    interface OrderHistoryListener {
        /**
         * Called with the non-null model of the tapped order row.
         */
        fun orderClicked(orderHistoryModel: OrderHistoryModel)
    }

    /**
     * Looks up every view once when the row is created; if an id is absent from
     * adapter_order_history, the non-null property type makes construction throw.
     */
    private class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderStatusTitle: AppCompatTextView = itemView.findViewById(R.id.tv_order_status_title)
        val tvOrderDelivet: AppCompatTextView = itemView.findViewById(R.id.tv_order_delivet)
        val ivOrderStatusImage: ImageView = itemView.findViewById(R.id.iv_order_status_image)
        val tvOrderNumberValue: AppTextViewOpensansBold = itemView.findViewById(R.id.tv_order_number_value)
        val tvOrderDateValue: AppTextViewOpensansBold = itemView.findViewById(R.id.tv_order_date_value)
        val tvOrderAmountValue: AppTextViewOpensansBold = itemView.findViewById(R.id.tv_order_amount_value)
        val constraintlayoutOrderStatus: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_order_status)
        val constMyorder: ConstraintLayout = itemView.findViewById(R.id.const_myorder)
        val rvOrderHistoryItemImage: RecyclerView = itemView.findViewById(R.id.rv_order_history_item_image)

        /**
         * Six thumbnail slots: cardviewN is shown or hidden together with loading products[N-1]
         * into imageN.
         */
        val cardview1: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem)
        val cardview2: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem2)
        val cardview3: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem3)
        val cardview4: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem4)
        val cardview5: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem5)
        val cardview6: CardView = itemView.findViewById<CardView>(R.id.cardview_imageViewItem6)
        val image1: ImageView = itemView.findViewById(R.id.imageViewItem)
        val image2: ImageView = itemView.findViewById(R.id.imageViewItem2)
        val image3: ImageView = itemView.findViewById(R.id.imageViewItem3)
        val image4: ImageView = itemView.findViewById(R.id.imageViewItem4)
        val image5: ImageView = itemView.findViewById(R.id.imageViewItem5)
        val image6: ImageView = itemView.findViewById(R.id.imageViewItem6)
        /**
         * Shows "+N" for products beyond the sixth.
         */
        val tv_image_count: TextView = itemView.findViewById(R.id.tv_image_count)
        /**
         * The image area is hidden when the order has no products.
         */
        val const_layout_order_image: ConstraintLayout = itemView.findViewById(R.id.const_layout_order_image)
    }

    /**
     * Holds the footer row inflated from footer_progress_item; binding leaves it untouched.
     */
    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBarOrderHistory)
    }
}
