package com.garviro.earringpoc3frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Whether a network is up, before the ornament images are loaded.
 */
public class NetworkManager {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }
}
