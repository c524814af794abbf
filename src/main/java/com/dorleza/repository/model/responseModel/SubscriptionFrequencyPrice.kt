/*
 * Original and current price of one frequency, both held as strings.
 */
package com.dorleza.repository.model.responseModel

data class SubscriptionFrequencyPrice(
        var originalPrice: String? = null,
        var currentPrice: String? = null,
){

}
