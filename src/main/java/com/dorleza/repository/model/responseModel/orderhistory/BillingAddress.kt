package com.dorleza.repository.model.responseModel.orderhistory

/**
 * An order's billing address in its details: name, street, street2 and country.
 */
typealias BillingAddress = IngAddress
