/*
 * Callback pair for an add-to-cart call: the parsed response on success, or a failure signal with
 * no arguments.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;

public interface AddToCartResponseListener {
    void onAddToCartResponseReceived(AddToCartResponseModel response);
    void onAddToCartFailed();
}
