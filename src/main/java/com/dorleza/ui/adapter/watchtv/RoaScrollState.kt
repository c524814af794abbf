/*
 * Holds a list's scroll position and offset, plus an optional slider position and an optional
 * position and offset for a second list.
 */
package com.dorleza.ui.adapter.watchtv

data class RoaScrollState(
    var position: Int,
    var offset: Int,
    var scrollSliderPosition: Float? = null,
    val otherRecyclerviewPosition: Int? = null,
    val otherRecyclerviewOffset: Int? = null,
)
