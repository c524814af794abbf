/*
 * Declares the callback a bid-history page selector uses to report which page index was tapped.
 */
package com.dorleza.ui.adapter.risingauction.manageauction

interface BidhistoryPaginationItemClickListener {
    fun onBidhistoryProductItemClick(position: Int)
    }
