/*
 * Renders a list of Size entries as size chips and reports taps on available sizes to a registered
 * listener. Each bind reads the item's productAvailability and selected flags, so a chip's look
 * comes from the model list and not from adapter state. To move the selection, the caller changes
 * those flags and rebinds. Taps are forwarded by position through SizeItemClickedListener, and
 * they do nothing until setSizeclickListener has been called.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.Size

/**
 * The list passed as colourList is assigned to sizelist in init, and binding reads from sizelist.
 * pos is stored in selectionposition.
 */
class SizeAdapter(var mContext: Context, var colourList: List<Size>?, pos: Int) :
    RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {
    var mlistener: SizeItemClickedListener? = null
    var sizelist: List<Size>? = null
    fun setSizeclickListener(listener: SizeItemClickedListener) {
        mlistener = listener
    }

    interface SizeItemClickedListener {
        fun onSizeChanged(position: Int)
    }

    private var oldPosition = -1
    var selectionposition = 0

    init {
        selectionposition = pos
        sizelist = colourList
    }

    inner class SizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textValue: TextView?
        var cardView: CardView?
        var mainLayout: ConstraintLayout?
        var cardViewOutter: CardView?

        init {
            textValue = view.findViewById<View>(R.id.textvalue) as? TextView
            cardView = view.findViewById<View>(R.id.cardview) as? CardView
            cardViewOutter = view.findViewById<View>(R.id.cardviewoutter) as? CardView
            mainLayout = view.findViewById<View>(R.id.main_layout) as? ConstraintLayout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        var v: View? = null
        v = LayoutInflater.from(parent.context).inflate(R.layout.size_item, parent, false)
        return SizeViewHolder(v)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        // Both sizelist and the item's productAvailability are force-unwrapped, so a null list or
        // a null availability flag throws here. An available size first gets the white, unselected
        // look, which the selected branch below may then override.
        if (sizelist?.get(position)!!.productAvailability!!) {

            holder.cardViewOutter?.setBackgroundResource(R.drawable.bg_size_unselect)
            holder.cardView?.setBackgroundResource(R.color.white)

            // The layout params are reset to wrap content on every bind of an available size, so
            // the chip sizes itself to its label.
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

            holder.textValue?.text = sizelist!![position].label

            holder.textValue?.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black))

            holder.cardView?.cardElevation = 0f

            holder.textValue?.setVisibility(View.VISIBLE)
            // A null selected flag counts as not selected. Only true switches the chip to the blue
            // card, the selected outline and white text.
            if (sizelist?.get(position)!!.selected != null && sizelist?.get(position)!!.selected!!) {
                holder.textValue?.text = sizelist!![position].label


                holder.cardView?.setBackgroundResource(R.color.blue_code)
                holder.cardViewOutter?.setBackgroundResource(R.drawable.bg_size_selected)
                holder.textValue?.setTextColor(ContextCompat.getColor(mContext, R.color.white))

            }
        } else {
            // An unavailable size keeps the unselected backgrounds but uses the view_bck text
            // colour. It never gets the selected styling, even when selected is true.
            holder.textValue?.text = sizelist!![position].label
            holder.itemView.visibility = View.VISIBLE
            holder.textValue?.setTextColor(ContextCompat.getColor(mContext, R.color.view_bck))

            holder.cardView?.cardElevation = 0f
            holder.cardViewOutter?.setBackgroundResource(R.drawable.bg_size_unselect)
            holder.cardView?.setBackgroundResource(R.color.white)

        }

        // Availability is checked again at tap time, using the position captured at bind, so taps
        // on unavailable chips reach no listener.
        holder.mainLayout?.setOnClickListener {
            if (sizelist?.get(position)!!.productAvailability!!) mlistener?.onSizeChanged(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        // Throws if sizelist is null.
        return sizelist!!.size
    }
}
