/*
 * Callbacks for PermissionUtils: two success cases and one error message.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

public interface PermissionErrorListener {
        void isAlreadyGranted();

        void BeforeMarshmallow();

        void onError(String error);
    }
