package com.quarinix.mobile.ecommercereferenceapp.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

/**
 * This class used to expose an APIs that help in know the internet availability
 */
public final class NetworkManager {

    private NetworkManager() {
    }

    /**
     * @param context of current activity
     * @return true if the device is connected to internet, false if there is no internet
     */
    public static boolean isInternetAvailable(Activity context) {
        // This only checks that some network is active, not that it actually reaches the internet.
        // A null context returns false.
        if (context != null)
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo() != null;
        return false;
    }
}
