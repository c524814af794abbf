/*
 * Shows subcategory rows that either expand in place to list their children or, when they have
 * none, open the product list page. Each bind reads a Subcategories item. Items with children get
 * a SubCategoryAdapter on the nested RecyclerView. The model's isExpanded flag then picks the
 * nested list's visibility, a down or right arrow and a bold or normal heading. Clicks change
 * isExpanded on the shared list and call notifyDataSetChanged, so rows redraw from the model
 * rather than being edited directly.
 */
package com.dorleza.ui.adapter.category

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.ui.fragments.plp.ProductListPageFragment
import com.dorleza.ui.fragments.shophome.DashboardShopFragmentDirections
import unnamed.Subcategories

/**
 * The activity may be null. It is handed to each SubCategoryAdapter and used to clear its
 * ViewModelStore before navigating. The context builds the nested layout managers, and the items
 * in the list are mutated through isExpanded.
 */
class ShopBySubCategoryAdapter(
    var activity: FragmentActivity?,
    private val context: Context,
    val subcategoriesList: List<Subcategories>
) : RecyclerView.Adapter<ShopBySubCategoryAdapter.ViewHolder>() {


    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    lateinit var view: View
    /**
     * Refers to the nested adapter from the latest bind of a row with children, so it tracks one
     * row at a time.
     */
    var shopCategoryAdapter: SubCategoryAdapter? = null
    private var mItemClickListener: ShopBySubCategoryAdapter.CheckListener? = null
    private lateinit var navController: NavController

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_shop_sub_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subcategoriesList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subCategoryItem = subcategoriesList[position]
        holder.heading.text = subCategoryItem.name
        // A null or empty child list counts as a leaf: the arrow is hidden and no nested adapter
        // is attached.
        if (subCategoryItem.subcategories != null && subCategoryItem.subcategories.isNotEmpty()) {
            holder.downarrow.visibility = View.VISIBLE
            shopCategoryAdapter = SubCategoryAdapter(activity,context, subCategoryItem.subcategories)
            // A one-span vertical grid lays the children out as a single column. Nested scrolling
            // is off so the inner list does not scroll on its own inside the outer one.
            holder.iv.layoutManager =
                GridLayoutManager(context, 1).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
            holder.iv.isNestedScrollingEnabled = false
            holder.iv.adapter = shopCategoryAdapter
        } else {
            holder.downarrow.visibility = View.GONE
        }

        val isExpanded = subCategoryItem.isExpanded

        if (isExpanded) {
            holder.rvlayout.visibility = View.VISIBLE
            holder.downarrow.setBackgroundResource(R.drawable.ic_down_filled)
            holder.heading.setTypeface(null, Typeface.BOLD)

        } else {
            holder.downarrow.setBackgroundResource(R.drawable.ic_right)
            holder.heading.setTypeface(null, Typeface.NORMAL)
            holder.rvlayout.visibility = View.GONE
        }

        // Items with children toggle their nested list; leaf items open the product list
        holder.layout.setOnClickListener {

            // The arrow's visibility, set during bind, serves as the has-children test. An
            // expanded row collapses only itself, while a collapsed row becomes the only expanded
            // one. Either way the full rebind redraws every row from isExpanded.
            if (holder.downarrow.visibility == View.VISIBLE){
                if (holder.rvlayout.visibility == View.VISIBLE) {
                    subcategoriesList[position]?.isExpanded = false
                    notifyDataSetChanged()
                } else {
                    changeStateOfItemsInLayout(subCategoryItem, position)
                    notifyDataSetChanged()
                }
                notifyDataSetChanged()
            }else {
                val productListPageFragment =  ProductListPageFragment()
                val bundle : Bundle = Bundle()
                bundle.putString("link", subCategoryItem.link)
                bundle.putString("categoryName", subCategoryItem.name)
                productListPageFragment.arguments = bundle
                // Clears every ViewModel in the activity's store before leaving, when the activity
                // is present.
                activity?.viewModelStore?.clear()
                navController = Navigation.findNavController(holder.itemView)
                try {
                    // The action carries the link, the name, false and nine empty strings. An
                    // IllegalArgumentException from building it or navigating ends the click
                    // without navigating.
                    val action = DashboardShopFragmentDirections.actionShopFragmentToProductListPageFragment(subCategoryItem.link,
                        subCategoryItem.name, false,"","", "", "","","","","")
                    navController.safeNavigate(action)
                } catch (e: IllegalArgumentException) {
                    return@setOnClickListener
                }
            }
        }


    }

    /**
     * Navigates only when the current destination has an action with this id; otherwise the call
     * does nothing instead of letting navigate throw for an unknown action.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run {
            navigate(direction)
        }
    }

    /**
     * Looks up the row's views once per holder, so binds reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val iv = itemView.findViewById<RecyclerView>(R.id.rvSubCateItemList)
            val downarrow = itemView.findViewById<ImageView>(R.id.ic_arrow_right)
            val rvlayout = itemView.findViewById<CardView>(R.id.rv_layout)
            val heading: AppCompatTextView = itemView.findViewById(R.id.txtSubCateName)
            val layout: ConstraintLayout = itemView.findViewById(R.id.layout)
    }

    /**
     * Keeps the list as an accordion with only the item at position expanded. For a three-item
     * list and position 1 the flags become false, true, false.
     */
    private fun changeStateOfItemsInLayout(
        productCategoriesInformation: Subcategories,
        position: Int
    ) {
        for (i in 0 until subcategoriesList.size) {
            if (i == position) {
                subcategoriesList[i].isExpanded = true
            } else {
                subcategoriesList[i].isExpanded = false
            }
        }
    }

    /**
     * Callback taking one String, stored through setMatchesItemClickListener.
     */
    interface CheckListener {

        fun checking(position: String)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setMatchesItemClickListener(listener1: ShopBySubCategoryAdapter.CheckListener) {
        mItemClickListener = listener1
    }

}
