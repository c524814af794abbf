/*
 * Callback pair for fetching the cart, delivering either the parsed response or a bare failure
 * signal.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;

public interface CartResponseListener {
    void onGetCartResponseReceived(CartResponseModel response);
    void onGetCartFailed();
}
