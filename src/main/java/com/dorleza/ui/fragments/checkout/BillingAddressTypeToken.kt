/*
 * Wraps BillingAddress in a Gson TypeToken so its type survives for deserialization.
 */
package com.dorleza.ui.fragments.checkout

import com.google.gson.reflect.TypeToken
import com.dorleza.repository.model.responseModel.checkout.BillingAddress

internal class BillingAddressTypeToken : TypeToken<BillingAddress>()
