package com.dorleza.repository.model.responseModel.orderhistory

import com.dorleza.repository.model.Error.Error

/**
 * One page of web or TV orders (ORDERHISTORY). ordersType is not in the answer: the view model
 * sets it to "web" or "phone" from the request it made.
 */
data class OrderHistoryResponseModel(
    val orders: List<OrderHistoryModel>,
    val currentPage: Int,
    val totalPages: Int,
    val totalOrders: Int,
    val error: Error?,
    var ordersType: String? = null
)
