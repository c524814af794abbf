package com.dorleza.repository.model.responseModel.orderhistory

/**
 * Answer of ORDERHISTORYCOUNT: the page size the order history uses and the like-list count shown
 * on the header badge.
 */
data class OrderHistorycount(val data: Data) {
    data class Data(val orderHistoryNoOfRecordsDisplay: Int, val likeListCount: Int)
}
