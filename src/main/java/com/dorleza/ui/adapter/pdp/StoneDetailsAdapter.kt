/*
 * Renders a list of stone materials as a table inside a RecyclerView, with one title row and value
 * rows showing name, quantity and weight, plus optional shape, cut and size columns. The
 * constructor splits the given total width into three column widths and scans the list once to
 * decide which optional columns any item fills. getItemViewType reads each Material's own
 * viewType, onCreateViewHolder builds the matching holder, and each holder's bind applies the
 * widths, background, padding and visibility for that row. The optional columns appear only when
 * pdpPageType equals the RA type from StoneDetailsCustomView.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.ui.customview.StoneDetailsCustomView

/**
 * The list must hold a non-null viewType for every item, since getItemViewType depends on it.
 * isCallingFromLiveTv is nullable and counts as set only when it is exactly true.
 */
class StoneDetailsAdapter(
    private val context: Context,
    var list: ArrayList<Material>,
    totalWindowWidth: Int,
    var pdpPageType: String,
    val isCallingFromLiveTv: Boolean? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three column widths are set once in init and shared by every row so that the columns
     * line up from row to row.
     */
    var nameWidth: Int = 0
    var qtyWidth: Int = 0
    var wgtWidth: Int = 0
    /**
     * These flags are true if at least one item in the list has a non-empty value for that field.
     * The title row uses them to decide which optional column labels to show.
     */
    var isShapeAvailable: Boolean = false
    var isCutAvailable: Boolean = false
    var isSizeAvailable: Boolean = false


    init {
        // Integer division truncates each share. For example, a width of 1080 gives 540, 334 and
        // 205, which totals 1079, so the row can be a pixel short.
        nameWidth = totalWindowWidth * 50 / 100
        qtyWidth = totalWindowWidth * 31 / 100
        wgtWidth = totalWindowWidth * 19 / 100

        // The scan runs only here. Giving list a new value later leaves the flags and widths as
        // they were at construction.
        checkShapeCutSizeAvailability()
    }

    /**
     * Each flag is only ever set to true and is never reset. A single item with a non-empty shape,
     * size or cut is enough to turn on that column for the whole list.
     */
    private fun checkShapeCutSizeAvailability() {
        list.forEach { data ->
            if (data?.shape != null && data?.shape!!.isNotEmpty()) {
                isShapeAvailable = true
            }
            if (data?.size != null && data?.size!!.isNotEmpty()) {
                isSizeAvailable = true
            }
            if (data?.cut != null && data?.cut!!.isNotEmpty()) {
                isCutAvailable = true
            }
        }
    }

    /**
     * These values are compared against Material.viewType. Any value other than VIEW_TYPE_ONE is
     * handled by the second holder.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout for the list item
        val view: View
        // Both branches inflate stone_details_view_1. The two view types differ only in how their
        // holders bind the same views.
        if (viewType == VIEW_TYPE_ONE) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.stone_details_view_1, parent, false)
            return View1ViewHolder(view)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.stone_details_view_1, parent, false)
            return View2ViewHolder(view)
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    // This method is called for each item in the list
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item =
            list[position] // Get the item at the specified position from your list of data
        // The cast relies on onCreateViewHolder having made the holder for the same viewType. Any
        // value that is not 1 falls through to View2ViewHolder, which matches the else branch used
        // at creation.
        if (item?.viewType == VIEW_TYPE_ONE) {
            (holder as View1ViewHolder).bind(position)
        } else {
            (holder as View2ViewHolder).bind(position)
        }
    }

    // Return the total number of items in your data set
    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        val item =
            list[position] // Get the item at the specified position from your list of data
        // The !! throws a NullPointerException if an item's viewType is null, so the list must not
        // contain such items.
        return item?.viewType!!
    }

    /**
     * A holder that can draw either the title row or a value row, depending on the item's name.
     */
    private inner class View1ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var message: TextView =
            itemView.findViewById<View>(R.id.textViewStone) as TextView
        var value: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value) as TextView
        var valueTwo: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_Two) as TextView
        var constraintLayoutOne: ConstraintLayout =
            itemView.findViewById<View>(R.id.constraintLayoutTitle) as ConstraintLayout
        var constraintLayoutTwo: ConstraintLayout =
            itemView.findViewById<View>(R.id.constraintLayout_Values) as ConstraintLayout

        var textViewStoneName: TextView =
            itemView.findViewById<View>(R.id.textViewStoneName) as TextView
        var textViewStoneQty: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Qty) as TextView
        var textViewStoneWgt: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Wgt) as TextView

        var textViewShape: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_shape) as TextView
        var textViewCut: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_cut) as TextView
        var textViewSize: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_size) as TextView
        var textViewShapeValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_shape) as TextView
        var textViewCutValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_cut) as TextView
        var textViewSizeValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_size) as TextView
        /**
         * The title and value layouts are set both ways on every bind. Recycled views therefore
         * never keep the previous row's choice of layout.
         */
        fun bind(position: Int) {
            val data = list[position]

            // This is Kotlin's nullable String equals, which is false for a null name. The match
            // is case-sensitive, so only the exact text "Name" marks the title row.
            if (data?.name.equals("Name")) {
                constraintLayoutOne.visibility = View.VISIBLE
                constraintLayoutTwo.visibility = View.GONE

            } else {
                constraintLayoutOne.visibility = View.GONE
                constraintLayoutTwo.visibility = View.VISIBLE

                message.text = data?.fetchDiamondName(pdpPageType)
                value.text = data?.qty
                valueTwo.text = data?.weight
            }
            // The value labels and the title labels get the same three widths, so the title
            // columns sit over the value columns.
            message.layoutParams.width = nameWidth
            value.layoutParams.width = qtyWidth
            valueTwo.layoutParams.width = wgtWidth
            textViewStoneName.layoutParams.width = nameWidth
            textViewStoneQty.layoutParams.width = qtyWidth
            textViewStoneWgt.layoutParams.width = wgtWidth

            // When set, both layouts get a white background and a vertical padding of _12sdp.
            // Otherwise only the value layout gets the product-detail drawable, and padding is not
            // changed.
            if (isCallingFromLiveTv == true) {
                constraintLayoutOne.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                constraintLayoutTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                // getDimension returns pixels as a float, and toInt truncates any fraction.
                val paddingInPixels = context.resources.getDimension(R.dimen._12sdp).toInt()
                constraintLayoutOne.setPadding(
                    constraintLayoutOne.paddingLeft,
                    paddingInPixels,
                    constraintLayoutOne.paddingRight,
                    paddingInPixels
                )
                constraintLayoutTwo.setPadding(
                    constraintLayoutTwo.paddingLeft,
                    paddingInPixels,
                    constraintLayoutTwo.paddingRight,
                    paddingInPixels
                )

            } else {
                constraintLayoutTwo.setBackgroundResource(R.drawable.pdp_product_detail_bg)
            }

            // All six optional shape, cut and size views use the weight column's width, applied
            // through setWidth rather than layoutParams.
            textViewShape.setWidth(wgtWidth)
            textViewCut.setWidth(wgtWidth)
            textViewSize.setWidth(wgtWidth)
            textViewShapeValue.setWidth(wgtWidth)
            textViewCutValue.setWidth(wgtWidth)
            textViewSizeValue.setWidth(wgtWidth)
            // There are three outcomes on an RA page. The title row shows just the label if any
            // item has a shape. A value row shows the label and its own value if it has a shape.
            // Everything else hides both. With rows [Name, shape "Round", no shape], the third row
            // hides both views, although the title shows the label.
            if (data?.name.equals("Name") && isShapeAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewShape.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.shape != null && data?.shape!!.isNotEmpty()
            ) {
                textViewShape.visibility = View.VISIBLE
                textViewShapeValue.visibility = View.VISIBLE
                textViewShapeValue.text = data?.shape
            } else {
                textViewShape.visibility = View.GONE
                textViewShapeValue.visibility = View.GONE
            }

            // This follows the same three-way rule as shape, but it is driven by isCutAvailable
            // and the item's own cut.
            if (data?.name.equals("Name") && isCutAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewCut.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.cut != null && data?.cut!!.isNotEmpty()
            ) {
                textViewCut.visibility = View.VISIBLE
                textViewCutValue.visibility = View.VISIBLE
                textViewCutValue.text = data?.cut
            } else {
                textViewCut.visibility = View.GONE
                textViewCutValue.visibility = View.GONE
            }

            // This follows the same rule again for size, but the value text comes from
            // fetchSizeValueWithMM rather than the raw size field.
            if (data?.name.equals("Name") && isSizeAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewSize.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.size != null && data?.size!!.isNotEmpty()
            ) {
                textViewSize.visibility = View.VISIBLE
                textViewSizeValue.visibility = View.VISIBLE
                textViewSizeValue.text = data?.fetchSizeValueWithMM()
            } else {
                textViewSize.visibility = View.GONE
                textViewSizeValue.visibility = View.GONE
            }
        }
    }

    /**
     * This holder always draws a value row. It hides the title layout and never sets the title
     * labels' widths.
     */
    private inner class View2ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var message: TextView =
            itemView.findViewById<View>(R.id.textViewStone) as TextView
        var value: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value) as TextView
        var valueTwo: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_Two) as TextView
        var constraintLayoutOne: ConstraintLayout =
            itemView.findViewById<View>(R.id.constraintLayoutTitle) as ConstraintLayout
        var constraintLayoutTwo: ConstraintLayout =
            itemView.findViewById<View>(R.id.constraintLayout_Values) as ConstraintLayout

        var textViewShape: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_shape) as TextView
        var textViewCut: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_cut) as TextView
        var textViewSize: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_size) as TextView
        var textViewShapeValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_shape) as TextView
        var textViewCutValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_cut) as TextView
        var textViewSizeValue: TextView =
            itemView.findViewById<View>(R.id.textView_Stone_Value_size) as TextView

        /**
         * The column widths are applied before the text, the same as in View1ViewHolder.
         */
        fun bind(position: Int) {
            message.layoutParams.width = nameWidth
            value.layoutParams.width = qtyWidth
            valueTwo.layoutParams.width = wgtWidth
            val data = list[position]
            // The name is formatted by fetchDiamondName for the current pdpPageType. Quantity and
            // weight are shown as they are.
            message.text = data?.fetchDiamondName(pdpPageType)
            value.text = data?.qty
            valueTwo.text = data?.weight

            constraintLayoutOne.visibility = View.GONE
            constraintLayoutTwo.visibility = View.VISIBLE

            // This is the reverse of View1ViewHolder. Live TV gets the product-detail drawable
            // with _12sdp vertical padding, and every other case gets a plain white background.
            if (isCallingFromLiveTv == true) {
                constraintLayoutTwo.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                val paddingInPixels = context.resources.getDimension(R.dimen._12sdp).toInt()
                constraintLayoutTwo.setPadding(
                    constraintLayoutTwo.paddingLeft,
                    paddingInPixels,
                    constraintLayoutTwo.paddingRight,
                    paddingInPixels
                )
            } else {
                constraintLayoutTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            textViewShape.setWidth(wgtWidth)
            textViewCut.setWidth(wgtWidth)
            textViewSize.setWidth(wgtWidth)
            textViewShapeValue.setWidth(wgtWidth)
            textViewCutValue.setWidth(wgtWidth)
            textViewSizeValue.setWidth(wgtWidth)
            // The title-row branch is still checked here. An item named "Name" on an RA page shows
            // only the optional labels, while the title layout itself stays hidden.
            if (data?.name.equals("Name") && isShapeAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewShape.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.shape != null && data?.shape!!.isNotEmpty()
            ) {
                textViewShape.visibility = View.VISIBLE
                textViewShapeValue.visibility = View.VISIBLE

                // data is smart-cast to non-null after the data != null check, so the safe call is
                // not needed here.
                textViewShapeValue.text = data.shape

            } else {
                textViewShape.visibility = View.GONE
                textViewShapeValue.visibility = View.GONE
            }

            if (data?.name.equals("Name") && isCutAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewCut.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.cut != null && data?.cut!!.isNotEmpty()
            ) {
                textViewCut.visibility = View.VISIBLE
                textViewCutValue.visibility = View.VISIBLE
                textViewCutValue.text = data.cut
            } else {
                textViewCut.visibility = View.GONE
                textViewCutValue.visibility = View.GONE
            }

            // The size value uses fetchSizeValueWithMM, the same as in View1ViewHolder, so size is
            // displayed the same way in both row types.
            if (data?.name.equals("Name") && isSizeAvailable && pdpPageType.equals(
                    StoneDetailsCustomView.PdpPageType.RA.type
                )
            ) {
                textViewSize.visibility = View.VISIBLE
            } else if (pdpPageType.equals(StoneDetailsCustomView.PdpPageType.RA.type) && data != null
                && data?.size != null && data?.size!!.isNotEmpty()
            ) {
                textViewSize.visibility = View.VISIBLE
                textViewSizeValue.visibility = View.VISIBLE
                textViewSizeValue.text = data.fetchSizeValueWithMM()
            } else {
                textViewSize.visibility = View.GONE
                textViewSizeValue.visibility = View.GONE
            }

        }
    }

}
