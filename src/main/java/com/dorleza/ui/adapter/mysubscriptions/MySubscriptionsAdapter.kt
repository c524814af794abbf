/*
 * Shows a list of subscription items as rows. Each row gets the item's name, price, next order
 * date, number, plan title, status and image. The row's manage button forwards the item to a
 * listener. setSubscriptionClickListener must be called before any button tap, because the
 * listener is a lateinit field and reading it unset throws.
 */
package com.dorleza.ui.adapter.mysubscriptions

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListItemMySubscriptionBinding
import com.dorleza.repository.model.responseModel.mysubscriptions.MySubscriptionItem
import java.util.ArrayList

/**
 * The adapter reads productList directly, so changes to that list only show after the caller
 * notifies the adapter.
 */
class MySubscriptionsAdapter(private val context: Context, private val productList: ArrayList<MySubscriptionItem>) :
    RecyclerView.Adapter<MySubscriptionsAdapter.ViewHolder>() {

    private lateinit var mItemClickListener: MySubscriptionItemClickListener
    class ViewHolder(val binding: ListItemMySubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemMySubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mySubscriptionItem = productList[position]
        holder.binding.tvProductTitle.text = mySubscriptionItem.Name
        holder.binding.tvProductPrice.text = mySubscriptionItem.Price
        holder.binding.tvNextOrderDateValue.text = mySubscriptionItem.NextOrderDate
        holder.binding.tvSubscriptionNoValue.text = mySubscriptionItem.SubscriptionId
        holder.binding.tvSubscriptionPlanValue.text = mySubscriptionItem.SubscriptionPlanTitle
        // Only the exact string "Inactive" is relabelled "CANCELLED" in the inactive colour. Any
        // other state, including null or "inactive", is shown as-is in the active colour.
        if(mySubscriptionItem.SubscriptionState=="Inactive"){
            holder.binding.tvStatus.text = "CANCELLED"
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.textInActive))
        }else{
            holder.binding.tvStatus.text = mySubscriptionItem.SubscriptionState
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.textActive))
        }
        // Glide loads the image URL asynchronously and shows ic_plp_img until it arrives. Any
        // exception thrown while the request is set up is caught here, so the row still binds.
        try {
            Glide.with(context)
                .load(mySubscriptionItem.Image)
                .placeholder(R.drawable.ic_plp_img)
                .into(holder.binding.ivProductImage)
        } catch (e: Exception) {
        }

        // The lambda captures position and the item at bind time. A row that moved without being
        // rebound reports its old position.
        holder.binding.btnSubscribe2.setOnClickListener {
            mItemClickListener.onManageSubscriptionClick(position, mySubscriptionItem)
        }
    }
    fun setSubscriptionClickListener(listener1: MySubscriptionItemClickListener){
        mItemClickListener = listener1
    }
    interface MySubscriptionItemClickListener{
        fun onManageSubscriptionClick(position: Int, mySubscriptionItem: MySubscriptionItem)
    }
}
