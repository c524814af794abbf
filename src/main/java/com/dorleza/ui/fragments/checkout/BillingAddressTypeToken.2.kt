package com.dorleza.ui.fragments.checkout

import com.google.gson.reflect.TypeToken
import com.dorleza.repository.model.responseModel.checkout.BillingAddress

/**
 * The named subclass keeps BillingAddress as a runtime type argument for Gson.
 */
internal class BillingAddressTypeToken : TypeToken<BillingAddress>()
