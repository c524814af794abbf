/*
 * Carries one nullable customer id, with no default, so callers must always pass it.
 */
package com.dorleza.repository.model.requestModel.accountcredit

data class AddCreditRequestModel(
    var amsCustomerId: String?,

    )
