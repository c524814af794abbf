/*
 * Carries a single non-null integer count for paging bid history results.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RAbidhistoryPaginationModel(
    val count: Int,
)
