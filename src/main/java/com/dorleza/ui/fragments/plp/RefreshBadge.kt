package com.dorleza.ui.fragments.plp

import com.dorleza.ui.activity.MainActivity

/**
 * Re-setup the activity badge.
 */
internal fun refreshBadge(fragment: ProductListPageFragment) {
    (fragment.activity as MainActivity).setupBadge()
}
