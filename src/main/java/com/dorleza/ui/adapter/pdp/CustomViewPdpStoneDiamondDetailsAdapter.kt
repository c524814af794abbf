/*
 * Shows a stone or diamond details table in a RecyclerView, one Material per row. Position 0
 * displays only the title section and every later position only the values section. Each row's
 * name, quantity and weight are written to the text views in either case. Backgrounds alternate
 * between a drawable and plain white. The name comes from fetchDiamondName with a page type that
 * is fixed when the adapter is built.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.StoneDetailsView1Binding
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.ui.customview.StoneDetailsCustomView

class CustomViewPdpStoneDiamondDetailsAdapter(private val context: Context, private var mValues: List<Material>) :
    RecyclerView.Adapter<CustomViewPdpStoneDiamondDetailsAdapter.ViewHolder>() {

    /**
     * Fixed to the FPC page type for the adapter's lifetime, and the only argument passed to
     * fetchDiamondName.
     */
    val pdpPageType : String = StoneDetailsCustomView.PdpPageType.FPC.type

    /**
     * This is the single view type. onCreateViewHolder throws IllegalArgumentException for any
     * other id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.stone_details_view_1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = when (viewType) {
            R.layout.stone_details_view_1 -> StoneDetailsView1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int =
        mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val binding = holder.binding
        val rowItem = mValues[position]

        when (binding) {
            is StoneDetailsView1Binding -> {
                // Even positions (0, 2, 4) put the drawable on both sections and odd positions set
                // both to white. Each branch must set both sections because recycled holders keep
                // the previous row's backgrounds.
                if(position%2==0) {
                    binding.constraintLayoutTitle.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                    binding.constraintLayoutValues.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                }
                else {
                    binding.constraintLayoutTitle.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.constraintLayoutValues.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
                // the first row shows the title, all others show the values
                binding.constraintLayoutTitle.visibility =
                    if ((position == 0)) View.VISIBLE else View.GONE
                binding.constraintLayoutValues.visibility =
                    if ((position != 0)) View.VISIBLE else View.GONE
                binding.textViewStone.text = rowItem.fetchDiamondName(pdpPageType)
                binding.textViewStoneValue.text = rowItem.qty
                binding.textViewStoneValueTwo.text = rowItem.weight
            }
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
