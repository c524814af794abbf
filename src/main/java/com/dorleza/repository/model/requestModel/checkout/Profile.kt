package com.dorleza.repository.model.requestModel.checkout

/**
 * The customer a Paysafe card verification is made for.
 */
data class Profile(
  val email: String?,
  val firstName: String?,
  val lastName: String?
)
