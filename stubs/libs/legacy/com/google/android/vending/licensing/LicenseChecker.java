/*
 * Stand-in for the Google Play Licensing library (LVL). There is no licence server here and no key is
 * made for one: every check is refused. The policy is told NOT_LICENSED and the callback gets
 * dontAllow(NOT_LICENSED); nothing can make it answer allow.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    private final Context context;
    private final Policy policy;
    private final String encodedPublicKey;
    private Handler handler = new Handler(Looper.getMainLooper());

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        this.context = context;
        this.policy = policy;
        this.encodedPublicKey = encodedPublicKey;
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        if (policy instanceof ServerManagedPolicy) {
            ((ServerManagedPolicy) policy).processServerResponse(Policy.NOT_LICENSED);
        }
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.dontAllow(Policy.NOT_LICENSED);
            }
        });
    }

    public synchronized void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
