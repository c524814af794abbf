/*
 * An add-to-cart request that inherits every AddToCartRequestModel field and adds one isMobileApp
 * flag, which stays false until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class AddToCartLiveRequestModel extends AddToCartRequestModel {
    private boolean isMobileApp;

    public boolean isMobileApp() {
        return isMobileApp;
    }

    public void setMobileApp(boolean mobileApp) {
        isMobileApp = mobileApp;
    }
}
