/*
 * Backs a dropdown-style list of address search suggestions by inflating one row per suggestion
 * with its title, an optional description and a right arrow. The arrow is shown only when the
 * suggestion is marked as a container. A row tap reports its position through
 * ClickListener.onClick. Any touch on a row first calls onScrool and then lets normal click
 * handling continue.
 */
package com.dorleza.ui.adapter.addressbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult

/**
 * The same list is handed to ArrayAdapter and kept as products, which getCount and getView read
 * directly.
 */
class AddressSearchAdapter(private val mcontext: Context, private var products: List<AddressSearchSuggestionResponseResult>, private val listener: ClickListener) :
    ArrayAdapter<AddressSearchSuggestionResponseResult?>(mcontext, R.layout.addresssearchlist_item, products) {
    interface ClickListener {
        fun onClick(position: Int)
        fun onScrool()
    }

    private var product: List<AddressSearchSuggestionResponseResult> = ArrayList()

    override fun getCount(): Int {
        return products.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val products = products[position]
        // A fresh row is inflated for every call; convertView is not reused
        val convertViews =
            LayoutInflater.from(context).inflate(R.layout.addresssearchlist_item, parent, false)
        val address_title: TextView = convertViews.findViewById(R.id.address_title)
        val address_desc: TextView = convertViews.findViewById(R.id.address_desc)
        val im_right_arrow: ImageView = convertViews.findViewById(R.id.im_right_arrow)
        address_title.text = products.title
        address_desc.text = products.description
        // Comparing with true means a null container hides the arrow, just as false does.
        if (products.container == true) {
            im_right_arrow.visibility = View.VISIBLE
        } else {
            im_right_arrow.visibility = View.GONE
        }
        // Only an exactly empty description hides the line; a null description is not equal to "",
        // so its line stays visible.
        if (products.description == "") {
            address_desc.visibility = View.GONE
        } else {
            address_desc.visibility = View.VISIBLE
        }
        convertViews.setOnClickListener { listener.onClick(position) }
        // Returning false leaves the touch unconsumed, so the click listener set above still
        // receives the tap after onScrool runs.
        convertViews.setOnTouchListener { _, _ ->
            listener.onScrool()
            false
        }
        return convertViews
    }
}
