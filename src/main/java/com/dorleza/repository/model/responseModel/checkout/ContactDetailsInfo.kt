/*
 * Mutable holder for a checkout contact's title, name, email, email-subscription flag and mobile
 * number.
 */
package com.dorleza.repository.model.responseModel.checkout

/**
 * Every field defaults to null, so an empty instance can be built first and filled in afterwards.
 */
data class ContactDetailsInfo(
                              var title: String? = null,
                              var firstName: String? = null,
                              var lastName: String? = null,
                              var email: String? = null,
                              var isSubscribeEmail: Boolean? = null,
                              var mobileNumber: String? = null
              ) {

}
