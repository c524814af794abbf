/*
 * Puts the shopping bag screen into its empty-cart state: closes any open bottom sheet, hides the
 * cart content and shows the empty-cart layout.
 */
package com.dorleza.ui.fragments.shoppingbag

import android.view.View
import com.dorleza.ui.activity.MainActivity

internal fun ShoppingBagFragment.refreshCartState() {
    bottomSheetDialog?.let {
        it.dismiss()
    }

    // With an empty userId the start-shopping prompt is shown; otherwise the host activity's cart
    // badge count drops to zero and is redrawn.
    if (userId == ""){
        bindingShoppingBag.constraintLayoutShoppingBag.visibility = View.GONE
        bindingShoppingBag.customLayoutEmptyCart.visibility = View.VISIBLE
        bindingShoppingBag.ivShoppingBg.visibility = View.VISIBLE
        bindingShoppingBag.tvEmpty.visibility = View.VISIBLE
        bindingShoppingBag.btnStrtShopping.visibility = View.VISIBLE
        bindingShoppingBag.orLayout.visibility = View.GONE
        bindingShoppingBag.btnAddItemLikeList.visibility = View.GONE
    }else{

        bindingShoppingBag.constraintLayoutShoppingBag.visibility = View.GONE
        bindingShoppingBag.customLayoutEmptyCart.visibility = View.VISIBLE

        (activity as MainActivity).mCartItemCount = 0
        (activity as MainActivity).setupBadge()

    }
}
