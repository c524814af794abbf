/*
 * Binds auction products into cards that show name, size, end time, bid count, highest bidder and
 * highest bid, each card with a quantity stepper. Both stepper buttons go through
 * quantityCalculation, which reads the card's current text, writes the adapter-wide quantityValue
 * and returns it for display. Bid-now sends the auction ID, product ID, highest bid and displayed
 * quantity to the listener, while image taps send two empty strings.
 */
package com.dorleza.ui.adapter.raisingauction.plp

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.Product
import java.util.Currency
import java.util.Locale

class DashboardRaisingAuctionListAdapter(private  val context: Context?,
                                         private val  images:ArrayList<Product?>  ):
    RecyclerView.Adapter<DashboardRaisingAuctionListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
       return images.size
    }
    /**
     * Shared by all rows. It holds the last value set by quantityCalculation or
     * makeDisableDecreaseButton, and that value is returned to whichever card's button was
     * pressed.
     */
    private var quantityValue: String? = null

    class ViewHolder : RecyclerView.ViewHolder {
        val image: ImageView
        val tvPname: TextView
        val tvSize:TextView
        val tvTimer: TextView
        val tvPrice: TextView
        val tvBidnumbers: TextView
        val btnBidnow: Button
        val txtSoldfor: TextView
        val ivBidderName: TextView
        val tvQuantity: TextView
        val imageButtonDecrease:ImageButton
        val imageButtonIncrease:ImageButton

        constructor(view: View) : super(view) {
            image = view.findViewById(R.id.iv_productimage)
            tvPname=view.findViewById(R.id.tv_title)
            tvSize = view.findViewById(R.id.tv_size2)
            tvTimer = view.findViewById(R.id.tv_timer)
            tvPrice=view.findViewById(R.id.tv_bidamt)
            tvBidnumbers=view.findViewById(R.id.tv_bidnumbers)
            btnBidnow=view.findViewById(R.id.btn_bidnow)
            txtSoldfor=view.findViewById(R.id.txt_soldfor)
            ivBidderName=view.findViewById(R.id.iv_bidder_name)
            tvQuantity=view.findViewById(R.id.tv_quantity)
            imageButtonDecrease=view.findViewById(R.id.imb_decrease)
            imageButtonIncrease=view.findViewById(R.id.imb_increase)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_raising_auction_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val product = images[position]
        val img = product?.imageURL

        holder.tvPname.text = product?.name

        holder.tvBidnumbers.text = "("+product?.highestBid?.totBidCount+" Bids)"
        holder.tvSize.text = product?.size.toString()
        holder.ivBidderName.text = product?.highestBid?.highestBidderName
        holder.tvTimer.text = product?.raEndTime.toString()

        // The symbol is GBP rendered in the device's display locale, and the highest bid value is
        // appended after it.
        val currency: Currency = Currency.getInstance("GBP")

        // Locale.Category exists only from API 24 (Nougat). Below that, quantity and price keep
        // whatever the layout or an earlier bind left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The starting quantity is one more than the bid count: 0 bids gives "1" and 3 bids
            // gives "4". A null count takes the else branch and is treated as 0, which also gives
            // "1".
            if (product?.highestBid?.totBidCount==0){
                holder.tvQuantity.text = "1"
            }else{
                holder.tvQuantity.text = "${(product?.highestBid?.totBidCount ?: 0) + 1}"
            }

            holder.tvPrice.setText(currency.getSymbol(Locale.getDefault(Locale.Category.DISPLAY)) + product?.highestBid?.highestBid)


        }

        // The stepper writes its result back into the text view, which is the only per-card record
        // of the quantity.
        holder.imageButtonDecrease.setOnClickListener {
            val totalQty = quantityCalculation(
                key = "decrease",
                holder=holder
            )

           holder.tvQuantity.text=totalQty
        }

        holder.imageButtonIncrease.setOnClickListener {
            val totalQty = quantityCalculation(
                key = "increase",
                holder=holder
            )

            holder.tvQuantity.text=totalQty

        }

        // The !! operators throw a NullPointerException if the product, its auction ID or its
        // highest bid is null. The quantity sent is whatever the stepper last displayed.
        holder.btnBidnow.setOnClickListener { mItemClickListener.onBidnowProductItemClick(product?.auctionID!!,
            product!!.productID,product.highestBid!!.highestBid,holder.tvQuantity.text.toString() )

        }

        // Requires a non-null context. Glide shows the placeholder while loading, shows the error
        // drawable if loading fails, and caches both original and transformed images on disk.
        Glide.with(context!!)
            .load(img)
            .placeholder(R.drawable.ic_plp_img)
            .error(R.drawable.ic_plp_imagenotavailable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)


        holder.image.setOnClickListener {
          mItemClickListener.onProductItemClick("","")
        }


    }

    /**
     * Parses the card's text as an Int. Increase turns "2" into "3" and makes the decrease button
     * fully opaque. Decrease turns "3" into "2", but at "1" or below it dims the button and
     * returns "1", so this path never goes under 1.
     */
    private fun quantityCalculation(key: String, holder: ViewHolder): String? {

        if (key=="increase"){
             quantityValue = "${holder.tvQuantity.text.toString().toInt()+1}"
            holder.imageButtonDecrease.alpha = 1f
        }else{
            val finalQty = holder.tvQuantity.text.toString().toInt()
            if (finalQty>1){
                quantityValue = "${finalQty-1}"
            }else{ makeDisableDecreaseButton(holder=holder) }

        }
        return quantityValue
    }


    /**
     * Only lowers alpha, so the button still takes clicks and keeps returning "1".
     */
    private fun makeDisableDecreaseButton(holder: ViewHolder) {
        holder.imageButtonDecrease.alpha = 0.5f
        quantityValue = "1"
    }


    /**
     * lateinit: any bound click before setMatchesItemClickListener assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener

    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }

    interface ProductListItemClickListener {
        fun onProductItemClick(position: String, sku: String)
        fun onBidnowProductItemClick(auctionID: String,productID:String?,highestBid:Any?,quantity: String)
    }
}
