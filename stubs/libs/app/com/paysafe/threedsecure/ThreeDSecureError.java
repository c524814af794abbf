/*
 * Stand-in for the Paysafe 3-D Secure SDK's error (see ThreeDSecureService): a code, a message for the
 * log and one for the user.
 */
package com.paysafe.threedsecure;

public class ThreeDSecureError {
    private final String code;
    private final String detailedMessage;
    private final String displayMessage;

    public ThreeDSecureError(String code, String detailedMessage, String displayMessage) {
        this.code = code;
        this.detailedMessage = detailedMessage;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
