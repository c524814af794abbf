/*
 * Gson fills addressList from the response's "addressList" JSON array, one AddressModel per
 * element.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class PostCodeAddressResponseModel (@SerializedName("addressList")
                                         val addressList: List<AddressModel>)
