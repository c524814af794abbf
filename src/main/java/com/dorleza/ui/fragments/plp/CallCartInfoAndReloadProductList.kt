/*
 * Requests the cart's info, then reloads the product list.
 */
package com.dorleza.ui.fragments.plp

internal fun ProductListPageFragment.callCartInfoAndReloadProductList(cartId: String) {
    productListViewModel.callGetCartInfo(cartId)
    loadProductListApi()
}
