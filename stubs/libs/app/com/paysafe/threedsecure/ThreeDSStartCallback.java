/*
 * Stand-in for the Paysafe 3-D Secure SDK's start callback (see ThreeDSecureService).
 */
package com.paysafe.threedsecure;

public interface ThreeDSStartCallback {
    void onSuccess(String deviceFingerprintId);

    void onError(ThreeDSecureError error);
}
