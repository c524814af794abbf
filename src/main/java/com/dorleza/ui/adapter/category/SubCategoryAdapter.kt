/*
 * Lists the children of one expanded subcategory by name and opens the product list page for the
 * tapped one. ShopBySubCategoryAdapter creates it for a row's nested RecyclerView. Every bind
 * looks up the row's views and installs a fresh click listener. The listener clears the activity's
 * ViewModels and then navigates through an action guard like the parent adapter's.
 */
package com.dorleza.ui.adapter.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.ui.fragments.shophome.DashboardShopFragmentDirections
import unnamed.Subcategories

class SubCategoryAdapter (
    var activity: FragmentActivity?,
    private val context: Context,
    val list: List<Subcategories>
) : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    /**
     * Looked up from the tapped row's view on each click.
     */
    private lateinit var navController : NavController

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Also stores the row in view, which each call overwrites.
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_shop_sub_items, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val headinglist = list[position]
        holder.bindItems(headinglist)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(headinglist: Subcategories) {
            // Views are looked up in this holder's itemView.
            val menuItem = itemView.findViewById<AppCompatTextView>(R.id.tv_sub_item)
            val layout = itemView.findViewById<ConstraintLayout>(R.id.sublayout)

            menuItem.text = headinglist.name
            layout.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("link", headinglist.link)
                bundle.putString("categoryName", headinglist.name)
                // Clears every ViewModel in the activity's store when the activity is not null.
                activity?.viewModelStore?.clear()
                navController = Navigation.findNavController(itemView)

               try {
                   // Passes the link, the name, false and nine empty strings. An
                   // IllegalArgumentException ends the click without navigating.
                   val action = DashboardShopFragmentDirections.actionShopFragmentToProductListPageFragment(headinglist.link,
                       headinglist.name, false,"","", "", "","","","","")
                   navController.safeNavigate(action)
               } catch (e: IllegalArgumentException) {
                   return@setOnClickListener
               }

            }
        }

        /**
         * Member extension visible only inside this holder. It navigates only when the current
         * destination defines the action and otherwise does nothing.
         */
        fun NavController.safeNavigate(direction: NavDirections) {
            currentDestination?.getAction(direction.actionId)?.run {
                navigate(direction)
            }
        }
    }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    lateinit var view: View


}
