/*
 * Adapts a mixed list of Size, ProductColorVariation and BundleProductVariant items to a spinner,
 * with one layout for both the closed view and the dropdown rows. createBinding inflates or
 * rebinds the row, then bindData styles it by position and sets the label and a sold-out badge by
 * item type. Position 0 gets a grey background, lighter text and a shorter height, so it stands
 * apart from the rest.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.dorleza.R
import com.dorleza.databinding.AdapterListitemSpinnerPdpColorSizeBinding
import com.dorleza.repository.model.responseModel.pdp.BundleProductVariant
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.Size

class ColorSizeListSpinnerAdapter(context: Context,private val values: List<Any>)
    : ArrayAdapter<Any>(context, 0, values) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = createBinding(convertView, parent)
        return bindData(position, values[position], binding)!!.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = createBinding(convertView, parent)
        return bindData(position, values[position], binding)!!.root
    }

    /**
     * With no recycled view, a new row is inflated without attaching it to the parent; otherwise
     * the existing view is bound again so its children are reused.
     */
    private fun createBinding(convertView: View?, parent: ViewGroup): AdapterListitemSpinnerPdpColorSizeBinding {
        return if (convertView == null) {
            AdapterListitemSpinnerPdpColorSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            AdapterListitemSpinnerPdpColorSizeBinding.bind(convertView)
        }
    }

    private fun bindData(position: Int, dataItem: Any, binding: AdapterListitemSpinnerPdpColorSizeBinding): AdapterListitemSpinnerPdpColorSizeBinding? {
        val layoutParams = binding.llOptions.layoutParams
        // Row 0 gets the dropdown_disabled_bg colour and a _28sdp height, while every other row is
        // white at _35sdp.
        if (position == 0) {
            binding.llOptions.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.dropdown_disabled_bg
                )
            )
            binding.tvLableValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.font_color_black_2
                )
            )
            layoutParams.height = context.getResources().getDimension(R.dimen._28sdp).toInt()
        } else {
            binding.llOptions.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )
            binding.tvLableValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.font_color_black
                )
            )
            layoutParams.height = context.getResources().getDimension(R.dimen._35sdp).toInt()
        }

        if (dataItem is Size) {
            binding.tvLableValue.text = dataItem.label
            // The badge shows only when both checks fail: qty 0 with productAvailability true
            // still hides it.
            if (dataItem.qty <= 0 && !dataItem.productAvailability) {
                binding.tvSoldOut.visibility = View.VISIBLE
            }else {
                binding.tvSoldOut.visibility = View.GONE
            }
        } else if (dataItem is ProductColorVariation) {
            binding.tvLableValue.text = dataItem.name
            // A null orderable counts as not orderable and shows the badge.
            if (dataItem.orderable == true) {
                binding.tvSoldOut.visibility = View.GONE
            }else{
                binding.tvSoldOut.visibility = View.VISIBLE
            }
        } else if (dataItem is BundleProductVariant) {
            binding.tvLableValue.text = dataItem.label
            // As with colours, a null productAvailability shows the sold-out badge.
            if (dataItem.productAvailability == true) {
                binding.tvSoldOut.visibility = View.GONE
            }else{
                binding.tvSoldOut.visibility = View.VISIBLE
            }
        }
        // Items of any other type keep the label and badge the view last held, which for a
        // recycled convertView are the previous row's. The returned binding is never null, so the
        // callers' !! does not throw.
        return binding
    }
}
