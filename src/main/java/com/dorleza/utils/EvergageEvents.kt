/*
 * Forwards commerce and user-action events to an Evergage Screen through static wrappers. Each
 * wrapper hands its argument unchanged to the matching Screen method and returns nothing.
 */
package com.dorleza.utils

import com.evergage.android.Screen
import com.evergage.android.promote.Item
import com.evergage.android.promote.LineItem
import com.evergage.android.promote.Order

class EvergageEvents {
    companion object {
        fun logAddToCartEvent(screen: Screen, lineItem: LineItem) {
            screen.addToCart(lineItem)
        }

        fun logPurchaseEvent(screen: Screen, order: Order) {
            screen.purchase(order)
        }

        fun logItemViewEvent(screen: Screen, item: Item) {
            screen.viewItem(item)
        }

        fun logItemWishlistEvent(screen: Screen, item: Item) {
            screen.favorite(item)
        }

        /**
         * Records the string as a tracked action name on the screen.
         */
        fun setCustomEvent(screen: Screen, item: String) {
            screen.trackAction(item)
        }
    }
}
