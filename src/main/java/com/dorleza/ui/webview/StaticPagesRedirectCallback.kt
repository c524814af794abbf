/*
 * Callback for a static page asking to open another screen.
 */
package com.dorleza.ui.webview

import com.dorleza.repository.model.responseModel.home.SlotListItem

interface StaticPagesRedirectCallback {
    fun onRedirectToOtherScreen(item: SlotListItem)
}
