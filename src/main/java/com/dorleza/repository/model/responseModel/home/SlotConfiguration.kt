/*
 * Display settings for one slot; every value, even column counts and text sizes, is held as
 * nullable String text that defaults to null.
 */
package com.dorleza.repository.model.responseModel.home

/**
 * Only the scrolling duration, auto-scroll and side-margin settings are var, so they alone can be
 * changed after construction.
 */
data class SlotConfiguration(
   var sliderScrollingDuration : String? = null,
   var isAutoScrolling : String? = null,
   val bgColor : String? =null,
   val textColor : String? =null,
   var isSideMargin : String? =null,
   val textSizeAndroid : String? =null,
   val textSizeAndroidTablet : String? =null,
   val column : String? =null,
   val is_show_top_seperator : String? =null,
   val is_add_top_space : String? =null,
   val is_add_bottom_space : String? =null,
   val is_show_in_full_width : String? =null,
   val slot_position : String? =null,
   val view_more_image : String? =null,
)
