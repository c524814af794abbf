/*
 * Declares LoadingVH, a BaseVH subclass that passes itemView through and adds no members.
 */
package com.android.kotlinrecyclerviewpagination.ui.adapters.viewHolders

import android.view.View
import com.dorleza.ui.adapter.risingauction.plp.BaseVH

class LoadingVH (itemView: View) : BaseVH(itemView){
}
