/*
 * Wraps the subscription response and picks one frequency from its list. It takes the first
 * selected entry, or else the first entry. It returns null when the list is null or empty.
 */
package com.dorleza.repository.model.responseModel

data class SubscriptionInfo(
    val IsSubscriptions: Boolean?,
    val subscriptionsDiscountTitle: String?,
    val Frequency: List<SubscriptionFrequency>?
) {

    fun fetchFirstSubscriptionFrequency(): SubscriptionFrequency? {
        return Frequency?.firstOrNull()
    }

    fun fetchSelectedFirstSubscriptionFrequency(): SubscriptionFrequency? {
        // a frequency counts as selected when its selected flag is 1
        return Frequency?.filter {
            it.selected == 1
        }?.firstOrNull()
    }
    /**
     * Example: selected flags 0, 1, 1 give the second entry, and flags 0, 0 fall back to the
     * first.
     */
    fun fetchSelectedFirstFrequencyOrFirstDefaultFrequency():SubscriptionFrequency?{
        return(fetchSelectedFirstSubscriptionFrequency() ?: fetchFirstSubscriptionFrequency())
    }
}
