/*
 * Gift flag, gift message and recipient name; every field is nullable.
 */
package com.dorleza.repository.model.requestModel.checkout

data class GiftMsgRequestModel(
    val _resource_state: String?,
    val c_somestring: String?,
    val gift: Boolean?,
    val gift_message: String?,
    val c_giftRecipientName: String?
)
