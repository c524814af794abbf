package com.dorleza.ui.adapter.shoppingbag

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.repository.model.responseModel.SubscriptionFrequency

class ShoppingBagFrequencySpinnerListener(
    private val holder: RecyclerView.ViewHolder
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // The holder must be a ShoppingBagAdapter.ViewHolderProducts, and PSFrequencyData must
        // hold a SubscriptionFrequency at this spinner position. Otherwise the casts throw. The
        // chosen frequency is kept on the holder in currentSelectedFrequency.
        val selectedItem = (holder as ShoppingBagAdapter.ViewHolderProducts).PSFrequencyData?.get(position) as SubscriptionFrequency
        holder.tvSubscFrequency.text = selectedItem.title
        holder.currentSelectedFrequency = selectedItem
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
