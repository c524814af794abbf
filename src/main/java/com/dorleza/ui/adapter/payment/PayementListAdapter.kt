/*
 * Backs a RecyclerView whose rows inflate the payment preference layout. The row count is fixed at
 * ten, and no row is bound to data, so the context, activity and response list are held but never
 * read here.
 */
package com.dorleza.ui.adapter.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R

class PayementListAdapter  (private val context: Context,
                            var activity: FragmentActivity?,
                            var response: List<String>) :

    RecyclerView.Adapter<PayementListAdapter.ViewHolder>() {

    lateinit var view: View

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_payment_preference_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 10
    }

    /**
     * Each position reports its own view type, so RecyclerView never reuses a row created for one
     * position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
