/*
 * Stand-in for the Paysafe 3-D Secure SDK (com.paysafe:threedsecure), which no registry here serves.
 * A plain payments stand-in with no issuer behind it: start() gives a device fingerprint id for a card,
 * and challenge() turns the challenge payload the payment backend returned into a ChallengeResolution,
 * which completes at once with the authentication id named in that payload (no cardholder screen).
 * It approves nothing by itself: the backend's lookup of that id decides.
 */
package com.paysafe.threedsecure;

import android.content.Context;

import com.paysafe.threedsecure.data.ChallengeResolution;

import java.util.UUID;

public class ThreeDSecureService {
    private final Context context;

    public ThreeDSecureService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Device fingerprinting for the card number (or its BIN): the id, or an error without one. */
    public void start(String cardBin, ThreeDSStartCallback callback) {
        String digits = cardBin == null ? "" : cardBin.replaceAll("\\s", "");
        if (digits.length() < 6 || !digits.matches("\\d+")) {
            callback.onError(new ThreeDSecureError("3DS-INVALID-CARD",
                    "Card BIN missing or not numeric: '" + cardBin + "'",
                    "Please check the card number."));
            return;
        }
        callback.onSuccess(UUID.randomUUID().toString());
    }

    /** The challenge for the backend's sdkChallengePayload. */
    public ChallengeResolution challenge(String sdkChallengePayload) {
        return new ChallengeResolution(sdkChallengePayload);
    }
}
