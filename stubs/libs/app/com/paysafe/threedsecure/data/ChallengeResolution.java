/*
 * Stand-in for the Paysafe 3-D Secure SDK's challenge (see ThreeDSecureService). There is no issuer
 * screen here: startForResult hands the fragment its result at once. The payload is the backend's
 * sdkChallengePayload, a JSON object (plain or Base64) naming the authentication: "authenticationId"
 * (or "id"). With an id the challenge succeeds with it; without one it fails.
 */
package com.paysafe.threedsecure.data;

import android.app.Activity;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class ChallengeResolution {
    private final String payload;

    public ChallengeResolution(String payload) {
        this.payload = payload;
    }

    @SuppressWarnings("deprecation")
    public void startForResult(Fragment fragment, int requestCode) {
        String id = authenticationId();
        ChallengeResult result = new ChallengeResult(id != null, id);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result.toIntent());
    }

    private String authenticationId() {
        if (payload == null) {
            return null;
        }
        String text = payload.trim();
        try {
            if (!text.startsWith("{")) {
                text = new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
            }
            JSONObject json = new JSONObject(text);
            String id = json.optString("authenticationId", json.optString("id"));
            return id.isEmpty() ? null : id;
        } catch (Exception e) {
            return null;
        }
    }
}
