/*
 * Stand-in for the Paysafe 3-D Secure SDK's challenge result (see ThreeDSecureService): whether the
 * challenge succeeded and the authentication id, carried in the result Intent.
 */
package com.paysafe.threedsecure.data;

import android.content.Intent;

public class ChallengeResult {
    static final String EXTRA_SUCCESSFUL = "com.paysafe.threedsecure.SUCCESSFUL";
    static final String EXTRA_AUTHENTICATION_ID = "com.paysafe.threedsecure.AUTHENTICATION_ID";

    private final boolean successful;
    private final String authenticationId;

    ChallengeResult(boolean successful, String authenticationId) {
        this.successful = successful;
        this.authenticationId = authenticationId;
    }

    /** The result in a challenge's result Intent, or null when the Intent carries none. */
    public static ChallengeResult fromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_SUCCESSFUL)) {
            return null;
        }
        return new ChallengeResult(data.getBooleanExtra(EXTRA_SUCCESSFUL, false),
                data.getStringExtra(EXTRA_AUTHENTICATION_ID));
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_SUCCESSFUL, successful)
                .putExtra(EXTRA_AUTHENTICATION_ID, authenticationId);
    }
}
