package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common row holder of the rising-auction lists: the auction rows and the loading row. It gives
 * the rows the context of their view for strings, colours and preferences.
 */
open class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
}
