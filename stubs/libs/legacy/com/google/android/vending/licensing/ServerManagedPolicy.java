/*
 * Stand-in for the Google Play Licensing library (LVL): the policy that follows the licence server's
 * answer. There is no licence server here, so the last answer it keeps is NOT_LICENSED unless a
 * response says otherwise.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
    private final Context context;
    private final Obfuscator obfuscator;
    private int lastResponse = NOT_LICENSED;

    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }

    void processServerResponse(int response) {
        lastResponse = response;
    }
}
