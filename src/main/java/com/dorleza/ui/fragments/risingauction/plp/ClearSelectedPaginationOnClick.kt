/*
 * Resets the stored selected pagination through the shared StoreSharedPrefData instance.
 */
package com.dorleza.ui.fragments.risingauction.plp

import com.dorleza.utils.StoreSharedPrefData

internal fun clearSelectedPagination() {
    StoreSharedPrefData.INSTANCE.clearSelectedpagination()
}
