/*
 * Lists product feature key/value pairs in a RecyclerView, with rows alternating between a
 * drawable background and plain white. Every row reports the product_details_view_1 layout id as
 * its view type. onCreateViewHolder uses that id to choose the binding, so the holder keeps a
 * general ViewBinding that onBindViewHolder narrows by a type check.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.ProductDetailsView1Binding
import com.dorleza.repository.model.responseModel.FeatureItem

class CustomViewPdpProductDetailsAdapter(
    private val context: Context,
    private var mValues: List<FeatureItem>,
) : RecyclerView.Adapter<CustomViewPdpProductDetailsAdapter.ViewHolder>() {
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Any view type other than the layout id from getItemViewType throws, so adding a row
         * layout means changing both methods.
         */
        return when (viewType) {
            R.layout.product_details_view_1 -> {
                val binding: ViewBinding =
                    ProductDetailsView1Binding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }


            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = mValues[position]
        when (binding) {
            is ProductDetailsView1Binding -> {
                // Even positions (0, 2, 4…) get the pdp_product_detail_bg drawable and odd ones
                // plain white, giving striped rows.
                if (position%2==0){
                    binding.constraintProductDetailsItem.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                }else{
                    binding.constraintProductDetailsItem.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
                binding.textView.text = item.key
                binding.textViewValue.text = item.value
            }


        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.product_details_view_1
    }
}
