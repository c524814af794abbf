/*
 * Declares a callback that reports a tapped item by its list position.
 */
package com.dorleza.ui.adapter.risingauction.plp

interface PaginationItemClickListener {
    fun onProductItemClick(position:Int)
}
