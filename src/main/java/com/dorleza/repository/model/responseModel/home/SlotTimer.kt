/*
 * Carries a home slot's timer display settings; every field is an optional string that defaults to
 * null.
 */
package com.dorleza.repository.model.responseModel.home

data class SlotTimer(
    val heading:String? = null,
    val timestamp :String? = null,
    val alignment:String? = null,
    val bgColor:String? = null,
    val timerBoxBgColor : String? = null,
    val timerTextColor:String? = null,
    val headingTextColor:String? = null
)
