/*
 * Holds a list's scroll position and offset, plus an optional slider position and a second list's
 * position.
 */
package com.dorleza.ui.adapter.pdp

data class ScrollState(
    var position: Int,
    var offset: Int,
    var scrollSliderPosition: Float? = null,
    val otherRecyclerviewPosition: Int? = null,
    val otherRecyclerviewOffset: Int? = null
)
