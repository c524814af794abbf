/*
 * Shows a product's stone details as table rows in a RecyclerView, one row per Features entry,
 * with name, quantity and weight columns and optional shape, cut and size columns. The constructor
 * splits the given window width into three column widths and scans the list once to learn whether
 * any entry has a shape, cut or size. getItemViewType reads each entry's own viewType, and
 * onCreateViewHolder and onBindViewHolder use it to pick one of two holders. Both holders inflate
 * the same layout; they differ only in the header handling and in backgrounds. The extra columns
 * appear only when pdpPageType equals PdpPageType.RA.type.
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
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.ui.customview.StoneDetailsCustomView.PdpPageType
import java.util.ArrayList

/**
 * pdpPageType is compared against PdpPageType.RA.type to decide whether shape, cut and size
 * columns appear. isCallingFromLiveTv switches row backgrounds and padding, and only an explicit
 * true counts, so null behaves like false.
 */
class DiamondDetailedAdapter(
    private val context: Context,
    var list: ArrayList<Features>,
    totalWindowWidth: Int,
    var pdpPageType: String,
    val isCallingFromLiveTv: Boolean? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Integer math truncates each share, so the three widths can sum to less than the total. For
     * example, 1080 gives 540, 334 and 205, which is 1079 pixels.
     */
    var nameWidth = (totalWindowWidth * 50) / 100
    var qtyWidth = (totalWindowWidth * 31) / 100  //0.31
    var wgtWidth = (totalWindowWidth * 19) / 100
    /**
     * These flags are set only by the init scan, so they describe the list given to the
     * constructor. Assigning list later does not recompute them.
     */
    var isShapeAvailable = false
    var isCutAvailable = false
    var isSizeAvailable = false

    init {
        checkShapeCutSizeAvailability()
    }

    /**
     * A flag turns true if at least one entry has a non-null, non-empty value for that field. It
     * never turns back to false, and an empty list leaves all three false.
     */
    private fun checkShapeCutSizeAvailability() {
        for (i in list.indices) {
            val data = list[i]
            if (data?.shape != null && data.shape!!.isNotEmpty()) isShapeAvailable = true
            if (data?.size != null && data.size!!.isNotEmpty()) isSizeAvailable = true
            if (data?.cut != null && data.cut!!.isNotEmpty()) isCutAvailable = true
        }
    }

    /**
     * These values are compared with Features.viewType. Any value other than VIEW_TYPE_ONE is
     * handled as the second type.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
    }

    /**
     * Both branches inflate stone_details_view_1. The view type only decides which holder class
     * wraps the view, and onBindViewHolder's cast depends on that choice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ONE) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.stone_details_view_1, parent, false)
            return View1ViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.stone_details_view_1, parent, false)
            return View2ViewHolder(view)
        }
    }

    /**
     * This holder handles both a header row, meaning an entry whose name is exactly "Name", and
     * ordinary value rows.
     */
    private inner class View1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.textViewStone)
        var value: TextView = itemView.findViewById(R.id.textView_Stone_Value)
        var valueTwo: TextView = itemView.findViewById(R.id.textView_Stone_Value_Two)
        var constraintLayoutOne: ConstraintLayout = itemView.findViewById(R.id.constraintLayoutTitle)
        var constraintLayoutTwo: ConstraintLayout =
            itemView.findViewById(R.id.constraintLayout_Values)
        var textViewStoneName: TextView = itemView.findViewById(R.id.textViewStoneName)
        var textViewStoneQty: TextView = itemView.findViewById(R.id.textView_Stone_Qty)
        var textViewStoneWgt: TextView = itemView.findViewById(R.id.textView_Stone_Wgt)
        var textViewShape: TextView = itemView.findViewById(R.id.textView_Stone_shape)
        var textViewCut: TextView = itemView.findViewById(R.id.textView_Stone_cut)
        var textViewSize: TextView = itemView.findViewById(R.id.textView_Stone_size)
        var textViewShapeValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_shape)
        var textViewCutValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_cut)
        var textViewSizeValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_size)

        fun bind(position: Int) {
            val data = list[position]

            // For a header row, only the title layout shows, and message, value and valueTwo keep
            // whatever text the recycled view had.
            if (data?.name == "Name") {
                constraintLayoutOne.visibility = View.VISIBLE
                constraintLayoutTwo.visibility = View.GONE
            } else {
                constraintLayoutOne.visibility = View.GONE
                constraintLayoutTwo.visibility = View.VISIBLE
                message.text = data?.fetchStoneName(pdpPageType)
                value.text = data?.qty
                valueTwo.text = data?.weight
            }
            // The title and value columns get the same three widths so the header lines up with
            // the rows under it.
            message.layoutParams.width = nameWidth
            value.layoutParams.width = qtyWidth
            valueTwo.layoutParams.width = wgtWidth

            textViewStoneName.layoutParams.width = nameWidth
            textViewStoneQty.layoutParams.width = qtyWidth
            textViewStoneWgt.layoutParams.width = wgtWidth

            // On live TV, both layouts get a white background and vertical padding of
            // R.dimen._12sdp, while the left and right padding are kept. Otherwise only the value
            // layout gets the drawable background.
            if (isCallingFromLiveTv == true) {
                constraintLayoutOne.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                constraintLayoutTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                val verticalPadding = context.resources.getDimension(R.dimen._12sdp).toInt()
                constraintLayoutOne.setPadding(constraintLayoutOne.paddingLeft, verticalPadding, constraintLayoutOne.paddingRight, verticalPadding)
                constraintLayoutTwo.setPadding(constraintLayoutTwo.paddingLeft, verticalPadding, constraintLayoutTwo.paddingRight, verticalPadding)
            }else constraintLayoutTwo.setBackgroundResource(R.drawable.pdp_product_detail_bg)

            // TextView.width fixes each label and value cell at the weight column's width.
            textViewShape.width = wgtWidth
            textViewCut.width = wgtWidth
            textViewSize.width = wgtWidth

            textViewShapeValue.width = wgtWidth
            textViewCutValue.width = wgtWidth
            textViewSizeValue.width = wgtWidth
            // A header row shows the shape label only when some entry has a shape, so the column
            // title appears only if it will have data. A header row that fails this test falls
            // into the next branch and is judged by its own shape field. On any page type other
            // than RA, both views are hidden.
            if (data?.name == "Name" && isShapeAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewShape.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null) {
                // A value row shows the label and the value together, or hides both, so a row
                // without a shape leaves no empty cell.
                if (data.shape != null && data.shape!!.isNotEmpty()) {
                    textViewShape.visibility = View.VISIBLE
                    textViewShapeValue.visibility = View.VISIBLE
                    textViewShapeValue.text = data.shape
                } else {
                    textViewShape.visibility = View.GONE
                    textViewShapeValue.visibility = View.GONE
                }
            } else {
                textViewShape.visibility = View.GONE
                textViewShapeValue.visibility = View.GONE
            }

            if (data?.name == "Name" && isCutAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewCut.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null) {
                if (data.cut != null && data.cut!!.isNotEmpty()) {
                    textViewCut.visibility = View.VISIBLE
                    textViewCutValue.visibility = View.VISIBLE
                    textViewCutValue.text = data.cut
                } else {
                    textViewCut.visibility = View.GONE
                    textViewCutValue.visibility = View.GONE
                }
            } else {
                textViewCut.visibility = View.GONE
                textViewCutValue.visibility = View.GONE
            }

            // This block follows the same rules as shape, but the text comes from
            // fetchSizeValueWithMM() rather than the raw size string.
            if (data?.name == "Name" && isSizeAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewSize.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null) {
                if (data.size != null && data.size!!.isNotEmpty()) {
                    textViewSize.visibility = View.VISIBLE
                    textViewSizeValue.visibility = View.VISIBLE
                    textViewSizeValue.text = data.fetchSizeValueWithMM()
                } else {
                    textViewSize.visibility = View.GONE
                    textViewSizeValue.visibility = View.GONE
                }
            } else {
                textViewSize.visibility = View.GONE
                textViewSizeValue.visibility = View.GONE
            }
        }
    }

    /**
     * This holder always binds as a value row. It never shows the title layout and does not set
     * widths on the title column's text views.
     */
    private inner class View2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.textViewStone)
        var value: TextView = itemView.findViewById(R.id.textView_Stone_Value)
        var valueTwo: TextView = itemView.findViewById(R.id.textView_Stone_Value_Two)
        var constraintLayoutOne: ConstraintLayout = itemView.findViewById(R.id.constraintLayoutTitle)
        var constraintLayoutTwo: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_Values)
        var textViewShape: TextView = itemView.findViewById(R.id.textView_Stone_shape)
        var textViewCut: TextView = itemView.findViewById(R.id.textView_Stone_cut)
        var textViewSize: TextView = itemView.findViewById(R.id.textView_Stone_size)
        var textViewShapeValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_shape)
        var textViewCutValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_cut)
        var textViewSizeValue: TextView = itemView.findViewById(R.id.textView_Stone_Value_size)
        fun bind(position: Int) {
            // These widths are set before the text so that they hold on recycled views.
            message.layoutParams.width = nameWidth
            value.layoutParams.width = qtyWidth
            valueTwo.layoutParams.width = wgtWidth

            val data = list[position]
            message.text = data?.fetchStoneName(pdpPageType)
            value.text = data?.qty
            valueTwo.text = data?.weight
            constraintLayoutOne.visibility = View.GONE
            constraintLayoutTwo.visibility = View.VISIBLE

            // The backgrounds here are the reverse of View1ViewHolder's. Live TV uses the drawable
            // background plus 12sdp vertical padding, and other callers get plain white.
            if (isCallingFromLiveTv == true){
                constraintLayoutTwo.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                val verticalPadding = context.resources.getDimension(R.dimen._12sdp).toInt()
                constraintLayoutTwo.setPadding(constraintLayoutTwo.paddingLeft, verticalPadding, constraintLayoutTwo.paddingRight, verticalPadding)
            }else constraintLayoutTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            textViewShape.width = wgtWidth
            textViewCut.width = wgtWidth
            textViewSize.width = wgtWidth
            textViewShapeValue.width = wgtWidth
            textViewCutValue.width = wgtWidth
            textViewSizeValue.width = wgtWidth

            // The shape, cut and size visibility rules match View1ViewHolder's, including the
            // "Name" header check, even though this holder never shows the title layout.
            if (data?.name == "Name" && isShapeAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewShape.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null){
                if (data.shape != null && data.shape!!.isNotEmpty()){
                    textViewShape.visibility = View.VISIBLE
                    textViewShapeValue.visibility = View.VISIBLE
                    textViewShapeValue.text = data.shape
                }else {
                    textViewShape.visibility = View.GONE
                    textViewShapeValue.visibility = View.GONE
                }
            } else {
                textViewShape.visibility = View.GONE
                textViewShapeValue.visibility = View.GONE
            }

            if (data?.name == "Name" && isCutAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewCut.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null){
                if (data.cut != null && data.cut!!.isNotEmpty()){
                    textViewCut.visibility = View.VISIBLE
                    textViewCutValue.visibility = View.VISIBLE
                    textViewCutValue.text = data.cut
                }else {
                    textViewCut.visibility = View.GONE
                    textViewCutValue.visibility = View.GONE
                }
            } else {
                textViewCut.visibility = View.GONE
                textViewCutValue.visibility = View.GONE
            }

            if (data?.name == "Name" && isSizeAvailable && pdpPageType == PdpPageType.RA.type) {
                textViewSize.visibility = View.VISIBLE
            } else if (pdpPageType == PdpPageType.RA.type && data != null){
                if (data.size != null && data.size!!.isNotEmpty()){
                    textViewSize.visibility = View.VISIBLE
                    textViewSizeValue.visibility = View.VISIBLE
                    textViewSizeValue.text = data.fetchSizeValueWithMM()
                }else {
                    textViewSize.visibility = View.GONE
                    textViewSizeValue.visibility = View.GONE
                }
            } else {
                textViewSize.visibility = View.GONE
                textViewSizeValue.visibility = View.GONE
            }
        }
    }

    /**
     * This must pick the same holder class that onCreateViewHolder created for getItemViewType's
     * value. Otherwise the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        if (data?.viewType == VIEW_TYPE_ONE) {
            (holder as View1ViewHolder).bind(position)
        } else {
            (holder as View2ViewHolder).bind(position)
        }
    }

    /**
     * The type comes straight from the entry. A null viewType makes !! throw NullPointerException
     * when the row is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return data?.viewType!!
    }

    /**
     * This counts every entry, including any header row, so each entry in list becomes exactly one
     * row.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
