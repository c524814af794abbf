/*
 * Declares the callbacks a host implements for product list events. These are toggling image
 * swiping, a view-all tap, and like, item, more-options and call-to-action taps, each carrying a
 * position and a Product.
 */
package com.dorleza.ui.adapter.watchtv

import com.dorleza.repository.model.responseModel.plp.Product

interface RoaProductClickListener {
    fun onImagesSwipeStateChange(isEnableSwipe: Boolean)
    fun onRoaViewAllItemsClick()
    fun onRoaProductLikeListIconClick(position: Int, item: Product)
    fun onRoaProductItemClick(position: Int, item: Product)
    fun onShowMoreOptionItemClick(position: Int, item: Product)
    fun onRoaProductItemCtaClick(position: Int, item: Product, currentTextOnCta: String?)
}
