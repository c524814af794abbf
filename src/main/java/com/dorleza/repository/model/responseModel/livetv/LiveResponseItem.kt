/*
 * Carries a type and five streaming URL strings, all non-null and read-only.
 */
package com.dorleza.repository.model.responseModel.livetv

data class LiveResponseItem(
    val type: String,
    val urlStreaming: String,
    val urlStreamingAndroid: String,
    val urlStreamingIos: String,
    val urlBeautyStreamingAndroid: String,
    val urlBeautyStreamingIos: String
)
