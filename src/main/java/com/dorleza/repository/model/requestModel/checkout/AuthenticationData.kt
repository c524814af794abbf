/*
 * Holds authentication values; cavv and directoryServerTransactionId may be null, the rest may
 * not.
 */
package com.dorleza.repository.model.requestModel.checkout

data class AuthenticationData(
  val eci: Int,
  val cavv: String?,
  val threeDResult: String,
  val threeDSecureVersion: String,
  val directoryServerTransactionId: String?
)
