package com.dorleza.repository.model.responseModel.orderhistory

/**
 * An order's delivery address in its details: name, street, street2 and country.
 */
typealias ShippingAddress = IngAddress
