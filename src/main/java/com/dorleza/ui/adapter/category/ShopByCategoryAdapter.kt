/*
 * Shows product categories as an expandable list in which each row has a name, a short subtitle,
 * an image and a background tint. A category with subcategories also gets a nested one-column list
 * and an arrow. Expansion is stored in each model's isExpanded flag inside the shared response
 * list, and onBindViewHolder redraws every row from that flag. Tapping a category with
 * subcategories toggles its flag, collapses all other categories when expanding, and rebinds the
 * whole list. Tapping a category without subcategories forwards its position, link and name to the
 * registered ProductCategoryClickListener.
 */
package com.dorleza.ui.adapter.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorleza.R

import unnamed.ProductCategoriesInformation

class ShopByCategoryAdapter(private val context: Context, var activity: FragmentActivity?, var response: List<ProductCategoriesInformation>) : RecyclerView.Adapter<ShopByCategoryAdapter.ViewHolder>(),
    ShopBySubCategoryAdapter.CheckListener {
    var shopCategoryAdapter: ShopBySubCategoryAdapter? = null
    private lateinit var mItemClickListener: ProductCategoryClickListener
    private var oldPosition = -1
    private var colorPosition = 0
    lateinit var view: View
    private var firstItemViewHolder: ViewHolder? = null

    /**
     * Because each position is its own view type, RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_shop_category, parent, false)
        // shopCategoryAdapter holds the sub-adapter from the latest bind, so this is null until
        // some category with subcategories has been bound.
        shopCategoryAdapter?.setMatchesItemClickListener(this)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return response.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position == 0)
        {
            // Whichever holder was most recently bound at position 0 is kept for
            // fetchFirstItemViewHolder.
            firstItemViewHolder = holder
        }
        val informations = response!![position]

        // Any colorPosition other than 1, 2 or 3 leaves the layout's existing background
        // untouched.
        if(informations.colorPosition == 1) {
            holder.constraintLayout.setBackgroundColor(context.resources.getColor(R.color.category_list_pink))
        }else if(informations.colorPosition == 2)
        {
            holder.constraintLayout.setBackgroundColor(context.resources.getColor(R.color.category_new_color_yellow))
        }else if(informations.colorPosition == 3)
        {
            holder.constraintLayout.setBackgroundColor(context.resources.getColor(R.color.category_new_green))
        }
        holder.heading.text = informations.name
        // For "Dresses - Summer", splitting on the hyphen gives "Dresses " as the subtitle. If
        // there is no hyphen, desc[0] equals the whole text, so it is split on the en dash
        // instead. If neither separator is found, the full text is shown.
        val desc = informations.desc.split("-")
        val newdesc = if (desc[0]==informations.desc){
            informations.desc.split("–")
        }else desc

        holder.subheading.text = newdesc[0]
        Glide.with(context).load(informations.image).placeholder(R.drawable.ic_plp_img).into(holder.image)
        holder.image.scaleType = ImageView.ScaleType.FIT_XY

        if (!informations.subcategories.isNullOrEmpty()) {
            holder.downarrow.visibility = View.VISIBLE
            // A new sub-adapter is built on every bind and replaces the field, so the field tracks
            // the latest bound category.
            shopCategoryAdapter =  ShopBySubCategoryAdapter(activity,context, informations.subcategories)
            val linearLayoutManager = GridLayoutManager(context, 1)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            holder.iv.layoutManager = linearLayoutManager
            holder.iv.isNestedScrollingEnabled = false
            holder.iv.adapter = shopCategoryAdapter
        } else {
            holder.downarrow.visibility = View.GONE
        }
        // Setting the expansion instead of visibility based on the current item state
        if (informations.isExpanded)
        {
            holder.downarrow.setBackgroundResource(R.drawable.ic_down_arrow)
            holder.rvlayout.visibility = View.VISIBLE
        }else
        {
            holder.rvlayout.visibility = View.GONE
            holder.downarrow.setBackgroundResource(R.drawable.ic_arrow)
        }

        holder.layoutMainCategory.setOnClickListener {
            // Every subcategory of this category is collapsed before toggling, so reopening it
            // shows its sub-items closed.
            for (sub in informations.subcategories) {
                sub.isExpanded = false
            }
            shopCategoryAdapter?.notifyDataSetChanged()

            if (holder.downarrow.visibility == View.VISIBLE) {
                // isShown reflects the card visibility that was set from isExpanded during the
                // last bind.
                if (holder.rvlayout.isShown) {
                    response!![holder.layoutPosition].isExpanded = false
                } else {
                    response!![holder.layoutPosition].isExpanded = true
                    // This sets isExpanded true only for this category and false for all others,
                    // so only one category stays open.
                    changeStateOfItemsInLayout(informations, position)
                }
                // The full rebind lets every row redraw its arrow and card from the updated flags.
                notifyDataSetChanged()
            } else {
                // mItemClickListener is lateinit, so setCategoryItemClickListener must have been
                // called before a category without subcategories is tapped.
                mItemClickListener.onItemClick(position, response!![position].link, informations.name)
            }
        }

    }
    /**
     * This function is called only when the parent item is expanded. This is making
     * sure only at a time one item is expanded.
     * @param informations is the ProductCategoriesInformation for which the corresponding parent item
     * is expanded.
     * @param positionClicked is the position of the expanded parent item
     */
    private fun changeStateOfItemsInLayout(informations: ProductCategoriesInformation, positionClicked: Int) {
        val itemCount = response.size
        for (k in 0 until itemCount) {

            // Matching uses ==, so the result follows ProductCategoriesInformation's equals. For
            // example, clicking index 2 of 4 leaves the flags false, false, true, false.
            response[k].isExpanded = response[k] == informations
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv: RecyclerView = itemView.findViewById(R.id.rvSubCateList)
        val downarrow: ImageView = itemView.findViewById(R.id.ic_down_arrow)
        val downlayout: ConstraintLayout = itemView.findViewById(R.id.heading_layout)
        val layoutMainCategory: ConstraintLayout = itemView.findViewById(R.id.layoutMainCategory)
        val rvlayout: CardView = itemView.findViewById(R.id.layoutCard)
        val heading: TextView = itemView.findViewById(R.id.txtCategoriesName)
        val subheading: TextView = itemView.findViewById(R.id.txtCategoriessubName)
        val image: AppCompatImageView = itemView.findViewById(R.id.imageCategory)
        val constraintLayoutBg: ConstraintLayout = itemView.findViewById(R.id.constraintLayoutCategoryBg)
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.categotieslayout)
        val listItemPlaceHolder: View = itemView.findViewById(R.id.listItemPlaceHolder)
    }

    @SuppressLint("ResourceAsColor")
    override fun checking(position: String) {

    }

    interface ProductCategoryClickListener {
        fun onItemClick(pos: Int, position: String, sku: String)
    }

    fun setCategoryItemClickListener(listener1: ProductCategoryClickListener) {
        mItemClickListener = listener1
    }

    /**
     * Returns null until position 0 has been bound at least once.
     */
    fun fetchFirstItemViewHolder() : ViewHolder?{
        return firstItemViewHolder
    }
}
