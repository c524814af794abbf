/*
 * Pairs an action string with a mutable list of pid strings that holders can change in place.
 */
package com.example.example

data class Pubnubresponse(
    val action: String,
    val pids: MutableList<String>
)
