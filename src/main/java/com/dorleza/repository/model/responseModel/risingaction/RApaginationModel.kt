/*
 * Carries a single non-null integer count used when paging result lists.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RApaginationModel(
    val count: Int,
)
